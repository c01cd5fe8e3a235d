/*
 * Binds the activity_create_pet_layout: a step indicator, a next button and four form sections,
 * each of which has its own binding class. bind looks up each section's root view under the layout
 * root and passes it straight to that section's bind, so the result gives nested access to every
 * form. A missing id aborts with a NullPointerException naming it. The order of the lookups
 * decides which id is reported.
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
import com.neo.superpet.widget.StepBoxView;

public final class ActivityCreatePetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StepBoxView createPetStep;

  /**
   * Holds the nested binding built from the step-four section's root, not the raw View.
   */
  @NonNull
  public final CreatePetStepFourFormLayoutBinding createPetStepFourForm;

  @NonNull
  public final AppCompatButton createPetStepNext;

  @NonNull
  public final CreatePetStepOneFormLayoutBinding createPetStepOneForm;

  @NonNull
  public final CreatePetStepThreeFormLayoutBinding createPetStepThreeForm;

  @NonNull
  public final CreatePetStepTwoFormLayoutBinding createPetStepTwoForm;

  private ActivityCreatePetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull StepBoxView createPetStep,
      @NonNull CreatePetStepFourFormLayoutBinding createPetStepFourForm,
      @NonNull AppCompatButton createPetStepNext,
      @NonNull CreatePetStepOneFormLayoutBinding createPetStepOneForm,
      @NonNull CreatePetStepThreeFormLayoutBinding createPetStepThreeForm,
      @NonNull CreatePetStepTwoFormLayoutBinding createPetStepTwoForm) {
    this.rootView = rootView;
    this.createPetStep = createPetStep;
    this.createPetStepFourForm = createPetStepFourForm;
    this.createPetStepNext = createPetStepNext;
    this.createPetStepOneForm = createPetStepOneForm;
    this.createPetStepThreeForm = createPetStepThreeForm;
    this.createPetStepTwoForm = createPetStepTwoForm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The four form sections must be part of this inflated tree, since bind requires them as
    // descendants of the root.
    View root = inflater.inflate(R.layout.activity_create_pet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves views in the order step indicator, four form, next button, one form, three form, two
   * form. This is alphabetical by field name, not the order of the steps.
   */
  @NonNull
  public static ActivityCreatePetLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.create_pet_step;
      StepBoxView createPetStep = ViewBindings.findChildViewById(rootView, id);
      if (createPetStep == null) {
        break missingId;
      }

      id = R.id.create_pet_step_four_form;
      // The section is fetched as a plain View; only the nested bind below gives typed access to
      // its contents.
      View createPetStepFourForm = ViewBindings.findChildViewById(rootView, id);
      if (createPetStepFourForm == null) {
        break missingId;
      }
      // The nested bind runs before the next button is even looked up, so anything it throws
      // surfaces ahead of a missing create_pet_step_next.
      CreatePetStepFourFormLayoutBinding binding_createPetStepFourForm = CreatePetStepFourFormLayoutBinding.bind(createPetStepFourForm);

      id = R.id.create_pet_step_next;
      AppCompatButton createPetStepNext = ViewBindings.findChildViewById(rootView, id);
      if (createPetStepNext == null) {
        break missingId;
      }

      id = R.id.create_pet_step_one_form;
      View createPetStepOneForm = ViewBindings.findChildViewById(rootView, id);
      if (createPetStepOneForm == null) {
        break missingId;
      }
      CreatePetStepOneFormLayoutBinding binding_createPetStepOneForm = CreatePetStepOneFormLayoutBinding.bind(createPetStepOneForm);

      id = R.id.create_pet_step_three_form;
      View createPetStepThreeForm = ViewBindings.findChildViewById(rootView, id);
      if (createPetStepThreeForm == null) {
        break missingId;
      }
      CreatePetStepThreeFormLayoutBinding binding_createPetStepThreeForm = CreatePetStepThreeFormLayoutBinding.bind(createPetStepThreeForm);

      id = R.id.create_pet_step_two_form;
      View createPetStepTwoForm = ViewBindings.findChildViewById(rootView, id);
      if (createPetStepTwoForm == null) {
        break missingId;
      }
      CreatePetStepTwoFormLayoutBinding binding_createPetStepTwoForm = CreatePetStepTwoFormLayoutBinding.bind(createPetStepTwoForm);

      // The nested bindings, not the raw section views, go to the constructor, so the fields
      // expose typed form contents.
      return new ActivityCreatePetLayoutBinding((ConstraintLayout) rootView, createPetStep,
          binding_createPetStepFourForm, createPetStepNext, binding_createPetStepOneForm,
          binding_createPetStepThreeForm, binding_createPetStepTwoForm);
    }
    // Reached only by a break, so the name is always one of this layout's six ids; a failure
    // inside a nested bind does not pass through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
