/*
 * Binds the nutrition progress layout: a ConstraintLayout root holding a ProgressBar and four
 * AppCompatTextViews. inflate builds the view tree and passes it to bind. bind resolves the five
 * children by id in a fixed order and throws a NullPointerException naming the first missing one,
 * so any binding it returns has every field set. The constructor is private and only bind calls
 * it.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class NutritionProgressbrLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView nutritionNumber;

  @NonNull
  public final ProgressBar nutritionProgress;

  @NonNull
  public final AppCompatTextView nutritionTitle;

  @NonNull
  public final AppCompatTextView nutritionTitleSub;

  @NonNull
  public final AppCompatTextView nutritionUnit;

  private NutritionProgressbrLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView nutritionNumber, @NonNull ProgressBar nutritionProgress,
      @NonNull AppCompatTextView nutritionTitle, @NonNull AppCompatTextView nutritionTitleSub,
      @NonNull AppCompatTextView nutritionUnit) {
    this.rootView = rootView;
    this.nutritionNumber = nutritionNumber;
    this.nutritionProgress = nutritionProgress;
    this.nutritionTitle = nutritionTitle;
    this.nutritionTitleSub = nutritionTitleSub;
    this.nutritionUnit = nutritionUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutritionProgressbrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutritionProgressbrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets its layout params; attachToRoot stays false. The
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nutrition_progressbr_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutritionProgressbrLayoutBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so that the code after the block knows which lookup broke
    // out.
    int id;
    missingId: {
      // Views are checked in the order number, progress, title, title_sub, unit. With
      // nutrition_title missing, the first two pass and id holds R.id.nutrition_title when the
      // block is left.
      id = R.id.nutrition_number;
      AppCompatTextView nutritionNumber = ViewBindings.findChildViewById(rootView, id);
      if (nutritionNumber == null) {
        break missingId;
      }

      id = R.id.nutrition_progress;
      // findChildViewById is generic and returns the view through an unchecked cast. A view of
      // another type under this id therefore fails with ClassCastException at this assignment, not
      // with the missing-view error.
      ProgressBar nutritionProgress = ViewBindings.findChildViewById(rootView, id);
      if (nutritionProgress == null) {
        break missingId;
      }

      id = R.id.nutrition_title;
      AppCompatTextView nutritionTitle = ViewBindings.findChildViewById(rootView, id);
      if (nutritionTitle == null) {
        break missingId;
      }

      id = R.id.nutrition_title_sub;
      AppCompatTextView nutritionTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (nutritionTitleSub == null) {
        break missingId;
      }

      id = R.id.nutrition_unit;
      AppCompatTextView nutritionUnit = ViewBindings.findChildViewById(rootView, id);
      if (nutritionUnit == null) {
        break missingId;
      }

      // Reached only after all five lookups pass; the root cast to ConstraintLayout comes last.
      return new NutritionProgressbrLayoutBinding((ConstraintLayout) rootView, nutritionNumber,
          nutritionProgress, nutritionTitle, nutritionTitleSub, nutritionUnit);
    }
    // Converts the failed int id to its package:type/entry name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
