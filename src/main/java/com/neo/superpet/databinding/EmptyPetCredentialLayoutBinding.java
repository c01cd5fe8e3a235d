/*
 * Inflates or binds the empty_pet_credential_layout and exposes its image, text and retry text
 * views plus the box field. bind takes the box straight from the root and looks up the other three
 * by id, throwing with the resource name of the first absent one. The inflate paths always finish
 * in bind, so the fields are non-null on any built instance.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class EmptyPetCredentialLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so changes through either reference affect the same view.
   */
  @NonNull
  public final ConstraintLayout emptyCredentialBox;

  @NonNull
  public final AppCompatImageView emptyCredentialImage;

  @NonNull
  public final AppCompatTextView emptyCredentialText;

  @NonNull
  public final AppCompatTextView emptyRetryView;

  private EmptyPetCredentialLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyCredentialBox,
      @NonNull AppCompatImageView emptyCredentialImage,
      @NonNull AppCompatTextView emptyCredentialText, @NonNull AppCompatTextView emptyRetryView) {
    this.rootView = rootView;
    this.emptyCredentialBox = emptyCredentialBox;
    this.emptyCredentialImage = emptyCredentialImage;
    this.emptyCredentialText = emptyCredentialText;
    this.emptyRetryView = emptyRetryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyPetCredentialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPetCredentialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. Attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.empty_pet_credential_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPetCredentialLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the credential box.
    ConstraintLayout emptyCredentialBox = (ConstraintLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    // The cast of rootView above runs before any lookup. A root that is not a ConstraintLayout
    // therefore throws ClassCastException before a missing child could be reported.
    missingId: {
      id = R.id.empty_credential_image;
      AppCompatImageView emptyCredentialImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyCredentialImage == null) {
        break missingId;
      }

      id = R.id.empty_credential_text;
      AppCompatTextView emptyCredentialText = ViewBindings.findChildViewById(rootView, id);
      if (emptyCredentialText == null) {
        break missingId;
      }

      // If the image and text exist but this view does not, the break leaves id at
      // R.id.empty_retry_view, and that name goes into the exception.
      id = R.id.empty_retry_view;
      AppCompatTextView emptyRetryView = ViewBindings.findChildViewById(rootView, id);
      if (emptyRetryView == null) {
        break missingId;
      }

      return new EmptyPetCredentialLayoutBinding((ConstraintLayout) rootView, emptyCredentialBox,
          emptyCredentialImage, emptyCredentialText, emptyRetryView);
    }
    // Reached only by a break. getResourceName gives the package:type/name form of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
