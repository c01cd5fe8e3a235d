/*
 * Holds typed references to the list, status view and title of the
 * fragment_recycler_with_title_layout tree. The inflate overloads build the tree and pass its root
 * to bind, which finds each child by id and creates the instance through the private constructor.
 * bind also accepts a tree inflated elsewhere. Every field is final and set once.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cxz.multipleview.MultipleStatusView;
import com.neo.superpet.R;

public final class FragmentRecyclerWithTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final MultipleStatusView recyclerviewStatusView;

  @NonNull
  public final AppCompatTextView recyclerviewTitle;

  private FragmentRecyclerWithTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull MultipleStatusView recyclerviewStatusView,
      @NonNull AppCompatTextView recyclerviewTitle) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.recyclerviewStatusView = recyclerviewStatusView;
    this.recyclerviewTitle = recyclerviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecyclerWithTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerWithTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root, and attaching happens in the addView
    // below. So attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recycler_with_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerWithTitleLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id is declared outside the block so that after a break it still holds the first id not
    // found. If both the list and the title are absent, the error names recyclerview, since it is
    // checked first.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview_status_view;
      MultipleStatusView recyclerviewStatusView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewStatusView == null) {
        break missingId;
      }

      id = R.id.recyclerview_title;
      AppCompatTextView recyclerviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a tree lacking a child reports the
      // missing id rather than a ClassCastException.
      return new FragmentRecyclerWithTitleLayoutBinding((ConstraintLayout) rootView, recyclerview,
          recyclerviewStatusView, recyclerviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
