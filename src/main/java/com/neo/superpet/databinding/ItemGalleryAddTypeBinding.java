/*
 * Holds typed references to an item layout whose ConstraintLayout root contains one image view and
 * one text view, so callers can reach them without repeated lookups. Callers get an instance from
 * inflate, which builds the layout and then calls bind, or they call bind directly on a view built
 * elsewhere. bind checks every required child and throws if one is absent. The root is exposed
 * both through getRoot() and as galleryAddBox, and both refer to the same object.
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

public final class ItemGalleryAddTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root view itself instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout galleryAddBox;

  @NonNull
  public final AppCompatImageView galleryAddIcon;

  @NonNull
  public final AppCompatTextView galleryAddLabel;

  private ItemGalleryAddTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout galleryAddBox, @NonNull AppCompatImageView galleryAddIcon,
      @NonNull AppCompatTextView galleryAddLabel) {
    this.rootView = rootView;
    this.galleryAddBox = galleryAddBox;
    this.galleryAddIcon = galleryAddIcon;
    this.galleryAddLabel = galleryAddLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryAddTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryAddTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is done separately below, and that step needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_gallery_add_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryAddTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout galleryAddBox = (ConstraintLayout) rootView;

    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing child. For example, if the icon is found but the label is absent, id is
    // R.id.gallery_add_label.
    missingId: {
      id = R.id.gallery_add_icon;
      AppCompatImageView galleryAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (galleryAddIcon == null) {
        break missingId;
      }

      id = R.id.gallery_add_label;
      AppCompatTextView galleryAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (galleryAddLabel == null) {
        break missingId;
      }

      return new ItemGalleryAddTypeBinding((ConstraintLayout) rootView, galleryAddBox,
          galleryAddIcon, galleryAddLabel);
    }
    // Reached only after a break. The resource name of the missing ID is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
