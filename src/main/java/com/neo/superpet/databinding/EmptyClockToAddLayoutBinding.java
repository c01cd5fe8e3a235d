/*
 * Binds empty_clock_to_add_layout under a ConstraintLayout root: an add icon, its label, an
 * AppCompatCheckedTextView, and a nested ConstraintLayout with the id empty_retry_view. bind looks
 * up these four ids in order and either builds the binding or throws NullPointerException naming
 * the first absent one. None of these views is configured here; the fields are plain references.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class EmptyClockToAddLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptyClockAddIcon;

  @NonNull
  public final AppCompatTextView emptyClockAddLabel;

  /**
   * A checked text view, so it carries its own checked state, which can be read and set through
   * this field.
   */
  @NonNull
  public final AppCompatCheckedTextView emptyClockMode;

  /**
   * A separate container found by its own id; it is not the root, which stays private behind
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout emptyRetryView;

  private EmptyClockToAddLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emptyClockAddIcon, @NonNull AppCompatTextView emptyClockAddLabel,
      @NonNull AppCompatCheckedTextView emptyClockMode, @NonNull ConstraintLayout emptyRetryView) {
    this.rootView = rootView;
    this.emptyClockAddIcon = emptyClockAddIcon;
    this.emptyClockAddLabel = emptyClockAddLabel;
    this.emptyClockMode = emptyClockMode;
    this.emptyRetryView = emptyRetryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyClockToAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyClockToAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root rather than parent.
    View root = inflater.inflate(R.layout.empty_clock_to_add_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyClockToAddLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_clock_add_icon;
      AppCompatImageView emptyClockAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyClockAddIcon == null) {
        break missingId;
      }

      id = R.id.empty_clock_add_label;
      AppCompatTextView emptyClockAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyClockAddLabel == null) {
        break missingId;
      }

      id = R.id.empty_clock_mode;
      AppCompatCheckedTextView emptyClockMode = ViewBindings.findChildViewById(rootView, id);
      if (emptyClockMode == null) {
        break missingId;
      }

      id = R.id.empty_retry_view;
      ConstraintLayout emptyRetryView = ViewBindings.findChildViewById(rootView, id);
      // Example: with the first three ids present and empty_retry_view absent, id equals
      // R.id.empty_retry_view here and the thrown message names it.
      if (emptyRetryView == null) {
        break missingId;
      }

      return new EmptyClockToAddLayoutBinding((ConstraintLayout) rootView, emptyClockAddIcon,
          emptyClockAddLabel, emptyClockMode, emptyRetryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
