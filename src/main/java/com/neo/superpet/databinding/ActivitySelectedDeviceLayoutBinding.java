/*
 * Binds the activity_selected_device_layout views, a RecyclerView, a NestedScrollView and two
 * AppCompatTextViews, under a LinearLayout root. inflate produces the root and passes it to bind,
 * which looks each child up by id in a fixed order and throws NullPointerException naming the
 * first id it cannot find. Only when all four are found does bind build an immutable holder with
 * every reference.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class ActivitySelectedDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once constructed; as with any RecyclerView, nothing is listed until the caller
   * attaches an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView selectDeviceRecyclerview;

  @NonNull
  public final AppCompatTextView selectDeviceRemind;

  @NonNull
  public final NestedScrollView selectDeviceScrollView;

  @NonNull
  public final AppCompatTextView selectDeviceTitle;

  /**
   * Parameters follow bind's call order; remind and title share a type, so swapping them compiles
   * but binds the wrong text views.
   */
  private ActivitySelectedDeviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView selectDeviceRecyclerview,
      @NonNull AppCompatTextView selectDeviceRemind,
      @NonNull NestedScrollView selectDeviceScrollView,
      @NonNull AppCompatTextView selectDeviceTitle) {
    this.rootView = rootView;
    this.selectDeviceRecyclerview = selectDeviceRecyclerview;
    this.selectDeviceRemind = selectDeviceRemind;
    this.selectDeviceScrollView = selectDeviceScrollView;
    this.selectDeviceTitle = selectDeviceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectedDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // attachToParent false keeps the null parent from being dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectedDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root takes layout params from parent yet stays the
    // returned view; attaching by hand then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_selected_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectedDeviceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in the order shown; if both select_device_remind and select_device_title are
      // absent, the message names select_device_remind, and select_device_scroll_view is also
      // never checked.
      id = R.id.select_device_recyclerview;
      RecyclerView selectDeviceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceRecyclerview == null) {
        break missingId;
      }

      id = R.id.select_device_remind;
      AppCompatTextView selectDeviceRemind = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceRemind == null) {
        break missingId;
      }

      id = R.id.select_device_scroll_view;
      NestedScrollView selectDeviceScrollView = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceScrollView == null) {
        break missingId;
      }

      id = R.id.select_device_title;
      AppCompatTextView selectDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other class makes this cast throw ClassCastException
      // after the lookups pass.
      return new ActivitySelectedDeviceLayoutBinding((LinearLayout) rootView,
          selectDeviceRecyclerview, selectDeviceRemind, selectDeviceScrollView, selectDeviceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
