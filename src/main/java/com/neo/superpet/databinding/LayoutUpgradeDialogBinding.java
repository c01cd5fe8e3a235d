/*
 * Binds the upgrade dialog layout: a ConstraintLayout root holding an image view, a
 * LinearLayoutCompat container and six AppCompatTextViews. inflate builds the tree and passes it
 * to bind. bind looks up each child by id in a fixed order and throws on the first one missing, so
 * a returned binding has every field non-null. The private constructor is reached only through
 * bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class LayoutUpgradeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView tvTipMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUpgradeCancel;

  @NonNull
  public final AppCompatTextView tvUpgradeConfirm;

  @NonNull
  public final AppCompatTextView tvUpgradeFeature;

  @NonNull
  public final AppCompatTextView tvUpgradeInfo;

  private LayoutUpgradeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iv, @NonNull LinearLayoutCompat llContent,
      @NonNull AppCompatTextView tvTipMessage, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUpgradeCancel, @NonNull AppCompatTextView tvUpgradeConfirm,
      @NonNull AppCompatTextView tvUpgradeFeature, @NonNull AppCompatTextView tvUpgradeInfo) {
    this.rootView = rootView;
    this.iv = iv;
    this.llContent = llContent;
    this.tvTipMessage = tvTipMessage;
    this.tvTitle = tvTitle;
    this.tvUpgradeCancel = tvUpgradeCancel;
    this.tvUpgradeConfirm = tvUpgradeConfirm;
    this.tvUpgradeFeature = tvUpgradeFeature;
    this.tvUpgradeInfo = tvUpgradeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the root take the parent's layout params
    // without being attached. The addView below does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpgradeDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the throw after it can read whichever
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one is
      // reported. For example, with iv present and ll_content absent, id is R.id.ll_content at the
      // break.
      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_tip_message;
      AppCompatTextView tvTipMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTipMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_cancel;
      AppCompatTextView tvUpgradeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeCancel == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_confirm;
      AppCompatTextView tvUpgradeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_feature;
      AppCompatTextView tvUpgradeFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeFeature == null) {
        break missingId;
      }

      // This is the last required lookup; passing it means all eight children were found.
      id = R.id.tv_upgrade_info;
      AppCompatTextView tvUpgradeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeInfo == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A ViewGroup root of another type that
      // has all children present therefore throws ClassCastException here rather than the
      // missing-view error.
      return new LayoutUpgradeDialogBinding((ConstraintLayout) rootView, iv, llContent, tvTipMessage,
          tvTitle, tvUpgradeCancel, tvUpgradeConfirm, tvUpgradeFeature, tvUpgradeInfo);
    }
    // Resolves the int id to its package:type/entry resource name for a readable message. Throwing
    // here means bind never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
