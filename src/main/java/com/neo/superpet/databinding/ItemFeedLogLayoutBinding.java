/*
 * Gives typed access to the date and title text views of one feed log row built from
 * item_feed_log_layout. inflate creates the tree and bind checks both ids, throwing if either is
 * absent.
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

public final class ItemFeedLogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemFeedLogDate;

  @NonNull
  public final AppCompatTextView itemFeedLogTitle;

  private ItemFeedLogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemFeedLogDate, @NonNull AppCompatTextView itemFeedLogTitle) {
    this.rootView = rootView;
    this.itemFeedLogDate = itemFeedLogDate;
    this.itemFeedLogTitle = itemFeedLogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below rather than the inflater, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_log_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedLogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    // Breaking out jumps to the error path with id still set to the view that failed; date is
    // checked before title.
    missingId: {
      id = R.id.item_feed_log_date;
      AppCompatTextView itemFeedLogDate = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedLogDate == null) {
        break missingId;
      }

      id = R.id.item_feed_log_title;
      AppCompatTextView itemFeedLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedLogTitle == null) {
        break missingId;
      }

      // Only reached when both views exist. The root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new ItemFeedLogLayoutBinding((ConstraintLayout) rootView, itemFeedLogDate,
          itemFeedLogTitle);
    }
    // Example: with a date view but no title, the message names R.id.item_feed_log_title in
    // package:id/item_feed_log_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
