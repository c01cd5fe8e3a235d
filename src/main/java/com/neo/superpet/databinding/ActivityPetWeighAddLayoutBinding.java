/*
 * Gives typed access to the three required children of activity_pet_weigh_add_layout: two
 * CellViews and an AppCompatButton under a ConstraintLayout root. inflate leads to bind, which
 * checks add_weigh_date, add_weigh_do and add_weigh_value in that order. bind throws, naming the
 * first absent id; otherwise the private constructor stores all three.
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

public final class ActivityPetWeighAddLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CellView addWeighDate;

  @NonNull
  public final AppCompatButton addWeighDo;

  @NonNull
  public final CellView addWeighValue;

  /**
   * Private, so instances come only from bind, after all three views have been checked.
   */
  private ActivityPetWeighAddLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CellView addWeighDate, @NonNull AppCompatButton addWeighDo,
      @NonNull CellView addWeighValue) {
    this.rootView = rootView;
    this.addWeighDate = addWeighDate;
    this.addWeighDo = addWeighDo;
    this.addWeighValue = addWeighValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetWeighAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetWeighAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches separately rather than through inflate, so the layout root, not parent, is what
    // gets bound. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pet_weigh_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetWeighAddLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If add_weigh_date is found but add_weigh_do is not, id still holds R.id.add_weigh_do at the
    // break and that name is reported. add_weigh_value is then never checked.
    missingId: {
      id = R.id.add_weigh_date;
      CellView addWeighDate = ViewBindings.findChildViewById(rootView, id);
      if (addWeighDate == null) {
        break missingId;
      }

      id = R.id.add_weigh_do;
      AppCompatButton addWeighDo = ViewBindings.findChildViewById(rootView, id);
      if (addWeighDo == null) {
        break missingId;
      }

      id = R.id.add_weigh_value;
      CellView addWeighValue = ViewBindings.findChildViewById(rootView, id);
      if (addWeighValue == null) {
        break missingId;
      }

      return new ActivityPetWeighAddLayoutBinding((ConstraintLayout) rootView, addWeighDate,
          addWeighDo, addWeighValue);
    }
    // Resolves the id to a name such as com.neo.superpet:id/add_weigh_do for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
