/*
 * Inflates or binds the empty_feed_log_layout and exposes its image and text views as final
 * fields. The one-argument inflate delegates with no parent. The three-argument one inflates,
 * optionally attaches, then calls bind, which checks that both children exist before building the
 * instance.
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

public final class EmptyFeedLogLayoutBinding implements ViewBinding {
  /**
   * The layout's top element, which getRoot returns as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptyFeedLogImage;

  @NonNull
  public final AppCompatTextView emptyFeedLogText;

  private EmptyFeedLogLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static EmptyFeedLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFeedLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the explicit addView below rather than by the inflater, so
    // parent is used here only for layout params.
    View root = inflater.inflate(R.layout.empty_feed_log_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFeedLogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The image is looked up first, then the text. If only the text view is absent, the break
      // leaves id set to R.id.empty_feed_log_text.
      id = R.id.empty_feed_log_image;
      AppCompatImageView emptyFeedLogImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyFeedLogImage == null) {
        break missingId;
      }

      id = R.id.empty_feed_log_text;
      AppCompatTextView emptyFeedLogText = ViewBindings.findChildViewById(rootView, id);
      if (emptyFeedLogText == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed. A root that is not a ConstraintLayout
      // ends in ClassCastException rather than the NullPointerException below.
      return new EmptyFeedLogLayoutBinding((ConstraintLayout) rootView, emptyFeedLogImage,
          emptyFeedLogText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
