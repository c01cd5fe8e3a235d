/*
 * Binds the dialog_status_layout resource, exposing a SpinKitView spinner and a title text under a
 * ConstraintLayout root. inflate passes the inflated root to bind, which requires both ids,
 * loading first and then loading_title, and throws naming the first one absent.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.neo.superpet.R;

public final class DialogStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpinKitView loading;

  @NonNull
  public final AppCompatTextView loadingTitle;

  private DialogStatusLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull SpinKitView loading,
      @NonNull AppCompatTextView loadingTitle) {
    this.rootView = rootView;
    this.loading = loading;
    this.loadingTitle = loadingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the returned view is the layout root, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_status_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatusLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loading;
      SpinKitView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Reached only when loading was found; if loading_title alone is missing, id holds
      // R.id.loading_title at the break and the message names it.
      id = R.id.loading_title;
      AppCompatTextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root of any other type.
      return new DialogStatusLayoutBinding((ConstraintLayout) rootView, loading, loadingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
