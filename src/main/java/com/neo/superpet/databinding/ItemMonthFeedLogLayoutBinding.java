/*
 * Binds the month feed log item layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which finds a title text view and an arrow image view below the root and
 * stores both with the root. The constructor is private, so bind is the only way to get an
 * instance, and it either returns one with every field set or throws.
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

public final class ItemMonthFeedLogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemMonthTitle;

  @NonNull
  public final AppCompatImageView itemMonthTitleArrow;

  private ItemMonthFeedLogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemMonthTitle, @NonNull AppCompatImageView itemMonthTitleArrow) {
    this.rootView = rootView;
    this.itemMonthTitle = itemMonthTitle;
    this.itemMonthTitleArrow = itemMonthTitleArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthFeedLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthFeedLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done separately below. With attachToParent true and a null parent, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.item_month_feed_log_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthFeedLogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the resource just
    // tried. The title is checked before the arrow, so if both are absent only the title is named.
    missingId: {
      id = R.id.item_month_title;
      AppCompatTextView itemMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMonthTitle == null) {
        break missingId;
      }

      id = R.id.item_month_title_arrow;
      AppCompatImageView itemMonthTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemMonthTitleArrow == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new ItemMonthFeedLogLayoutBinding((ConstraintLayout) rootView, itemMonthTitle,
          itemMonthTitleArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
