/*
 * Binds empty_clean_water_log_layout, an image and a text under a ConstraintLayout root. bind
 * requires the ids empty_feed_log_image and empty_feed_log_text, in that order. It throws
 * NullPointerException naming the first one absent and otherwise wraps both views with the root.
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

public final class EmptyCleanWaterLogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptyFeedLogImage;

  @NonNull
  public final AppCompatTextView emptyFeedLogText;

  private EmptyCleanWaterLogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emptyFeedLogImage, @NonNull AppCompatTextView emptyFeedLogText) {
    this.rootView = rootView;
    this.emptyFeedLogImage = emptyFeedLogImage;
    this.emptyFeedLogText = emptyFeedLogText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCleanWaterLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCleanWaterLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false resolves layout params but still returns this
    // layout's root for bind.
    View root = inflater.inflate(R.layout.empty_clean_water_log_layout, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCleanWaterLogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_feed_log_image;
      AppCompatImageView emptyFeedLogImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyFeedLogImage == null) {
        break missingId;
      }

      // If this text is missing, the image found above is dropped and the exception names
      // empty_feed_log_text.
      id = R.id.empty_feed_log_text;
      AppCompatTextView emptyFeedLogText = ViewBindings.findChildViewById(rootView, id);
      if (emptyFeedLogText == null) {
        break missingId;
      }

      return new EmptyCleanWaterLogLayoutBinding((ConstraintLayout) rootView, emptyFeedLogImage,
          emptyFeedLogText);
    }
    // id still holds the last id tried, and its resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
