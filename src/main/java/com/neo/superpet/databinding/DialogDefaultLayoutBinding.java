/*
 * Binds the default dialog layout: a title text, an info text, cancel and confirm buttons, and a
 * Guideline. inflate builds the tree from R.layout.dialog_default_layout and delegates to bind.
 * bind resolves the five children in field order and either builds the binding or throws with the
 * first missing id. The fields are final and hold only view references.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class DialogDefaultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton defaultDialogBtnCancel;

  @NonNull
  public final AppCompatButton defaultDialogBtnConfirm;

  @NonNull
  public final AppCompatTextView defaultDialogInfo;

  @NonNull
  public final AppCompatTextView defaultDialogTitle;

  /**
   * A ConstraintLayout Guideline is a positioning aid that draws nothing, yet it is bound like any
   * other view, so bind also fails when the Guideline is missing.
   */
  @NonNull
  public final Guideline guidelineInfo;

  /**
   * Private and used only by bind. Two AppCompatButton and two AppCompatTextView parameters share
   * types, so swapping cancel and confirm in bind's call would compile but would wire the buttons
   * backwards.
   */
  private DialogDefaultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton defaultDialogBtnCancel,
      @NonNull AppCompatButton defaultDialogBtnConfirm, @NonNull AppCompatTextView defaultDialogInfo,
      @NonNull AppCompatTextView defaultDialogTitle, @NonNull Guideline guidelineInfo) {
    this.rootView = rootView;
    this.defaultDialogBtnCancel = defaultDialogBtnCancel;
    this.defaultDialogBtnConfirm = defaultDialogBtnConfirm;
    this.defaultDialogInfo = defaultDialogInfo;
    this.defaultDialogTitle = defaultDialogTitle;
    this.guidelineInfo = guidelineInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if it is given; the addView below attaches the root and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_default_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.default_dialog_btn_cancel;
      AppCompatButton defaultDialogBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (defaultDialogBtnCancel == null) {
        break missingId;
      }

      id = R.id.default_dialog_btn_confirm;
      AppCompatButton defaultDialogBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (defaultDialogBtnConfirm == null) {
        break missingId;
      }

      id = R.id.default_dialog_info;
      AppCompatTextView defaultDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (defaultDialogInfo == null) {
        break missingId;
      }

      id = R.id.default_dialog_title;
      AppCompatTextView defaultDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultDialogTitle == null) {
        break missingId;
      }

      // Required like the visible views, so removing this Guideline from the layout makes every
      // bind throw, even when the title, info and buttons are all present.
      id = R.id.guideline_info;
      Guideline guidelineInfo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInfo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new DialogDefaultLayoutBinding((ConstraintLayout) rootView, defaultDialogBtnCancel,
          defaultDialogBtnConfirm, defaultDialogInfo, defaultDialogTitle, guidelineInfo);
    }
    // Turns the failed id into its resource name, so the thrown NullPointerException identifies
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
