/*
 * Binds the nutrition item layout. inflate builds the view tree and hands its root to bind, which
 * resolves two pie charts and four text views by id and wraps them with the root. The root
 * ConstraintLayout is stored twice, as rootView and as nutritionBox. Every instance comes from
 * bind through the private constructor, so callers either get all seven fields non-null or a
 * NullPointerException naming a missing view.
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

import com.github.mikephil.charting.charts.PieChart;
import com.neo.superpet.R;

public final class ItemNutritionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieChart itemNutritionPieChart;

  @NonNull
  public final PieChart itemNutritionPieChartInner;

  @NonNull
  public final AppCompatTextView itemNutritionTitle;

  @NonNull
  public final AppCompatTextView itemNutritionTotal;

  @NonNull
  public final AppCompatTextView itemNutritionTotalLabel;

  @NonNull
  public final AppCompatTextView itemNutritionTotalUnit;

  /**
   * This is the same object as rootView. bind fills it by casting the root rather than by an id
   * lookup, so no missing-view check covers it.
   */
  @NonNull
  public final ConstraintLayout nutritionBox;

  private ItemNutritionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PieChart itemNutritionPieChart, @NonNull PieChart itemNutritionPieChartInner,
      @NonNull AppCompatTextView itemNutritionTitle, @NonNull AppCompatTextView itemNutritionTotal,
      @NonNull AppCompatTextView itemNutritionTotalLabel,
      @NonNull AppCompatTextView itemNutritionTotalUnit,
      @NonNull ConstraintLayout nutritionBox) {
    this.rootView = rootView;
    this.itemNutritionPieChart = itemNutritionPieChart;
    this.itemNutritionPieChartInner = itemNutritionPieChartInner;
    this.itemNutritionTitle = itemNutritionTitle;
    this.itemNutritionTotal = itemNutritionTotal;
    this.itemNutritionTotalLabel = itemNutritionTotalLabel;
    this.itemNutritionTotalUnit = itemNutritionTotalUnit;
    this.nutritionBox = nutritionBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which only uses parent for layout params.
    // The root is attached by addView below, and a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.item_nutrition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNutritionBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in a fixed order, outer pie chart first and total unit last. The first
    // null breaks out with id set to that view's resource, so only the earliest missing view is
    // reported and the later ones are never searched.
    missingId: {
      id = R.id.item_nutrition_pieChart;
      PieChart itemNutritionPieChart = ViewBindings.findChildViewById(rootView, id);
      if (itemNutritionPieChart == null) {
        break missingId;
      }

      id = R.id.item_nutrition_pieChart_inner;
      PieChart itemNutritionPieChartInner = ViewBindings.findChildViewById(rootView, id);
      if (itemNutritionPieChartInner == null) {
        break missingId;
      }

      id = R.id.item_nutrition_title;
      AppCompatTextView itemNutritionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemNutritionTitle == null) {
        break missingId;
      }

      id = R.id.item_nutrition_total;
      AppCompatTextView itemNutritionTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemNutritionTotal == null) {
        break missingId;
      }

      id = R.id.item_nutrition_total_label;
      AppCompatTextView itemNutritionTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemNutritionTotalLabel == null) {
        break missingId;
      }

      id = R.id.item_nutrition_total_unit;
      AppCompatTextView itemNutritionTotalUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemNutritionTotalUnit == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children and their subtrees, never
      // the root itself, so a view whose id sits on the root has to be taken from the root
      // directly.
      ConstraintLayout nutritionBox = (ConstraintLayout) rootView;

      return new ItemNutritionBinding((ConstraintLayout) rootView, itemNutritionPieChart,
          itemNutritionPieChartInner, itemNutritionTitle, itemNutritionTotal,
          itemNutritionTotalLabel, itemNutritionTotalUnit, nutritionBox);
    }
    // getResourceName turns the int id into its qualified name for the message. For example, a
    // missing total label gives a message ending in id/item_nutrition_total_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
