/*
 * Wraps a ConstraintLayout with six text views, an inner ConstraintLayout and an included
 * sub-layout, which is wrapped by ItemHomeDeviceBinding. inflate builds the tree from its layout
 * resource and passes its root to bind. bind looks each child up under its ID in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that names it. Only when
 * all eight are present does it bind the included subtree and construct the object.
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

public final class ItemHealthSpoonDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemDeviceSpoonRecommend;

  @NonNull
  public final AppCompatTextView itemDeviceSpoonRecommendUnit;

  @NonNull
  public final AppCompatTextView itemDeviceSpoonRecommendValue;

  @NonNull
  public final AppCompatTextView itemDeviceSpoonToday;

  @NonNull
  public final AppCompatTextView itemDeviceSpoonTodayUnit;

  @NonNull
  public final AppCompatTextView itemDeviceSpoonTodayValue;

  /**
   * Inner ConstraintLayout found by ID, a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout itemHealthBindSpoonLayout;

  /**
   * Binding for the included child layout, built by ItemHomeDeviceBinding.bind from the view found
   * under its ID.
   */
  @NonNull
  public final ItemHomeDeviceBinding itemHealthSpoonDeviceLayout;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private ItemHealthSpoonDeviceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemDeviceSpoonRecommend,
      @NonNull AppCompatTextView itemDeviceSpoonRecommendUnit,
      @NonNull AppCompatTextView itemDeviceSpoonRecommendValue,
      @NonNull AppCompatTextView itemDeviceSpoonToday,
      @NonNull AppCompatTextView itemDeviceSpoonTodayUnit,
      @NonNull AppCompatTextView itemDeviceSpoonTodayValue,
      @NonNull ConstraintLayout itemHealthBindSpoonLayout,
      @NonNull ItemHomeDeviceBinding itemHealthSpoonDeviceLayout) {
    this.rootView = rootView;
    this.itemDeviceSpoonRecommend = itemDeviceSpoonRecommend;
    this.itemDeviceSpoonRecommendUnit = itemDeviceSpoonRecommendUnit;
    this.itemDeviceSpoonRecommendValue = itemDeviceSpoonRecommendValue;
    this.itemDeviceSpoonToday = itemDeviceSpoonToday;
    this.itemDeviceSpoonTodayUnit = itemDeviceSpoonTodayUnit;
    this.itemDeviceSpoonTodayValue = itemDeviceSpoonTodayValue;
    this.itemHealthBindSpoonLayout = itemHealthBindSpoonLayout;
    this.itemHealthSpoonDeviceLayout = itemHealthSpoonDeviceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthSpoonDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthSpoonDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root instead of the parent.
    // The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_health_spoon_device_layout, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthSpoonDeviceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned before each lookup, a break always leaves it on the child that was
    // not found. For example, if only item_health_bind_spoon_layout is absent, the first six
    // checks pass and id holds that ID when control jumps to the error path.
    missingId: {
      id = R.id.item_device_spoon_recommend;
      AppCompatTextView itemDeviceSpoonRecommend = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceSpoonRecommend == null) {
        break missingId;
      }

      id = R.id.item_device_spoon_recommend_unit;
      AppCompatTextView itemDeviceSpoonRecommendUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceSpoonRecommendUnit == null) {
        break missingId;
      }

      id = R.id.item_device_spoon_recommend_value;
      AppCompatTextView itemDeviceSpoonRecommendValue = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceSpoonRecommendValue == null) {
        break missingId;
      }

      id = R.id.item_device_spoon_today;
      AppCompatTextView itemDeviceSpoonToday = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceSpoonToday == null) {
        break missingId;
      }

      id = R.id.item_device_spoon_today_unit;
      AppCompatTextView itemDeviceSpoonTodayUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceSpoonTodayUnit == null) {
        break missingId;
      }

      id = R.id.item_device_spoon_today_value;
      AppCompatTextView itemDeviceSpoonTodayValue = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceSpoonTodayValue == null) {
        break missingId;
      }

      id = R.id.item_health_bind_spoon_layout;
      // The ConstraintLayout type is applied by the assignment from the generic findChildViewById.
      // A different view class under this ID fails here with ClassCastException.
      ConstraintLayout itemHealthBindSpoonLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHealthBindSpoonLayout == null) {
        break missingId;
      }

      id = R.id.item_health_spoon_device_layout;
      // Fetched as a plain View because it is only passed on to the nested binding.
      View itemHealthSpoonDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHealthSpoonDeviceLayout == null) {
        break missingId;
      }
      // Runs only after every lookup above has succeeded, so a missing earlier child prevents the
      // nested binding from being created at all.
      ItemHomeDeviceBinding binditemHealthSpoonDeviceLayout = ItemHomeDeviceBinding.bind(itemHealthSpoonDeviceLayout);

      return new ItemHealthSpoonDeviceLayoutBinding((ConstraintLayout) rootView,
          itemDeviceSpoonRecommend, itemDeviceSpoonRecommendUnit, itemDeviceSpoonRecommendValue,
          itemDeviceSpoonToday, itemDeviceSpoonTodayUnit, itemDeviceSpoonTodayValue,
          itemHealthBindSpoonLayout, binditemHealthSpoonDeviceLayout);
    }
    // The error path: the numeric ID is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
