/*
 * Binds the step-three form layout, which has a single required child: a CellView for the gallery
 * row. inflate builds the tree from R.layout.create_pet_step_three_form_layout and passes it to
 * bind. bind returns the binding, or throws if that child is absent.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;
import com.neo.superpet.widget.CellView;

public final class CreatePetStepThreeFormLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellView createPetGallery;

  /**
   * Private; bind is its only caller, and it calls it only after it has confirmed that the gallery
   * view exists.
   */
  private CreatePetStepThreeFormLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CellView createPetGallery) {
    this.rootView = rootView;
    this.createPetGallery = createPetGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePetStepThreeFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePetStepThreeFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but attaching is left to addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.create_pet_step_three_form_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePetStepThreeFormLayoutBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, this breaks out with its id.
    int id;
    missingId: {
      id = R.id.create_pet_gallery;
      CellView createPetGallery = ViewBindings.findChildViewById(rootView, id);
      if (createPetGallery == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new CreatePetStepThreeFormLayoutBinding((LinearLayout) rootView, createPetGallery);
    }
    // With only one lookup, id here is always R.id.create_pet_gallery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
