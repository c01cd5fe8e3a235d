/*
 * Binds the device connection status layout. Its root ConstraintLayout holds a BatteryView, an
 * online text, central log, number and unit texts, a connecting icon and a reconnect text. inflate
 * builds the tree from R.layout.device_connect_status_layout and passes it to bind. bind resolves
 * seven children by id and takes the info box straight from the root. As a result,
 * deviceSpoonInfoBox and getRoot() return the same object.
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
import com.neo.superpet.widget.BatteryView;

public final class DeviceConnectStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BatteryView deviceSpoonBattery;

  /**
   * Holds the root view itself, not a child. Anything set on it, such as visibility or padding,
   * applies to the whole layout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout deviceSpoonInfoBox;

  @NonNull
  public final AppCompatTextView deviceSpoonOnline;

  @NonNull
  public final AppCompatTextView statusCenterLog;

  @NonNull
  public final AppCompatTextView statusCenterNum;

  @NonNull
  public final AppCompatTextView statusCenterNumUnit;

  @NonNull
  public final AppCompatImageView statusConnectingIc;

  @NonNull
  public final AppCompatTextView statusReconnectBtn;

  /**
   * Private and called only from bind, which passes the same object as both rootView and
   * deviceSpoonInfoBox.
   */
  private DeviceConnectStatusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatteryView deviceSpoonBattery, @NonNull ConstraintLayout deviceSpoonInfoBox,
      @NonNull AppCompatTextView deviceSpoonOnline, @NonNull AppCompatTextView statusCenterLog,
      @NonNull AppCompatTextView statusCenterNum, @NonNull AppCompatTextView statusCenterNumUnit,
      @NonNull AppCompatImageView statusConnectingIc,
      @NonNull AppCompatTextView statusReconnectBtn) {
    this.rootView = rootView;
    this.deviceSpoonBattery = deviceSpoonBattery;
    this.deviceSpoonInfoBox = deviceSpoonInfoBox;
    this.deviceSpoonOnline = deviceSpoonOnline;
    this.statusCenterLog = statusCenterLog;
    this.statusCenterNum = statusCenterNum;
    this.statusCenterNumUnit = statusCenterNumUnit;
    this.statusConnectingIc = statusConnectingIc;
    this.statusReconnectBtn = statusReconnectBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceConnectStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConnectStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params without attaching. The addView below
    // needs a non-null parent whenever attachToParent is true, or it throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.device_connect_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceConnectStatusLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.device_spoon_battery;
      BatteryView deviceSpoonBattery = ViewBindings.findChildViewById(rootView, id);
      if (deviceSpoonBattery == null) {
        break missingId;
      }

      // No lookup happens here: the root is reused as the info box, so this step cannot report a
      // missing id. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout deviceSpoonInfoBox = (ConstraintLayout) rootView;

      id = R.id.device_spoon_online;
      AppCompatTextView deviceSpoonOnline = ViewBindings.findChildViewById(rootView, id);
      if (deviceSpoonOnline == null) {
        break missingId;
      }

      // The three central texts are found independently of one another; missing any one of them
      // aborts the whole bind.
      id = R.id.status_center_log;
      AppCompatTextView statusCenterLog = ViewBindings.findChildViewById(rootView, id);
      if (statusCenterLog == null) {
        break missingId;
      }

      id = R.id.status_center_num;
      AppCompatTextView statusCenterNum = ViewBindings.findChildViewById(rootView, id);
      if (statusCenterNum == null) {
        break missingId;
      }

      id = R.id.status_center_num_unit;
      AppCompatTextView statusCenterNumUnit = ViewBindings.findChildViewById(rootView, id);
      if (statusCenterNumUnit == null) {
        break missingId;
      }

      id = R.id.status_connecting_ic;
      AppCompatImageView statusConnectingIc = ViewBindings.findChildViewById(rootView, id);
      if (statusConnectingIc == null) {
        break missingId;
      }

      id = R.id.status_reconnect_btn;
      AppCompatTextView statusReconnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (statusReconnectBtn == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, once as the root and once as deviceSpoonInfoBox.
      return new DeviceConnectStatusLayoutBinding((ConstraintLayout) rootView, deviceSpoonBattery,
          deviceSpoonInfoBox, deviceSpoonOnline, statusCenterLog, statusCenterNum,
          statusCenterNumUnit, statusConnectingIc, statusReconnectBtn);
    }
    // id holds the last id tried, which is the missing one, and it is never the info box because
    // that step does no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
