/*
 * Gives typed access to the views of the open-wifi-mode layout, so callers reach a checkbox, two
 * text views, an image and a button without their own lookups. Either inflate overload inflates
 * the layout and hands the root to bind, which finds each child by id and builds the instance
 * through the private constructor. bind can also be called directly on a view that was inflated
 * elsewhere. All fields are final and set once, so an instance only reflects the tree it was bound
 * to.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class FragmentOpenWifiModeLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it typed as the layout's root class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox wifiModeOpenCheck;

  @NonNull
  public final AppCompatTextView wifiModeOpenDesc;

  @NonNull
  public final AppCompatImageView wifiModeOpenImageRemind;

  @NonNull
  public final AppCompatButton wifiModeOpenNext;

  @NonNull
  public final AppCompatTextView wifiModeOpenTitle;

  private FragmentOpenWifiModeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox wifiModeOpenCheck, @NonNull AppCompatTextView wifiModeOpenDesc,
      @NonNull AppCompatImageView wifiModeOpenImageRemind, @NonNull AppCompatButton wifiModeOpenNext,
      @NonNull AppCompatTextView wifiModeOpenTitle) {
    this.rootView = rootView;
    this.wifiModeOpenCheck = wifiModeOpenCheck;
    this.wifiModeOpenDesc = wifiModeOpenDesc;
    this.wifiModeOpenImageRemind = wifiModeOpenImageRemind;
    this.wifiModeOpenNext = wifiModeOpenNext;
    this.wifiModeOpenTitle = wifiModeOpenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenWifiModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenWifiModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and a non-null parent only supplies layout params. Attaching
    // happens afterwards through addView, so passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_open_wifi_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenWifiModeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are missing the first one listed decides
      // the message. With both desc and title absent, the error names wifi_mode_open_desc.
      id = R.id.wifi_mode_open_check;
      AppCompatCheckBox wifiModeOpenCheck = ViewBindings.findChildViewById(rootView, id);
      if (wifiModeOpenCheck == null) {
        break missingId;
      }

      id = R.id.wifi_mode_open_desc;
      AppCompatTextView wifiModeOpenDesc = ViewBindings.findChildViewById(rootView, id);
      if (wifiModeOpenDesc == null) {
        break missingId;
      }

      id = R.id.wifi_mode_open_image_remind;
      AppCompatImageView wifiModeOpenImageRemind = ViewBindings.findChildViewById(rootView, id);
      if (wifiModeOpenImageRemind == null) {
        break missingId;
      }

      id = R.id.wifi_mode_open_next;
      AppCompatButton wifiModeOpenNext = ViewBindings.findChildViewById(rootView, id);
      if (wifiModeOpenNext == null) {
        break missingId;
      }

      id = R.id.wifi_mode_open_title;
      AppCompatTextView wifiModeOpenTitle = ViewBindings.findChildViewById(rootView, id);
      if (wifiModeOpenTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root class fails here with
      // a ClassCastException even after every child was found.
      return new FragmentOpenWifiModeLayoutBinding((ConstraintLayout) rootView, wifiModeOpenCheck,
          wifiModeOpenDesc, wifiModeOpenImageRemind, wifiModeOpenNext, wifiModeOpenTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
