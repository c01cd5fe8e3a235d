/*
 * Wraps the inflated verification-code screen and holds direct references to its title,
 * description, code input, error message and retry views. Callers get an instance from inflate,
 * which inflates the layout and passes the root to bind, or call bind on a tree that was inflated
 * elsewhere. bind looks up each child once, and the private constructor stores the results in
 * final fields. Those references never change afterwards, so one holder serves for as long as its
 * view tree lives.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;
import com.neo.superpet.widget.VerifyCodeView;

public final class FragmentEnterVerifyCdeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView verifyCodeDesc;

  @NonNull
  public final VerifyCodeView verifyCodeInput;

  @NonNull
  public final AppCompatTextView verifyCodeTitle;

  @NonNull
  public final AppCompatTextView verifyInputErrorMsg;

  @NonNull
  public final AppCompatTextView verifyInputRetry;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each stored reference is
   * non-null.
   */
  private FragmentEnterVerifyCdeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView verifyCodeDesc, @NonNull VerifyCodeView verifyCodeInput,
      @NonNull AppCompatTextView verifyCodeTitle, @NonNull AppCompatTextView verifyInputErrorMsg,
      @NonNull AppCompatTextView verifyInputRetry) {
    this.rootView = rootView;
    this.verifyCodeDesc = verifyCodeDesc;
    this.verifyCodeInput = verifyCodeInput;
    this.verifyCodeTitle = verifyCodeTitle;
    this.verifyInputErrorMsg = verifyInputErrorMsg;
    this.verifyInputRetry = verifyInputRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterVerifyCdeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means no container supplies layout params, and the
    // returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterVerifyCdeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, so the parent only supplies
    // layout params and attaching is done explicitly below. If attachToParent is true, parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_enter_verify_cde, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterVerifyCdeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.verify_code_desc;
      AppCompatTextView verifyCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeDesc == null) {
        break missingId;
      }

      id = R.id.verify_code_input;
      VerifyCodeView verifyCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeInput == null) {
        break missingId;
      }

      id = R.id.verify_code_title;
      AppCompatTextView verifyCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeTitle == null) {
        break missingId;
      }

      id = R.id.verify_input_error_msg;
      AppCompatTextView verifyInputErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (verifyInputErrorMsg == null) {
        break missingId;
      }

      id = R.id.verify_input_retry;
      AppCompatTextView verifyInputRetry = ViewBindings.findChildViewById(rootView, id);
      if (verifyInputRetry == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentEnterVerifyCdeBinding((ConstraintLayout) rootView, verifyCodeDesc,
          verifyCodeInput, verifyCodeTitle, verifyInputErrorMsg, verifyInputRetry);
    }
    // id still holds the lookup that failed, so when several views are missing only the first in
    // lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
