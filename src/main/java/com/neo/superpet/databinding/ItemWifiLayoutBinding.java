/*
 * Binds item_wifi_layout, a ConstraintLayout root with an icon image view and a name text view, to
 * typed fields. inflate builds the tree and passes the root to bind, which resolves item_wifi_icon
 * and then item_wifi_name by id. It throws on the first one missing, so the constructor is reached
 * only with both present.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class ItemWifiLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemWifiIcon;

  @NonNull
  public final AppCompatTextView itemWifiName;

  private ItemWifiLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemWifiIcon, @NonNull AppCompatTextView itemWifiName) {
    this.rootView = rootView;
    this.itemWifiIcon = itemWifiIcon;
    this.itemWifiName = itemWifiName;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_wifi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // id is set before each lookup so a break reports the right view. A missing item_wifi_icon is
    // reported even if item_wifi_name is also missing, because the name is never searched after
    // the first failure.
    missingId: {
      id = R.id.item_wifi_icon;
      AppCompatImageView itemWifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemWifiIcon == null) {
        break missingId;
      }

      id = R.id.item_wifi_name;
      AppCompatTextView itemWifiName = ViewBindings.findChildViewById(rootView, id);
      if (itemWifiName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemWifiLayoutBinding((ConstraintLayout) rootView, itemWifiIcon, itemWifiName);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
