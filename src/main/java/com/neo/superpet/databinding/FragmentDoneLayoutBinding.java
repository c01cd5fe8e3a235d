/*
 * Inflates fragment_done_layout and binds its ConstraintLayout root with one image view, one text
 * view and one button. bind resolves the three ids in turn and throws on the first one not found,
 * so every returned instance has all three views.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class FragmentDoneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView doneImage;

  @NonNull
  public final AppCompatTextView doneInfo;

  @NonNull
  public final AppCompatButton doneOperation;

  private FragmentDoneLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView doneImage, @NonNull AppCompatTextView doneInfo,
      @NonNull AppCompatButton doneOperation) {
    this.rootView = rootView;
    this.doneImage = doneImage;
    this.doneInfo = doneInfo;
    this.doneOperation = doneOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the top view gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand after inflating with attachToRoot false, because inflating with
    // true would return the parent and bind needs the inflated view; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_done_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoneLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With done_image present and done_info missing, the block is left with id set to
      // R.id.done_info, and done_operation is never looked up.
      id = R.id.done_image;
      AppCompatImageView doneImage = ViewBindings.findChildViewById(rootView, id);
      if (doneImage == null) {
        break missingId;
      }

      id = R.id.done_info;
      AppCompatTextView doneInfo = ViewBindings.findChildViewById(rootView, id);
      if (doneInfo == null) {
        break missingId;
      }

      id = R.id.done_operation;
      AppCompatButton doneOperation = ViewBindings.findChildViewById(rootView, id);
      if (doneOperation == null) {
        break missingId;
      }

      // Requires the top view to be a ConstraintLayout; otherwise the cast throws.
      return new FragmentDoneLayoutBinding((ConstraintLayout) rootView, doneImage, doneInfo,
          doneOperation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
