/*
 * Holds typed references to a floating action button, a Toolbar, a TabLayout and a ViewPager2
 * inside activity_tab_toolbar_layout, whose root is a CoordinatorLayout. Callers either inflate
 * the layout with an inflate method or pass an existing tree to bind. Every path builds the object
 * in bind, which requires all four views.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.neo.superpet.R;

public final class ActivityTabToolbarLayoutBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, typed as CoordinatorLayout rather than View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout toolbarTabLayout;

  @NonNull
  public final ViewPager2 toolbarTabViewpager;

  private ActivityTabToolbarLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull Toolbar toolbar,
      @NonNull TabLayout toolbarTabLayout, @NonNull ViewPager2 toolbarTabViewpager) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.toolbar = toolbar;
    this.toolbarTabLayout = toolbarTabLayout;
    this.toolbarTabViewpager = toolbarTabViewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the returned root is detached and the
    // caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tab_toolbar_layout, parent, false);
    // Adding only after inflation keeps bind working on the layout's own root; passing true to the
    // inflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabToolbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order (fab_add, toolbar, toolbar_tab_layout, toolbar_tab_viewpager)
    // and stop at the first null. When several views are absent, only the earliest in this order
    // is reported.
    missingId: {
      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, R.id.fab_add);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_tab_layout;
      TabLayout toolbarTabLayout = ViewBindings.findChildViewById(rootView, R.id.toolbar_tab_layout);
      if (toolbarTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_tab_viewpager;
      ViewPager2 toolbarTabViewpager = ViewBindings.findChildViewById(rootView, R.id.toolbar_tab_viewpager);
      if (toolbarTabViewpager == null) {
        break missingId;
      }

      return new ActivityTabToolbarLayoutBinding((CoordinatorLayout) rootView, fabAdd, toolbar,
          toolbarTabLayout, toolbarTabViewpager);
    }
    // Reached only by a break out of the labelled block; the message carries the full resource
    // name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
