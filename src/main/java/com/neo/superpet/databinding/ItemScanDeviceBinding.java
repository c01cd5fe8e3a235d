/*
 * Binds the scan device item layout. inflate builds the view tree and passes its root to bind,
 * which finds an arrow image, a device image and a name text view by id and stores them with the
 * root. The private constructor means bind is the only source of instances, so each binding holds
 * three non-null child views or none is made at all.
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

public final class ItemScanDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemScanDeviceArrow;

  @NonNull
  public final AppCompatImageView itemScanDeviceImage;

  @NonNull
  public final AppCompatTextView itemScanDeviceName;

  private ItemScanDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemScanDeviceArrow,
      @NonNull AppCompatImageView itemScanDeviceImage,
      @NonNull AppCompatTextView itemScanDeviceName) {
    this.rootView = rootView;
    this.itemScanDeviceArrow = itemScanDeviceArrow;
    this.itemScanDeviceImage = itemScanDeviceImage;
    this.itemScanDeviceName = itemScanDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the parent only shapes its layout params. The
    // root is attached below only when attachToParent is true, and a null parent then throws at
    // addView.
    View root = inflater.inflate(R.layout.item_scan_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run arrow, then image, then name. If the image and the name are both missing,
    // the break after the image lookup leaves id at item_scan_device_image, so only the image is
    // reported.
    missingId: {
      id = R.id.item_scan_device_arrow;
      AppCompatImageView itemScanDeviceArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemScanDeviceArrow == null) {
        break missingId;
      }

      id = R.id.item_scan_device_image;
      AppCompatImageView itemScanDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (itemScanDeviceImage == null) {
        break missingId;
      }

      id = R.id.item_scan_device_name;
      AppCompatTextView itemScanDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (itemScanDeviceName == null) {
        break missingId;
      }

      // All three children have been found by this point; the cast still throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemScanDeviceBinding((ConstraintLayout) rootView, itemScanDeviceArrow,
          itemScanDeviceImage, itemScanDeviceName);
    }
    // Reached only through a break; the int id is converted to its resource name so the exception
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
