/*
 * Binds step_title_layout, a ConstraintLayout root holding four step icons with their titles and
 * three Diver image views, with no Diver for step four. inflate builds the tree and bind resolves
 * all eleven children by id before constructing the holder. The first missing child aborts with an
 * exception naming its id. All fields are final and set once in the private constructor.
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

public final class StepTitleLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; none of the eleven public fields is the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView stepFourIcon;

  @NonNull
  public final AppCompatTextView stepFourTitle;

  @NonNull
  public final AppCompatImageView stepOneDiver;

  @NonNull
  public final AppCompatImageView stepOneIcon;

  @NonNull
  public final AppCompatTextView stepOneTitle;

  @NonNull
  public final AppCompatImageView stepThreeDiver;

  @NonNull
  public final AppCompatImageView stepThreeIcon;

  @NonNull
  public final AppCompatTextView stepThreeTitle;

  @NonNull
  public final AppCompatImageView stepTwoDiver;

  @NonNull
  public final AppCompatImageView stepTwoIcon;

  @NonNull
  public final AppCompatTextView stepTwoTitle;

  /**
   * Arguments go in field-name order (four, one, three, two), not step order. Seven parameters
   * share the AppCompatImageView type, so a swapped pair in bind's call would still compile.
   */
  private StepTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView stepFourIcon, @NonNull AppCompatTextView stepFourTitle,
      @NonNull AppCompatImageView stepOneDiver, @NonNull AppCompatImageView stepOneIcon,
      @NonNull AppCompatTextView stepOneTitle, @NonNull AppCompatImageView stepThreeDiver,
      @NonNull AppCompatImageView stepThreeIcon, @NonNull AppCompatTextView stepThreeTitle,
      @NonNull AppCompatImageView stepTwoDiver, @NonNull AppCompatImageView stepTwoIcon,
      @NonNull AppCompatTextView stepTwoTitle) {
    this.rootView = rootView;
    this.stepFourIcon = stepFourIcon;
    this.stepFourTitle = stepFourTitle;
    this.stepOneDiver = stepOneDiver;
    this.stepOneIcon = stepOneIcon;
    this.stepOneTitle = stepOneTitle;
    this.stepThreeDiver = stepThreeDiver;
    this.stepThreeIcon = stepThreeIcon;
    this.stepThreeTitle = stepThreeTitle;
    this.stepTwoDiver = stepTwoDiver;
    this.stepTwoIcon = stepTwoIcon;
    this.stepTwoTitle = stepTwoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout's own root. The following addView
    // attaches it instead, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.step_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepTitleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Reaching the return at the end of this block requires all eleven lookups to succeed. A break
    // jumps to the throw with id still set to the failing lookup. Lookups run in field-name order,
    // so if step_one_icon and step_two_title are both absent, id holds R.id.step_one_icon and only
    // that name is reported.
    missingId: {
      id = R.id.step_four_icon;
      // findChildViewById is generic, so a view with this id but a different class makes the
      // assignment throw ClassCastException rather than take the missing-view path.
      AppCompatImageView stepFourIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepFourIcon == null) {
        break missingId;
      }

      id = R.id.step_four_title;
      AppCompatTextView stepFourTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepFourTitle == null) {
        break missingId;
      }

      id = R.id.step_one_diver;
      AppCompatImageView stepOneDiver = ViewBindings.findChildViewById(rootView, id);
      if (stepOneDiver == null) {
        break missingId;
      }

      id = R.id.step_one_icon;
      AppCompatImageView stepOneIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepOneIcon == null) {
        break missingId;
      }

      id = R.id.step_one_title;
      AppCompatTextView stepOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepOneTitle == null) {
        break missingId;
      }

      id = R.id.step_three_diver;
      AppCompatImageView stepThreeDiver = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeDiver == null) {
        break missingId;
      }

      id = R.id.step_three_icon;
      AppCompatImageView stepThreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeIcon == null) {
        break missingId;
      }

      id = R.id.step_three_title;
      AppCompatTextView stepThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeTitle == null) {
        break missingId;
      }

      id = R.id.step_two_diver;
      AppCompatImageView stepTwoDiver = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoDiver == null) {
        break missingId;
      }

      id = R.id.step_two_icon;
      AppCompatImageView stepTwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoIcon == null) {
        break missingId;
      }

      id = R.id.step_two_title;
      AppCompatTextView stepTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new StepTitleLayoutBinding((ConstraintLayout) rootView, stepFourIcon, stepFourTitle,
          stepOneDiver, stepOneIcon, stepOneTitle, stepThreeDiver, stepThreeIcon, stepThreeTitle,
          stepTwoDiver, stepTwoIcon, stepTwoTitle);
    }
    // getResourceName expands the failing numeric id into its full package-qualified name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
