/*
 * Gives typed access to the five child views of one per-feed log row built from
 * item_day_per_feed_log_layout: an image view and four text views. inflate creates the tree,
 * adding it to the parent only on request, and passes it to bind. bind finds every child by id and
 * fails on the first one missing. getRoot returns the ConstraintLayout that the five fields sit
 * under.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class ItemDayPerFeedLogLayoutBinding implements ViewBinding {
  /**
   * The root view, typed as ConstraintLayout because bind casts the inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemDayPerFeedIcon;

  @NonNull
  public final AppCompatTextView itemDayPerFeedNumber;

  @NonNull
  public final AppCompatTextView itemDayPerFeedStatus;

  @NonNull
  public final AppCompatTextView itemDayPerFeedTime;

  @NonNull
  public final AppCompatTextView itemDayPerFeedWeight;

  private ItemDayPerFeedLogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemDayPerFeedIcon,
      @NonNull AppCompatTextView itemDayPerFeedNumber,
      @NonNull AppCompatTextView itemDayPerFeedStatus,
      @NonNull AppCompatTextView itemDayPerFeedTime,
      @NonNull AppCompatTextView itemDayPerFeedWeight) {
    this.rootView = rootView;
    this.itemDayPerFeedIcon = itemDayPerFeedIcon;
    this.itemDayPerFeedNumber = itemDayPerFeedNumber;
    this.itemDayPerFeedStatus = itemDayPerFeedStatus;
    this.itemDayPerFeedTime = itemDayPerFeedTime;
    this.itemDayPerFeedWeight = itemDayPerFeedWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayPerFeedLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, for callers that add the
    // root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayPerFeedLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because the view is added with addView after inflation.
    // A true attachToParent with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.item_day_per_feed_log_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayPerFeedLogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    // Lookups go icon, number, status, time, weight, and only the first absent view in that order
    // is reported. A layout missing several views therefore needs more than one run to reveal them
    // all.
    missingId: {
      id = R.id.item_day_per_feed_icon;
      ShapeableImageView itemDayPerFeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDayPerFeedIcon == null) {
        break missingId;
      }

      id = R.id.item_day_per_feed_number;
      AppCompatTextView itemDayPerFeedNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemDayPerFeedNumber == null) {
        break missingId;
      }

      id = R.id.item_day_per_feed_status;
      AppCompatTextView itemDayPerFeedStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemDayPerFeedStatus == null) {
        break missingId;
      }

      id = R.id.item_day_per_feed_time;
      AppCompatTextView itemDayPerFeedTime = ViewBindings.findChildViewById(rootView, id);
      if (itemDayPerFeedTime == null) {
        break missingId;
      }

      id = R.id.item_day_per_feed_weight;
      AppCompatTextView itemDayPerFeedWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemDayPerFeedWeight == null) {
        break missingId;
      }

      // All five lookups succeeded here. The cast fails with ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new ItemDayPerFeedLogLayoutBinding((ConstraintLayout) rootView, itemDayPerFeedIcon,
          itemDayPerFeedNumber, itemDayPerFeedStatus, itemDayPerFeedTime, itemDayPerFeedWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
