/*
 * Binds the phone login layout, giving field access to two text inputs, a checkbox, two images,
 * three text views, two containers, a button and a constraint barrier. inflate builds the tree and
 * calls bind, which resolves all twelve children below the ConstraintLayout root and passes them
 * to the private constructor in one step. A caller therefore gets either a complete binding or an
 * exception naming the first missing id. Fields are final and reflect only the tree given to bind.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.neo.superpet.R;

public final class FragmentPhoneLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper, yet it is found by id and bound like any other view.
   */
  @NonNull
  public final Barrier loginBarrier;

  /**
   * The email and phone inputs share a type, so only their ids tell them apart during binding.
   */
  @NonNull
  public final TextInputEditText loginEmailInput;

  @NonNull
  public final LinearLayoutCompat loginOtherEmailContainer;

  @NonNull
  public final LinearLayoutCompat loginOtherPhoneContainer;

  @NonNull
  public final AppCompatTextView loginOtherWay;

  @NonNull
  public final AppCompatButton loginPhoneBtn;

  @NonNull
  public final MaterialCheckBox loginPhoneCheck;

  @NonNull
  public final AppCompatImageView loginPhoneClear;

  @NonNull
  public final AppCompatTextView loginPhoneErrorMsg;

  @NonNull
  public final TextInputEditText loginPhoneInput;

  @NonNull
  public final AppCompatImageView loginPhoneLogo;

  @NonNull
  public final AppCompatTextView loginPhoneTitle;

  private FragmentPhoneLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier loginBarrier, @NonNull TextInputEditText loginEmailInput,
      @NonNull LinearLayoutCompat loginOtherEmailContainer,
      @NonNull LinearLayoutCompat loginOtherPhoneContainer,
      @NonNull AppCompatTextView loginOtherWay, @NonNull AppCompatButton loginPhoneBtn,
      @NonNull MaterialCheckBox loginPhoneCheck, @NonNull AppCompatImageView loginPhoneClear,
      @NonNull AppCompatTextView loginPhoneErrorMsg, @NonNull TextInputEditText loginPhoneInput,
      @NonNull AppCompatImageView loginPhoneLogo, @NonNull AppCompatTextView loginPhoneTitle) {
    this.rootView = rootView;
    this.loginBarrier = loginBarrier;
    this.loginEmailInput = loginEmailInput;
    this.loginOtherEmailContainer = loginOtherEmailContainer;
    this.loginOtherPhoneContainer = loginOtherPhoneContainer;
    this.loginOtherWay = loginOtherWay;
    this.loginPhoneBtn = loginPhoneBtn;
    this.loginPhoneCheck = loginPhoneCheck;
    this.loginPhoneClear = loginPhoneClear;
    this.loginPhoneErrorMsg = loginPhoneErrorMsg;
    this.loginPhoneInput = loginPhoneInput;
    this.loginPhoneLogo = loginPhoneLogo;
    this.loginPhoneTitle = loginPhoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. The parent only provides layout params,
    // and addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.fragment_phone_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneLoginLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order. If both login_email_input and login_phone_input are missing,
      // the email id is reported because it is checked first.
      id = R.id.login_barrier;
      Barrier loginBarrier = ViewBindings.findChildViewById(rootView, id);
      if (loginBarrier == null) {
        break missingId;
      }

      id = R.id.login_email_input;
      // The generic lookup is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of the missing-view message.
      TextInputEditText loginEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailInput == null) {
        break missingId;
      }

      id = R.id.login_other_email_container;
      LinearLayoutCompat loginOtherEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherEmailContainer == null) {
        break missingId;
      }

      id = R.id.login_other_phone_container;
      LinearLayoutCompat loginOtherPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherPhoneContainer == null) {
        break missingId;
      }

      id = R.id.login_other_way;
      AppCompatTextView loginOtherWay = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherWay == null) {
        break missingId;
      }

      id = R.id.login_phone_btn;
      AppCompatButton loginPhoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneBtn == null) {
        break missingId;
      }

      id = R.id.login_phone_check;
      MaterialCheckBox loginPhoneCheck = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneCheck == null) {
        break missingId;
      }

      id = R.id.login_phone_clear;
      AppCompatImageView loginPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneClear == null) {
        break missingId;
      }

      id = R.id.login_phone_error_msg;
      AppCompatTextView loginPhoneErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneErrorMsg == null) {
        break missingId;
      }

      id = R.id.login_phone_input;
      TextInputEditText loginPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneInput == null) {
        break missingId;
      }

      id = R.id.login_phone_logo;
      AppCompatImageView loginPhoneLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneLogo == null) {
        break missingId;
      }

      id = R.id.login_phone_title;
      AppCompatTextView loginPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneTitle == null) {
        break missingId;
      }

      // Several arguments share types: two inputs, two containers, two images and three texts. The
      // order here must follow the constructor's parameters, because a swap would still compile.
      return new FragmentPhoneLoginLayoutBinding((ConstraintLayout) rootView, loginBarrier,
          loginEmailInput, loginOtherEmailContainer, loginOtherPhoneContainer, loginOtherWay,
          loginPhoneBtn, loginPhoneCheck, loginPhoneClear, loginPhoneErrorMsg, loginPhoneInput,
          loginPhoneLogo, loginPhoneTitle);
    }
    // Runs only after a break; id names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
