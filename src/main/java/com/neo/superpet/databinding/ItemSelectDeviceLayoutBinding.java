/*
 * Binds the item_select_device_layout layout, whose root is a CardView, to typed fields for five
 * required descendant views. Either inflate overload builds the view tree and passes its root to
 * bind, which looks up each child by id in a fixed order and throws as soon as one is absent. The
 * private constructor runs only after all five lookups succeed, so a built binding never holds a
 * null field.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class ItemSelectDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView selectDeviceToushijiArrow;

  @NonNull
  public final AppCompatTextView selectDeviceToushijiDesc;

  @NonNull
  public final ShapeableImageView selectDeviceToushijiImage;

  @NonNull
  public final FrameLayout selectDeviceToushijiImageBox;

  @NonNull
  public final AppCompatTextView selectDeviceToushijiName;

  private ItemSelectDeviceLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView selectDeviceToushijiArrow,
      @NonNull AppCompatTextView selectDeviceToushijiDesc,
      @NonNull ShapeableImageView selectDeviceToushijiImage,
      @NonNull FrameLayout selectDeviceToushijiImageBox,
      @NonNull AppCompatTextView selectDeviceToushijiName) {
    this.rootView = rootView;
    this.selectDeviceToushijiArrow = selectDeviceToushijiArrow;
    this.selectDeviceToushijiDesc = selectDeviceToushijiDesc;
    this.selectDeviceToushijiImage = selectDeviceToushijiImage;
    this.selectDeviceToushijiImageBox = selectDeviceToushijiImageBox;
    this.selectDeviceToushijiName = selectDeviceToushijiName;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root gets no layout params from a parent and
    // stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build matching
    // layout params for the root, and attaching is then done by addView. When attachToParent is
    // true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_select_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDeviceLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id naming the view
    // that was missing. For example, if the arrow and desc are found but the image is not, id is
    // select_device_toushiji_image and the image box and name are never searched. Lookups cover
    // the root's descendants, not the root itself.
    missingId: {
      id = R.id.select_device_toushiji_arrow;
      AppCompatImageView selectDeviceToushijiArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceToushijiArrow == null) {
        break missingId;
      }

      id = R.id.select_device_toushiji_desc;
      AppCompatTextView selectDeviceToushijiDesc = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceToushijiDesc == null) {
        break missingId;
      }

      id = R.id.select_device_toushiji_image;
      ShapeableImageView selectDeviceToushijiImage = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceToushijiImage == null) {
        break missingId;
      }

      id = R.id.select_device_toushiji_image_box;
      FrameLayout selectDeviceToushijiImageBox = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceToushijiImageBox == null) {
        break missingId;
      }

      id = R.id.select_device_toushiji_name;
      AppCompatTextView selectDeviceToushijiName = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceToushijiName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a CardView and
      // throws ClassCastException otherwise.
      return new ItemSelectDeviceLayoutBinding((CardView) rootView, selectDeviceToushijiArrow,
          selectDeviceToushijiDesc, selectDeviceToushijiImage, selectDeviceToushijiImageBox,
          selectDeviceToushijiName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
