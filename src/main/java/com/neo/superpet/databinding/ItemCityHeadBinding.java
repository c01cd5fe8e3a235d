/*
 * Holds typed references to the two text views of the item_city_head tree under a ConstraintLayout
 * root. inflate builds the tree and hands its root to bind. bind looks up item_header_city_name
 * and then item_header_city_section, and constructs the instance only if both exist.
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

public final class ItemCityHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemHeaderCityName;

  @NonNull
  public final AppCompatTextView itemHeaderCitySection;

  private ItemCityHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemHeaderCityName,
      @NonNull AppCompatTextView itemHeaderCitySection) {
    this.rootView = rootView;
    this.itemHeaderCityName = itemHeaderCityName;
    this.itemHeaderCitySection = itemHeaderCitySection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, container layout params are not applied to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_city_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityHeadBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // If only the section view is missing, the first check passes and id moves on to
    // item_header_city_section. That name ends up in the error.
    missingId: {
      id = R.id.item_header_city_name;
      AppCompatTextView itemHeaderCityName = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderCityName == null) {
        break missingId;
      }

      id = R.id.item_header_city_section;
      AppCompatTextView itemHeaderCitySection = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderCitySection == null) {
        break missingId;
      }

      // The cast happens last, after both children are confirmed.
      return new ItemCityHeadBinding((ConstraintLayout) rootView, itemHeaderCityName,
          itemHeaderCitySection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
