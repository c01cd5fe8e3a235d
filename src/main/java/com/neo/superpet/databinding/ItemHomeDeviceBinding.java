/*
 * Wraps the device card view tree and exposes its eleven required children as typed, final fields,
 * so callers skip repeated ID lookups. An instance comes only from the static factories. inflate
 * builds the tree from R.layout.item_home_device and passes its root to bind, and bind can also be
 * called on a tree that already exists. bind resolves every child before the constructor runs, so
 * a returned binding never holds a null field, and a missing child aborts with an exception that
 * names its ID.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class ItemHomeDeviceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView itemDeviceDate;

  @NonNull
  public final ConstraintLayout itemDeviceEmptyLogBox;

  @NonNull
  public final AppCompatTextView itemDeviceEstimate;

  @NonNull
  public final ShapeableImageView itemDeviceImage;

  @NonNull
  public final ConstraintLayout itemDeviceLogBox;

  @NonNull
  public final AppCompatTextView itemDeviceName;

  @NonNull
  public final AppCompatTextView itemDeviceNickname;

  @NonNull
  public final AppCompatTextView itemDeviceNumber;

  @NonNull
  public final AppCompatTextView itemDeviceOnline;

  @NonNull
  public final AppCompatImageView itemDeviceStatus;

  @NonNull
  public final AppCompatTextView itemDeviceUnit;

  /**
   * Private, so bind, which has already checked each argument against null, is the only way to
   * obtain a binding.
   */
  private ItemHomeDeviceBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView itemDeviceDate,
      @NonNull ConstraintLayout itemDeviceEmptyLogBox, @NonNull AppCompatTextView itemDeviceEstimate,
      @NonNull ShapeableImageView itemDeviceImage, @NonNull ConstraintLayout itemDeviceLogBox,
      @NonNull AppCompatTextView itemDeviceName, @NonNull AppCompatTextView itemDeviceNickname,
      @NonNull AppCompatTextView itemDeviceNumber, @NonNull AppCompatTextView itemDeviceOnline,
      @NonNull AppCompatImageView itemDeviceStatus, @NonNull AppCompatTextView itemDeviceUnit) {
    this.rootView = rootView;
    this.itemDeviceDate = itemDeviceDate;
    this.itemDeviceEmptyLogBox = itemDeviceEmptyLogBox;
    this.itemDeviceEstimate = itemDeviceEstimate;
    this.itemDeviceImage = itemDeviceImage;
    this.itemDeviceLogBox = itemDeviceLogBox;
    this.itemDeviceName = itemDeviceName;
    this.itemDeviceNickname = itemDeviceNickname;
    this.itemDeviceNumber = itemDeviceNumber;
    this.itemDeviceOnline = itemDeviceOnline;
    this.itemDeviceStatus = itemDeviceStatus;
    this.itemDeviceUnit = itemDeviceUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; giving it parent still lets it build the root's
    // layout parameters for that container, and attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.item_home_device, parent, false);
    // Passing true with a null parent makes parent.addView throw a NullPointerException, so a
    // caller asking to attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed; if
      // item_device_estimate and item_device_unit were both absent, estimate is checked first and
      // is the one reported.
      id = R.id.item_device_date;
      // The lookup searches the descendants of rootView and casts the match to the declared type,
      // so a view with this ID but another class throws ClassCastException rather than breaking
      // out.
      AppCompatTextView itemDeviceDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceDate == null) {
        break missingId;
      }

      id = R.id.item_device_empty_log_box;
      ConstraintLayout itemDeviceEmptyLogBox = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceEmptyLogBox == null) {
        break missingId;
      }

      id = R.id.item_device_estimate;
      AppCompatTextView itemDeviceEstimate = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceEstimate == null) {
        break missingId;
      }

      id = R.id.item_device_image;
      ShapeableImageView itemDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceImage == null) {
        break missingId;
      }

      id = R.id.item_device_log_box;
      ConstraintLayout itemDeviceLogBox = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceLogBox == null) {
        break missingId;
      }

      id = R.id.item_device_name;
      AppCompatTextView itemDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceName == null) {
        break missingId;
      }

      id = R.id.item_device_nickname;
      AppCompatTextView itemDeviceNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceNickname == null) {
        break missingId;
      }

      id = R.id.item_device_number;
      AppCompatTextView itemDeviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceNumber == null) {
        break missingId;
      }

      id = R.id.item_device_online;
      AppCompatTextView itemDeviceOnline = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceOnline == null) {
        break missingId;
      }

      id = R.id.item_device_status;
      AppCompatImageView itemDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceStatus == null) {
        break missingId;
      }

      id = R.id.item_device_unit;
      AppCompatTextView itemDeviceUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceUnit == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; rootView is cast to CardView only here, so
      // a root of another class passes every lookup and then fails with ClassCastException.
      return new ItemHomeDeviceBinding((CardView) rootView, itemDeviceDate, itemDeviceEmptyLogBox,
          itemDeviceEstimate, itemDeviceImage, itemDeviceLogBox, itemDeviceName, itemDeviceNickname,
          itemDeviceNumber, itemDeviceOnline, itemDeviceStatus, itemDeviceUnit);
    }
    // getResourceName turns the numeric ID into a readable package:id/entry name, such as one
    // ending in id/item_device_date, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
