/*
 * Holds typed references to the image, the two text views and the result list of the
 * fragment_scan_device_layout tree. Either inflate overload inflates the layout and routes the
 * root to bind. bind resolves the four children by id in a fixed order and builds the instance
 * through the private constructor. Callers with an already inflated tree call bind directly.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class FragmentScanDeviceLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView scan;

  @NonNull
  public final AppCompatTextView scanDesc;

  @NonNull
  public final RecyclerView scanResultRecyclerView;

  @NonNull
  public final AppCompatTextView scanTitle;

  private FragmentScanDeviceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView scan, @NonNull AppCompatTextView scanDesc,
      @NonNull RecyclerView scanResultRecyclerView, @NonNull AppCompatTextView scanTitle) {
    this.rootView = rootView;
    this.scan = scan;
    this.scanDesc = scanDesc;
    this.scanResultRecyclerView = scanResultRecyclerView;
    this.scanTitle = scanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater size the root from the parent's
    // layout params without adding it. The explicit addView then attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_scan_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanDeviceLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Lookups run scan, scan_desc, scan_result_recycler_view, scan_title, each searched beneath
    // the root. The first null stops the chain, so a tree missing both desc and title reports
    // scan_desc.
    missingId: {
      id = R.id.scan;
      ShapeableImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.scan_desc;
      AppCompatTextView scanDesc = ViewBindings.findChildViewById(rootView, id);
      if (scanDesc == null) {
        break missingId;
      }

      id = R.id.scan_result_recycler_view;
      RecyclerView scanResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scanResultRecyclerView == null) {
        break missingId;
      }

      id = R.id.scan_title;
      AppCompatTextView scanTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanTitle == null) {
        break missingId;
      }

      return new FragmentScanDeviceLayoutBinding((ConstraintLayout) rootView, scan, scanDesc,
          scanResultRecyclerView, scanTitle);
    }
    // Reached only through a break, so id here is never one that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
