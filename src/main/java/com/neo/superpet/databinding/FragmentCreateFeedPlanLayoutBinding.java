/*
 * Inflates fragment_create_feed_plan_layout, whose top view is a ScrollView, and binds nine
 * descendants: a CellView, a button, a LinearLayout, a RecyclerView and five text views. The
 * inflate overloads funnel into bind, which resolves every id in declaration order. It either
 * builds the holder or throws with the resource name of the first id that resolved to nothing.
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

public final class FragmentCreateFeedPlanLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CellView feedCreateChooseFood;

  @NonNull
  public final AppCompatButton feedCreateDone;

  @NonNull
  public final LinearLayout feedCreateFoodCellAdd;

  /**
   * Only the RecyclerView widget itself is bound here; nothing in this class sets its adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView feedCreateFoodCellBox;

  @NonNull
  public final AppCompatTextView feedCreateFoodNum;

  @NonNull
  public final AppCompatTextView feedCreateFoodTimes;

  @NonNull
  public final AppCompatTextView feedCreateFoodTimesLabel;

  @NonNull
  public final AppCompatTextView feedCreateFoodWeight;

  @NonNull
  public final AppCompatTextView feedCreateFoodWeightLabel;

  private FragmentCreateFeedPlanLayoutBinding(@NonNull ScrollView rootView,
      @NonNull CellView feedCreateChooseFood, @NonNull AppCompatButton feedCreateDone,
      @NonNull LinearLayout feedCreateFoodCellAdd, @NonNull RecyclerView feedCreateFoodCellBox,
      @NonNull AppCompatTextView feedCreateFoodNum, @NonNull AppCompatTextView feedCreateFoodTimes,
      @NonNull AppCompatTextView feedCreateFoodTimesLabel,
      @NonNull AppCompatTextView feedCreateFoodWeight,
      @NonNull AppCompatTextView feedCreateFoodWeightLabel) {
    this.rootView = rootView;
    this.feedCreateChooseFood = feedCreateChooseFood;
    this.feedCreateDone = feedCreateDone;
    this.feedCreateFoodCellAdd = feedCreateFoodCellAdd;
    this.feedCreateFoodCellBox = feedCreateFoodCellBox;
    this.feedCreateFoodNum = feedCreateFoodNum;
    this.feedCreateFoodTimes = feedCreateFoodTimes;
    this.feedCreateFoodTimesLabel = feedCreateFoodTimesLabel;
    this.feedCreateFoodWeight = feedCreateFoodWeight;
    this.feedCreateFoodWeightLabel = feedCreateFoodWeightLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView top view, typed as such by the covariant override of
    // ViewBinding.getRoot, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentCreateFeedPlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the inflated ScrollView receives no container-built LayoutParams, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateFeedPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so that inflate returns the
    // ScrollView rather than the parent; the parent still supplies LayoutParams. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_create_feed_plan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateFeedPlanLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If feed_create_choose_food and feed_create_done resolve but feed_create_food_cell_add does
      // not, the block is left with id equal to R.id.feed_create_food_cell_add, and the later
      // lookups never run.
      id = R.id.feed_create_choose_food;
      CellView feedCreateChooseFood = ViewBindings.findChildViewById(rootView, id);
      if (feedCreateChooseFood == null) {
        break missingId;
      }

      id = R.id.feed_create_done;
      AppCompatButton feedCreateDone = ViewBindings.findChildViewById(rootView, id);
      if (feedCreateDone == null) {
        break missingId;
      }

      id = R.id.feed_create_food_cell_add;
      LinearLayout feedCreateFoodCellAdd = ViewBindings.findChildViewById(rootView, id);
      if (feedCreateFoodCellAdd == null) {
        break missingId;
      }

      id = R.id.feed_create_food_cell_box;
      RecyclerView feedCreateFoodCellBox = ViewBindings.findChildViewById(rootView, id);
      if (feedCreateFoodCellBox == null) {
        break missingId;
      }

      id = R.id.feed_create_food_num;
      AppCompatTextView feedCreateFoodNum = ViewBindings.findChildViewById(rootView, id);
      if (feedCreateFoodNum == null) {
        break missingId;
      }

      id = R.id.feed_create_food_times;
      AppCompatTextView feedCreateFoodTimes = ViewBindings.findChildViewById(rootView, id);
      if (feedCreateFoodTimes == null) {
        break missingId;
      }

      id = R.id.feed_create_food_times_label;
      AppCompatTextView feedCreateFoodTimesLabel = ViewBindings.findChildViewById(rootView, id);
      if (feedCreateFoodTimesLabel == null) {
        break missingId;
      }

      id = R.id.feed_create_food_weight;
      AppCompatTextView feedCreateFoodWeight = ViewBindings.findChildViewById(rootView, id);
      if (feedCreateFoodWeight == null) {
        break missingId;
      }

      id = R.id.feed_create_food_weight_label;
      AppCompatTextView feedCreateFoodWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (feedCreateFoodWeightLabel == null) {
        break missingId;
      }

      // Only reached when all nine views were found; the cast demands a ScrollView top view,
      // otherwise ClassCastException is thrown here.
      return new FragmentCreateFeedPlanLayoutBinding((ScrollView) rootView, feedCreateChooseFood,
          feedCreateDone, feedCreateFoodCellAdd, feedCreateFoodCellBox, feedCreateFoodNum,
          feedCreateFoodTimes, feedCreateFoodTimesLabel, feedCreateFoodWeight,
          feedCreateFoodWeightLabel);
    }
    // Builds the message from the package:type/entry name, so the example above ends in
    // id/feed_create_food_cell_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
