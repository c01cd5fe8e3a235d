/*
 * Binds the main layout, exposing its bottom navigation bar and its ViewPager2 as final fields.
 * inflate builds the view tree and passes the root to bind. bind checks the two children in order
 * and stops at the first one missing, throwing with that id's resource name; otherwise it casts
 * the root to ConstraintLayout and constructs the binding.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.neo.superpet.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView mainBottomNavigation;

  @NonNull
  public final ViewPager2 mainViewpager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView mainBottomNavigation, @NonNull ViewPager2 mainViewpager) {
    this.rootView = rootView;
    this.mainBottomNavigation = mainBottomNavigation;
    this.mainViewpager = mainViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The navigation id is checked first. If both views are absent, the exception names
    // main_bottom_navigation, since the block exits before main_viewpager is tried.
    missingId: {
      id = R.id.main_bottom_navigation;
      BottomNavigationView mainBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomNavigation == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager2 mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, mainBottomNavigation,
          mainViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
