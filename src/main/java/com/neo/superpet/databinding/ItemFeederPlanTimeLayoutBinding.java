/*
 * Gives typed access to the four child views of one feeder plan time row built from
 * item_feeder_plan_time_layout: two image views and two text views. Unlike the ConstraintLayout
 * rows, its root is a LinearLayoutCompat, and both the field type and the cast in bind depend on
 * that. inflate builds the tree and passes it to bind, which finds each child by id and throws on
 * the first one missing.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class ItemFeederPlanTimeLayoutBinding implements ViewBinding {
  /**
   * Kept as LinearLayoutCompat so getRoot can return that type and callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView cellArrowRight;

  @NonNull
  public final ShapeableImageView itemPlanLeftIcon;

  @NonNull
  public final AppCompatTextView itemPlanSubTitle;

  @NonNull
  public final AppCompatTextView itemPlanTitle;

  private ItemFeederPlanTimeLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView cellArrowRight, @NonNull ShapeableImageView itemPlanLeftIcon,
      @NonNull AppCompatTextView itemPlanSubTitle, @NonNull AppCompatTextView itemPlanTitle) {
    this.rootView = rootView;
    this.cellArrowRight = cellArrowRight;
    this.itemPlanLeftIcon = itemPlanLeftIcon;
    this.itemPlanSubTitle = itemPlanSubTitle;
    this.itemPlanTitle = itemPlanTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeederPlanTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeederPlanTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does, so attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_feeder_plan_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeederPlanTimeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    // cell_arrow_right is checked first, so if it is absent the error does not show whether any of
    // the item_plan views are missing too.
    missingId: {
      id = R.id.cell_arrow_right;
      AppCompatImageView cellArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (cellArrowRight == null) {
        break missingId;
      }

      id = R.id.item_plan_left_icon;
      ShapeableImageView itemPlanLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanLeftIcon == null) {
        break missingId;
      }

      id = R.id.item_plan_sub_title;
      AppCompatTextView itemPlanSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanSubTitle == null) {
        break missingId;
      }

      id = R.id.item_plan_title;
      AppCompatTextView itemPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPlanTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat. A layout whose root has
      // another type throws ClassCastException here.
      return new ItemFeederPlanTimeLayoutBinding((LinearLayoutCompat) rootView, cellArrowRight,
          itemPlanLeftIcon, itemPlanSubTitle, itemPlanTitle);
    }
    // Example: if only item_plan_title is missing, the first three lookups pass and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
