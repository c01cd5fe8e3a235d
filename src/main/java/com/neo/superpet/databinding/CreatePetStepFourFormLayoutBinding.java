/*
 * Wraps the step-four form layout and keeps typed references to its continue text, its recycler
 * view and its status view, so callers can reach them without repeated lookups. Both inflate
 * overloads build the view tree from R.layout.create_pet_step_four_form_layout and pass it to
 * bind. bind resolves each child by id and either returns a fully populated binding or throws.
 * Nothing else is held: the final view references are set once in the private constructor and
 * never change.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cxz.multipleview.MultipleStatusView;
import com.neo.superpet.R;

public final class CreatePetStepFourFormLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView createPetCertificateAddContinue;

  @NonNull
  public final RecyclerView createPetCertificateRecyclerview;

  @NonNull
  public final MultipleStatusView createPetCertificateStatus;

  /**
   * Private, so instances come only from bind, and bind calls it only after every lookup has
   * returned a non-null view.
   */
  private CreatePetStepFourFormLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView createPetCertificateAddContinue,
      @NonNull RecyclerView createPetCertificateRecyclerview,
      @NonNull MultipleStatusView createPetCertificateStatus) {
    this.rootView = rootView;
    this.createPetCertificateAddContinue = createPetCertificateAddContinue;
    this.createPetCertificateRecyclerview = createPetCertificateRecyclerview;
    this.createPetCertificateStatus = createPetCertificateStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePetStepFourFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // and the caller must add it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePetStepFourFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can work out layout params; attaching is left to
    // the check below. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.create_pet_step_four_form_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePetStepFourFormLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.create_pet_certificate_add_continue;
      AppCompatTextView createPetCertificateAddContinue = ViewBindings.findChildViewById(rootView, id);
      if (createPetCertificateAddContinue == null) {
        break missingId;
      }

      id = R.id.create_pet_certificate_recyclerview;
      RecyclerView createPetCertificateRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (createPetCertificateRecyclerview == null) {
        break missingId;
      }

      id = R.id.create_pet_certificate_status;
      MultipleStatusView createPetCertificateStatus = ViewBindings.findChildViewById(rootView, id);
      if (createPetCertificateStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CreatePetStepFourFormLayoutBinding((LinearLayout) rootView,
          createPetCertificateAddContinue, createPetCertificateRecyclerview,
          createPetCertificateStatus);
    }
    // id still holds the id of the lookup that failed, so getResourceName turns it into the
    // package:id/name form, and the message names the exact missing view instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
