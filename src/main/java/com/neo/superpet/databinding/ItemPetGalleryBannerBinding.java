/*
 * Binds the gallery banner item, a CardView root holding one ShapeableImageView. inflate builds
 * the tree and calls bind, which finds the image by id and wraps it with the root. The constructor
 * is private, so every instance has both views set.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class ItemPetGalleryBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView itemPetBannerImage;

  private ItemPetGalleryBannerBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView itemPetBannerImage) {
    this.rootView = rootView;
    this.itemPetBannerImage = itemPetBannerImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetGalleryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetGalleryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView below, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_pet_gallery_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetGalleryBannerBinding bind(@NonNull View rootView) {
    // With one view to check there is no labelled block; a null result throws straight away with
    // the image's resource name.
    int id = R.id.item_pet_banner_image;
    ShapeableImageView itemPetBannerImage = ViewBindings.findChildViewById(rootView, id);
    if (itemPetBannerImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a CardView, or this cast throws ClassCastException.
    return new ItemPetGalleryBannerBinding((CardView) rootView, itemPetBannerImage);
  }
}
