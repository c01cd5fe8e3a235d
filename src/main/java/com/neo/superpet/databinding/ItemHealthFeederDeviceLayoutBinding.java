/*
 * Wraps a ConstraintLayout with six text views, an inner ConstraintLayout and an included
 * sub-layout, which is itself wrapped by ItemHomeDeviceBinding. inflate builds the view tree from
 * its layout resource and passes the root to bind. bind looks up the eight children in declaration
 * order and then binds the included subtree through ItemHomeDeviceBinding.bind. If any of the
 * eight lookups comes back null, bind throws a NullPointerException naming that ID instead of
 * returning a partly filled object. All fields are final, so they stay fixed for the life of the
 * binding.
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

public final class ItemHealthFeederDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemDeviceFeederRecommend;

  @NonNull
  public final AppCompatTextView itemDeviceFeederRecommendUnit;

  @NonNull
  public final AppCompatTextView itemDeviceFeederRecommendValue;

  @NonNull
  public final AppCompatTextView itemDeviceFeederToday;

  @NonNull
  public final AppCompatTextView itemDeviceFeederTodayUnit;

  @NonNull
  public final AppCompatTextView itemDeviceFeederTodayValue;

  @NonNull
  public final ConstraintLayout itemHealthBindFeederLayout;

  /**
   * Not a view but the binding object for the included child, and its own fields reach into that
   * subtree.
   */
  @NonNull
  public final ItemHomeDeviceBinding itemHealthFeederDeviceLayout;

  /**
   * Private, so instances come only from bind, which null-checks each looked-up view before
   * calling this.
   */
  private ItemHealthFeederDeviceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemDeviceFeederRecommend,
      @NonNull AppCompatTextView itemDeviceFeederRecommendUnit,
      @NonNull AppCompatTextView itemDeviceFeederRecommendValue,
      @NonNull AppCompatTextView itemDeviceFeederToday,
      @NonNull AppCompatTextView itemDeviceFeederTodayUnit,
      @NonNull AppCompatTextView itemDeviceFeederTodayValue,
      @NonNull ConstraintLayout itemHealthBindFeederLayout,
      @NonNull ItemHomeDeviceBinding itemHealthFeederDeviceLayout) {
    this.rootView = rootView;
    this.itemDeviceFeederRecommend = itemDeviceFeederRecommend;
    this.itemDeviceFeederRecommendUnit = itemDeviceFeederRecommendUnit;
    this.itemDeviceFeederRecommendValue = itemDeviceFeederRecommendValue;
    this.itemDeviceFeederToday = itemDeviceFeederToday;
    this.itemDeviceFeederTodayUnit = itemDeviceFeederTodayUnit;
    this.itemDeviceFeederTodayValue = itemDeviceFeederTodayValue;
    this.itemHealthBindFeederLayout = itemHealthBindFeederLayout;
    this.itemHealthFeederDeviceLayout = itemHealthFeederDeviceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthFeederDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthFeederDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching. That way the returned view is this
    // layout's own root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.item_health_feeder_device_layout, parent, false);
    // An attachToParent of true requires a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthFeederDeviceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which ID is reported. If both the today value view and the included
    // layout are missing, the message names item_device_feeder_today_value, because its check
    // comes first.
    missingId: {
      id = R.id.item_device_feeder_recommend;
      AppCompatTextView itemDeviceFeederRecommend = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceFeederRecommend == null) {
        break missingId;
      }

      id = R.id.item_device_feeder_recommend_unit;
      AppCompatTextView itemDeviceFeederRecommendUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceFeederRecommendUnit == null) {
        break missingId;
      }

      id = R.id.item_device_feeder_recommend_value;
      AppCompatTextView itemDeviceFeederRecommendValue = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceFeederRecommendValue == null) {
        break missingId;
      }

      id = R.id.item_device_feeder_today;
      AppCompatTextView itemDeviceFeederToday = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceFeederToday == null) {
        break missingId;
      }

      id = R.id.item_device_feeder_today_unit;
      AppCompatTextView itemDeviceFeederTodayUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceFeederTodayUnit == null) {
        break missingId;
      }

      id = R.id.item_device_feeder_today_value;
      AppCompatTextView itemDeviceFeederTodayValue = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceFeederTodayValue == null) {
        break missingId;
      }

      id = R.id.item_health_bind_feeder_layout;
      // The type comes from the assignment, since ViewBindings.findChildViewById returns a generic
      // type. A view of another class under this ID therefore fails with ClassCastException here
      // rather than at first use.
      ConstraintLayout itemHealthBindFeederLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHealthBindFeederLayout == null) {
        break missingId;
      }

      id = R.id.item_health_feeder_device_layout;
      // Looked up as a plain View because it is only handed on to the nested binding, which
      // resolves its own children.
      View itemHealthFeederDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHealthFeederDeviceLayout == null) {
        break missingId;
      }
      // The included subtree is bound only after its null check, so this method never passes null
      // to ItemHomeDeviceBinding.bind.
      ItemHomeDeviceBinding binditemHealthFeederDeviceLayout = ItemHomeDeviceBinding.bind(itemHealthFeederDeviceLayout);

      return new ItemHealthFeederDeviceLayoutBinding((ConstraintLayout) rootView,
          itemDeviceFeederRecommend, itemDeviceFeederRecommendUnit, itemDeviceFeederRecommendValue,
          itemDeviceFeederToday, itemDeviceFeederTodayUnit, itemDeviceFeederTodayValue,
          itemHealthBindFeederLayout, binditemHealthFeederDeviceLayout);
    }
    // Only reached via break, and id still holds the ID of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
