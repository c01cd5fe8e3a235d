/*
 * Wraps the feed plan layout, a ConstraintLayout holding two guide-line views, a confirm button,
 * and two CellView rows for the plan's number and time. The inflate overloads build the tree from
 * activity_feed_plan_layout and pass its root to bind. bind finds the five children by id and
 * constructs the binding only when all of them exist, so every public field is non-null and fixed
 * for the binding's life.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;
import com.neo.superpet.widget.CellView;

public final class ActivityFeedPlanLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class with this id satisfies the lookup; only View
   * methods are available without a cast.
   */
  @NonNull
  public final View feedGuideLineOne;

  @NonNull
  public final View feedGuideLineTwo;

  @NonNull
  public final AppCompatButton feedPlanConfirm;

  @NonNull
  public final CellView feedPlanNum;

  @NonNull
  public final CellView feedPlanTime;

  /**
   * Private, so bind is the only caller.
   */
  private ActivityFeedPlanLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View feedGuideLineOne, @NonNull View feedGuideLineTwo,
      @NonNull AppCompatButton feedPlanConfirm, @NonNull CellView feedPlanNum,
      @NonNull CellView feedPlanTime) {
    this.rootView = rootView;
    this.feedGuideLineOne = feedGuideLineOne;
    this.feedGuideLineTwo = feedGuideLineTwo;
    this.feedPlanConfirm = feedPlanConfirm;
    this.feedPlanNum = feedPlanNum;
    this.feedPlanTime = feedPlanTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedPlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no layout parameters until a caller
    // adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feed_plan_layout, parent, false);
    // A true flag requires a non-null parent, since addView is called on it; the view was inflated
    // detached, so it is attached only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedPlanLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step stores the id before searching, which lets the exception below name whichever
      // view stopped the chain.
      id = R.id.feed_guide_line_one;
      View feedGuideLineOne = ViewBindings.findChildViewById(rootView, id);
      if (feedGuideLineOne == null) {
        break missingId;
      }

      id = R.id.feed_guide_line_two;
      View feedGuideLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (feedGuideLineTwo == null) {
        break missingId;
      }

      id = R.id.feed_plan_confirm;
      AppCompatButton feedPlanConfirm = ViewBindings.findChildViewById(rootView, id);
      if (feedPlanConfirm == null) {
        break missingId;
      }

      id = R.id.feed_plan_num;
      CellView feedPlanNum = ViewBindings.findChildViewById(rootView, id);
      if (feedPlanNum == null) {
        break missingId;
      }

      id = R.id.feed_plan_time;
      CellView feedPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (feedPlanTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a
      // ConstraintLayout.
      return new ActivityFeedPlanLayoutBinding((ConstraintLayout) rootView, feedGuideLineOne,
          feedGuideLineTwo, feedPlanConfirm, feedPlanNum, feedPlanTime);
    }
    // For example, if both guide lines are found but feed_plan_confirm is not, the message ends
    // with package:id/feed_plan_confirm, and the two CellViews are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
