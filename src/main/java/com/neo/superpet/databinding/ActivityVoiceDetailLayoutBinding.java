/*
 * Binds six views of activity_voice_detail_layout to public final fields: a nested
 * ConstraintLayout, two VoiceCellView widgets, a name text view, a ShapeableImageView and a
 * Toolbar. inflate produces the tree and hands it to bind. bind looks up each id in a fixed order
 * and either returns a full binding or throws for the first id it cannot find.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;
import com.neo.superpet.widget.VoiceCellView;

public final class ActivityVoiceDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout voiceDetailBox;

  /**
   * voiceDetailCustom and voiceDetailDefault share the VoiceCellView type and are told apart only
   * by their ids, voice_detail_custom and voice_detail_default.
   */
  @NonNull
  public final VoiceCellView voiceDetailCustom;

  @NonNull
  public final VoiceCellView voiceDetailDefault;

  @NonNull
  public final AppCompatTextView voiceDetailName;

  @NonNull
  public final ShapeableImageView voiceDetailNameEdit;

  @NonNull
  public final Toolbar voiceDetailToolbar;

  /**
   * Stores the root and the six looked-up views; the parameter order matches the order of the
   * lookups in bind.
   */
  private ActivityVoiceDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout voiceDetailBox, @NonNull VoiceCellView voiceDetailCustom,
      @NonNull VoiceCellView voiceDetailDefault, @NonNull AppCompatTextView voiceDetailName,
      @NonNull ShapeableImageView voiceDetailNameEdit, @NonNull Toolbar voiceDetailToolbar) {
    this.rootView = rootView;
    this.voiceDetailBox = voiceDetailBox;
    this.voiceDetailCustom = voiceDetailCustom;
    this.voiceDetailDefault = voiceDetailDefault;
    this.voiceDetailName = voiceDetailName;
    this.voiceDetailNameEdit = voiceDetailNameEdit;
    this.voiceDetailToolbar = voiceDetailToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only to get layout params; the returned root is the
    // layout's own top view, which bind then searches.
    View root = inflater.inflate(R.layout.activity_voice_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Six checks run in the listed order. If both voice_detail_name and voice_detail_toolbar are
      // missing, the break happens at voice_detail_name and the exception names only that id.
      id = R.id.voice_detail_box;
      ConstraintLayout voiceDetailBox = ViewBindings.findChildViewById(rootView, R.id.voice_detail_box);
      if (voiceDetailBox == null) {
        break missingId;
      }

      id = R.id.voice_detail_custom;
      // The lookup is by id alone, so the VoiceCellView type is enforced only when the result is
      // assigned. A view of another type under this id fails with ClassCastException, not the
      // missing-id error.
      VoiceCellView voiceDetailCustom = ViewBindings.findChildViewById(rootView, R.id.voice_detail_custom);
      if (voiceDetailCustom == null) {
        break missingId;
      }

      id = R.id.voice_detail_default;
      VoiceCellView voiceDetailDefault = ViewBindings.findChildViewById(rootView, R.id.voice_detail_default);
      if (voiceDetailDefault == null) {
        break missingId;
      }

      id = R.id.voice_detail_name;
      AppCompatTextView voiceDetailName = ViewBindings.findChildViewById(rootView, R.id.voice_detail_name);
      if (voiceDetailName == null) {
        break missingId;
      }

      id = R.id.voice_detail_name_edit;
      ShapeableImageView voiceDetailNameEdit = ViewBindings.findChildViewById(rootView, R.id.voice_detail_name_edit);
      if (voiceDetailNameEdit == null) {
        break missingId;
      }

      id = R.id.voice_detail_toolbar;
      Toolbar voiceDetailToolbar = ViewBindings.findChildViewById(rootView, R.id.voice_detail_toolbar);
      if (voiceDetailToolbar == null) {
        break missingId;
      }

      // Every argument here is non-null, matching the @NonNull fields.
      return new ActivityVoiceDetailLayoutBinding((ConstraintLayout) rootView, voiceDetailBox,
          voiceDetailCustom, voiceDetailDefault, voiceDetailName, voiceDetailNameEdit,
          voiceDetailToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
