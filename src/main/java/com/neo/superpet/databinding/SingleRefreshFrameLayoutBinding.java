/*
 * Binds single_refresh_frame_layout, whose SwipeRefreshLayout root holds one FrameLayout with id
 * container. inflate builds the tree, and bind checks for that child before building a holder of
 * final fields. Both rootView and swipeRefreshLayout hold the same root object.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class SingleRefreshFrameLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private SingleRefreshFrameLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout container, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleRefreshFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleRefreshFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout's own root comes back. The parent, when given, only
    // supplies layout params, and attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.single_refresh_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleRefreshFrameLayoutBinding bind(@NonNull View rootView) {
    // With only one required child, a missing container throws at once with its resource name,
    // with no labeled block needed.
    FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    if (container == null) {
      String missingId = rootView.getResources().getResourceName(R.id.container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root doubles as the swipeRefreshLayout field; a root of any other type throws
    // ClassCastException.
    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

    return new SingleRefreshFrameLayoutBinding((SwipeRefreshLayout) rootView, container,
        swipeRefreshLayout);
  }
}
