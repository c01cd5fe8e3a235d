/*
 * Gives typed access to the three text views of one device log row (date, info and title) built
 * from item_device_log_layout. inflate builds the tree and passes it to bind, which checks each id
 * in turn and returns a binding only when all three are found.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class ItemDeviceLogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemDeviceLogDate;

  @NonNull
  public final AppCompatTextView itemDeviceLogInfo;

  @NonNull
  public final AppCompatTextView itemDeviceLogTitle;

  private ItemDeviceLogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemDeviceLogDate, @NonNull AppCompatTextView itemDeviceLogInfo,
      @NonNull AppCompatTextView itemDeviceLogTitle) {
    this.rootView = rootView;
    this.itemDeviceLogDate = itemDeviceLogDate;
    this.itemDeviceLogInfo = itemDeviceLogInfo;
    this.itemDeviceLogTitle = itemDeviceLogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params. The view is attached by
    // addView just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_log_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceLogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    // The block is left early by break on the first missing view. Reaching its return means date,
    // info and title were all found.
    missingId: {
      id = R.id.item_device_log_date;
      AppCompatTextView itemDeviceLogDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceLogDate == null) {
        break missingId;
      }

      id = R.id.item_device_log_info;
      AppCompatTextView itemDeviceLogInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceLogInfo == null) {
        break missingId;
      }

      id = R.id.item_device_log_title;
      AppCompatTextView itemDeviceLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceLogTitle == null) {
        break missingId;
      }

      return new ItemDeviceLogLayoutBinding((ConstraintLayout) rootView, itemDeviceLogDate,
          itemDeviceLogInfo, itemDeviceLogTitle);
    }
    // Example: with date and info present but title absent, id is R.id.item_device_log_title, and
    // the message names that resource as package:id/item_device_log_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
