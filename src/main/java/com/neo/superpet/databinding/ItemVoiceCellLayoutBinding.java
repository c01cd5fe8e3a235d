/*
 * Binds item_voice_cell_layout, a ConstraintLayout root, to nine required descendant views: two
 * ConstraintLayout containers, two image views, a text view, three checked text views and a check
 * box. inflate builds the tree and hands the root to bind, which looks up the nine ids in a fixed
 * order and stops at the first one missing. The private constructor runs only when all nine are
 * found, so no field of a built binding is null. The two container fields are separate descendants
 * of the root, not the root itself.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class ItemVoiceCellLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout voiceCellAddBox;

  @NonNull
  public final AppCompatImageView voiceCellAddIcon;

  @NonNull
  public final AppCompatTextView voiceCellAddLabel;

  @NonNull
  public final ConstraintLayout voiceCellBox;

  @NonNull
  public final AppCompatCheckedTextView voiceCellDelete;

  @NonNull
  public final AppCompatCheckedTextView voiceCellName;

  @NonNull
  public final AppCompatImageView voiceCellPlay;

  @NonNull
  public final AppCompatCheckedTextView voiceCellRecording;

  @NonNull
  public final AppCompatCheckBox voiceCellSwitch;

  private ItemVoiceCellLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout voiceCellAddBox, @NonNull AppCompatImageView voiceCellAddIcon,
      @NonNull AppCompatTextView voiceCellAddLabel, @NonNull ConstraintLayout voiceCellBox,
      @NonNull AppCompatCheckedTextView voiceCellDelete,
      @NonNull AppCompatCheckedTextView voiceCellName, @NonNull AppCompatImageView voiceCellPlay,
      @NonNull AppCompatCheckedTextView voiceCellRecording,
      @NonNull AppCompatCheckBox voiceCellSwitch) {
    this.rootView = rootView;
    this.voiceCellAddBox = voiceCellAddBox;
    this.voiceCellAddIcon = voiceCellAddIcon;
    this.voiceCellAddLabel = voiceCellAddLabel;
    this.voiceCellBox = voiceCellBox;
    this.voiceCellDelete = voiceCellDelete;
    this.voiceCellName = voiceCellName;
    this.voiceCellPlay = voiceCellPlay;
    this.voiceCellRecording = voiceCellRecording;
    this.voiceCellSwitch = voiceCellSwitch;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; attachToParent true
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_voice_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceCellLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that failed. For
    // example, if the first four views are found and voice_cell_delete is absent, id is
    // voice_cell_delete and the last four ids are never searched. Only the first gap in this order
    // is reported, even when several views are missing.
    missingId: {
      id = R.id.voice_cell_add_box;
      ConstraintLayout voiceCellAddBox = ViewBindings.findChildViewById(rootView, id);
      if (voiceCellAddBox == null) {
        break missingId;
      }

      id = R.id.voice_cell_add_icon;
      AppCompatImageView voiceCellAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceCellAddIcon == null) {
        break missingId;
      }

      id = R.id.voice_cell_add_label;
      AppCompatTextView voiceCellAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (voiceCellAddLabel == null) {
        break missingId;
      }

      // voice_cell_box is searched among the root's descendants like every other id, so the layout
      // must give it a separate nested view; the root's own id is never checked.
      id = R.id.voice_cell_box;
      ConstraintLayout voiceCellBox = ViewBindings.findChildViewById(rootView, id);
      if (voiceCellBox == null) {
        break missingId;
      }

      id = R.id.voice_cell_delete;
      AppCompatCheckedTextView voiceCellDelete = ViewBindings.findChildViewById(rootView, id);
      if (voiceCellDelete == null) {
        break missingId;
      }

      id = R.id.voice_cell_name;
      AppCompatCheckedTextView voiceCellName = ViewBindings.findChildViewById(rootView, id);
      if (voiceCellName == null) {
        break missingId;
      }

      id = R.id.voice_cell_play;
      AppCompatImageView voiceCellPlay = ViewBindings.findChildViewById(rootView, id);
      if (voiceCellPlay == null) {
        break missingId;
      }

      id = R.id.voice_cell_recording;
      AppCompatCheckedTextView voiceCellRecording = ViewBindings.findChildViewById(rootView, id);
      if (voiceCellRecording == null) {
        break missingId;
      }

      id = R.id.voice_cell_switch;
      AppCompatCheckBox voiceCellSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceCellSwitch == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires a ConstraintLayout root and
      // throws ClassCastException otherwise.
      return new ItemVoiceCellLayoutBinding((ConstraintLayout) rootView, voiceCellAddBox,
          voiceCellAddIcon, voiceCellAddLabel, voiceCellBox, voiceCellDelete, voiceCellName,
          voiceCellPlay, voiceCellRecording, voiceCellSwitch);
    }
    // getResourceName maps the failing id to its resource name, so the exception names the missing
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
