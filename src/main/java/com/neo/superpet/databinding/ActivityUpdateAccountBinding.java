/*
 * Binds activity_update_account, a ConstraintLayout root with one FrameLayout child, to a typed
 * object. inflate and bind both lead to bind, which throws if the FrameLayout is missing.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class ActivityUpdateAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by update_account_container; it is non-null on every constructed instance because bind
   * refuses to construct otherwise.
   */
  @NonNull
  public final FrameLayout updateAccountContainer;

  private ActivityUpdateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout updateAccountContainer) {
    this.rootView = rootView;
    this.updateAccountContainer = updateAccountContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_update_account, parent, false);
    if (attachToParent) {
      // The root is added with the layout params the inflater derived from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAccountBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labelled block has one exit to the throw: a null for
    // update_account_container.
    missingId: {
      id = R.id.update_account_container;
      FrameLayout updateAccountContainer = ViewBindings.findChildViewById(rootView, R.id.update_account_container);
      if (updateAccountContainer == null) {
        break missingId;
      }

      return new ActivityUpdateAccountBinding((ConstraintLayout) rootView,
          updateAccountContainer);
    }
    // The message uses the resource name rather than the raw integer, so it reads like
    // <package>:id/update_account_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
