/*
 * Wraps a ConstraintLayout whose bound content is two included sub-layouts, each exposed as its
 * own binding object rather than as a raw view. bind finds each included root by ID, null-checks
 * it and passes it to ItemHomeDeviceBinding.bind or ItemNutritionBinding.bind in turn. The two
 * results become the fields.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class ItemHealthPlanBindDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemHomeDeviceBinding itemHealthBindDeviceLayout;

  @NonNull
  public final ItemNutritionBinding itemHealthBindNutritionLayout;

  private ItemHealthPlanBindDeviceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemHomeDeviceBinding itemHealthBindDeviceLayout,
      @NonNull ItemNutritionBinding itemHealthBindNutritionLayout) {
    this.rootView = rootView;
    this.itemHealthBindDeviceLayout = itemHealthBindDeviceLayout;
    this.itemHealthBindNutritionLayout = itemHealthBindNutritionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthPlanBindDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthPlanBindDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so the view handed to bind
    // is always this layout's own root.
    View root = inflater.inflate(R.layout.item_health_plan_bind_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthPlanBindDeviceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first included root is bound before the second is looked up, so its nested binding has
    // already run even if the second lookup then fails.
    missingId: {
      id = R.id.item_health_bind_device_layout;
      View itemHealthBindDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHealthBindDeviceLayout == null) {
        break missingId;
      }
      ItemHomeDeviceBinding binditemHealthBindDeviceLayout = ItemHomeDeviceBinding.bind(itemHealthBindDeviceLayout);

      id = R.id.item_health_bind_nutrition_layout;
      View itemHealthBindNutritionLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHealthBindNutritionLayout == null) {
        break missingId;
      }
      ItemNutritionBinding binditemHealthBindNutritionLayout = ItemNutritionBinding.bind(itemHealthBindNutritionLayout);

      // rootView is cast rather than stored as a View so that getRoot can return ConstraintLayout.
      return new ItemHealthPlanBindDeviceLayoutBinding((ConstraintLayout) rootView,
          binditemHealthBindDeviceLayout, binditemHealthBindNutritionLayout);
    }
    // Names the first missing ID. For example, if only the second include is absent, the message
    // names item_health_bind_nutrition_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
