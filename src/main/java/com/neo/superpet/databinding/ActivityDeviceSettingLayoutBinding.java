/*
 * Binds the children of the activity_device_setting_layout resource to final fields under a
 * LinearLayout root: three CellView rows and one AppCompatButton. Both inflate overloads end in
 * bind, which finds each child by id, so a binding that is returned never holds a null field.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;
import com.neo.superpet.widget.CellView;

public final class ActivityDeviceSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellView deviceSettingFirmware;

  @NonNull
  public final CellView deviceSettingMac;

  @NonNull
  public final CellView deviceSettingNickname;

  @NonNull
  public final AppCompatButton deviceSettingUnbind;

  /**
   * Private, so instances come only from bind. The three CellView parameters share a type, so
   * their order here and in bind's call must stay aligned.
   */
  private ActivityDeviceSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CellView deviceSettingFirmware, @NonNull CellView deviceSettingMac,
      @NonNull CellView deviceSettingNickname, @NonNull AppCompatButton deviceSettingUnbind) {
    this.rootView = rootView;
    this.deviceSettingFirmware = deviceSettingFirmware;
    this.deviceSettingMac = deviceSettingMac;
    this.deviceSettingNickname = deviceSettingNickname;
    this.deviceSettingUnbind = deviceSettingUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only supplies layout params, and the addView
    // call below means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettingLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup, so after a break it names the child that was not found. A
    // found child of the wrong class fails with ClassCastException on assignment instead.
    missingId: {
      id = R.id.device_setting_firmware;
      CellView deviceSettingFirmware = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingFirmware == null) {
        break missingId;
      }

      id = R.id.device_setting_mac;
      CellView deviceSettingMac = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingMac == null) {
        break missingId;
      }

      id = R.id.device_setting_nickname;
      CellView deviceSettingNickname = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingNickname == null) {
        break missingId;
      }

      id = R.id.device_setting_unbind;
      AppCompatButton deviceSettingUnbind = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingUnbind == null) {
        break missingId;
      }

      // The root is not looked up by id; the cast requires the layout's top element to be a
      // LinearLayout.
      return new ActivityDeviceSettingLayoutBinding((LinearLayout) rootView, deviceSettingFirmware,
          deviceSettingMac, deviceSettingNickname, deviceSettingUnbind);
    }
    // Reached only through a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
