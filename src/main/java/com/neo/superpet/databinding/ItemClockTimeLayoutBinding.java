/*
 * Holds typed references to a nested ConstraintLayout, a delete image and two checked text views
 * of the item_clock_time_layout tree. Either inflate overload creates the tree and delegates to
 * bind, which resolves the four children by id and builds the instance through the private
 * constructor. The root and clockTimeBox share the ConstraintLayout type but are different views.
 * The root is the view passed to bind, and clockTimeBox is a child found beneath it.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class ItemClockTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clockTimeBox;

  @NonNull
  public final AppCompatImageView clockTimeDelete;

  /**
   * clockTimeMode and clockTimeName are both AppCompatCheckedTextView, so only their ids keep them
   * apart.
   */
  @NonNull
  public final AppCompatCheckedTextView clockTimeMode;

  @NonNull
  public final AppCompatCheckedTextView clockTimeName;

  private ItemClockTimeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clockTimeBox, @NonNull AppCompatImageView clockTimeDelete,
      @NonNull AppCompatCheckedTextView clockTimeMode,
      @NonNull AppCompatCheckedTextView clockTimeName) {
    this.rootView = rootView;
    this.clockTimeBox = clockTimeBox;
    this.clockTimeDelete = clockTimeDelete;
    this.clockTimeMode = clockTimeMode;
    this.clockTimeName = clockTimeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params. addView attaches it only when requested.
    View root = inflater.inflate(R.layout.item_clock_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockTimeLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // clock_time_box is checked first. If it is absent, no other child is looked at and the error
    // names it.
    missingId: {
      id = R.id.clock_time_box;
      ConstraintLayout clockTimeBox = ViewBindings.findChildViewById(rootView, id);
      if (clockTimeBox == null) {
        break missingId;
      }

      id = R.id.clock_time_delete;
      AppCompatImageView clockTimeDelete = ViewBindings.findChildViewById(rootView, id);
      if (clockTimeDelete == null) {
        break missingId;
      }

      id = R.id.clock_time_mode;
      AppCompatCheckedTextView clockTimeMode = ViewBindings.findChildViewById(rootView, id);
      if (clockTimeMode == null) {
        break missingId;
      }

      id = R.id.clock_time_name;
      AppCompatCheckedTextView clockTimeName = ViewBindings.findChildViewById(rootView, id);
      if (clockTimeName == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after the four lookups, so a missing child is
      // reported first.
      return new ItemClockTimeLayoutBinding((ConstraintLayout) rootView, clockTimeBox,
          clockTimeDelete, clockTimeMode, clockTimeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
