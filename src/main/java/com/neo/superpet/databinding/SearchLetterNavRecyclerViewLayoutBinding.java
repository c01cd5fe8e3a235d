/*
 * Binds the search_letter_nav_recycler_view_layout resource to typed fields. inflate builds the
 * view tree from the layout and hands its root to bind. bind looks up six child views by id and
 * wraps them, together with the root, in a final holder whose fields are set once in the private
 * constructor, so callers get instances only through inflate or bind. A lookup that finds nothing
 * stops bind with an exception naming the absent id, so a partly filled holder is never built.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;
import com.neo.superpet.widget.LetterNavigationView;

public final class SearchLetterNavRecyclerViewLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as singleSwipeRefresh, since bind casts the root
   * for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView autoCompleteSearch;

  @NonNull
  public final LetterNavigationView letterNav;

  @NonNull
  public final AppCompatAutoCompleteTextView singleAutocomplete;

  @NonNull
  public final ConstraintLayout singleAutocompleteBox;

  @NonNull
  public final AppCompatImageView singleAutocompleteClear;

  @NonNull
  public final RecyclerView singleRecyclerView;

  /**
   * Not looked up by id: bind assigns the root view here, so this field and getRoot refer to one
   * SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout singleSwipeRefresh;

  private SearchLetterNavRecyclerViewLayoutBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView autoCompleteSearch, @NonNull LetterNavigationView letterNav,
      @NonNull AppCompatAutoCompleteTextView singleAutocomplete,
      @NonNull ConstraintLayout singleAutocompleteBox,
      @NonNull AppCompatImageView singleAutocompleteClear, @NonNull RecyclerView singleRecyclerView,
      @NonNull SwipeRefreshLayout singleSwipeRefresh) {
    this.rootView = rootView;
    this.autoCompleteSearch = autoCompleteSearch;
    this.letterNav = letterNav;
    this.singleAutocomplete = singleAutocomplete;
    this.singleAutocompleteBox = singleAutocompleteBox;
    this.singleAutocompleteClear = singleAutocompleteClear;
    this.singleRecyclerView = singleRecyclerView;
    this.singleSwipeRefresh = singleSwipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLetterNavRecyclerViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLetterNavRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is asked for, so the inflater returns
    // the layout's own root rather than the parent. A non-null parent still supplies layout
    // params, and the root is added by hand below.
    View root = inflater.inflate(R.layout.search_letter_nav_recycler_view_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLetterNavRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below with id still holding the id
    // that failed, and only a full set of views reaches the return inside. For example, if
    // letter_nav is absent, id equals R.id.letter_nav at the break and the message names that
    // resource. Lookups stop at the first miss, so later missing views are not reported.
    missingId: {
      id = R.id.autoComplete_search;
      AppCompatImageView autoCompleteSearch = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteSearch == null) {
        break missingId;
      }

      id = R.id.letter_nav;
      LetterNavigationView letterNav = ViewBindings.findChildViewById(rootView, id);
      if (letterNav == null) {
        break missingId;
      }

      id = R.id.single_autocomplete;
      AppCompatAutoCompleteTextView singleAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (singleAutocomplete == null) {
        break missingId;
      }

      id = R.id.single_autocomplete_box;
      ConstraintLayout singleAutocompleteBox = ViewBindings.findChildViewById(rootView, id);
      if (singleAutocompleteBox == null) {
        break missingId;
      }

      id = R.id.single_autocomplete_clear;
      AppCompatImageView singleAutocompleteClear = ViewBindings.findChildViewById(rootView, id);
      if (singleAutocompleteClear == null) {
        break missingId;
      }

      id = R.id.single_recycler_view;
      RecyclerView singleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (singleRecyclerView == null) {
        break missingId;
      }

      // Casts the root itself; a root that is not a SwipeRefreshLayout throws ClassCastException
      // here rather than the missing-view exception.
      SwipeRefreshLayout singleSwipeRefresh = (SwipeRefreshLayout) rootView;

      return new SearchLetterNavRecyclerViewLayoutBinding((SwipeRefreshLayout) rootView,
          autoCompleteSearch, letterNav, singleAutocomplete, singleAutocompleteBox,
          singleAutocompleteClear, singleRecyclerView, singleSwipeRefresh);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
