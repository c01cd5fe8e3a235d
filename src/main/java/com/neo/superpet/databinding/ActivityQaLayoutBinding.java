/*
 * Binds the activity_qa_layout views: a LinearLayout root holding a TabLayout, a ViewPager2 and an
 * included title layout that gets its own nested PublicTitleLayoutBinding. The inflate methods
 * inflate the layout and pass its root to bind, which resolves the three children in order, throws
 * naming the first missing id, and otherwise returns an immutable holder of the results.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.neo.superpet.R;

public final class ActivityQaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding rather than a View: the included layout's root is found by id and then bound
   * through PublicTitleLayoutBinding.bind, giving typed access to its children.
   */
  @NonNull
  public final PublicTitleLayoutBinding publicTitleLayout;

  @NonNull
  public final TabLayout qaTabLayout;

  @NonNull
  public final ViewPager2 qaViewpager;

  private ActivityQaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PublicTitleLayoutBinding publicTitleLayout, @NonNull TabLayout qaTabLayout,
      @NonNull ViewPager2 qaViewpager) {
    this.rootView = rootView;
    this.publicTitleLayout = publicTitleLayout;
    this.qaTabLayout = qaTabLayout;
    this.qaViewpager = qaViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With attachToParent false the null parent is never used, and the caller attaches getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qa_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.public_title_layout;
      // Looked up as a plain View because only its id matters here; the nested bind below does the
      // typed work.
      View publicTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (publicTitleLayout == null) {
        break missingId;
      }
      // Runs before qa_tab_layout is checked, so any exception from the nested bind surfaces first
      // and leaves this method unchanged.
      PublicTitleLayoutBinding binding_publicTitleLayout = PublicTitleLayoutBinding.bind(publicTitleLayout);

      id = R.id.qa_tab_layout;
      TabLayout qaTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (qaTabLayout == null) {
        break missingId;
      }

      id = R.id.qa_viewpager;
      ViewPager2 qaViewpager = ViewBindings.findChildViewById(rootView, id);
      if (qaViewpager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityQaLayoutBinding((LinearLayout) rootView, binding_publicTitleLayout,
          qaTabLayout, qaViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
