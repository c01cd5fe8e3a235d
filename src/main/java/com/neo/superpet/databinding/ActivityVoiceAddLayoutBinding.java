/*
 * Binds four views of activity_voice_add_layout to public final fields under a ConstraintLayout
 * root: an icon image, an info text view, an edit text and a button. Callers get an instance from
 * inflate or from bind on an already inflated tree. The constructor is private, so bind is the
 * only place one is created.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class ActivityVoiceAddLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView voiceAddIcon;

  @NonNull
  public final AppCompatTextView voiceAddInfo;

  @NonNull
  public final AppCompatEditText voiceAddInput;

  @NonNull
  public final AppCompatButton voiceAddNext;

  /**
   * Takes views that bind has already checked to be non-null and only stores them.
   */
  private ActivityVoiceAddLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView voiceAddIcon, @NonNull AppCompatTextView voiceAddInfo,
      @NonNull AppCompatEditText voiceAddInput, @NonNull AppCompatButton voiceAddNext) {
    this.rootView = rootView;
    this.voiceAddIcon = voiceAddIcon;
    this.voiceAddInfo = voiceAddInfo;
    this.voiceAddInput = voiceAddInput;
    this.voiceAddNext = voiceAddNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice_add_layout, parent, false);
    // A caller passing true with a null parent gets a NullPointerException here, after inflation
    // has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceAddLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup is preceded by storing its id. For example, when voice_add_input is missing,
      // id holds R.id.voice_add_input, and the two views already found are discarded along with
      // the block.
      id = R.id.voice_add_icon;
      ShapeableImageView voiceAddIcon = ViewBindings.findChildViewById(rootView, R.id.voice_add_icon);
      if (voiceAddIcon == null) {
        break missingId;
      }

      id = R.id.voice_add_info;
      AppCompatTextView voiceAddInfo = ViewBindings.findChildViewById(rootView, R.id.voice_add_info);
      if (voiceAddInfo == null) {
        break missingId;
      }

      id = R.id.voice_add_input;
      AppCompatEditText voiceAddInput = ViewBindings.findChildViewById(rootView, R.id.voice_add_input);
      if (voiceAddInput == null) {
        break missingId;
      }

      id = R.id.voice_add_next;
      AppCompatButton voiceAddNext = ViewBindings.findChildViewById(rootView, R.id.voice_add_next);
      if (voiceAddNext == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast fails with
      // ClassCastException for a tree whose root is not a ConstraintLayout.
      return new ActivityVoiceAddLayoutBinding((ConstraintLayout) rootView, voiceAddIcon,
          voiceAddInfo, voiceAddInput, voiceAddNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
