/*
 * Binds activity_web_layout: a title section bound through its own PublicTitleLayoutBinding, a
 * ConstraintLayout container and a WebView. bind finds the three views in order and builds the
 * nested title binding before checking the rest, throwing for the first id that is missing.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class ActivityWebLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, built in bind from the view found under
   * public_title_layout.
   */
  @NonNull
  public final PublicTitleLayoutBinding publicTitleLayout;

  @NonNull
  public final ConstraintLayout webContainer;

  @NonNull
  public final WebView webView;

  private ActivityWebLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PublicTitleLayoutBinding publicTitleLayout,
      @NonNull ConstraintLayout webContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.publicTitleLayout = publicTitleLayout;
    this.webContainer = webContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.public_title_layout;
      // Found as a plain View because only its id is checked here; giving types to what it
      // contains is left to PublicTitleLayoutBinding.bind.
      View publicTitleLayout = ViewBindings.findChildViewById(rootView, R.id.public_title_layout);
      if (publicTitleLayout == null) {
        break missingId;
      }
      // Runs before web_container is checked, so anything PublicTitleLayoutBinding.bind throws
      // reaches the caller ahead of this method's own missing-id error.
      PublicTitleLayoutBinding binding_publicTitleLayout = PublicTitleLayoutBinding.bind(publicTitleLayout);

      id = R.id.web_container;
      ConstraintLayout webContainer = ViewBindings.findChildViewById(rootView, R.id.web_container);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The WebView is only looked up here; this binding applies no settings or content to it.
      WebView webView = ViewBindings.findChildViewById(rootView, R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebLayoutBinding((ConstraintLayout) rootView, binding_publicTitleLayout,
          webContainer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
