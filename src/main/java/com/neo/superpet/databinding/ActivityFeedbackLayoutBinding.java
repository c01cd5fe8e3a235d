/*
 * Wraps the feedback form layout, a ScrollView holding a feedback-type section, a question
 * section, a phone input, an image section and a commit button. The type section has a label, a
 * RadioGroup and three MaterialRadioButtons. The question and phone entries each pair a
 * TextInputLayout with its own TextInputEditText, and the image section has a plus icon, title
 * texts and a RecyclerView. Both inflate overloads build the tree and hand its root to bind, which
 * resolves seventeen views by id in a fixed order and constructs the binding only if every one is
 * found. The fields are final, so a binding always refers to the same view objects.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.neo.superpet.R;

public final class ActivityFeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton feedbackCommit;

  @NonNull
  public final RecyclerView feedbackImgBox;

  @NonNull
  public final AppCompatImageView feedbackImgPlus;

  @NonNull
  public final AppCompatTextView feedbackImgSubtitle;

  @NonNull
  public final AppCompatTextView feedbackImgTitle;

  /**
   * Bound separately from feedbackPhoneInput: the TextInputLayout carries container-level state
   * such as hint and error display, while the edit text carries the typed text.
   */
  @NonNull
  public final TextInputLayout feedbackPhoneBox;

  @NonNull
  public final TextInputEditText feedbackPhoneInput;

  @NonNull
  public final ConstraintLayout feedbackQaBox;

  /**
   * Like the phone pair, this edit text and feedbackQaInputBox are two fields found by two ids, so
   * neither is reached through the other.
   */
  @NonNull
  public final TextInputEditText feedbackQaInput;

  @NonNull
  public final TextInputLayout feedbackQaInputBox;

  @NonNull
  public final AppCompatTextView feedbackQaLabel;

  /**
   * The RadioGroup and the three radio buttons are separate fields, each found by its own id
   * anywhere under the root; whether the buttons sit inside this group is set by the layout, not
   * by this class.
   */
  @NonNull
  public final RadioGroup feedbackType;

  @NonNull
  public final ConstraintLayout feedbackTypeBox;

  @NonNull
  public final MaterialRadioButton feedbackTypeExperience;

  @NonNull
  public final AppCompatTextView feedbackTypeLabel;

  @NonNull
  public final MaterialRadioButton feedbackTypeOther;

  @NonNull
  public final MaterialRadioButton feedbackTypeUse;

  /**
   * Private, so only bind calls it, once all seventeen children have been found.
   */
  private ActivityFeedbackLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton feedbackCommit, @NonNull RecyclerView feedbackImgBox,
      @NonNull AppCompatImageView feedbackImgPlus, @NonNull AppCompatTextView feedbackImgSubtitle,
      @NonNull AppCompatTextView feedbackImgTitle, @NonNull TextInputLayout feedbackPhoneBox,
      @NonNull TextInputEditText feedbackPhoneInput, @NonNull ConstraintLayout feedbackQaBox,
      @NonNull TextInputEditText feedbackQaInput, @NonNull TextInputLayout feedbackQaInputBox,
      @NonNull AppCompatTextView feedbackQaLabel, @NonNull RadioGroup feedbackType,
      @NonNull ConstraintLayout feedbackTypeBox,
      @NonNull MaterialRadioButton feedbackTypeExperience,
      @NonNull AppCompatTextView feedbackTypeLabel,
      @NonNull MaterialRadioButton feedbackTypeOther, @NonNull MaterialRadioButton feedbackTypeUse) {
    this.rootView = rootView;
    this.feedbackCommit = feedbackCommit;
    this.feedbackImgBox = feedbackImgBox;
    this.feedbackImgPlus = feedbackImgPlus;
    this.feedbackImgSubtitle = feedbackImgSubtitle;
    this.feedbackImgTitle = feedbackImgTitle;
    this.feedbackPhoneBox = feedbackPhoneBox;
    this.feedbackPhoneInput = feedbackPhoneInput;
    this.feedbackQaBox = feedbackQaBox;
    this.feedbackQaInput = feedbackQaInput;
    this.feedbackQaInputBox = feedbackQaInputBox;
    this.feedbackQaLabel = feedbackQaLabel;
    this.feedbackType = feedbackType;
    this.feedbackTypeBox = feedbackTypeBox;
    this.feedbackTypeExperience = feedbackTypeExperience;
    this.feedbackTypeLabel = feedbackTypeLabel;
    this.feedbackTypeOther = feedbackTypeOther;
    this.feedbackTypeUse = feedbackTypeUse;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout parameters until a
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the parent's layout
    // parameters but makes attachment depend only on attachToParent.
    View root = inflater.inflate(R.layout.activity_feedback_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step sets id before searching, so the order here, not the order in the layout,
      // decides which id the exception reports when several views are missing.
      id = R.id.feedback_commit;
      AppCompatButton feedbackCommit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCommit == null) {
        break missingId;
      }

      id = R.id.feedback_img_box;
      RecyclerView feedbackImgBox = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImgBox == null) {
        break missingId;
      }

      id = R.id.feedback_img_plus;
      AppCompatImageView feedbackImgPlus = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImgPlus == null) {
        break missingId;
      }

      id = R.id.feedback_img_subtitle;
      AppCompatTextView feedbackImgSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImgSubtitle == null) {
        break missingId;
      }

      id = R.id.feedback_img_title;
      AppCompatTextView feedbackImgTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImgTitle == null) {
        break missingId;
      }

      id = R.id.feedback_phone_box;
      TextInputLayout feedbackPhoneBox = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPhoneBox == null) {
        break missingId;
      }

      id = R.id.feedback_phone_input;
      TextInputEditText feedbackPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPhoneInput == null) {
        break missingId;
      }

      id = R.id.feedback_qa_box;
      ConstraintLayout feedbackQaBox = ViewBindings.findChildViewById(rootView, id);
      if (feedbackQaBox == null) {
        break missingId;
      }

      id = R.id.feedback_qa_input;
      TextInputEditText feedbackQaInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackQaInput == null) {
        break missingId;
      }

      id = R.id.feedback_qa_input_box;
      TextInputLayout feedbackQaInputBox = ViewBindings.findChildViewById(rootView, id);
      if (feedbackQaInputBox == null) {
        break missingId;
      }

      id = R.id.feedback_qa_label;
      AppCompatTextView feedbackQaLabel = ViewBindings.findChildViewById(rootView, id);
      if (feedbackQaLabel == null) {
        break missingId;
      }

      id = R.id.feedback_type;
      // findChildViewById is generic, so its result is assigned straight to the declared type. If
      // a view with this id exists but has another class, the assignment throws ClassCastException
      // instead of being reported as missing.
      RadioGroup feedbackType = ViewBindings.findChildViewById(rootView, id);
      if (feedbackType == null) {
        break missingId;
      }

      id = R.id.feedback_type_box;
      ConstraintLayout feedbackTypeBox = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeBox == null) {
        break missingId;
      }

      id = R.id.feedback_type_experience;
      MaterialRadioButton feedbackTypeExperience = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeExperience == null) {
        break missingId;
      }

      id = R.id.feedback_type_label;
      AppCompatTextView feedbackTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeLabel == null) {
        break missingId;
      }

      id = R.id.feedback_type_other;
      MaterialRadioButton feedbackTypeOther = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeOther == null) {
        break missingId;
      }

      id = R.id.feedback_type_use;
      MaterialRadioButton feedbackTypeUse = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTypeUse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView. It runs only after all
      // seventeen lookups have passed, so a missing child is reported first.
      return new ActivityFeedbackLayoutBinding((ScrollView) rootView, feedbackCommit,
          feedbackImgBox, feedbackImgPlus, feedbackImgSubtitle, feedbackImgTitle, feedbackPhoneBox,
          feedbackPhoneInput, feedbackQaBox, feedbackQaInput, feedbackQaInputBox, feedbackQaLabel,
          feedbackType, feedbackTypeBox, feedbackTypeExperience, feedbackTypeLabel,
          feedbackTypeOther, feedbackTypeUse);
    }
    // For example, if every view through feedback_type_label is found but feedback_type_other is
    // not, id still holds that id, feedback_type_use is never searched, and the message ends with
    // package:id/feedback_type_other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
