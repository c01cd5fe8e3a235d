/*
 * Binds the feed progress layout to typed view references. Either inflate overload builds the view
 * tree from the layout resource and hands its root to bind. Bind finds the three required children
 * below the root and passes them, with the root, to the private constructor. All fields are final
 * and set once, so a binding keeps the views it was built with. If a child id is absent, bind
 * throws instead of returning a partial binding.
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

public final class FeedProgressViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View feedProgress;

  @NonNull
  public final AppCompatTextView feedProgressLabel;

  @NonNull
  public final AppCompatTextView feedProgressValue;

  private FeedProgressViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View feedProgress, @NonNull AppCompatTextView feedProgressLabel,
      @NonNull AppCompatTextView feedProgressValue) {
    this.rootView = rootView;
    this.feedProgress = feedProgress;
    this.feedProgressLabel = feedProgressLabel;
    this.feedProgressValue = feedProgressValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedProgressViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedProgressViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so the inflated root
    // itself comes back; letting the inflater attach it would return the parent, and bind would
    // then search the wrong tree.
    View root = inflater.inflate(R.layout.feed_progress_view_layout, parent, false);
    // Callers passing true must also pass a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedProgressViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      View feedProgress = ViewBindings.findChildViewById(rootView, R.id.feed_progress);
      if (feedProgress == null) {
        id = R.id.feed_progress;
        break missingId;
      }
      AppCompatTextView feedProgressLabel = ViewBindings.findChildViewById(rootView, R.id.feed_progress_label);
      if (feedProgressLabel == null) {
        id = R.id.feed_progress_label;
        break missingId;
      }
      AppCompatTextView feedProgressValue = ViewBindings.findChildViewById(rootView, R.id.feed_progress_value);
      if (feedProgressValue == null) {
        id = R.id.feed_progress_value;
        break missingId;
      }
      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FeedProgressViewLayoutBinding((ConstraintLayout) rootView, feedProgress,
          feedProgressLabel, feedProgressValue);
    }
    // getResourceName gives the id's package:type/entry name, so with feed_progress absent the
    // message ends in id/feed_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
