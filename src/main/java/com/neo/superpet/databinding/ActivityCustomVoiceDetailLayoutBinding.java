/*
 * Exposes the ten child views of the activity_custom_voice_detail_layout under its
 * ConstraintLayout root. These include a toolbar, a MultipleStatusView, a RecyclerView, a
 * VoiceCellView and a plain divider View. inflate builds the view tree and hands its root to bind.
 * bind finds each child by id and calls the private constructor only when none is missing. Because
 * the fields are final and checked on creation, users can read them without null checks for the
 * life of the binding.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cxz.multipleview.MultipleStatusView;
import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;
import com.neo.superpet.widget.VoiceCellView;

public final class ActivityCustomVoiceDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton voiceAddConfirm;

  @NonNull
  public final AppCompatTextView voiceAddContinue;

  /**
   * Here the status view is a child of the root, found by id, not the root itself.
   */
  @NonNull
  public final MultipleStatusView voiceClockStatusView;

  @NonNull
  public final ConstraintLayout voiceCustomBox;

  @NonNull
  public final VoiceCellView voiceCustomDefault;

  /**
   * Typed as a plain View because bind asks only for a View, so no subclass methods are available
   * through this field.
   */
  @NonNull
  public final View voiceCustomLine;

  @NonNull
  public final AppCompatTextView voiceCustomName;

  @NonNull
  public final ShapeableImageView voiceCustomNameEdit;

  /**
   * Exposed as is; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView voiceCustomTimes;

  @NonNull
  public final Toolbar voiceCustomToolbar;

  /**
   * Stores the root and the ten views as given; there are no checks here because bind has already
   * rejected nulls.
   */
  private ActivityCustomVoiceDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton voiceAddConfirm, @NonNull AppCompatTextView voiceAddContinue,
      @NonNull MultipleStatusView voiceClockStatusView, @NonNull ConstraintLayout voiceCustomBox,
      @NonNull VoiceCellView voiceCustomDefault, @NonNull View voiceCustomLine,
      @NonNull AppCompatTextView voiceCustomName, @NonNull ShapeableImageView voiceCustomNameEdit,
      @NonNull RecyclerView voiceCustomTimes, @NonNull Toolbar voiceCustomToolbar) {
    this.rootView = rootView;
    this.voiceAddConfirm = voiceAddConfirm;
    this.voiceAddContinue = voiceAddContinue;
    this.voiceClockStatusView = voiceClockStatusView;
    this.voiceCustomBox = voiceCustomBox;
    this.voiceCustomDefault = voiceCustomDefault;
    this.voiceCustomLine = voiceCustomLine;
    this.voiceCustomName = voiceCustomName;
    this.voiceCustomNameEdit = voiceCustomNameEdit;
    this.voiceCustomTimes = voiceCustomTimes;
    this.voiceCustomToolbar = voiceCustomToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomVoiceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomVoiceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching, if asked for, follows and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_custom_voice_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order, and the constructor call lists the views in the same order.
   */
  @NonNull
  public static ActivityCustomVoiceDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label turns every missing view into one shared exit: a break jumps past the return to
    // the code that builds the error.
    missingId: {
      id = R.id.voice_add_confirm;
      AppCompatButton voiceAddConfirm = ViewBindings.findChildViewById(rootView, id);
      if (voiceAddConfirm == null) {
        break missingId;
      }

      id = R.id.voice_add_continue;
      AppCompatTextView voiceAddContinue = ViewBindings.findChildViewById(rootView, id);
      if (voiceAddContinue == null) {
        break missingId;
      }

      id = R.id.voice_clock_status_view;
      MultipleStatusView voiceClockStatusView = ViewBindings.findChildViewById(rootView, id);
      if (voiceClockStatusView == null) {
        break missingId;
      }

      id = R.id.voice_custom_box;
      ConstraintLayout voiceCustomBox = ViewBindings.findChildViewById(rootView, id);
      if (voiceCustomBox == null) {
        break missingId;
      }

      id = R.id.voice_custom_default;
      VoiceCellView voiceCustomDefault = ViewBindings.findChildViewById(rootView, id);
      if (voiceCustomDefault == null) {
        break missingId;
      }

      id = R.id.voice_custom_line;
      // The divider is looked up like any other child, so a layout without voice_custom_line fails
      // here even though the field is only a View.
      View voiceCustomLine = ViewBindings.findChildViewById(rootView, id);
      if (voiceCustomLine == null) {
        break missingId;
      }

      id = R.id.voice_custom_name;
      AppCompatTextView voiceCustomName = ViewBindings.findChildViewById(rootView, id);
      if (voiceCustomName == null) {
        break missingId;
      }

      id = R.id.voice_custom_name_edit;
      ShapeableImageView voiceCustomNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (voiceCustomNameEdit == null) {
        break missingId;
      }

      id = R.id.voice_custom_times;
      RecyclerView voiceCustomTimes = ViewBindings.findChildViewById(rootView, id);
      if (voiceCustomTimes == null) {
        break missingId;
      }

      id = R.id.voice_custom_toolbar;
      // The last lookup; reaching the return below means all ten ids resolved.
      Toolbar voiceCustomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (voiceCustomToolbar == null) {
        break missingId;
      }

      // The root cast happens only after all the lookups, so a wrong root type shows up as
      // ClassCastException only when every child exists.
      return new ActivityCustomVoiceDetailLayoutBinding((ConstraintLayout) rootView,
          voiceAddConfirm, voiceAddContinue, voiceClockStatusView, voiceCustomBox,
          voiceCustomDefault, voiceCustomLine, voiceCustomName, voiceCustomNameEdit,
          voiceCustomTimes, voiceCustomToolbar);
    }
    // For example, if voice_custom_box and voice_custom_toolbar are both missing, the box check
    // breaks first, so the message names voice_custom_box and the toolbar is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
