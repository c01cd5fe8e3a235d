/*
 * Gives typed, final references to the nine required children of the account safety layout, whose
 * root is a LinearLayoutCompat. Both inflate overloads inflate that layout and pass its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind checks the logoff entry,
 * then the four email views, then the four phone views, in that order. It stops at the first id
 * not found under the root and reports it by resource name. Only when all nine are present is an
 * instance built.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class ActivityAccountSafetyLayoutBinding implements ViewBinding {
  /**
   * The view returned by getRoot. bind casts its argument to LinearLayoutCompat, so a root of
   * another type is rejected with ClassCastException, but only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView accountLogoff;

  @NonNull
  public final AppCompatTextView accountSafetyEmail;

  @NonNull
  public final AppCompatTextView accountSafetyEmailOperation;

  /**
   * findChildViewById hands back its result cast to the declared type without checking it. If the
   * view carrying this id were not an AppCompatImageView, the assignment in bind would throw
   * ClassCastException rather than report a missing view.
   */
  @NonNull
  public final AppCompatImageView accountSafetyEmailStatusIv;

  @NonNull
  public final AppCompatTextView accountSafetyEmailTitle;

  @NonNull
  public final AppCompatTextView accountSafetyPhoneNumber;

  @NonNull
  public final AppCompatTextView accountSafetyPhoneOperation;

  @NonNull
  public final AppCompatImageView accountSafetyPhoneStatusIv;

  @NonNull
  public final AppCompatTextView accountSafetyPhoneTitle;

  private ActivityAccountSafetyLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView accountLogoff, @NonNull AppCompatTextView accountSafetyEmail,
      @NonNull AppCompatTextView accountSafetyEmailOperation,
      @NonNull AppCompatImageView accountSafetyEmailStatusIv,
      @NonNull AppCompatTextView accountSafetyEmailTitle,
      @NonNull AppCompatTextView accountSafetyPhoneNumber,
      @NonNull AppCompatTextView accountSafetyPhoneOperation,
      @NonNull AppCompatImageView accountSafetyPhoneStatusIv,
      @NonNull AppCompatTextView accountSafetyPhoneTitle) {
    this.rootView = rootView;
    this.accountLogoff = accountLogoff;
    this.accountSafetyEmail = accountSafetyEmail;
    this.accountSafetyEmailOperation = accountSafetyEmailOperation;
    this.accountSafetyEmailStatusIv = accountSafetyEmailStatusIv;
    this.accountSafetyEmailTitle = accountSafetyEmailTitle;
    this.accountSafetyPhoneNumber = accountSafetyPhoneNumber;
    this.accountSafetyPhoneOperation = accountSafetyPhoneOperation;
    this.accountSafetyPhoneStatusIv = accountSafetyPhoneStatusIv;
    this.accountSafetyPhoneTitle = accountSafetyPhoneTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root keeps no container layout params and stays detached.
   */
  @NonNull
  public static ActivityAccountSafetyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafetyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. Here parent only supplies layout params, and attaching
    // happens in the next step, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_safety_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafetyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break below skips the constructor and lands on the throw, where id names the lookup
    // that failed. The checking order therefore decides which of several missing views gets
    // reported.
    missingId: {
      id = R.id.account_logoff;
      AppCompatTextView accountLogoff = ViewBindings.findChildViewById(rootView, id);
      if (accountLogoff == null) {
        break missingId;
      }

      id = R.id.account_safety_email;
      AppCompatTextView accountSafetyEmail = ViewBindings.findChildViewById(rootView, id);
      if (accountSafetyEmail == null) {
        break missingId;
      }

      id = R.id.account_safety_email_operation;
      AppCompatTextView accountSafetyEmailOperation = ViewBindings.findChildViewById(rootView, id);
      if (accountSafetyEmailOperation == null) {
        break missingId;
      }

      id = R.id.account_safety_email_status_iv;
      AppCompatImageView accountSafetyEmailStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (accountSafetyEmailStatusIv == null) {
        break missingId;
      }

      id = R.id.account_safety_email_title;
      AppCompatTextView accountSafetyEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountSafetyEmailTitle == null) {
        break missingId;
      }

      id = R.id.account_safety_phone_number;
      AppCompatTextView accountSafetyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountSafetyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.account_safety_phone_operation;
      AppCompatTextView accountSafetyPhoneOperation = ViewBindings.findChildViewById(rootView, id);
      if (accountSafetyPhoneOperation == null) {
        break missingId;
      }

      id = R.id.account_safety_phone_status_iv;
      AppCompatImageView accountSafetyPhoneStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (accountSafetyPhoneStatusIv == null) {
        break missingId;
      }

      id = R.id.account_safety_phone_title;
      AppCompatTextView accountSafetyPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountSafetyPhoneTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view, so every @NonNull field of the new
      // instance is filled.
      return new ActivityAccountSafetyLayoutBinding((LinearLayoutCompat) rootView, accountLogoff,
          accountSafetyEmail, accountSafetyEmailOperation, accountSafetyEmailStatusIv,
          accountSafetyEmailTitle, accountSafetyPhoneNumber, accountSafetyPhoneOperation,
          accountSafetyPhoneStatusIv, accountSafetyPhoneTitle);
    }
    // The message ends in the entry name in package:id/entry form; for example, a missing logoff
    // entry yields a message ending in :id/account_logoff.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
