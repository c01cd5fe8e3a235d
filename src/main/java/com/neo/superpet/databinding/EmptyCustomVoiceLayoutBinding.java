/*
 * Binds empty_custom_voice_layout, whose only bound view is its LinearLayout root, so the binding
 * exposes nothing but getRoot.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.neo.superpet.R;

public final class EmptyCustomVoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyCustomVoiceLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCustomVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCustomVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_custom_voice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCustomVoiceLayoutBinding bind(@NonNull View rootView) {
    // There are no child ids to check, so the only failures are a null rootView, rejected here
    // with the message rootView, and a root of another type, which the cast below rejects with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyCustomVoiceLayoutBinding((LinearLayout) rootView);
  }
}
