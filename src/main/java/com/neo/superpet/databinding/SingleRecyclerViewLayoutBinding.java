/*
 * Binds single_recycler_view_layout. inflate builds the tree and passes its root to bind, which
 * finds the letter navigation view and the recycler view by id and stores them with the
 * SwipeRefreshLayout root in a holder of final fields. Lookup order is letter_nav then
 * single_recycler_view, and the first one missing aborts with an exception naming its id.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;
import com.neo.superpet.widget.LetterNavigationView;

public final class SingleRecyclerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LetterNavigationView letterNav;

  @NonNull
  public final RecyclerView singleRecyclerView;

  /**
   * bind assigns the root itself here, so this is the same object getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout singleSwipeRefresh;

  private SingleRecyclerViewLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LetterNavigationView letterNav, @NonNull RecyclerView singleRecyclerView,
      @NonNull SwipeRefreshLayout singleSwipeRefresh) {
    this.rootView = rootView;
    this.letterNav = letterNav;
    this.singleRecyclerView = singleRecyclerView;
    this.singleSwipeRefresh = singleSwipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout root; parent only
    // supplies layout params. Attaching happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.single_recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Reaching the return at the end of this block means both lookups succeeded. A break leaves id
    // set to the one that failed for the message below.
    missingId: {
      id = R.id.letter_nav;
      LetterNavigationView letterNav = ViewBindings.findChildViewById(rootView, id);
      if (letterNav == null) {
        break missingId;
      }

      id = R.id.single_recycler_view;
      RecyclerView singleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (singleRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout singleSwipeRefresh = (SwipeRefreshLayout) rootView;

      return new SingleRecyclerViewLayoutBinding((SwipeRefreshLayout) rootView, letterNav,
          singleRecyclerView, singleSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
