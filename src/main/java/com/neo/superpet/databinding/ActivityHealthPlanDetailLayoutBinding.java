/*
 * Wraps the health plan detail layout in an object whose final fields hold its required views.
 * Either inflate overload inflates the layout and hands the root to bind. bind looks up seven
 * children by id, wraps the pet section in its own nested binding, and only then calls the private
 * constructor, so a returned instance holds every view.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cxz.multipleview.MultipleStatusView;
import com.neo.superpet.R;

public final class ActivityHealthPlanDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout healthDetailAdd;

  @NonNull
  public final BGABanner healthDetailBanner;

  @NonNull
  public final RecyclerView healthDetailDevice;

  /**
   * Holds a nested binding rather than the raw view found under health_detail_pet; bind builds it
   * from that view before continuing.
   */
  @NonNull
  public final ItemPetBinding healthDetailPet;

  @NonNull
  public final RecyclerView healthDetailPlan;

  @NonNull
  public final MultipleStatusView healthDetailStatusView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityHealthPlanDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout healthDetailAdd, @NonNull BGABanner healthDetailBanner,
      @NonNull RecyclerView healthDetailDevice, @NonNull ItemPetBinding healthDetailPet,
      @NonNull RecyclerView healthDetailPlan, @NonNull MultipleStatusView healthDetailStatusView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.healthDetailAdd = healthDetailAdd;
    this.healthDetailBanner = healthDetailBanner;
    this.healthDetailDevice = healthDetailDevice;
    this.healthDetailPet = healthDetailPet;
    this.healthDetailPlan = healthDetailPlan;
    this.healthDetailStatusView = healthDetailStatusView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthPlanDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthPlanDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which bind needs to cast, while
    // the parent can still supply layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_health_plan_detail_layout, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthPlanDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first view not found. For
    // example, if health_detail_add exists but health_detail_banner does not, the block exits at
    // the second check and the exception names the banner id even if later views are also missing.
    missingId: {
      id = R.id.health_detail_add;
      LinearLayout healthDetailAdd = ViewBindings.findChildViewById(rootView, id);
      if (healthDetailAdd == null) {
        break missingId;
      }

      id = R.id.health_detail_banner;
      BGABanner healthDetailBanner = ViewBindings.findChildViewById(rootView, id);
      if (healthDetailBanner == null) {
        break missingId;
      }

      id = R.id.health_detail_device;
      RecyclerView healthDetailDevice = ViewBindings.findChildViewById(rootView, id);
      if (healthDetailDevice == null) {
        break missingId;
      }

      id = R.id.health_detail_pet;
      View healthDetailPet = ViewBindings.findChildViewById(rootView, id);
      if (healthDetailPet == null) {
        break missingId;
      }
      // The wrapping runs before the plan, status view and swipe lookups, so any failure it raises
      // surfaces ahead of those checks.
      ItemPetBinding binding_healthDetailPet = ItemPetBinding.bind(healthDetailPet);

      id = R.id.health_detail_plan;
      RecyclerView healthDetailPlan = ViewBindings.findChildViewById(rootView, id);
      if (healthDetailPlan == null) {
        break missingId;
      }

      id = R.id.health_detail_status_view;
      MultipleStatusView healthDetailStatusView = ViewBindings.findChildViewById(rootView, id);
      if (healthDetailStatusView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new ActivityHealthPlanDetailLayoutBinding((ConstraintLayout) rootView, healthDetailAdd,
          healthDetailBanner, healthDetailDevice, binding_healthDetailPet, healthDetailPlan,
          healthDetailStatusView, swipeRefresh);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
