/*
 * Binds the certificate form layout, whose ConstraintLayout root holds a form container, four
 * pairs of text labels and edit-text inputs, an image section and a submit button. The image
 * section is made of an input container, an empty-state box, a ShapeableImageView and a label.
 * Either inflate overload inflates the layout and passes its root to bind, and bind can also be
 * used on a root inflated elsewhere. bind looks up all fourteen children in declaration order,
 * aborting at the first absent id with its resource name, and builds an instance only when all are
 * found. The instance holds final references only; it reads no values and keeps no other state.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class ActivityCertificateLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout as its last step, so a root
   * of another type throws ClassCastException even when every child exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout certificateFormBox;

  /**
   * The four inputs are AppCompatEditText. This class only stores the references; reading or
   * writing their content is left to the caller.
   */
  @NonNull
  public final AppCompatEditText certificateFormDateInput;

  @NonNull
  public final AppCompatTextView certificateFormDateLabel;

  @NonNull
  public final AppCompatEditText certificateFormGroupInput;

  @NonNull
  public final AppCompatTextView certificateFormGroupLabel;

  @NonNull
  public final ShapeableImageView certificateFormImage;

  /**
   * The only member typed as the framework LinearLayout rather than LinearLayoutCompat. Because
   * findChildViewById casts without checking, the view with this id must be a LinearLayout or a
   * subclass of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout certificateFormImageEmptyBox;

  @NonNull
  public final LinearLayoutCompat certificateFormImageInput;

  @NonNull
  public final AppCompatTextView certificateFormImageLabel;

  @NonNull
  public final AppCompatEditText certificateFormNicknameInput;

  @NonNull
  public final AppCompatTextView certificateFormNicknameLabel;

  @NonNull
  public final AppCompatEditText certificateFormNumberInput;

  @NonNull
  public final AppCompatTextView certificateFormNumberLabel;

  @NonNull
  public final AppCompatButton certificateFormSubmit;

  private ActivityCertificateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout certificateFormBox,
      @NonNull AppCompatEditText certificateFormDateInput,
      @NonNull AppCompatTextView certificateFormDateLabel,
      @NonNull AppCompatEditText certificateFormGroupInput,
      @NonNull AppCompatTextView certificateFormGroupLabel,
      @NonNull ShapeableImageView certificateFormImage,
      @NonNull LinearLayout certificateFormImageEmptyBox,
      @NonNull LinearLayoutCompat certificateFormImageInput,
      @NonNull AppCompatTextView certificateFormImageLabel,
      @NonNull AppCompatEditText certificateFormNicknameInput,
      @NonNull AppCompatTextView certificateFormNicknameLabel,
      @NonNull AppCompatEditText certificateFormNumberInput,
      @NonNull AppCompatTextView certificateFormNumberLabel,
      @NonNull AppCompatButton certificateFormSubmit) {
    this.rootView = rootView;
    this.certificateFormBox = certificateFormBox;
    this.certificateFormDateInput = certificateFormDateInput;
    this.certificateFormDateLabel = certificateFormDateLabel;
    this.certificateFormGroupInput = certificateFormGroupInput;
    this.certificateFormGroupLabel = certificateFormGroupLabel;
    this.certificateFormImage = certificateFormImage;
    this.certificateFormImageEmptyBox = certificateFormImageEmptyBox;
    this.certificateFormImageInput = certificateFormImageInput;
    this.certificateFormImageLabel = certificateFormImageLabel;
    this.certificateFormNicknameInput = certificateFormNicknameInput;
    this.certificateFormNicknameLabel = certificateFormNicknameLabel;
    this.certificateFormNumberInput = certificateFormNumberInput;
    this.certificateFormNumberLabel = certificateFormNumberLabel;
    this.certificateFormSubmit = certificateFormSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no container layout params and is not attached.
   */
  @NonNull
  public static ActivityCertificateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root. When attachToParent is true, the addView call below needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_certificate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break below skips the constructor and falls through to the throw, with id left at the
    // lookup that failed. The fourteen checks run in field order, so if both the date input and
    // the submit button are missing, only certificate_form_date_input is reported.
    missingId: {
      id = R.id.certificate_form_box;
      ConstraintLayout certificateFormBox = ViewBindings.findChildViewById(rootView, id);
      if (certificateFormBox == null) {
        break missingId;
      }

      id = R.id.certificate_form_date_input;
      AppCompatEditText certificateFormDateInput = ViewBindings.findChildViewById(rootView, id);
      if (certificateFormDateInput == null) {
        break missingId;
      }

      id = R.id.certificate_form_date_label;
      AppCompatTextView certificateFormDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (certificateFormDateLabel == null) {
        break missingId;
      }

      id = R.id.certificate_form_group_input;
      AppCompatEditText certificateFormGroupInput = ViewBindings.findChildViewById(rootView, id);
      if (certificateFormGroupInput == null) {
        break missingId;
      }

      id = R.id.certificate_form_group_label;
      AppCompatTextView certificateFormGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (certificateFormGroupLabel == null) {
        break missingId;
      }

      id = R.id.certificate_form_image;
      ShapeableImageView certificateFormImage = ViewBindings.findChildViewById(rootView, id);
      if (certificateFormImage == null) {
        break missingId;
      }

      id = R.id.certificate_form_image_empty_box;
      LinearLayout certificateFormImageEmptyBox = ViewBindings.findChildViewById(rootView, id);
      if (certificateFormImageEmptyBox == null) {
        break missingId;
      }

      id = R.id.certificate_form_image_input;
      LinearLayoutCompat certificateFormImageInput = ViewBindings.findChildViewById(rootView, id);
      if (certificateFormImageInput == null) {
        break missingId;
      }

      id = R.id.certificate_form_image_label;
      AppCompatTextView certificateFormImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (certificateFormImageLabel == null) {
        break missingId;
      }

      id = R.id.certificate_form_nickname_input;
      AppCompatEditText certificateFormNicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (certificateFormNicknameInput == null) {
        break missingId;
      }

      id = R.id.certificate_form_nickname_label;
      AppCompatTextView certificateFormNicknameLabel = ViewBindings.findChildViewById(rootView, id);
      if (certificateFormNicknameLabel == null) {
        break missingId;
      }

      id = R.id.certificate_form_number_input;
      AppCompatEditText certificateFormNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (certificateFormNumberInput == null) {
        break missingId;
      }

      id = R.id.certificate_form_number_label;
      AppCompatTextView certificateFormNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (certificateFormNumberLabel == null) {
        break missingId;
      }

      id = R.id.certificate_form_submit;
      AppCompatButton certificateFormSubmit = ViewBindings.findChildViewById(rootView, id);
      if (certificateFormSubmit == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned a non-null view, so no @NonNull field of
      // the instance is left empty.
      return new ActivityCertificateLayoutBinding((ConstraintLayout) rootView, certificateFormBox,
          certificateFormDateInput, certificateFormDateLabel, certificateFormGroupInput,
          certificateFormGroupLabel, certificateFormImage, certificateFormImageEmptyBox,
          certificateFormImageInput, certificateFormImageLabel, certificateFormNicknameInput,
          certificateFormNicknameLabel, certificateFormNumberInput, certificateFormNumberLabel,
          certificateFormSubmit);
    }
    // getResourceName turns the failing numeric id into package:id/entry form; for example, a
    // missing submit button gives a message ending in :id/certificate_form_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
