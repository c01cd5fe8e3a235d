/*
 * Binds the gallery item layout: a FrameLayout root holding one ShapeableImageView. inflate builds
 * the tree and calls bind, which finds the image by id and passes it with the root to the private
 * constructor. A binding therefore exists only when the image is present.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class ItemPetGalleryLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView roundedImage;

  private ItemPetGalleryLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView roundedImage) {
    this.rootView = rootView;
    this.roundedImage = roundedImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is only added to parent below, and only when
    // attachToParent is true; a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_pet_gallery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetGalleryLayoutBinding bind(@NonNull View rootView) {
    // Only one child is bound, so the lookup and its null check are inline; the thrown message
    // names rounded_image by its full resource name.
    int id = R.id.rounded_image;
    ShapeableImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
    if (roundedImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of any type other than FrameLayout fails here with ClassCastException.
    return new ItemPetGalleryLayoutBinding((FrameLayout) rootView, roundedImage);
  }
}
