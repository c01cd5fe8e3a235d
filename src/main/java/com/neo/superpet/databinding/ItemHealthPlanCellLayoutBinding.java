/*
 * Gives typed access to a ConstraintLayout cell holding one image view and five text views,
 * identified by resource IDs. inflate builds the view tree and passes its root to bind, and
 * callers that already have the view can call bind directly. bind resolves all six children before
 * constructing the object, so a returned instance has no null field. On the first failed lookup it
 * throws instead.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class ItemHealthPlanCellLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemCellDate;

  @NonNull
  public final AppCompatImageView itemCellIcon;

  @NonNull
  public final AppCompatTextView itemCellStatus;

  @NonNull
  public final AppCompatTextView itemCellTitle;

  @NonNull
  public final AppCompatTextView itemCellUnit;

  @NonNull
  public final AppCompatTextView itemCellValue;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemHealthPlanCellLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemCellDate, @NonNull AppCompatImageView itemCellIcon,
      @NonNull AppCompatTextView itemCellStatus, @NonNull AppCompatTextView itemCellTitle,
      @NonNull AppCompatTextView itemCellUnit, @NonNull AppCompatTextView itemCellValue) {
    this.rootView = rootView;
    this.itemCellDate = itemCellDate;
    this.itemCellIcon = itemCellIcon;
    this.itemCellStatus = itemCellStatus;
    this.itemCellTitle = itemCellTitle;
    this.itemCellUnit = itemCellUnit;
    this.itemCellValue = itemCellValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthPlanCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container, so the root then has no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthPlanCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater derive layout params. The
    // addView below is what attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_health_plan_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthPlanCellLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow a fixed order: date, icon, status, title, unit, value. Each one sets id
    // first, so the break path knows which one failed. For example, with status and unit both
    // absent, the block stops at status and that ID is reported.
    missingId: {
      id = R.id.item_cell_date;
      AppCompatTextView itemCellDate = ViewBindings.findChildViewById(rootView, id);
      if (itemCellDate == null) {
        break missingId;
      }

      id = R.id.item_cell_icon;
      AppCompatImageView itemCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCellIcon == null) {
        break missingId;
      }

      id = R.id.item_cell_status;
      AppCompatTextView itemCellStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemCellStatus == null) {
        break missingId;
      }

      id = R.id.item_cell_title;
      AppCompatTextView itemCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCellTitle == null) {
        break missingId;
      }

      id = R.id.item_cell_unit;
      AppCompatTextView itemCellUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemCellUnit == null) {
        break missingId;
      }

      id = R.id.item_cell_value;
      AppCompatTextView itemCellValue = ViewBindings.findChildViewById(rootView, id);
      if (itemCellValue == null) {
        break missingId;
      }

      // The cast succeeds only if the passed view is a ConstraintLayout. Otherwise it throws
      // ClassCastException rather than the missing-ID error.
      return new ItemHealthPlanCellLayoutBinding((ConstraintLayout) rootView, itemCellDate,
          itemCellIcon, itemCellStatus, itemCellTitle, itemCellUnit, itemCellValue);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
