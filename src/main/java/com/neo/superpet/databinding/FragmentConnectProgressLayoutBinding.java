/*
 * Inflates fragment_connect_progress_layout and binds its ConstraintLayout root together with nine
 * descendants: four image views, four text views and one CircleProgressView. The no-parent inflate
 * delegates to the three-argument one, which inflates, optionally attaches and hands the new view
 * to bind. bind is the only route to the private constructor, so an instance exists only when
 * every listed id resolved to a view.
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
import com.neo.superpet.widget.CircleProgressView;

/**
 * All fields are final and assigned once, so an instance keeps referring to the same ten views for
 * its whole life.
 */
public final class FragmentConnectProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView connectDevice;

  @NonNull
  public final AppCompatTextView connectDeviceOne;

  @NonNull
  public final AppCompatImageView connectDeviceOneIcon;

  @NonNull
  public final AppCompatTextView connectDeviceThree;

  @NonNull
  public final AppCompatImageView connectDeviceThreeIcon;

  @NonNull
  public final AppCompatTextView connectDeviceTwo;

  @NonNull
  public final AppCompatImageView connectDeviceTwoIcon;

  /**
   * findChildViewById is generic, so the type is fixed by this declaration: if the view found
   * under connect_progress is not a CircleProgressView, the assignment in bind throws
   * ClassCastException rather than leaving the block.
   */
  @NonNull
  public final CircleProgressView connectProgress;

  @NonNull
  public final AppCompatTextView connectProgressTitle;

  private FragmentConnectProgressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView connectDevice, @NonNull AppCompatTextView connectDeviceOne,
      @NonNull AppCompatImageView connectDeviceOneIcon,
      @NonNull AppCompatTextView connectDeviceThree,
      @NonNull AppCompatImageView connectDeviceThreeIcon,
      @NonNull AppCompatTextView connectDeviceTwo, @NonNull AppCompatImageView connectDeviceTwoIcon,
      @NonNull CircleProgressView connectProgress,
      @NonNull AppCompatTextView connectProgressTitle) {
    this.rootView = rootView;
    this.connectDevice = connectDevice;
    this.connectDeviceOne = connectDeviceOne;
    this.connectDeviceOneIcon = connectDeviceOneIcon;
    this.connectDeviceThree = connectDeviceThree;
    this.connectDeviceThreeIcon = connectDeviceThreeIcon;
    this.connectDeviceTwo = connectDeviceTwo;
    this.connectDeviceTwoIcon = connectDeviceTwoIcon;
    this.connectProgress = connectProgress;
    this.connectProgressTitle = connectProgressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent, so the inflated top view
    // gets no LayoutParams from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams; attaching is done
    // separately so that bind gets the inflated view and not the parent. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_connect_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectProgressLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before checking the result, so a break leaves the id of the view
      // just tried; for example, if connect_device through connect_device_three are present but
      // connect_device_three_icon is missing, that is the id reported.
      id = R.id.connect_device;
      AppCompatImageView connectDevice = ViewBindings.findChildViewById(rootView, id);
      if (connectDevice == null) {
        break missingId;
      }

      id = R.id.connect_device_one;
      AppCompatTextView connectDeviceOne = ViewBindings.findChildViewById(rootView, id);
      if (connectDeviceOne == null) {
        break missingId;
      }

      id = R.id.connect_device_one_icon;
      AppCompatImageView connectDeviceOneIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectDeviceOneIcon == null) {
        break missingId;
      }

      id = R.id.connect_device_three;
      AppCompatTextView connectDeviceThree = ViewBindings.findChildViewById(rootView, id);
      if (connectDeviceThree == null) {
        break missingId;
      }

      id = R.id.connect_device_three_icon;
      AppCompatImageView connectDeviceThreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectDeviceThreeIcon == null) {
        break missingId;
      }

      id = R.id.connect_device_two;
      AppCompatTextView connectDeviceTwo = ViewBindings.findChildViewById(rootView, id);
      if (connectDeviceTwo == null) {
        break missingId;
      }

      id = R.id.connect_device_two_icon;
      AppCompatImageView connectDeviceTwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectDeviceTwoIcon == null) {
        break missingId;
      }

      id = R.id.connect_progress;
      CircleProgressView connectProgress = ViewBindings.findChildViewById(rootView, id);
      if (connectProgress == null) {
        break missingId;
      }

      id = R.id.connect_progress_title;
      AppCompatTextView connectProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectProgressTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast then requires the top view to be a
      // ConstraintLayout.
      return new FragmentConnectProgressLayoutBinding((ConstraintLayout) rootView, connectDevice,
          connectDeviceOne, connectDeviceOneIcon, connectDeviceThree, connectDeviceThreeIcon,
          connectDeviceTwo, connectDeviceTwoIcon, connectProgress, connectProgressTitle);
    }
    // Converts the numeric id to its package:type/entry name, so the example above yields a
    // message ending in id/connect_device_three_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
