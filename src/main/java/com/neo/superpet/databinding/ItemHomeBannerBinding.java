/*
 * Wraps a single-image item whose root is a CardView, giving direct access to that image. inflate
 * builds the layout and passes its root to bind, which checks for the image child and throws if it
 * is missing.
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

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * ShapeableImageView comes from the Material components library, and the root is cast to
   * CardView.
   */
  @NonNull
  public final ShapeableImageView itemHomeBannerImage;

  private ItemHomeBannerBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView itemHomeBannerImage) {
    this.rootView = rootView;
    this.itemHomeBannerImage = itemHomeBannerImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the CardView root is what bind receives. addView below performs any
    // requested attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one lookup is made, so the only ID the error path can report is item_home_banner_image.
    missingId: {
      id = R.id.item_home_banner_image;
      ShapeableImageView itemHomeBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeBannerImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a CardView.
      return new ItemHomeBannerBinding((CardView) rootView, itemHomeBannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
