/*
 * Wraps the view tree of R.layout.item_home_health_empty_device and exposes its four required
 * children, two text views, a BGABanner and an image view, as final fields. Unlike the card
 * bindings, its root is a ConstraintLayout, so getRoot and bind work with that type. inflate
 * passes the new root to bind, which checks each child before the private constructor runs.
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.neo.superpet.R;

public final class ItemHomeHealthEmptyDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemHealthEmptyCreate;

  @NonNull
  public final BGABanner itemHealthEmptyPetImage;

  @NonNull
  public final AppCompatTextView itemHealthEmptyPlan;

  @NonNull
  public final AppCompatImageView itemHealthEmptyX;

  private ItemHomeHealthEmptyDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemHealthEmptyCreate,
      @NonNull BGABanner itemHealthEmptyPetImage, @NonNull AppCompatTextView itemHealthEmptyPlan,
      @NonNull AppCompatImageView itemHealthEmptyX) {
    this.rootView = rootView;
    this.itemHealthEmptyCreate = itemHealthEmptyCreate;
    this.itemHealthEmptyPetImage = itemHealthEmptyPetImage;
    this.itemHealthEmptyPlan = itemHealthEmptyPlan;
    this.itemHealthEmptyX = itemHealthEmptyX;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHealthEmptyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHealthEmptyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent, when given, shapes the root's layout
    // parameters, and addView below attaches only on request, throwing NullPointerException if the
    // parent is null.
    View root = inflater.inflate(R.layout.item_home_health_empty_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHealthEmptyDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Each assignment to id precedes its lookup, so the ID reported after a break is the first
      // absent child in this order, and item_health_empty_create is checked first.
      id = R.id.item_health_empty_create;
      AppCompatTextView itemHealthEmptyCreate = ViewBindings.findChildViewById(rootView, id);
      if (itemHealthEmptyCreate == null) {
        break missingId;
      }

      id = R.id.item_health_empty_pet_image;
      BGABanner itemHealthEmptyPetImage = ViewBindings.findChildViewById(rootView, id);
      if (itemHealthEmptyPetImage == null) {
        break missingId;
      }

      id = R.id.item_health_empty_plan;
      AppCompatTextView itemHealthEmptyPlan = ViewBindings.findChildViewById(rootView, id);
      if (itemHealthEmptyPlan == null) {
        break missingId;
      }

      id = R.id.item_health_empty_x;
      AppCompatImageView itemHealthEmptyX = ViewBindings.findChildViewById(rootView, id);
      if (itemHealthEmptyX == null) {
        break missingId;
      }

      // Reached only once all four lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException, after the lookups have run.
      return new ItemHomeHealthEmptyDeviceBinding((ConstraintLayout) rootView,
          itemHealthEmptyCreate, itemHealthEmptyPetImage, itemHealthEmptyPlan, itemHealthEmptyX);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
