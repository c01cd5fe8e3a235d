/*
 * Holds a typed reference to the single text view of the item_city tree. inflate builds the tree
 * and passes its root to bind, which finds item_city_name by id and wraps it with the root.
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

import com.neo.superpet.R;

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemCityName;

  /**
   * Private, so every instance comes from bind after the name view was found.
   */
  private ItemCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemCityName) {
    this.rootView = rootView;
    this.itemCityName = itemCityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // There is only one lookup. If item_city_name is absent, id still holds it and the block is
    // left before the root is cast.
    missingId: {
      id = R.id.item_city_name;
      AppCompatTextView itemCityName = ViewBindings.findChildViewById(rootView, id);
      if (itemCityName == null) {
        break missingId;
      }

      return new ItemCityBinding((ConstraintLayout) rootView, itemCityName);
    }
    // Rebuilds a readable resource name from id so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
