/*
 * Wraps the view tree of R.layout.item_image_del_layout, a ConstraintLayout root with two required
 * children: an AppCompatImageView and a Material ShapeableImageView. inflate hands the new root to
 * bind, which finds both children by ID before building the binding.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class ItemImageDelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView editDel;

  @NonNull
  public final ShapeableImageView editImage;

  private ItemImageDelLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView editDel, @NonNull ShapeableImageView editImage) {
    this.rootView = rootView;
    this.editDel = editDel;
    this.editImage = editImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageDelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageDelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by hand lets the parent shape the layout
    // parameters while keeping attachment optional; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_del_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageDelLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // edit_del is looked up first, so if both children are absent the exception names edit_del,
      // not edit_image.
      id = R.id.edit_del;
      AppCompatImageView editDel = ViewBindings.findChildViewById(rootView, id);
      if (editDel == null) {
        break missingId;
      }

      id = R.id.edit_image;
      ShapeableImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed.
      return new ItemImageDelLayoutBinding((ConstraintLayout) rootView, editDel, editImage);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
