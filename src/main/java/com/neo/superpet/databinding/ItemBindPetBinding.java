/*
 * Holds typed references to the arrow, avatar, name and plans views of the item_bind_pet tree,
 * with a ConstraintLayout root. inflate builds a new tree and calls bind, while bind alone serves
 * a tree that already exists. Both paths end in the private constructor, so an instance exists
 * only once all four children were found.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class ItemBindPetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bindPetArrow;

  @NonNull
  public final ShapeableImageView bindPetAvatar;

  @NonNull
  public final AppCompatTextView bindPetName;

  @NonNull
  public final AppCompatTextView bindPetPlans;

  private ItemBindPetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bindPetArrow, @NonNull ShapeableImageView bindPetAvatar,
      @NonNull AppCompatTextView bindPetName, @NonNull AppCompatTextView bindPetPlans) {
    this.rootView = rootView;
    this.bindPetArrow = bindPetArrow;
    this.bindPetAvatar = bindPetAvatar;
    this.bindPetName = bindPetName;
    this.bindPetPlans = bindPetPlans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, as in the one-argument inflate, the root is returned unattached
    // and the caller decides where it goes.
    View root = inflater.inflate(R.layout.item_bind_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindPetBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // The four lookups run in the order arrow, avatar, name, plans. If name and plans are both
    // absent, id stops at bind_pet_name and that is the one reported.
    missingId: {
      id = R.id.bind_pet_arrow;
      AppCompatImageView bindPetArrow = ViewBindings.findChildViewById(rootView, id);
      if (bindPetArrow == null) {
        break missingId;
      }

      id = R.id.bind_pet_avatar;
      ShapeableImageView bindPetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (bindPetAvatar == null) {
        break missingId;
      }

      id = R.id.bind_pet_name;
      AppCompatTextView bindPetName = ViewBindings.findChildViewById(rootView, id);
      if (bindPetName == null) {
        break missingId;
      }

      id = R.id.bind_pet_plans;
      AppCompatTextView bindPetPlans = ViewBindings.findChildViewById(rootView, id);
      if (bindPetPlans == null) {
        break missingId;
      }

      // Casting after the lookups means a missing child is reported by id even when the root is
      // not a ConstraintLayout.
      return new ItemBindPetBinding((ConstraintLayout) rootView, bindPetArrow, bindPetAvatar,
          bindPetName, bindPetPlans);
    }
    // The NullPointerException carries the resource name, e.g. one ending in :id/bind_pet_avatar,
    // instead of the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
