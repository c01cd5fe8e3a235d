/*
 * Gives typed access to the four views of the activity_create_health_plan_success layout (two
 * buttons, an image and a text) under a ConstraintLayout root. Instances come only from bind,
 * called directly or through either inflate overload. bind refuses to build one unless every view
 * is found.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class ActivityCreateHealthPlanSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton successBackHome;

  @NonNull
  public final AppCompatImageView successImage;

  @NonNull
  public final AppCompatTextView successInfo;

  @NonNull
  public final AppCompatButton successMangerPlan;

  /**
   * Stores the references unchanged; callers read them through the public final fields.
   */
  private ActivityCreateHealthPlanSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton successBackHome, @NonNull AppCompatImageView successImage,
      @NonNull AppCompatTextView successInfo, @NonNull AppCompatButton successMangerPlan) {
    this.rootView = rootView;
    this.successBackHome = successBackHome;
    this.successImage = successImage;
    this.successInfo = successInfo;
    this.successMangerPlan = successMangerPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateHealthPlanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateHealthPlanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; it is added to parent below only when asked.
    View root = inflater.inflate(R.layout.activity_create_health_plan_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateHealthPlanSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four ids are checked in declaration order: back home, image, info, then manager plan.
    // The first one missing stops the search, and its id is what the error reports.
    missingId: {
      id = R.id.success_back_home;
      AppCompatButton successBackHome = ViewBindings.findChildViewById(rootView, id);
      if (successBackHome == null) {
        break missingId;
      }

      id = R.id.success_image;
      AppCompatImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.success_info;
      AppCompatTextView successInfo = ViewBindings.findChildViewById(rootView, id);
      if (successInfo == null) {
        break missingId;
      }

      id = R.id.success_manger_plan;
      AppCompatButton successMangerPlan = ViewBindings.findChildViewById(rootView, id);
      if (successMangerPlan == null) {
        break missingId;
      }

      // Reachable only when all four lookups returned non-null views.
      return new ActivityCreateHealthPlanSuccessBinding((ConstraintLayout) rootView,
          successBackHome, successImage, successInfo, successMangerPlan);
    }
    // For example, if the layout lacks success_image, the break at that check leaves id equal to
    // R.id.success_image, and the thrown message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
