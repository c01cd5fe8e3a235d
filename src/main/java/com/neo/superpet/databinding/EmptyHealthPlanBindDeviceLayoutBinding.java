/*
 * Inflates or binds the empty_health_plan_bind_device_layout, holding its title, description,
 * shaped icon and a LinearLayout retry container. Inflation always runs through bind, which
 * fetches the four children by id in turn and throws naming the first absent one. Because of this,
 * callers can use every field without null checks. The root is exposed through getRoot as a
 * ConstraintLayout.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class EmptyHealthPlanBindDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emptyBindDesc;

  @NonNull
  public final ShapeableImageView emptyBindIcon;

  @NonNull
  public final AppCompatTextView emptyBindTitle;

  /**
   * Typed as a LinearLayout here, so this retry view is a container rather than the text view used
   * by the other empty bindings.
   */
  @NonNull
  public final LinearLayout emptyRetryView;

  private EmptyHealthPlanBindDeviceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emptyBindDesc, @NonNull ShapeableImageView emptyBindIcon,
      @NonNull AppCompatTextView emptyBindTitle, @NonNull LinearLayout emptyRetryView) {
    this.rootView = rootView;
    this.emptyBindDesc = emptyBindDesc;
    this.emptyBindIcon = emptyBindIcon;
    this.emptyBindTitle = emptyBindTitle;
    this.emptyRetryView = emptyRetryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyHealthPlanBindDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyHealthPlanBindDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. addView below attaches only on request, and
    // a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.empty_health_plan_bind_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyHealthPlanBindDeviceLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go description, icon, title, then retry view. id ends as whichever id was being
      // tried when null came back.
      id = R.id.empty_bind_desc;
      AppCompatTextView emptyBindDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyBindDesc == null) {
        break missingId;
      }

      id = R.id.empty_bind_icon;
      ShapeableImageView emptyBindIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyBindIcon == null) {
        break missingId;
      }

      id = R.id.empty_bind_title;
      AppCompatTextView emptyBindTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyBindTitle == null) {
        break missingId;
      }

      id = R.id.empty_retry_view;
      LinearLayout emptyRetryView = ViewBindings.findChildViewById(rootView, id);
      if (emptyRetryView == null) {
        break missingId;
      }

      return new EmptyHealthPlanBindDeviceLayoutBinding((ConstraintLayout) rootView, emptyBindDesc,
          emptyBindIcon, emptyBindTitle, emptyRetryView);
    }
    // Converts the id of the failed lookup to its full resource name so the message identifies the
    // view, e.g. one ending in id/empty_bind_icon when the icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
