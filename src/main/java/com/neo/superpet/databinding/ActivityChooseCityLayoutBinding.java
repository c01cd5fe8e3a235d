/*
 * Binds the choose-city layout, holding a LetterNavigationView and a RecyclerView found under a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks city_letter_nav before
 * recyclerView and throws naming the first one absent. Otherwise it returns an instance with final
 * references.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;
import com.neo.superpet.widget.LetterNavigationView;

public final class ActivityChooseCityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LetterNavigationView cityLetterNav;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityChooseCityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LetterNavigationView cityLetterNav, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cityLetterNav = cityLetterNav;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. parent only supplies layout params, and it
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_city_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCityLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id still set to it. If both children are missing,
    // only city_letter_nav is reported.
    missingId: {
      id = R.id.city_letter_nav;
      LetterNavigationView cityLetterNav = ViewBindings.findChildViewById(rootView, id);
      if (cityLetterNav == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityChooseCityLayoutBinding((ConstraintLayout) rootView, cityLetterNav,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
