/*
 * Gives typed access to the six child views of one day feed log row built from
 * item_day_feed_log_layout. Both inflate overloads create the view tree and hand it to bind, which
 * looks up each child by id and builds the binding only when all six exist. bind can also be
 * called on a tree inflated elsewhere. Every field is final and set once in the private
 * constructor, so a binding keeps pointing at the same views under the root returned by getRoot.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class ItemDayFeedLogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemDayFeedArrow;

  @NonNull
  public final AppCompatTextView itemDayFeedDate;

  @NonNull
  public final ShapeableImageView itemDayFeedIcon;

  @NonNull
  public final AppCompatTextView itemDayFeedInfo;

  @NonNull
  public final AppCompatTextView itemDayFeedNumber;

  @NonNull
  public final AppCompatTextView itemDayFeedWeight;

  /**
   * Private so that instances come only from bind, after each view has been checked for null.
   */
  private ItemDayFeedLogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemDayFeedArrow, @NonNull AppCompatTextView itemDayFeedDate,
      @NonNull ShapeableImageView itemDayFeedIcon, @NonNull AppCompatTextView itemDayFeedInfo,
      @NonNull AppCompatTextView itemDayFeedNumber, @NonNull AppCompatTextView itemDayFeedWeight) {
    this.rootView = rootView;
    this.itemDayFeedArrow = itemDayFeedArrow;
    this.itemDayFeedDate = itemDayFeedDate;
    this.itemDayFeedIcon = itemDayFeedIcon;
    this.itemDayFeedInfo = itemDayFeedInfo;
    this.itemDayFeedNumber = itemDayFeedNumber;
    this.itemDayFeedWeight = itemDayFeedWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayFeedLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params from the root's XML layout
    // attributes, so the container it is later added to supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayFeedLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_day_feed_log_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayFeedLogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    // A break jumps past the constructor to the error path, leaving id on the view that was not
    // found.
    missingId: {
      id = R.id.item_day_feed_arrow;
      AppCompatImageView itemDayFeedArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemDayFeedArrow == null) {
        break missingId;
      }

      id = R.id.item_day_feed_date;
      AppCompatTextView itemDayFeedDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDayFeedDate == null) {
        break missingId;
      }

      id = R.id.item_day_feed_icon;
      ShapeableImageView itemDayFeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDayFeedIcon == null) {
        break missingId;
      }

      id = R.id.item_day_feed_info;
      AppCompatTextView itemDayFeedInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemDayFeedInfo == null) {
        break missingId;
      }

      id = R.id.item_day_feed_number;
      AppCompatTextView itemDayFeedNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemDayFeedNumber == null) {
        break missingId;
      }

      id = R.id.item_day_feed_weight;
      AppCompatTextView itemDayFeedWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemDayFeedWeight == null) {
        break missingId;
      }

      return new ItemDayFeedLogLayoutBinding((ConstraintLayout) rootView, itemDayFeedArrow,
          itemDayFeedDate, itemDayFeedIcon, itemDayFeedInfo, itemDayFeedNumber, itemDayFeedWeight);
    }
    // Example: if the arrow is found but the date view is not, id holds R.id.item_day_feed_date
    // and the message ends with its full resource name, of the form package:id/item_day_feed_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
