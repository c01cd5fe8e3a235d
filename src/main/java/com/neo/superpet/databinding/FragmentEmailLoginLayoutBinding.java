/*
 * Inflates fragment_email_login_layout and binds its ConstraintLayout root with nine descendants,
 * among them a Material TextInputEditText, a platform CheckBox and a LinearLayoutCompat container.
 * The one-argument inflate delegates to the three-argument one, which delegates to bind. bind
 * tries each id in a fixed order and either returns a holder with all nine views or throws, naming
 * the first id it failed to find.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.neo.superpet.R;

/**
 * Every public field is final, non-null and assigned once by the private constructor, which is
 * reachable only through bind.
 */
public final class FragmentEmailLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton loginEmailBtn;

  @NonNull
  public final CheckBox loginEmailCheck;

  @NonNull
  public final AppCompatImageView loginEmailClear;

  @NonNull
  public final AppCompatTextView loginEmailErrorMsg;

  /**
   * The lookup in bind is generic, so if the view under login_email_input is a plain EditText
   * rather than a TextInputEditText, the assignment throws ClassCastException instead of breaking
   * out of the block.
   */
  @NonNull
  public final TextInputEditText loginEmailInput;

  @NonNull
  public final AppCompatImageView loginEmailLogo;

  @NonNull
  public final AppCompatTextView loginEmailTitle;

  @NonNull
  public final LinearLayoutCompat loginOtherPhoneContainer;

  @NonNull
  public final AppCompatTextView loginOtherWay;

  private FragmentEmailLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton loginEmailBtn, @NonNull CheckBox loginEmailCheck,
      @NonNull AppCompatImageView loginEmailClear, @NonNull AppCompatTextView loginEmailErrorMsg,
      @NonNull TextInputEditText loginEmailInput, @NonNull AppCompatImageView loginEmailLogo,
      @NonNull AppCompatTextView loginEmailTitle,
      @NonNull LinearLayoutCompat loginOtherPhoneContainer,
      @NonNull AppCompatTextView loginOtherWay) {
    this.rootView = rootView;
    this.loginEmailBtn = loginEmailBtn;
    this.loginEmailCheck = loginEmailCheck;
    this.loginEmailClear = loginEmailClear;
    this.loginEmailErrorMsg = loginEmailErrorMsg;
    this.loginEmailInput = loginEmailInput;
    this.loginEmailLogo = loginEmailLogo;
    this.loginEmailTitle = loginEmailTitle;
    this.loginOtherPhoneContainer = loginOtherPhoneContainer;
    this.loginOtherWay = loginOtherWay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the top view gets no container LayoutParams and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attaching happens afterwards so
    // bind receives the inflated view instead of the parent that inflate would return with
    // attachToRoot true. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_email_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailLoginLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow this order, so the reported id is the earliest missing one: if
      // login_email_btn and login_email_check are found but login_email_clear is not, id is
      // R.id.login_email_clear and the remaining six are skipped.
      id = R.id.login_email_btn;
      AppCompatButton loginEmailBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailBtn == null) {
        break missingId;
      }

      id = R.id.login_email_check;
      CheckBox loginEmailCheck = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailCheck == null) {
        break missingId;
      }

      id = R.id.login_email_clear;
      AppCompatImageView loginEmailClear = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailClear == null) {
        break missingId;
      }

      id = R.id.login_email_error_msg;
      AppCompatTextView loginEmailErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailErrorMsg == null) {
        break missingId;
      }

      id = R.id.login_email_input;
      TextInputEditText loginEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailInput == null) {
        break missingId;
      }

      id = R.id.login_email_logo;
      AppCompatImageView loginEmailLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailLogo == null) {
        break missingId;
      }

      id = R.id.login_email_title;
      AppCompatTextView loginEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailTitle == null) {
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

      // Reached only after all nine lookups returned views; a top view that is not a
      // ConstraintLayout makes this cast throw.
      return new FragmentEmailLoginLayoutBinding((ConstraintLayout) rootView, loginEmailBtn,
          loginEmailCheck, loginEmailClear, loginEmailErrorMsg, loginEmailInput, loginEmailLogo,
          loginEmailTitle, loginOtherPhoneContainer, loginOtherWay);
    }
    // getResourceName yields the package:type/entry form, so the example above produces a message
    // ending in id/login_email_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
