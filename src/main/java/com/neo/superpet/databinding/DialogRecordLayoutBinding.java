/*
 * Holds typed references to every identified view of the dialog_record_layout resource, so callers
 * reach them as fields instead of looking up ids. Both inflate overloads inflate that layout and
 * pass the root to bind. bind finds each child by id in a fixed order and either builds the
 * instance or throws, naming the first absent id. The views form a prepare group, an in-progress
 * group and a done group, each with its own ConstraintLayout, plus a title, a close arrow and two
 * RecordingProgressView fields. All fields are final and set once in the private constructor.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;
import com.neo.superpet.widget.RecordingProgressView;

public final class DialogRecordLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView defaultDialogTitle;

  @NonNull
  public final AppCompatImageView recordingCloseArrow;

  /**
   * Each box is found by its own id, just like the views named after it, so the code does not tie
   * a box to its buttons or texts.
   */
  @NonNull
  public final ConstraintLayout recordingDoneBox;

  @NonNull
  public final AppCompatButton recordingDoneConfirm;

  @NonNull
  public final AppCompatButton recordingDoneDelete;

  @NonNull
  public final ShapeableImageView recordingDonePlay;

  @NonNull
  public final AppCompatTextView recordingDoneTime;

  @NonNull
  public final AppCompatTextView recordingDoneTitle;

  @NonNull
  public final ConstraintLayout recordingIngBox;

  @NonNull
  public final RecordingProgressView recordingIngProgress;

  @NonNull
  public final AppCompatTextView recordingIngTime;

  @NonNull
  public final AppCompatTextView recordingIngTitle;

  /**
   * Same widget type as recordingIngProgress but bound to a distinct id, so the two progress views
   * are separate objects.
   */
  @NonNull
  public final RecordingProgressView recordingPlayProgress;

  @NonNull
  public final ConstraintLayout recordingPrepareBox;

  @NonNull
  public final ShapeableImageView recordingPrepareMic;

  @NonNull
  public final AppCompatTextView recordingPrepareTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null and
   * arrives in the same order the ids are checked.
   */
  private DialogRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView defaultDialogTitle, @NonNull AppCompatImageView recordingCloseArrow,
      @NonNull ConstraintLayout recordingDoneBox, @NonNull AppCompatButton recordingDoneConfirm,
      @NonNull AppCompatButton recordingDoneDelete,
      @NonNull ShapeableImageView recordingDonePlay, @NonNull AppCompatTextView recordingDoneTime,
      @NonNull AppCompatTextView recordingDoneTitle, @NonNull ConstraintLayout recordingIngBox,
      @NonNull RecordingProgressView recordingIngProgress,
      @NonNull AppCompatTextView recordingIngTime, @NonNull AppCompatTextView recordingIngTitle,
      @NonNull RecordingProgressView recordingPlayProgress,
      @NonNull ConstraintLayout recordingPrepareBox,
      @NonNull ShapeableImageView recordingPrepareMic,
      @NonNull AppCompatTextView recordingPrepareTitle) {
    this.rootView = rootView;
    this.defaultDialogTitle = defaultDialogTitle;
    this.recordingCloseArrow = recordingCloseArrow;
    this.recordingDoneBox = recordingDoneBox;
    this.recordingDoneConfirm = recordingDoneConfirm;
    this.recordingDoneDelete = recordingDoneDelete;
    this.recordingDonePlay = recordingDonePlay;
    this.recordingDoneTime = recordingDoneTime;
    this.recordingDoneTitle = recordingDoneTitle;
    this.recordingIngBox = recordingIngBox;
    this.recordingIngProgress = recordingIngProgress;
    this.recordingIngTime = recordingIngTime;
    this.recordingIngTitle = recordingIngTitle;
    this.recordingPlayProgress = recordingPlayProgress;
    this.recordingPrepareBox = recordingPrepareBox;
    this.recordingPrepareMic = recordingPrepareMic;
    this.recordingPrepareTitle = recordingPrepareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attach, the root comes back detached and its XML layout params are not
   * resolved against any container.
   */
  @NonNull
  public static DialogRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToRoot stays false so the inflater returns this
    // layout's root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_record_layout, parent, false);
    // A true flag requires a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries these ids; checks run in declaration order and stop at
   * the first absent id.
   */
  @NonNull
  public static DialogRecordLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before every lookup, so at any break it holds exactly the id that was
      // not found.
      id = R.id.default_dialog_title;
      AppCompatTextView defaultDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultDialogTitle == null) {
        break missingId;
      }

      id = R.id.recording_close_arrow;
      AppCompatImageView recordingCloseArrow = ViewBindings.findChildViewById(rootView, id);
      if (recordingCloseArrow == null) {
        break missingId;
      }

      id = R.id.recording_done_box;
      ConstraintLayout recordingDoneBox = ViewBindings.findChildViewById(rootView, id);
      // Example: if default_dialog_title and recording_close_arrow resolve but recording_done_box
      // does not, the block is left here with id set to R.id.recording_done_box, and the later
      // thirteen views are never searched.
      if (recordingDoneBox == null) {
        break missingId;
      }

      id = R.id.recording_done_confirm;
      AppCompatButton recordingDoneConfirm = ViewBindings.findChildViewById(rootView, id);
      if (recordingDoneConfirm == null) {
        break missingId;
      }

      id = R.id.recording_done_delete;
      AppCompatButton recordingDoneDelete = ViewBindings.findChildViewById(rootView, id);
      if (recordingDoneDelete == null) {
        break missingId;
      }

      id = R.id.recording_done_play;
      ShapeableImageView recordingDonePlay = ViewBindings.findChildViewById(rootView, id);
      if (recordingDonePlay == null) {
        break missingId;
      }

      id = R.id.recording_done_time;
      AppCompatTextView recordingDoneTime = ViewBindings.findChildViewById(rootView, id);
      if (recordingDoneTime == null) {
        break missingId;
      }

      id = R.id.recording_done_title;
      AppCompatTextView recordingDoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordingDoneTitle == null) {
        break missingId;
      }

      id = R.id.recording_ing_box;
      ConstraintLayout recordingIngBox = ViewBindings.findChildViewById(rootView, id);
      if (recordingIngBox == null) {
        break missingId;
      }

      id = R.id.recording_ing_progress;
      RecordingProgressView recordingIngProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordingIngProgress == null) {
        break missingId;
      }

      id = R.id.recording_ing_time;
      AppCompatTextView recordingIngTime = ViewBindings.findChildViewById(rootView, id);
      if (recordingIngTime == null) {
        break missingId;
      }

      id = R.id.recording_ing_title;
      AppCompatTextView recordingIngTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordingIngTitle == null) {
        break missingId;
      }

      id = R.id.recording_play_progress;
      RecordingProgressView recordingPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordingPlayProgress == null) {
        break missingId;
      }

      id = R.id.recording_prepare_box;
      ConstraintLayout recordingPrepareBox = ViewBindings.findChildViewById(rootView, id);
      if (recordingPrepareBox == null) {
        break missingId;
      }

      id = R.id.recording_prepare_mic;
      ShapeableImageView recordingPrepareMic = ViewBindings.findChildViewById(rootView, id);
      if (recordingPrepareMic == null) {
        break missingId;
      }

      id = R.id.recording_prepare_title;
      AppCompatTextView recordingPrepareTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordingPrepareTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DialogRecordLayoutBinding((LinearLayout) rootView, defaultDialogTitle,
          recordingCloseArrow, recordingDoneBox, recordingDoneConfirm, recordingDoneDelete,
          recordingDonePlay, recordingDoneTime, recordingDoneTitle, recordingIngBox,
          recordingIngProgress, recordingIngTime, recordingIngTitle, recordingPlayProgress,
          recordingPrepareBox, recordingPrepareMic, recordingPrepareTitle);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message ends in
    // id/recording_done_box rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
