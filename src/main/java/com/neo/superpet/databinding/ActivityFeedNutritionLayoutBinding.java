/*
 * Wraps the nutrition screen layout, whose root is a NestedScrollView, and holds references to six
 * of its views: a date text, a title text with its icon, two pie charts and a RecyclerView. Both
 * inflate overloads build the view tree and pass its root to bind, which finds each view by id and
 * only then calls the constructor. Because of that order, every public field is set once, is
 * final, and is non-null for the binding's whole life.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class ActivityFeedNutritionLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView nutritionDate;

  @NonNull
  public final PieChart nutritionPieChart;

  @NonNull
  public final PieChart nutritionPieChartInner;

  @NonNull
  public final RecyclerView nutritionRecyclerview;

  @NonNull
  public final AppCompatTextView nutritionTitle;

  @NonNull
  public final ShapeableImageView nutritionTitleIcon;

  /**
   * Private, so bind is the only caller, and it calls this only after all six lookups have found a
   * view.
   */
  private ActivityFeedNutritionLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView nutritionDate, @NonNull PieChart nutritionPieChart,
      @NonNull PieChart nutritionPieChartInner, @NonNull RecyclerView nutritionRecyclerview,
      @NonNull AppCompatTextView nutritionTitle, @NonNull ShapeableImageView nutritionTitleIcon) {
    this.rootView = rootView;
    this.nutritionDate = nutritionDate;
    this.nutritionPieChart = nutritionPieChart;
    this.nutritionPieChartInner = nutritionPieChartInner;
    this.nutritionRecyclerview = nutritionRecyclerview;
    this.nutritionTitle = nutritionTitle;
    this.nutritionTitleIcon = nutritionTitleIcon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedNutritionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes take effect only once a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedNutritionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately means the parent still supplies layout
    // parameters, while attachment follows the attachToParent flag alone; bind receives the same
    // root either way.
    View root = inflater.inflate(R.layout.activity_feed_nutrition_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedNutritionLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.nutrition_date;
      AppCompatTextView nutritionDate = ViewBindings.findChildViewById(rootView, id);
      if (nutritionDate == null) {
        break missingId;
      }

      id = R.id.nutrition_pieChart;
      PieChart nutritionPieChart = ViewBindings.findChildViewById(rootView, id);
      if (nutritionPieChart == null) {
        break missingId;
      }

      id = R.id.nutrition_pieChart_inner;
      PieChart nutritionPieChartInner = ViewBindings.findChildViewById(rootView, id);
      if (nutritionPieChartInner == null) {
        break missingId;
      }

      id = R.id.nutrition_recyclerview;
      RecyclerView nutritionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (nutritionRecyclerview == null) {
        break missingId;
      }

      id = R.id.nutrition_title;
      AppCompatTextView nutritionTitle = ViewBindings.findChildViewById(rootView, id);
      if (nutritionTitle == null) {
        break missingId;
      }

      id = R.id.nutrition_title_icon;
      ShapeableImageView nutritionTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (nutritionTitleIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, for example when
      // bind is given a view inflated from a different layout.
      return new ActivityFeedNutritionLayoutBinding((NestedScrollView) rootView, nutritionDate,
          nutritionPieChart, nutritionPieChartInner, nutritionRecyclerview, nutritionTitle,
          nutritionTitleIcon);
    }
    // id is reassigned before each lookup, so it holds the first id that was not found. If only
    // the outer pie chart is absent, the message ends with a name of the form
    // package:id/nutrition_pieChart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
