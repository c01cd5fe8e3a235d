/*
 * Holds direct references to the children of the about screen layout so that callers can reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes its root
 * to bind, and bind can also be called on a root inflated elsewhere. bind looks up all six
 * required children in a fixed order. If any one is absent, it throws with that child's resource
 * name. Otherwise it builds an instance whose fields are final and never change afterwards.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class ActivityAboutLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts whatever view it receives to ConstraintLayout, so a
   * root of any other type fails with ClassCastException once all the lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat aboutBusiness;

  @NonNull
  public final LinearLayoutCompat aboutOfficialWebsite;

  @NonNull
  public final ConstraintLayout aboutVersionBox;

  @NonNull
  public final AppCompatTextView aboutVersionName;

  @NonNull
  public final AppCompatTextView aboutVersionTips;

  @NonNull
  public final LinearLayoutCompat settingUpdateBox;

  private ActivityAboutLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat aboutBusiness,
      @NonNull LinearLayoutCompat aboutOfficialWebsite,
      @NonNull ConstraintLayout aboutVersionBox, @NonNull AppCompatTextView aboutVersionName,
      @NonNull AppCompatTextView aboutVersionTips,
      @NonNull LinearLayoutCompat settingUpdateBox) {
    this.rootView = rootView;
    this.aboutBusiness = aboutBusiness;
    this.aboutOfficialWebsite = aboutOfficialWebsite;
    this.aboutVersionBox = aboutVersionBox;
    this.aboutVersionName = aboutVersionName;
    this.aboutVersionTips = aboutVersionTips;
    this.settingUpdateBox = settingUpdateBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed while attachToParent is always sent as false, so the inflater builds layout
    // params for the root from parent without adding it. Attaching is done separately below, and
    // it needs a non-null parent whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_about_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the lookup that failed. For example, if about_business and setting_update_box are
    // both absent, only about_business is reported, because it is checked first.
    missingId: {
      id = R.id.about_business;
      LinearLayoutCompat aboutBusiness = ViewBindings.findChildViewById(rootView, id);
      if (aboutBusiness == null) {
        break missingId;
      }

      id = R.id.about_official_website;
      LinearLayoutCompat aboutOfficialWebsite = ViewBindings.findChildViewById(rootView, id);
      if (aboutOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.about_version_box;
      ConstraintLayout aboutVersionBox = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionBox == null) {
        break missingId;
      }

      id = R.id.about_version_name;
      AppCompatTextView aboutVersionName = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionName == null) {
        break missingId;
      }

      id = R.id.about_version_tips;
      AppCompatTextView aboutVersionTips = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionTips == null) {
        break missingId;
      }

      id = R.id.setting_update_box;
      LinearLayoutCompat settingUpdateBox = ViewBindings.findChildViewById(rootView, id);
      if (settingUpdateBox == null) {
        break missingId;
      }

      return new ActivityAboutLayoutBinding((ConstraintLayout) rootView, aboutBusiness,
          aboutOfficialWebsite, aboutVersionBox, aboutVersionName, aboutVersionTips,
          settingUpdateBox);
    }
    // getResourceName turns the numeric id into the readable form package:id/entry, so a missing
    // official website entry gives a message ending in :id/about_official_website.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
