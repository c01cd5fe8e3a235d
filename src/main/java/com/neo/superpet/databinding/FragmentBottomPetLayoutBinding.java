/*
 * Binds the bottom pet layout to its tab layout, plus icon and ViewPager2. Inflate builds the view
 * tree from the layout resource and passes the root to bind. Bind requires all three children
 * below a ConstraintLayout root and throws naming the first one that is missing. Wiring tabs to
 * pages is left to the code that holds the binding; nothing here connects them.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.neo.superpet.R;

public final class FragmentBottomPetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout petTabLayout;

  @NonNull
  public final AppCompatImageView petTabPlus;

  @NonNull
  public final ViewPager2 petViewPager;

  private FragmentBottomPetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout petTabLayout, @NonNull AppCompatImageView petTabPlus,
      @NonNull ViewPager2 petViewPager) {
    this.rootView = rootView;
    this.petTabLayout = petTabLayout;
    this.petTabPlus = petTabPlus;
    this.petViewPager = petViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomPetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomPetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the returned view is the layout root and
    // receives layout params from the parent.
    View root = inflater.inflate(R.layout.fragment_bottom_pet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomPetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself, so these ids must belong
      // to descendants.
      TabLayout petTabLayout = ViewBindings.findChildViewById(rootView, R.id.pet_tab_layout);
      if (petTabLayout == null) {
        id = R.id.pet_tab_layout;
        break missingId;
      }
      AppCompatImageView petTabPlus = ViewBindings.findChildViewById(rootView, R.id.pet_tab_plus);
      if (petTabPlus == null) {
        id = R.id.pet_tab_plus;
        break missingId;
      }
      ViewPager2 petViewPager = ViewBindings.findChildViewById(rootView, R.id.pet_view_pager);
      if (petViewPager == null) {
        id = R.id.pet_view_pager;
        break missingId;
      }
      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentBottomPetLayoutBinding((ConstraintLayout) rootView, petTabLayout,
          petTabPlus, petViewPager);
    }
    // Only the first missing id in the order checked reaches the message; for example,
    // pet_tab_layout is reported before pet_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
