/*
 * Holds typed references to the views of the activity_pet_feed_detail_layout layout, so callers do
 * not have to look them up again. Both inflate overloads lead to bind. bind looks up each required
 * child by id in a fixed order and stops at the first one it cannot find, throwing with that
 * view's resource name. If every child is found, bind passes all of them to the private
 * constructor. Because only bind reaches that constructor, every field of a returned binding is
 * filled, and the layout root must be a ConstraintLayout or the cast in bind fails.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;
import com.neo.superpet.widget.CornerBarChart;
import com.neo.superpet.widget.FeedProgressView;

/**
 * Implements ViewBinding so that code written against any binding can call getRoot on this one.
 */
public final class ActivityPetFeedDetailLayoutBinding implements ViewBinding {
  /**
   * Root view of the inflated layout. It is private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so if this view is missing, none of the other views are checked.
   */
  @NonNull
  public final ConstraintLayout feedCompareContentBox;

  @NonNull
  public final FrameLayout feedDataContainer;

  /**
   * Holds the binding of a nested layout rather than a view, so callers reach that layout's
   * children through this binding's own fields.
   */
  @NonNull
  public final SpinnerTitleLayoutBinding feedDataTitleLayout;

  /**
   * The lookup result is cast to CornerBarChart on assignment in bind, so the view carrying
   * feed_history_chart must be of that type or a ClassCastException is thrown.
   */
  @NonNull
  public final CornerBarChart feedHistoryChart;

  @NonNull
  public final AppCompatTextView feedHistoryTitle;

  @NonNull
  public final AppCompatImageView feedHistoryTitleIcon;

  @NonNull
  public final ConstraintLayout feedMonthAverageBox;

  @NonNull
  public final AppCompatTextView feedMonthAverageLabel;

  @NonNull
  public final AppCompatTextView feedMonthAverageNumber;

  @NonNull
  public final AppCompatTextView feedMonthAverageOffset;

  @NonNull
  public final AppCompatTextView feedMonthAverageTitle;

  @NonNull
  public final AppCompatTextView feedMonthAverageUnit;

  @NonNull
  public final ConstraintLayout feedMonthReachBox;

  @NonNull
  public final AppCompatTextView feedMonthReachLabel;

  @NonNull
  public final AppCompatTextView feedMonthReachNumber;

  @NonNull
  public final AppCompatTextView feedMonthReachOffset;

  @NonNull
  public final AppCompatTextView feedMonthReachTitle;

  @NonNull
  public final AppCompatTextView feedMonthReachUnit;

  /**
   * This field and feedTodayProgress share the FeedProgressView type and differ only by the id
   * bind found them under: feed_plan_progress or feed_today_progress.
   */
  @NonNull
  public final FeedProgressView feedPlanProgress;

  @NonNull
  public final FeedProgressView feedTodayProgress;

  @NonNull
  public final AppCompatTextView feedTodaySubTitle;

  @NonNull
  public final AppCompatTextView feedTodayTitle;

  @NonNull
  public final AppCompatImageView feedTodayTitleIcon;

  @NonNull
  public final ConstraintLayout feedTotalBox;

  @NonNull
  public final AppCompatImageView feedTotalIcon;

  @NonNull
  public final AppCompatTextView feedTotalTitle;

  /**
   * Private so that bind is the only way to create an instance, which means every argument has
   * already been checked for null. The parameter order must match the call at the end of bind.
   */
  private ActivityPetFeedDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout feedCompareContentBox, @NonNull FrameLayout feedDataContainer,
      @NonNull SpinnerTitleLayoutBinding feedDataTitleLayout,
      @NonNull CornerBarChart feedHistoryChart, @NonNull AppCompatTextView feedHistoryTitle,
      @NonNull AppCompatImageView feedHistoryTitleIcon,
      @NonNull ConstraintLayout feedMonthAverageBox,
      @NonNull AppCompatTextView feedMonthAverageLabel,
      @NonNull AppCompatTextView feedMonthAverageNumber,
      @NonNull AppCompatTextView feedMonthAverageOffset,
      @NonNull AppCompatTextView feedMonthAverageTitle,
      @NonNull AppCompatTextView feedMonthAverageUnit,
      @NonNull ConstraintLayout feedMonthReachBox, @NonNull AppCompatTextView feedMonthReachLabel,
      @NonNull AppCompatTextView feedMonthReachNumber,
      @NonNull AppCompatTextView feedMonthReachOffset,
      @NonNull AppCompatTextView feedMonthReachTitle, @NonNull AppCompatTextView feedMonthReachUnit,
      @NonNull FeedProgressView feedPlanProgress, @NonNull FeedProgressView feedTodayProgress,
      @NonNull AppCompatTextView feedTodaySubTitle, @NonNull AppCompatTextView feedTodayTitle,
      @NonNull AppCompatImageView feedTodayTitleIcon, @NonNull ConstraintLayout feedTotalBox,
      @NonNull AppCompatImageView feedTotalIcon, @NonNull AppCompatTextView feedTotalTitle) {
    this.rootView = rootView;
    this.feedCompareContentBox = feedCompareContentBox;
    this.feedDataContainer = feedDataContainer;
    this.feedDataTitleLayout = feedDataTitleLayout;
    this.feedHistoryChart = feedHistoryChart;
    this.feedHistoryTitle = feedHistoryTitle;
    this.feedHistoryTitleIcon = feedHistoryTitleIcon;
    this.feedMonthAverageBox = feedMonthAverageBox;
    this.feedMonthAverageLabel = feedMonthAverageLabel;
    this.feedMonthAverageNumber = feedMonthAverageNumber;
    this.feedMonthAverageOffset = feedMonthAverageOffset;
    this.feedMonthAverageTitle = feedMonthAverageTitle;
    this.feedMonthAverageUnit = feedMonthAverageUnit;
    this.feedMonthReachBox = feedMonthReachBox;
    this.feedMonthReachLabel = feedMonthReachLabel;
    this.feedMonthReachNumber = feedMonthReachNumber;
    this.feedMonthReachOffset = feedMonthReachOffset;
    this.feedMonthReachTitle = feedMonthReachTitle;
    this.feedMonthReachUnit = feedMonthReachUnit;
    this.feedPlanProgress = feedPlanProgress;
    this.feedTodayProgress = feedTodayProgress;
    this.feedTodaySubTitle = feedTodaySubTitle;
    this.feedTodayTitle = feedTodayTitle;
    this.feedTodayTitleIcon = feedTodayTitleIcon;
    this.feedTotalBox = feedTotalBox;
    this.feedTotalIcon = feedTotalIcon;
    this.feedTotalTitle = feedTotalTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: layout_* attributes on the layout's root are not resolved against any
   * parent, and nothing is attached.
   */
  @NonNull
  public static ActivityPetFeedDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetFeedDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and passes parent only so the root's layout parameters can
    // be built from it. Attaching is done separately below so that the view handed to bind is the
    // layout root, not parent.
    View root = inflater.inflate(R.layout.activity_pet_feed_detail_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so if a view is missing the root stays in parent
    // while bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityPetFeedDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each step stores its id in id before the lookup and breaks out if the view is
    // absent, so after the block id names the first missing view. Lookups run in the written
    // order, so if both feed_history_chart and feed_total_box are absent, only feed_history_chart
    // is reported.
    missingId: {
      id = R.id.feed_compare_content_box;
      // findChildViewById searches the views below rootView. Its generic result is cast to the
      // declared type when assigned.
      ConstraintLayout feedCompareContentBox = ViewBindings.findChildViewById(rootView, id);
      if (feedCompareContentBox == null) {
        break missingId;
      }

      id = R.id.feed_data_container;
      FrameLayout feedDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedDataContainer == null) {
        break missingId;
      }

      id = R.id.feed_data_title_layout;
      // The root of the nested layout is fetched as a plain View and then wrapped in its own
      // binding on the next step.
      View feedDataTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedDataTitleLayout == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the remaining lookups.
      // Only this wrapper, not the raw View, is passed to the constructor.
      SpinnerTitleLayoutBinding binding_feedDataTitleLayout = SpinnerTitleLayoutBinding.bind(feedDataTitleLayout);

      id = R.id.feed_history_chart;
      CornerBarChart feedHistoryChart = ViewBindings.findChildViewById(rootView, id);
      if (feedHistoryChart == null) {
        break missingId;
      }

      id = R.id.feed_history_title;
      AppCompatTextView feedHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedHistoryTitle == null) {
        break missingId;
      }

      id = R.id.feed_history_title_icon;
      AppCompatImageView feedHistoryTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedHistoryTitleIcon == null) {
        break missingId;
      }

      id = R.id.feed_month_average_box;
      ConstraintLayout feedMonthAverageBox = ViewBindings.findChildViewById(rootView, id);
      if (feedMonthAverageBox == null) {
        break missingId;
      }

      id = R.id.feed_month_average_label;
      AppCompatTextView feedMonthAverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (feedMonthAverageLabel == null) {
        break missingId;
      }

      id = R.id.feed_month_average_number;
      AppCompatTextView feedMonthAverageNumber = ViewBindings.findChildViewById(rootView, id);
      if (feedMonthAverageNumber == null) {
        break missingId;
      }

      id = R.id.feed_month_average_offset;
      AppCompatTextView feedMonthAverageOffset = ViewBindings.findChildViewById(rootView, id);
      if (feedMonthAverageOffset == null) {
        break missingId;
      }

      id = R.id.feed_month_average_title;
      AppCompatTextView feedMonthAverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedMonthAverageTitle == null) {
        break missingId;
      }

      id = R.id.feed_month_average_unit;
      AppCompatTextView feedMonthAverageUnit = ViewBindings.findChildViewById(rootView, id);
      if (feedMonthAverageUnit == null) {
        break missingId;
      }

      id = R.id.feed_month_reach_box;
      ConstraintLayout feedMonthReachBox = ViewBindings.findChildViewById(rootView, id);
      if (feedMonthReachBox == null) {
        break missingId;
      }

      id = R.id.feed_month_reach_label;
      AppCompatTextView feedMonthReachLabel = ViewBindings.findChildViewById(rootView, id);
      if (feedMonthReachLabel == null) {
        break missingId;
      }

      id = R.id.feed_month_reach_number;
      AppCompatTextView feedMonthReachNumber = ViewBindings.findChildViewById(rootView, id);
      if (feedMonthReachNumber == null) {
        break missingId;
      }

      id = R.id.feed_month_reach_offset;
      AppCompatTextView feedMonthReachOffset = ViewBindings.findChildViewById(rootView, id);
      if (feedMonthReachOffset == null) {
        break missingId;
      }

      id = R.id.feed_month_reach_title;
      AppCompatTextView feedMonthReachTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedMonthReachTitle == null) {
        break missingId;
      }

      id = R.id.feed_month_reach_unit;
      AppCompatTextView feedMonthReachUnit = ViewBindings.findChildViewById(rootView, id);
      if (feedMonthReachUnit == null) {
        break missingId;
      }

      id = R.id.feed_plan_progress;
      FeedProgressView feedPlanProgress = ViewBindings.findChildViewById(rootView, id);
      if (feedPlanProgress == null) {
        break missingId;
      }

      id = R.id.feed_today_progress;
      FeedProgressView feedTodayProgress = ViewBindings.findChildViewById(rootView, id);
      if (feedTodayProgress == null) {
        break missingId;
      }

      id = R.id.feed_today_sub_title;
      AppCompatTextView feedTodaySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedTodaySubTitle == null) {
        break missingId;
      }

      id = R.id.feed_today_title;
      AppCompatTextView feedTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedTodayTitle == null) {
        break missingId;
      }

      id = R.id.feed_today_title_icon;
      AppCompatImageView feedTodayTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedTodayTitleIcon == null) {
        break missingId;
      }

      id = R.id.feed_total_box;
      ConstraintLayout feedTotalBox = ViewBindings.findChildViewById(rootView, id);
      if (feedTotalBox == null) {
        break missingId;
      }

      id = R.id.feed_total_icon;
      AppCompatImageView feedTotalIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedTotalIcon == null) {
        break missingId;
      }

      id = R.id.feed_total_title;
      AppCompatTextView feedTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedTotalTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityPetFeedDetailLayoutBinding((ConstraintLayout) rootView,
          feedCompareContentBox, feedDataContainer, binding_feedDataTitleLayout, feedHistoryChart,
          feedHistoryTitle, feedHistoryTitleIcon, feedMonthAverageBox, feedMonthAverageLabel,
          feedMonthAverageNumber, feedMonthAverageOffset, feedMonthAverageTitle,
          feedMonthAverageUnit, feedMonthReachBox, feedMonthReachLabel, feedMonthReachNumber,
          feedMonthReachOffset, feedMonthReachTitle, feedMonthReachUnit, feedPlanProgress,
          feedTodayProgress, feedTodaySubTitle, feedTodayTitle, feedTodayTitleIcon, feedTotalBox,
          feedTotalIcon, feedTotalTitle);
    }
    // Turns the failing id into its full resource name of the form package:type/entry. For
    // example, a missing feed_history_chart gives com.neo.superpet:id/feed_history_chart.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, never as a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
