/*
 * Binds the step-two form layout and exposes five CellView rows named birthday, breed, gender,
 * length and weigh. inflate builds the tree from R.layout.create_pet_step_two_form_layout and
 * routes it through bind. bind looks the rows up in field order and throws at the first one that
 * is missing. The binding stores only these final references, alongside the root.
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

public final class CreatePetStepTwoFormLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CellView createPetBirthday;

  @NonNull
  public final CellView createPetBreed;

  @NonNull
  public final CellView createPetGender;

  @NonNull
  public final CellView createPetLength;

  @NonNull
  public final CellView createPetWeigh;

  /**
   * Private and fed only by bind. All five parameters share the CellView type, so the argument
   * order in bind's call must match this signature; a swap would still compile but would bind the
   * wrong rows.
   */
  private CreatePetStepTwoFormLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CellView createPetBirthday, @NonNull CellView createPetBreed,
      @NonNull CellView createPetGender, @NonNull CellView createPetLength,
      @NonNull CellView createPetWeigh) {
    this.rootView = rootView;
    this.createPetBirthday = createPetBirthday;
    this.createPetBreed = createPetBreed;
    this.createPetGender = createPetGender;
    this.createPetLength = createPetLength;
    this.createPetWeigh = createPetWeigh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePetStepTwoFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePetStepTwoFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.create_pet_step_two_form_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePetStepTwoFormLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order decides which id the error reports. If both breed and weigh are absent,
      // the message names create_pet_breed, because it is checked first.
      id = R.id.create_pet_birthday;
      CellView createPetBirthday = ViewBindings.findChildViewById(rootView, id);
      if (createPetBirthday == null) {
        break missingId;
      }

      id = R.id.create_pet_breed;
      CellView createPetBreed = ViewBindings.findChildViewById(rootView, id);
      if (createPetBreed == null) {
        break missingId;
      }

      id = R.id.create_pet_gender;
      CellView createPetGender = ViewBindings.findChildViewById(rootView, id);
      if (createPetGender == null) {
        break missingId;
      }

      id = R.id.create_pet_length;
      CellView createPetLength = ViewBindings.findChildViewById(rootView, id);
      if (createPetLength == null) {
        break missingId;
      }

      id = R.id.create_pet_weigh;
      CellView createPetWeigh = ViewBindings.findChildViewById(rootView, id);
      if (createPetWeigh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new CreatePetStepTwoFormLayoutBinding((LinearLayout) rootView, createPetBirthday,
          createPetBreed, createPetGender, createPetLength, createPetWeigh);
    }
    // Uses the id of the failed lookup to build a named, readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
