/*
 * Wraps the inflated layout for entering a new phone number or email and exposes both entry
 * fields, the phone clear icon, the get-code button, title, description, error text and a
 * constraint barrier as final fields. inflate inflates the layout and hands the root to bind. bind
 * resolves the eight children in a fixed order and only then constructs the holder, so every field
 * is non-null once an instance exists. Any child that cannot be found aborts binding with an
 * exception that names it.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.neo.superpet.R;

public final class FragmentInputNewPhoneEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final AppCompatTextView inputErrorMsg;

  @NonNull
  public final AppCompatButton inputGetVerifyCode;

  @NonNull
  public final TextInputEditText inputPhone;

  @NonNull
  public final AppCompatImageView inputPhoneClear;

  @NonNull
  public final AppCompatTextView inputPhoneEmailDesc;

  @NonNull
  public final AppCompatTextView inputPhoneEmailTitle;

  /**
   * A Barrier is a ConstraintLayout helper view, but it is looked up and held like any other
   * child. Removing it from the layout breaks binding just as removing a visible view would.
   */
  @NonNull
  public final Barrier loginBarrier;

  private FragmentInputNewPhoneEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText inputEmail, @NonNull AppCompatTextView inputErrorMsg,
      @NonNull AppCompatButton inputGetVerifyCode, @NonNull TextInputEditText inputPhone,
      @NonNull AppCompatImageView inputPhoneClear,
      @NonNull AppCompatTextView inputPhoneEmailDesc,
      @NonNull AppCompatTextView inputPhoneEmailTitle, @NonNull Barrier loginBarrier) {
    this.rootView = rootView;
    this.inputEmail = inputEmail;
    this.inputErrorMsg = inputErrorMsg;
    this.inputGetVerifyCode = inputGetVerifyCode;
    this.inputPhone = inputPhone;
    this.inputPhoneClear = inputPhoneClear;
    this.inputPhoneEmailDesc = inputPhoneEmailDesc;
    this.inputPhoneEmailTitle = inputPhoneEmailTitle;
    this.loginBarrier = loginBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputNewPhoneEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputNewPhoneEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is told not to attach; the parent only lends layout params, and the explicit
    // addView below attaches. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_input_new_phone_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputNewPhoneEmailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.input_email;
      TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_error_msg;
      AppCompatTextView inputErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (inputErrorMsg == null) {
        break missingId;
      }

      id = R.id.input_get_verify_code;
      AppCompatButton inputGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (inputGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.input_phone;
      TextInputEditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_phone_clear;
      AppCompatImageView inputPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneClear == null) {
        break missingId;
      }

      id = R.id.input_phone_email_desc;
      AppCompatTextView inputPhoneEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneEmailDesc == null) {
        break missingId;
      }

      id = R.id.input_phone_email_title;
      AppCompatTextView inputPhoneEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneEmailTitle == null) {
        break missingId;
      }

      // The barrier is checked last, so it is reported only when every earlier child was found.
      id = R.id.login_barrier;
      Barrier loginBarrier = ViewBindings.findChildViewById(rootView, id);
      if (loginBarrier == null) {
        break missingId;
      }

      // The root is cast without a check and throws ClassCastException unless the layout's root is
      // a ConstraintLayout.
      return new FragmentInputNewPhoneEmailBinding((ConstraintLayout) rootView, inputEmail,
          inputErrorMsg, inputGetVerifyCode, inputPhone, inputPhoneClear, inputPhoneEmailDesc,
          inputPhoneEmailTitle, loginBarrier);
    }
    // id is left at the failed lookup, so with several children missing, the message names only
    // the earliest one in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
