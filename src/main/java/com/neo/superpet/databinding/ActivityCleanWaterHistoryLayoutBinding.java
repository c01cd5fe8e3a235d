/*
 * Holds typed references to the views of the activity_clean_water_history_layout so callers can
 * reach them without looking up ids. Both inflate overloads build the view tree and hand its root
 * to bind. The constructor is private, so bind is the only way to get an instance. bind checks
 * each required child id in turn and throws as soon as one is missing. The root itself must be a
 * MultipleStatusView, and it also serves as the status box field.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cxz.multipleview.MultipleStatusView;
import com.neo.superpet.R;

public final class ActivityCleanWaterHistoryLayoutBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; it is the same object as historyWaterStatusBox.
   */
  @NonNull
  private final MultipleStatusView rootView;

  @NonNull
  public final AppCompatTextView historyWaterCountNumber;

  @NonNull
  public final AppCompatTextView historyWaterCountNumberTitle;

  @NonNull
  public final AppCompatTextView historyWaterCountNumberUnit;

  @NonNull
  public final AppCompatTextView historyWaterCountTime;

  @NonNull
  public final AppCompatTextView historyWaterCountTimeTitle;

  @NonNull
  public final AppCompatTextView historyWaterCountTimeUnit;

  @NonNull
  public final RecyclerView historyWaterRecyclerview;

  @NonNull
  public final SwipeRefreshLayout historyWaterRefresh;

  /**
   * Not looked up by id: bind fills it by casting the root, so it always equals rootView.
   */
  @NonNull
  public final MultipleStatusView historyWaterStatusBox;

  /**
   * Private so that every instance comes from bind, which has already ruled out a null for each
   * argument.
   */
  private ActivityCleanWaterHistoryLayoutBinding(@NonNull MultipleStatusView rootView,
      @NonNull AppCompatTextView historyWaterCountNumber,
      @NonNull AppCompatTextView historyWaterCountNumberTitle,
      @NonNull AppCompatTextView historyWaterCountNumberUnit,
      @NonNull AppCompatTextView historyWaterCountTime,
      @NonNull AppCompatTextView historyWaterCountTimeTitle,
      @NonNull AppCompatTextView historyWaterCountTimeUnit,
      @NonNull RecyclerView historyWaterRecyclerview,
      @NonNull SwipeRefreshLayout historyWaterRefresh,
      @NonNull MultipleStatusView historyWaterStatusBox) {
    this.rootView = rootView;
    this.historyWaterCountNumber = historyWaterCountNumber;
    this.historyWaterCountNumberTitle = historyWaterCountNumberTitle;
    this.historyWaterCountNumberUnit = historyWaterCountNumberUnit;
    this.historyWaterCountTime = historyWaterCountTime;
    this.historyWaterCountTimeTitle = historyWaterCountTimeTitle;
    this.historyWaterCountTimeUnit = historyWaterCountTimeUnit;
    this.historyWaterRecyclerview = historyWaterRecyclerview;
    this.historyWaterRefresh = historyWaterRefresh;
    this.historyWaterStatusBox = historyWaterStatusBox;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ActivityCleanWaterHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCleanWaterHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the attaching to the next step.
    View root = inflater.inflate(R.layout.activity_clean_water_history_layout, parent, false);
    // attachToParent true requires a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds all eight child views by id and then builds the binding; the binding only keeps
   * references into the caller's view tree.
   */
  @NonNull
  public static ActivityCleanWaterHistoryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so when a break leaves the block it still holds the id of
      // the view that was missing.
      id = R.id.history_water_count_number;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view carries the id.
      AppCompatTextView historyWaterCountNumber = ViewBindings.findChildViewById(rootView, id);
      if (historyWaterCountNumber == null) {
        break missingId;
      }

      id = R.id.history_water_count_number_title;
      AppCompatTextView historyWaterCountNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyWaterCountNumberTitle == null) {
        break missingId;
      }

      id = R.id.history_water_count_number_unit;
      AppCompatTextView historyWaterCountNumberUnit = ViewBindings.findChildViewById(rootView, id);
      if (historyWaterCountNumberUnit == null) {
        break missingId;
      }

      id = R.id.history_water_count_time;
      AppCompatTextView historyWaterCountTime = ViewBindings.findChildViewById(rootView, id);
      if (historyWaterCountTime == null) {
        break missingId;
      }

      id = R.id.history_water_count_time_title;
      AppCompatTextView historyWaterCountTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyWaterCountTimeTitle == null) {
        break missingId;
      }

      id = R.id.history_water_count_time_unit;
      AppCompatTextView historyWaterCountTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (historyWaterCountTimeUnit == null) {
        break missingId;
      }

      id = R.id.history_water_recyclerview;
      RecyclerView historyWaterRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (historyWaterRecyclerview == null) {
        break missingId;
      }

      id = R.id.history_water_refresh;
      SwipeRefreshLayout historyWaterRefresh = ViewBindings.findChildViewById(rootView, id);
      if (historyWaterRefresh == null) {
        break missingId;
      }

      // The root is the status box itself; if the layout root is not a MultipleStatusView, this
      // cast throws ClassCastException instead of the missing-view error.
      MultipleStatusView historyWaterStatusBox = (MultipleStatusView) rootView;

      return new ActivityCleanWaterHistoryLayoutBinding((MultipleStatusView) rootView,
          historyWaterCountNumber, historyWaterCountNumberTitle, historyWaterCountNumberUnit,
          historyWaterCountTime, historyWaterCountTimeTitle, historyWaterCountTimeUnit,
          historyWaterRecyclerview, historyWaterRefresh, historyWaterStatusBox);
    }
    // Reached only through a break. For example, if the count number and its title exist but the
    // unit is missing, id still holds R.id.history_water_count_number_unit and the message names
    // that entry; the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
