/*
 * Binds the toast_custom layout, a LinearLayout root with one TextView, tv_prompt. inflate builds
 * the tree, and bind checks for the text view before wrapping both in a holder of final fields.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class ToastCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrompt;

  private ToastCustomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the LinearLayout root. Attaching happens on
    // the next lines and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.toast_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastCustomBinding bind(@NonNull View rootView) {
    // A missing tv_prompt throws at once with its resource name, and a root other than a
    // LinearLayout throws ClassCastException at the return below.
    TextView tvPrompt = ViewBindings.findChildViewById(rootView, R.id.tv_prompt);
    if (tvPrompt == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_prompt);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToastCustomBinding((LinearLayout) rootView, tvPrompt);
  }
}
