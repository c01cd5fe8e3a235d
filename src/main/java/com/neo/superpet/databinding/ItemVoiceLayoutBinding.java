/*
 * Binds item_voice_layout, a ConstraintLayout root holding a checked text view, a
 * ShapeableImageView, a SwitchCompat and a title text view, to typed fields. inflate builds the
 * tree and passes the root to bind, which looks up the four ids in order and throws on the first
 * one absent. The constructor is reached only when all four are found.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class ItemVoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView voiceInfo;

  @NonNull
  public final ShapeableImageView voiceResource;

  @NonNull
  public final SwitchCompat voiceSwitch;

  @NonNull
  public final AppCompatTextView voiceTitle;

  private ItemVoiceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckedTextView voiceInfo, @NonNull ShapeableImageView voiceResource,
      @NonNull SwitchCompat voiceSwitch, @NonNull AppCompatTextView voiceTitle) {
    this.rootView = rootView;
    this.voiceInfo = voiceInfo;
    this.voiceResource = voiceResource;
    this.voiceSwitch = voiceSwitch;
    this.voiceTitle = voiceTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only shapes the layout params; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_voice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookup order is voice_info, voice_resource, voice_switch, voice_title, with id set before
    // each. If voice_switch is the first missing view, id stays voice_switch, voice_title is never
    // searched, and only voice_switch is reported.
    missingId: {
      id = R.id.voice_info;
      AppCompatCheckedTextView voiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (voiceInfo == null) {
        break missingId;
      }

      id = R.id.voice_resource;
      ShapeableImageView voiceResource = ViewBindings.findChildViewById(rootView, id);
      if (voiceResource == null) {
        break missingId;
      }

      id = R.id.voice_switch;
      SwitchCompat voiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (voiceSwitch == null) {
        break missingId;
      }

      id = R.id.voice_title;
      AppCompatTextView voiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemVoiceLayoutBinding((ConstraintLayout) rootView, voiceInfo, voiceResource,
          voiceSwitch, voiceTitle);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
