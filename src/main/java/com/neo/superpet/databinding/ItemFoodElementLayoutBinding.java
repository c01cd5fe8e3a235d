/*
 * Gives typed access to the count and name text views of one food element row built from
 * item_food_element_layout. inflate creates the tree and bind checks both ids, throwing if either
 * is missing.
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

public final class ItemFoodElementLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemElementCount;

  @NonNull
  public final AppCompatTextView itemElementName;

  /**
   * Private, so a binding is only made by bind once both text views are known to exist.
   */
  private ItemFoodElementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemElementCount, @NonNull AppCompatTextView itemElementName) {
    this.rootView = rootView;
    this.itemElementCount = itemElementCount;
    this.itemElementName = itemElementName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodElementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodElementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done by addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_food_element_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodElementLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    // count is looked up before name, so when both are missing the message names
    // item_element_count.
    missingId: {
      id = R.id.item_element_count;
      AppCompatTextView itemElementCount = ViewBindings.findChildViewById(rootView, id);
      if (itemElementCount == null) {
        break missingId;
      }

      id = R.id.item_element_name;
      AppCompatTextView itemElementName = ViewBindings.findChildViewById(rootView, id);
      if (itemElementName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemFoodElementLayoutBinding((ConstraintLayout) rootView, itemElementCount,
          itemElementName);
    }
    // getResourceName turns the int id into its full name. For example, it gives
    // package:id/item_element_name when only the name view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
