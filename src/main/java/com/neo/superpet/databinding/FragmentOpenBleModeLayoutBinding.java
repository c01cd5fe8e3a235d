/*
 * Wraps the inflated layout that asks for Bluetooth mode to be turned on, and exposes its title,
 * description, reminder image, check box and next button as final fields. inflate inflates the
 * layout and passes the root to bind, and bind may also be given a root inflated elsewhere. bind
 * resolves the five children one by one and constructs the holder only when all are present.
 * Otherwise it throws an exception naming the first missing ID, so callers never see a partly
 * bound holder.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class FragmentOpenBleModeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox bleModeOpenCheck;

  @NonNull
  public final AppCompatTextView bleModeOpenDesc;

  @NonNull
  public final AppCompatImageView bleModeOpenImageRemind;

  @NonNull
  public final AppCompatButton bleModeOpenNext;

  @NonNull
  public final AppCompatTextView bleModeOpenTitle;

  private FragmentOpenBleModeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox bleModeOpenCheck, @NonNull AppCompatTextView bleModeOpenDesc,
      @NonNull AppCompatImageView bleModeOpenImageRemind,
      @NonNull AppCompatButton bleModeOpenNext, @NonNull AppCompatTextView bleModeOpenTitle) {
    this.rootView = rootView;
    this.bleModeOpenCheck = bleModeOpenCheck;
    this.bleModeOpenDesc = bleModeOpenDesc;
    this.bleModeOpenImageRemind = bleModeOpenImageRemind;
    this.bleModeOpenNext = bleModeOpenNext;
    this.bleModeOpenTitle = bleModeOpenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenBleModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenBleModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation; attaching is done by the
    // explicit addView below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_open_ble_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenBleModeLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Each lookup sets id before searching, so the ID that failed is still in id when a break
    // leaves this block.
    missingId: {
      id = R.id.ble_mode_open_check;
      AppCompatCheckBox bleModeOpenCheck = ViewBindings.findChildViewById(rootView, id);
      if (bleModeOpenCheck == null) {
        break missingId;
      }

      id = R.id.ble_mode_open_desc;
      AppCompatTextView bleModeOpenDesc = ViewBindings.findChildViewById(rootView, id);
      if (bleModeOpenDesc == null) {
        break missingId;
      }

      id = R.id.ble_mode_open_image_remind;
      AppCompatImageView bleModeOpenImageRemind = ViewBindings.findChildViewById(rootView, id);
      if (bleModeOpenImageRemind == null) {
        break missingId;
      }

      id = R.id.ble_mode_open_next;
      AppCompatButton bleModeOpenNext = ViewBindings.findChildViewById(rootView, id);
      if (bleModeOpenNext == null) {
        break missingId;
      }

      id = R.id.ble_mode_open_title;
      AppCompatTextView bleModeOpenTitle = ViewBindings.findChildViewById(rootView, id);
      if (bleModeOpenTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentOpenBleModeLayoutBinding((ConstraintLayout) rootView, bleModeOpenCheck,
          bleModeOpenDesc, bleModeOpenImageRemind, bleModeOpenNext, bleModeOpenTitle);
    }
    // The numeric ID is turned into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
