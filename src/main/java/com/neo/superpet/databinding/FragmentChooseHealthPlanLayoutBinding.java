/*
 * Binds the choose health plan layout, whose root is a LinearLayout, to four CellView rows for
 * drinking, eating, living and sport, plus skip and title texts. Inflate creates the tree from the
 * layout resource and passes the root to bind. Bind looks up six children and builds the binding
 * through the private constructor only when all of them exist. getRoot and the constructor are
 * typed to LinearLayout, so the layout's root must stay a LinearLayout.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;
import com.neo.superpet.widget.CellView;

public final class FragmentChooseHealthPlanLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellView chooseHealthPlanDrinking;

  @NonNull
  public final CellView chooseHealthPlanEating;

  @NonNull
  public final CellView chooseHealthPlanLiving;

  @NonNull
  public final AppCompatTextView chooseHealthPlanSkip;

  @NonNull
  public final CellView chooseHealthPlanSport;

  @NonNull
  public final AppCompatTextView chooseHealthPlanTitle;

  private FragmentChooseHealthPlanLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CellView chooseHealthPlanDrinking, @NonNull CellView chooseHealthPlanEating,
      @NonNull CellView chooseHealthPlanLiving, @NonNull AppCompatTextView chooseHealthPlanSkip,
      @NonNull CellView chooseHealthPlanSport, @NonNull AppCompatTextView chooseHealthPlanTitle) {
    this.rootView = rootView;
    this.chooseHealthPlanDrinking = chooseHealthPlanDrinking;
    this.chooseHealthPlanEating = chooseHealthPlanEating;
    this.chooseHealthPlanLiving = chooseHealthPlanLiving;
    this.chooseHealthPlanSkip = chooseHealthPlanSkip;
    this.chooseHealthPlanSport = chooseHealthPlanSport;
    this.chooseHealthPlanTitle = chooseHealthPlanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, so callers that need that type get it without casting.
    return rootView;
  }

  @NonNull
  public static FragmentChooseHealthPlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseHealthPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root, while the parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_choose_health_plan_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseHealthPlanLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The children are checked in alphabetical id order, with the skip text falling between the
      // rows: drinking, eating, living, skip, sport, title.
      CellView chooseHealthPlanDrinking = ViewBindings.findChildViewById(rootView, R.id.choose_health_plan_drinking);
      if (chooseHealthPlanDrinking == null) {
        id = R.id.choose_health_plan_drinking;
        break missingId;
      }
      CellView chooseHealthPlanEating = ViewBindings.findChildViewById(rootView, R.id.choose_health_plan_eating);
      if (chooseHealthPlanEating == null) {
        id = R.id.choose_health_plan_eating;
        break missingId;
      }
      CellView chooseHealthPlanLiving = ViewBindings.findChildViewById(rootView, R.id.choose_health_plan_living);
      if (chooseHealthPlanLiving == null) {
        id = R.id.choose_health_plan_living;
        break missingId;
      }
      // The skip text is checked before the sport row, so with both missing the message names
      // choose_health_plan_skip.
      AppCompatTextView chooseHealthPlanSkip = ViewBindings.findChildViewById(rootView, R.id.choose_health_plan_skip);
      if (chooseHealthPlanSkip == null) {
        id = R.id.choose_health_plan_skip;
        break missingId;
      }
      CellView chooseHealthPlanSport = ViewBindings.findChildViewById(rootView, R.id.choose_health_plan_sport);
      if (chooseHealthPlanSport == null) {
        id = R.id.choose_health_plan_sport;
        break missingId;
      }
      AppCompatTextView chooseHealthPlanTitle = ViewBindings.findChildViewById(rootView, R.id.choose_health_plan_title);
      if (chooseHealthPlanTitle == null) {
        id = R.id.choose_health_plan_title;
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is anything other than a
      // LinearLayout.
      return new FragmentChooseHealthPlanLayoutBinding((LinearLayout) rootView,
          chooseHealthPlanDrinking, chooseHealthPlanEating, chooseHealthPlanLiving,
          chooseHealthPlanSkip, chooseHealthPlanSport, chooseHealthPlanTitle);
    }
    // Converts the integer id to its resource name for the message, for example one ending in
    // id/choose_health_plan_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
