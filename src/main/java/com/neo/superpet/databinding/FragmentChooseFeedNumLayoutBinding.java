/*
 * Binds the choose feed num layout to a FlowGridLayout group, a next button, a description text
 * and a shapeable icon. Inflate builds the tree from the layout resource and hands its root to
 * bind. Bind looks up the four children below the root in a fixed order and constructs the binding
 * only when every one is found. Otherwise it throws, naming the first absent id.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;
import com.neo.superpet.widget.FlowGridLayout;

public final class FragmentChooseFeedNumLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowGridLayout feedNumGroup;

  @NonNull
  public final AppCompatButton feedNumNext;

  @NonNull
  public final AppCompatTextView feedPlanNumDesc;

  @NonNull
  public final ShapeableImageView feedPlanNumIcon;

  private FragmentChooseFeedNumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowGridLayout feedNumGroup, @NonNull AppCompatButton feedNumNext,
      @NonNull AppCompatTextView feedPlanNumDesc, @NonNull ShapeableImageView feedPlanNumIcon) {
    this.rootView = rootView;
    this.feedNumGroup = feedNumGroup;
    this.feedNumNext = feedNumNext;
    this.feedPlanNumDesc = feedPlanNumDesc;
    this.feedPlanNumIcon = feedPlanNumIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseFeedNumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseFeedNumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching inside the inflater would make it
    // return the parent instead of the root bind needs.
    View root = inflater.inflate(R.layout.fragment_choose_feed_num_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseFeedNumLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The assignment casts the found view to FlowGridLayout, so a view of another class under
      // feed_num_group throws ClassCastException rather than returning null.
      FlowGridLayout feedNumGroup = ViewBindings.findChildViewById(rootView, R.id.feed_num_group);
      if (feedNumGroup == null) {
        id = R.id.feed_num_group;
        break missingId;
      }
      AppCompatButton feedNumNext = ViewBindings.findChildViewById(rootView, R.id.feed_num_next);
      if (feedNumNext == null) {
        id = R.id.feed_num_next;
        break missingId;
      }
      AppCompatTextView feedPlanNumDesc = ViewBindings.findChildViewById(rootView, R.id.feed_plan_num_desc);
      if (feedPlanNumDesc == null) {
        id = R.id.feed_plan_num_desc;
        break missingId;
      }
      ShapeableImageView feedPlanNumIcon = ViewBindings.findChildViewById(rootView, R.id.feed_plan_num_icon);
      if (feedPlanNumIcon == null) {
        id = R.id.feed_plan_num_icon;
        break missingId;
      }
      // All four views are non-null at this point; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new FragmentChooseFeedNumLayoutBinding((ConstraintLayout) rootView, feedNumGroup,
          feedNumNext, feedPlanNumDesc, feedPlanNumIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing id only; for example, feed_num_next is named when it is missing
    // even if feed_plan_num_icon is missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
