/*
 * Binds the popup grid layout: a ConstraintLayout root that doubles as popupBox, and a
 * RecyclerView child. inflate builds the tree and hands it to bind. bind casts the root, looks up
 * the grid by id and throws naming that id if the grid is absent.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class PopupGridLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout popupBox;

  @NonNull
  public final RecyclerView popupGrid;

  private PopupGridLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout popupBox, @NonNull RecyclerView popupGrid) {
    this.rootView = rootView;
    this.popupBox = popupBox;
    this.popupGrid = popupGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attachToRoot is false. The addView below attaches
    // the view by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGridLayoutBinding bind(@NonNull View rootView) {
    // popupBox is the root itself, cast before any lookup. A root that is not a ConstraintLayout
    // therefore throws ClassCastException before the missing-view check runs.
    ConstraintLayout popupBox = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.popup_grid;
      RecyclerView popupGrid = ViewBindings.findChildViewById(rootView, id);
      if (popupGrid == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found; popupBox and rootView are the same object.
      return new PopupGridLayoutBinding((ConstraintLayout) rootView, popupBox, popupGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
