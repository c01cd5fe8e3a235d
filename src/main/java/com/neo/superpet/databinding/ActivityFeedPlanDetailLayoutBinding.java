/*
 * Wraps the feed plan detail layout, whose root is a ScrollView. It exposes a food-chooser
 * CellView, an add row, five text views for the food count, times and weight and their labels,
 * stop and update buttons, and a RecyclerView of times. Both inflate overloads end in bind, which
 * resolves ten views by id and casts the root for the eleventh before the private constructor
 * runs. As a result, all eleven public fields are final and non-null once a binding exists, and
 * planDetailScroll and getRoot return the same object.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;
import com.neo.superpet.widget.CellView;

public final class ActivityFeedPlanDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CellView planDetailChooseFood;

  @NonNull
  public final LinearLayout planDetailFoodCellAdd;

  @NonNull
  public final AppCompatTextView planDetailFoodNum;

  @NonNull
  public final AppCompatTextView planDetailFoodTimes;

  @NonNull
  public final AppCompatTextView planDetailFoodTimesLabel;

  @NonNull
  public final AppCompatTextView planDetailFoodWeight;

  @NonNull
  public final AppCompatTextView planDetailFoodWeightLabel;

  /**
   * This is the root ScrollView itself, not a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ScrollView planDetailScroll;

  @NonNull
  public final AppCompatButton planDetailStopPlan;

  @NonNull
  public final RecyclerView planDetailTimeBox;

  @NonNull
  public final AppCompatButton planDetailUpdatePlan;

  /**
   * Private, so instances come only from bind, after all ten id lookups have succeeded.
   */
  private ActivityFeedPlanDetailLayoutBinding(@NonNull ScrollView rootView,
      @NonNull CellView planDetailChooseFood, @NonNull LinearLayout planDetailFoodCellAdd,
      @NonNull AppCompatTextView planDetailFoodNum, @NonNull AppCompatTextView planDetailFoodTimes,
      @NonNull AppCompatTextView planDetailFoodTimesLabel,
      @NonNull AppCompatTextView planDetailFoodWeight,
      @NonNull AppCompatTextView planDetailFoodWeightLabel, @NonNull ScrollView planDetailScroll,
      @NonNull AppCompatButton planDetailStopPlan, @NonNull RecyclerView planDetailTimeBox,
      @NonNull AppCompatButton planDetailUpdatePlan) {
    this.rootView = rootView;
    this.planDetailChooseFood = planDetailChooseFood;
    this.planDetailFoodCellAdd = planDetailFoodCellAdd;
    this.planDetailFoodNum = planDetailFoodNum;
    this.planDetailFoodTimes = planDetailFoodTimes;
    this.planDetailFoodTimesLabel = planDetailFoodTimesLabel;
    this.planDetailFoodWeight = planDetailFoodWeight;
    this.planDetailFoodWeightLabel = planDetailFoodWeightLabel;
    this.planDetailScroll = planDetailScroll;
    this.planDetailStopPlan = planDetailStopPlan;
    this.planDetailTimeBox = planDetailTimeBox;
    this.planDetailUpdatePlan = planDetailUpdatePlan;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedPlanDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout parameters from a container until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedPlanDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand keeps the parent's layout
    // parameters while leaving the attach decision to attachToParent.
    View root = inflater.inflate(R.layout.activity_feed_plan_detail_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedPlanDetailLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are absent the exception names
      // the earliest one in this sequence, not the first one in the layout file.
      id = R.id.plan_detail_choose_food;
      CellView planDetailChooseFood = ViewBindings.findChildViewById(rootView, id);
      if (planDetailChooseFood == null) {
        break missingId;
      }

      id = R.id.plan_detail_food_cell_add;
      LinearLayout planDetailFoodCellAdd = ViewBindings.findChildViewById(rootView, id);
      if (planDetailFoodCellAdd == null) {
        break missingId;
      }

      id = R.id.plan_detail_food_num;
      AppCompatTextView planDetailFoodNum = ViewBindings.findChildViewById(rootView, id);
      if (planDetailFoodNum == null) {
        break missingId;
      }

      id = R.id.plan_detail_food_times;
      AppCompatTextView planDetailFoodTimes = ViewBindings.findChildViewById(rootView, id);
      if (planDetailFoodTimes == null) {
        break missingId;
      }

      id = R.id.plan_detail_food_times_label;
      AppCompatTextView planDetailFoodTimesLabel = ViewBindings.findChildViewById(rootView, id);
      if (planDetailFoodTimesLabel == null) {
        break missingId;
      }

      id = R.id.plan_detail_food_weight;
      AppCompatTextView planDetailFoodWeight = ViewBindings.findChildViewById(rootView, id);
      if (planDetailFoodWeight == null) {
        break missingId;
      }

      id = R.id.plan_detail_food_weight_label;
      AppCompatTextView planDetailFoodWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (planDetailFoodWeightLabel == null) {
        break missingId;
      }

      // This view is not searched for by id; it is the root, cast to ScrollView. It sits between
      // lookups without changing id, so a later failure still reports the view that was actually
      // missing. A root of another type throws ClassCastException here, before the remaining
      // lookups run.
      ScrollView planDetailScroll = (ScrollView) rootView;

      id = R.id.plan_detail_stop_plan;
      AppCompatButton planDetailStopPlan = ViewBindings.findChildViewById(rootView, id);
      if (planDetailStopPlan == null) {
        break missingId;
      }

      id = R.id.plan_detail_time_box;
      RecyclerView planDetailTimeBox = ViewBindings.findChildViewById(rootView, id);
      if (planDetailTimeBox == null) {
        break missingId;
      }

      id = R.id.plan_detail_update_plan;
      AppCompatButton planDetailUpdatePlan = ViewBindings.findChildViewById(rootView, id);
      if (planDetailUpdatePlan == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, and this cast gives the same object as
      // planDetailScroll.
      return new ActivityFeedPlanDetailLayoutBinding((ScrollView) rootView, planDetailChooseFood,
          planDetailFoodCellAdd, planDetailFoodNum, planDetailFoodTimes, planDetailFoodTimesLabel,
          planDetailFoodWeight, planDetailFoodWeightLabel, planDetailScroll, planDetailStopPlan,
          planDetailTimeBox, planDetailUpdatePlan);
    }
    // For example, if every view through plan_detail_food_weight_label is found but
    // plan_detail_stop_plan is not, id still holds the stop button's id and the message ends with
    // package:id/plan_detail_stop_plan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
