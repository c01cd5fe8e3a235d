/*
 * Binds the pet tab item layout: a ConstraintLayout root with one text view. inflate builds the
 * tree and calls bind, which finds the text view by id and stores it with the root through the
 * private constructor. bind either returns a binding with both fields set or throws.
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

public final class ItemPetTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemPetTab;

  private ItemPetTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemPetTab) {
    this.rootView = rootView;
    this.itemPetTab = itemPetTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below is the single attach step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pet_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetTabItemBinding bind(@NonNull View rootView) {
    // A single lookup needs no labelled block; a missing view throws here, naming item_pet_tab by
    // its resource name.
    int id = R.id.item_pet_tab;
    AppCompatTextView itemPetTab = ViewBindings.findChildViewById(rootView, id);
    if (itemPetTab == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
    return new ItemPetTabItemBinding((ConstraintLayout) rootView, itemPetTab);
  }
}
