/*
 * Binds the pet credential item layout. inflate builds the tree from the layout resource and
 * passes the root to bind, which finds eight text views and one shaped image view by id. The
 * private constructor stores them with the root, so a binding exists only when all nine views are
 * present. When a view is missing, bind throws a NullPointerException that names the first one it
 * could not find.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class ItemPetCredentialLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView credentialCode;

  @NonNull
  public final AppCompatTextView credentialCodeLabel;

  @NonNull
  public final AppCompatTextView credentialDate;

  @NonNull
  public final AppCompatTextView credentialDateLabel;

  /**
   * This is the only non-text child bound here; all eight other children are AppCompatTextView.
   */
  @NonNull
  public final ShapeableImageView credentialImage;

  @NonNull
  public final AppCompatTextView credentialName;

  @NonNull
  public final AppCompatTextView credentialNameLabel;

  @NonNull
  public final AppCompatTextView credentialOrg;

  @NonNull
  public final AppCompatTextView credentialOrgLabel;

  private ItemPetCredentialLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView credentialCode, @NonNull AppCompatTextView credentialCodeLabel,
      @NonNull AppCompatTextView credentialDate, @NonNull AppCompatTextView credentialDateLabel,
      @NonNull ShapeableImageView credentialImage, @NonNull AppCompatTextView credentialName,
      @NonNull AppCompatTextView credentialNameLabel, @NonNull AppCompatTextView credentialOrg,
      @NonNull AppCompatTextView credentialOrgLabel) {
    this.rootView = rootView;
    this.credentialCode = credentialCode;
    this.credentialCodeLabel = credentialCodeLabel;
    this.credentialDate = credentialDate;
    this.credentialDateLabel = credentialDateLabel;
    this.credentialImage = credentialImage;
    this.credentialName = credentialName;
    this.credentialNameLabel = credentialNameLabel;
    this.credentialOrg = credentialOrg;
    this.credentialOrgLabel = credentialOrgLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetCredentialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetCredentialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; attaching happens below, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pet_credential_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetCredentialLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in the order code, code label, date, date label, image, name, name
    // label, org, org label. id is reassigned before each one, so when a lookup returns null the
    // break carries the id of exactly that view to the error below.
    missingId: {
      id = R.id.credential_code;
      AppCompatTextView credentialCode = ViewBindings.findChildViewById(rootView, id);
      if (credentialCode == null) {
        break missingId;
      }

      id = R.id.credential_code_label;
      AppCompatTextView credentialCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (credentialCodeLabel == null) {
        break missingId;
      }

      id = R.id.credential_date;
      AppCompatTextView credentialDate = ViewBindings.findChildViewById(rootView, id);
      if (credentialDate == null) {
        break missingId;
      }

      id = R.id.credential_date_label;
      AppCompatTextView credentialDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (credentialDateLabel == null) {
        break missingId;
      }

      // A ShapeableImageView is expected here; findChildViewById returns the view cast to the
      // declared type, so a different widget type under this id fails with a ClassCastException
      // rather than the missing-view error.
      id = R.id.credential_image;
      ShapeableImageView credentialImage = ViewBindings.findChildViewById(rootView, id);
      if (credentialImage == null) {
        break missingId;
      }

      id = R.id.credential_name;
      AppCompatTextView credentialName = ViewBindings.findChildViewById(rootView, id);
      if (credentialName == null) {
        break missingId;
      }

      id = R.id.credential_name_label;
      AppCompatTextView credentialNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (credentialNameLabel == null) {
        break missingId;
      }

      id = R.id.credential_org;
      AppCompatTextView credentialOrg = ViewBindings.findChildViewById(rootView, id);
      if (credentialOrg == null) {
        break missingId;
      }

      id = R.id.credential_org_label;
      AppCompatTextView credentialOrgLabel = ViewBindings.findChildViewById(rootView, id);
      if (credentialOrgLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException only for layouts that are otherwise complete.
      return new ItemPetCredentialLayoutBinding((ConstraintLayout) rootView, credentialCode,
          credentialCodeLabel, credentialDate, credentialDateLabel, credentialImage,
          credentialName, credentialNameLabel, credentialOrg, credentialOrgLabel);
    }
    // Reached only by a break; getResourceName converts the stored int id into a readable name,
    // e.g. a missing date label yields a message ending in id/credential_date_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
