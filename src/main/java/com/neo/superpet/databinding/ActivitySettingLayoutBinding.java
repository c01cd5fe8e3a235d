/*
 * Binds the activity_setting_layout views, five LinearLayoutCompat rows and one AppCompatButton,
 * all under a ConstraintLayout root. The inflate methods inflate the layout and hand its root to
 * bind. bind looks up the six children in order and throws NullPointerException with the resource
 * name of the first one it cannot find. Only then does it build the immutable holder whose public
 * fields expose each view.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class ActivitySettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Five of the six children share the type LinearLayoutCompat, so the field name is the only
   * thing telling them apart.
   */
  @NonNull
  public final LinearLayoutCompat settingAboutBox;

  @NonNull
  public final LinearLayoutCompat settingAccountBox;

  @NonNull
  public final LinearLayoutCompat settingCellBox;

  @NonNull
  public final AppCompatButton settingLogout;

  @NonNull
  public final LinearLayoutCompat settingPrivacyPolicyBox;

  @NonNull
  public final LinearLayoutCompat settingUserAgreementBox;

  /**
   * Argument order must match bind's call exactly, since the five LinearLayoutCompat parameters
   * are interchangeable to the compiler and a swap would bind rows to the wrong fields.
   */
  private ActivitySettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat settingAboutBox,
      @NonNull LinearLayoutCompat settingAccountBox, @NonNull LinearLayoutCompat settingCellBox,
      @NonNull AppCompatButton settingLogout,
      @NonNull LinearLayoutCompat settingPrivacyPolicyBox,
      @NonNull LinearLayoutCompat settingUserAgreementBox) {
    this.rootView = rootView;
    this.settingAboutBox = settingAboutBox;
    this.settingAccountBox = settingAccountBox;
    this.settingCellBox = settingCellBox;
    this.settingLogout = settingLogout;
    this.settingPrivacyPolicyBox = settingPrivacyPolicyBox;
    this.settingUserAgreementBox = settingUserAgreementBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root are ignored and nothing is attached; the
    // caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_layout, parent, false);
    // With attachToParent true and a null parent, addView fails with NullPointerException before
    // bind ever runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: for a layout that has every id except setting_logout, the first three lookups
      // succeed, id becomes R.id.setting_logout, the null result breaks out and that name goes
      // into the message; the last two ids are never looked up.
      id = R.id.setting_about_box;
      LinearLayoutCompat settingAboutBox = ViewBindings.findChildViewById(rootView, id);
      if (settingAboutBox == null) {
        break missingId;
      }

      id = R.id.setting_account_box;
      LinearLayoutCompat settingAccountBox = ViewBindings.findChildViewById(rootView, id);
      if (settingAccountBox == null) {
        break missingId;
      }

      id = R.id.setting_cell_box;
      LinearLayoutCompat settingCellBox = ViewBindings.findChildViewById(rootView, id);
      if (settingCellBox == null) {
        break missingId;
      }

      id = R.id.setting_logout;
      AppCompatButton settingLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingLogout == null) {
        break missingId;
      }

      id = R.id.setting_privacy_policy_box;
      LinearLayoutCompat settingPrivacyPolicyBox = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacyPolicyBox == null) {
        break missingId;
      }

      id = R.id.setting_user_agreement_box;
      LinearLayoutCompat settingUserAgreementBox = ViewBindings.findChildViewById(rootView, id);
      if (settingUserAgreementBox == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySettingLayoutBinding((ConstraintLayout) rootView, settingAboutBox,
          settingAccountBox, settingCellBox, settingLogout, settingPrivacyPolicyBox,
          settingUserAgreementBox);
    }
    // Turns the stored numeric id back into its package:id/entry name so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
