/*
 * Inflates fragment_choose_wifi_layout and wraps its ConstraintLayout root plus seven child views
 * in one holder. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order. It either returns a fully populated instance or throws, naming the first id it could not
 * find. Callers then read the public final fields directly.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

/**
 * The constructor is private and only bind calls it, after all seven lookups have returned
 * non-null, so a held instance never carries a null view.
 */
public final class FragmentChooseWifiLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chooseWifi2GDesc;

  @NonNull
  public final AppCompatTextView chooseWifiDesc;

  @NonNull
  public final AppCompatTextView chooseWifiList;

  @NonNull
  public final AppCompatEditText chooseWifiName;

  @NonNull
  public final AppCompatButton chooseWifiNext;

  @NonNull
  public final AppCompatEditText chooseWifiPwd;

  @NonNull
  public final AppCompatTextView chooseWifiTitle;

  private FragmentChooseWifiLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chooseWifi2GDesc, @NonNull AppCompatTextView chooseWifiDesc,
      @NonNull AppCompatTextView chooseWifiList, @NonNull AppCompatEditText chooseWifiName,
      @NonNull AppCompatButton chooseWifiNext, @NonNull AppCompatEditText chooseWifiPwd,
      @NonNull AppCompatTextView chooseWifiTitle) {
    this.rootView = rootView;
    this.chooseWifi2GDesc = chooseWifi2GDesc;
    this.chooseWifiDesc = chooseWifiDesc;
    this.chooseWifiList = chooseWifiList;
    this.chooseWifiName = chooseWifiName;
    this.chooseWifiNext = chooseWifiNext;
    this.chooseWifiPwd = chooseWifiPwd;
    this.chooseWifiTitle = chooseWifiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseWifiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so layout_
    // attributes on the layout's top view are dropped; prefer the three-argument overload when the
    // future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent for LayoutParams but returns the
    // inflated view itself, which bind needs; inflating with true would return the parent instead.
    // attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_choose_wifi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseWifiLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these steps decides the reported id: if choose_wifi_2G_desc and
      // choose_wifi_desc are found but choose_wifi_list is not, id still holds
      // R.id.choose_wifi_list when the block is left.
      id = R.id.choose_wifi_2G_desc;
      AppCompatTextView chooseWifi2GDesc = ViewBindings.findChildViewById(rootView, id);
      if (chooseWifi2GDesc == null) {
        break missingId;
      }

      id = R.id.choose_wifi_desc;
      AppCompatTextView chooseWifiDesc = ViewBindings.findChildViewById(rootView, id);
      if (chooseWifiDesc == null) {
        break missingId;
      }

      id = R.id.choose_wifi_list;
      AppCompatTextView chooseWifiList = ViewBindings.findChildViewById(rootView, id);
      if (chooseWifiList == null) {
        break missingId;
      }

      id = R.id.choose_wifi_name;
      AppCompatEditText chooseWifiName = ViewBindings.findChildViewById(rootView, id);
      if (chooseWifiName == null) {
        break missingId;
      }

      id = R.id.choose_wifi_next;
      AppCompatButton chooseWifiNext = ViewBindings.findChildViewById(rootView, id);
      if (chooseWifiNext == null) {
        break missingId;
      }

      id = R.id.choose_wifi_pwd;
      AppCompatEditText chooseWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (chooseWifiPwd == null) {
        break missingId;
      }

      id = R.id.choose_wifi_title;
      AppCompatTextView chooseWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseWifiTitle == null) {
        break missingId;
      }

      // The cast is reached only once every lookup has succeeded; a top view of any type other
      // than ConstraintLayout fails here with ClassCastException.
      return new FragmentChooseWifiLayoutBinding((ConstraintLayout) rootView, chooseWifi2GDesc,
          chooseWifiDesc, chooseWifiList, chooseWifiName, chooseWifiNext, chooseWifiPwd,
          chooseWifiTitle);
    }
    // getResourceName returns the package:type/entry form, so the case above produces a message
    // ending in id/choose_wifi_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
