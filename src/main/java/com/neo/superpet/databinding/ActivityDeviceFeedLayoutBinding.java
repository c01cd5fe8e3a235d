/*
 * Binds the children of the activity_device_feed_layout resource to typed final fields, so callers
 * reach each view without searching the tree again. Callers either use one of the two inflate
 * overloads, both of which end in bind, or pass an already inflated view straight to bind. bind
 * finds every required child before the private constructor stores them, so a binding that is
 * returned never holds a null child. The included title area is exposed as its own
 * PublicTitleLayoutBinding instead of a raw view. getRoot hands back the top ConstraintLayout that
 * was bound.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cxz.multipleview.MultipleStatusView;
import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;
import com.neo.superpet.widget.StepView;
import com.neo.superpet.widget.VerticalProgressBar;

public final class ActivityDeviceFeedLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree, reached only through getRoot; bind casts the view it receives to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child whose id is the field name in snake_case, for example
   * feedAline from R.id.feed_aline and feederDeviceStatusBox from R.id.feeder_device_status_box;
   * all are final and set once by the constructor.
   */
  @NonNull
  public final AppCompatTextView feedAline;

  @NonNull
  public final AppCompatImageView feedDevice;

  @NonNull
  public final AppCompatImageView feedDeviceAdd;

  @NonNull
  public final AppCompatTextView feedDeviceBattery;

  @NonNull
  public final AppCompatTextView feedDeviceBatteryLabel;

  @NonNull
  public final ConstraintLayout feedDeviceInfoBox;

  @NonNull
  public final ConstraintLayout feedDeviceLogBox;

  @NonNull
  public final AppCompatTextView feedDeviceLogTitle;

  @NonNull
  public final AppCompatImageView feedDeviceLogTitleInfo;

  @NonNull
  public final AppCompatImageView feedDeviceMic;

  @NonNull
  public final AppCompatTextView feedDeviceMicTitle;

  @NonNull
  public final AppCompatTextView feedDeviceOnline;

  @NonNull
  public final AppCompatImageView feedDeviceRecord;

  @NonNull
  public final AppCompatTextView feedDeviceRecordTitle;

  @NonNull
  public final AppCompatImageView feedDeviceVoice;

  @NonNull
  public final AppCompatTextView feedFoodNumber;

  /**
   * VerticalProgressBar, StepView and MultipleStatusView are bound like platform widgets, so the
   * class declared in the layout must be this type or a subclass, or bind fails with
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final VerticalProgressBar feedFoodResidueNumber;

  @NonNull
  public final RecyclerView feedIndexLogs;

  @NonNull
  public final ShapeableImageView feedLogArrow;

  @NonNull
  public final AppCompatTextView feedLogIng;

  @NonNull
  public final MultipleStatusView feedMultipleStatusView;

  @NonNull
  public final AppCompatTextView feedOfflineTodo;

  @NonNull
  public final AppCompatTextView feedPlan;

  @NonNull
  public final AppCompatTextView feedPlanStatus;

  @NonNull
  public final StepView feedPlayTimeline;

  /**
   * Holds a nested binding rather than a View: bind wraps the child found under
   * R.id.feed_title_layout with PublicTitleLayoutBinding.bind, and that binding's fields give
   * access to the title's own children.
   */
  @NonNull
  public final PublicTitleLayoutBinding feedTitleLayout;

  @NonNull
  public final LinearLayoutCompat feederDeviceJam;

  @NonNull
  public final LinearLayoutCompat feederDeviceLack;

  @NonNull
  public final LinearLayoutCompat feederDeviceLowBattery;

  @NonNull
  public final AppCompatImageView feederDevicePower;

  @NonNull
  public final LinearLayoutCompat feederDeviceStatusBox;

  /**
   * Guideline is a ConstraintLayout helper that is itself a View, which is why it can be found by
   * id and bound like any other child.
   */
  @NonNull
  public final Guideline feederDeviceStatusLine;

  /**
   * Private, so instances come only from bind, which passes in views it has already found to be
   * non-null.
   */
  private ActivityDeviceFeedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView feedAline, @NonNull AppCompatImageView feedDevice,
      @NonNull AppCompatImageView feedDeviceAdd, @NonNull AppCompatTextView feedDeviceBattery,
      @NonNull AppCompatTextView feedDeviceBatteryLabel,
      @NonNull ConstraintLayout feedDeviceInfoBox, @NonNull ConstraintLayout feedDeviceLogBox,
      @NonNull AppCompatTextView feedDeviceLogTitle,
      @NonNull AppCompatImageView feedDeviceLogTitleInfo, @NonNull AppCompatImageView feedDeviceMic,
      @NonNull AppCompatTextView feedDeviceMicTitle, @NonNull AppCompatTextView feedDeviceOnline,
      @NonNull AppCompatImageView feedDeviceRecord,
      @NonNull AppCompatTextView feedDeviceRecordTitle,
      @NonNull AppCompatImageView feedDeviceVoice, @NonNull AppCompatTextView feedFoodNumber,
      @NonNull VerticalProgressBar feedFoodResidueNumber, @NonNull RecyclerView feedIndexLogs,
      @NonNull ShapeableImageView feedLogArrow, @NonNull AppCompatTextView feedLogIng,
      @NonNull MultipleStatusView feedMultipleStatusView,
      @NonNull AppCompatTextView feedOfflineTodo, @NonNull AppCompatTextView feedPlan,
      @NonNull AppCompatTextView feedPlanStatus, @NonNull StepView feedPlayTimeline,
      @NonNull PublicTitleLayoutBinding feedTitleLayout,
      @NonNull LinearLayoutCompat feederDeviceJam, @NonNull LinearLayoutCompat feederDeviceLack,
      @NonNull LinearLayoutCompat feederDeviceLowBattery,
      @NonNull AppCompatImageView feederDevicePower,
      @NonNull LinearLayoutCompat feederDeviceStatusBox,
      @NonNull Guideline feederDeviceStatusLine) {
    // Only stores the arguments. Many parameters share a type (several AppCompatTextView and
    // AppCompatImageView), so the argument order in bind's constructor call must match this list
    // exactly; a swap would still compile but bind the wrong view to a field.
    this.rootView = rootView;
    this.feedAline = feedAline;
    this.feedDevice = feedDevice;
    this.feedDeviceAdd = feedDeviceAdd;
    this.feedDeviceBattery = feedDeviceBattery;
    this.feedDeviceBatteryLabel = feedDeviceBatteryLabel;
    this.feedDeviceInfoBox = feedDeviceInfoBox;
    this.feedDeviceLogBox = feedDeviceLogBox;
    this.feedDeviceLogTitle = feedDeviceLogTitle;
    this.feedDeviceLogTitleInfo = feedDeviceLogTitleInfo;
    this.feedDeviceMic = feedDeviceMic;
    this.feedDeviceMicTitle = feedDeviceMicTitle;
    this.feedDeviceOnline = feedDeviceOnline;
    this.feedDeviceRecord = feedDeviceRecord;
    this.feedDeviceRecordTitle = feedDeviceRecordTitle;
    this.feedDeviceVoice = feedDeviceVoice;
    this.feedFoodNumber = feedFoodNumber;
    this.feedFoodResidueNumber = feedFoodResidueNumber;
    this.feedIndexLogs = feedIndexLogs;
    this.feedLogArrow = feedLogArrow;
    this.feedLogIng = feedLogIng;
    this.feedMultipleStatusView = feedMultipleStatusView;
    this.feedOfflineTodo = feedOfflineTodo;
    this.feedPlan = feedPlan;
    this.feedPlanStatus = feedPlanStatus;
    this.feedPlayTimeline = feedPlayTimeline;
    this.feedTitleLayout = feedTitleLayout;
    this.feederDeviceJam = feederDeviceJam;
    this.feederDeviceLack = feederDeviceLack;
    this.feederDeviceLowBattery = feederDeviceLowBattery;
    this.feederDevicePower = feederDevicePower;
    this.feederDeviceStatusBox = feederDeviceStatusBox;
    this.feederDeviceStatusLine = feederDeviceStatusLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, typed as ConstraintLayout to satisfy ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceFeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build the root's layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params;
    // attaching happens through addView below. attachToParent true therefore needs a non-null
    // parent, since parent.addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_device_feed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a required child is missing the exception is
    // thrown with the view already attached to parent.
    return bind(root);
  }

  /**
   * Expects a view inflated from this layout. Each lookup uses ViewBindings.findChildViewById on
   * rootView. The labeled block lets any null result jump straight to the error path while id
   * still holds the resource id of the lookup that failed. Example: if feed_device_add is absent,
   * feed_aline and feed_device are found, id stays R.id.feed_device_add, and the exception message
   * ends with that id's full resource name.
   */
  @NonNull
  public static ActivityDeviceFeedLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.feed_aline;
      // findChildViewById is generic, and assigning its result to a typed local inserts a cast. A
      // child whose class in the layout does not match this type therefore throws
      // ClassCastException here, not NullPointerException.
      AppCompatTextView feedAline = ViewBindings.findChildViewById(rootView, id);
      if (feedAline == null) {
        break missingId;
      }

      id = R.id.feed_device;
      AppCompatImageView feedDevice = ViewBindings.findChildViewById(rootView, id);
      if (feedDevice == null) {
        break missingId;
      }

      id = R.id.feed_device_add;
      AppCompatImageView feedDeviceAdd = ViewBindings.findChildViewById(rootView, id);
      if (feedDeviceAdd == null) {
        break missingId;
      }

      id = R.id.feed_device_battery;
      AppCompatTextView feedDeviceBattery = ViewBindings.findChildViewById(rootView, id);
      if (feedDeviceBattery == null) {
        break missingId;
      }

      id = R.id.feed_device_battery_label;
      AppCompatTextView feedDeviceBatteryLabel = ViewBindings.findChildViewById(rootView, id);
      if (feedDeviceBatteryLabel == null) {
        break missingId;
      }

      id = R.id.feed_device_info_box;
      ConstraintLayout feedDeviceInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (feedDeviceInfoBox == null) {
        break missingId;
      }

      id = R.id.feed_device_log_box;
      ConstraintLayout feedDeviceLogBox = ViewBindings.findChildViewById(rootView, id);
      if (feedDeviceLogBox == null) {
        break missingId;
      }

      id = R.id.feed_device_log_title;
      AppCompatTextView feedDeviceLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedDeviceLogTitle == null) {
        break missingId;
      }

      id = R.id.feed_device_log_title_info;
      AppCompatImageView feedDeviceLogTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (feedDeviceLogTitleInfo == null) {
        break missingId;
      }

      id = R.id.feed_device_mic;
      AppCompatImageView feedDeviceMic = ViewBindings.findChildViewById(rootView, id);
      if (feedDeviceMic == null) {
        break missingId;
      }

      id = R.id.feed_device_mic_title;
      AppCompatTextView feedDeviceMicTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedDeviceMicTitle == null) {
        break missingId;
      }

      id = R.id.feed_device_online;
      AppCompatTextView feedDeviceOnline = ViewBindings.findChildViewById(rootView, id);
      if (feedDeviceOnline == null) {
        break missingId;
      }

      id = R.id.feed_device_record;
      AppCompatImageView feedDeviceRecord = ViewBindings.findChildViewById(rootView, id);
      if (feedDeviceRecord == null) {
        break missingId;
      }

      id = R.id.feed_device_record_title;
      AppCompatTextView feedDeviceRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedDeviceRecordTitle == null) {
        break missingId;
      }

      id = R.id.feed_device_voice;
      AppCompatImageView feedDeviceVoice = ViewBindings.findChildViewById(rootView, id);
      if (feedDeviceVoice == null) {
        break missingId;
      }

      id = R.id.feed_food_number;
      AppCompatTextView feedFoodNumber = ViewBindings.findChildViewById(rootView, id);
      if (feedFoodNumber == null) {
        break missingId;
      }

      id = R.id.feed_food_residue_number;
      VerticalProgressBar feedFoodResidueNumber = ViewBindings.findChildViewById(rootView, id);
      if (feedFoodResidueNumber == null) {
        break missingId;
      }

      id = R.id.feed_index_logs;
      RecyclerView feedIndexLogs = ViewBindings.findChildViewById(rootView, id);
      if (feedIndexLogs == null) {
        break missingId;
      }

      id = R.id.feed_log_arrow;
      ShapeableImageView feedLogArrow = ViewBindings.findChildViewById(rootView, id);
      if (feedLogArrow == null) {
        break missingId;
      }

      id = R.id.feed_log_ing;
      AppCompatTextView feedLogIng = ViewBindings.findChildViewById(rootView, id);
      if (feedLogIng == null) {
        break missingId;
      }

      id = R.id.feed_multiple_status_view;
      MultipleStatusView feedMultipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (feedMultipleStatusView == null) {
        break missingId;
      }

      id = R.id.feed_offline_todo;
      AppCompatTextView feedOfflineTodo = ViewBindings.findChildViewById(rootView, id);
      if (feedOfflineTodo == null) {
        break missingId;
      }

      id = R.id.feed_plan;
      AppCompatTextView feedPlan = ViewBindings.findChildViewById(rootView, id);
      if (feedPlan == null) {
        break missingId;
      }

      id = R.id.feed_plan_status;
      AppCompatTextView feedPlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (feedPlanStatus == null) {
        break missingId;
      }

      id = R.id.feed_play_timeline;
      StepView feedPlayTimeline = ViewBindings.findChildViewById(rootView, id);
      if (feedPlayTimeline == null) {
        break missingId;
      }

      id = R.id.feed_title_layout;
      // The included title is found as a plain View, because its inner children are resolved by
      // PublicTitleLayoutBinding.bind rather than by this method.
      View feedTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedTitleLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind surfaces before
      // the feeder_device_* children are checked.
      PublicTitleLayoutBinding binding_feedTitleLayout = PublicTitleLayoutBinding.bind(feedTitleLayout);

      id = R.id.feeder_device_jam;
      LinearLayoutCompat feederDeviceJam = ViewBindings.findChildViewById(rootView, id);
      if (feederDeviceJam == null) {
        break missingId;
      }

      id = R.id.feeder_device_lack;
      LinearLayoutCompat feederDeviceLack = ViewBindings.findChildViewById(rootView, id);
      if (feederDeviceLack == null) {
        break missingId;
      }

      id = R.id.feeder_device_low_battery;
      LinearLayoutCompat feederDeviceLowBattery = ViewBindings.findChildViewById(rootView, id);
      if (feederDeviceLowBattery == null) {
        break missingId;
      }

      id = R.id.feeder_device_power;
      AppCompatImageView feederDevicePower = ViewBindings.findChildViewById(rootView, id);
      if (feederDevicePower == null) {
        break missingId;
      }

      id = R.id.feeder_device_status_box;
      LinearLayoutCompat feederDeviceStatusBox = ViewBindings.findChildViewById(rootView, id);
      if (feederDeviceStatusBox == null) {
        break missingId;
      }

      id = R.id.feeder_device_status_line;
      Guideline feederDeviceStatusLine = ViewBindings.findChildViewById(rootView, id);
      if (feederDeviceStatusLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root itself is never looked up by id, so the
      // cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityDeviceFeedLayoutBinding((ConstraintLayout) rootView, feedAline,
          feedDevice, feedDeviceAdd, feedDeviceBattery, feedDeviceBatteryLabel, feedDeviceInfoBox,
          feedDeviceLogBox, feedDeviceLogTitle, feedDeviceLogTitleInfo, feedDeviceMic,
          feedDeviceMicTitle, feedDeviceOnline, feedDeviceRecord, feedDeviceRecordTitle,
          feedDeviceVoice, feedFoodNumber, feedFoodResidueNumber, feedIndexLogs, feedLogArrow,
          feedLogIng, feedMultipleStatusView, feedOfflineTodo, feedPlan, feedPlanStatus,
          feedPlayTimeline, binding_feedTitleLayout, feederDeviceJam, feederDeviceLack,
          feederDeviceLowBattery, feederDevicePower, feederDeviceStatusBox, feederDeviceStatusLine);
    }
    // Reached only through a break. id is the last value assigned before the failed lookup, and
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
