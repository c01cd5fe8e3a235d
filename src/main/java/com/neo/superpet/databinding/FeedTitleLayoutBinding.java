/*
 * Binds the feed title layout to six typed views: a shapeable center icon, center title and
 * subtitle texts, back and right icons, and a title text. Inflate builds the tree from the layout
 * resource and defers to bind, which looks up each child below the root. Bind stops at the first
 * id that is absent and otherwise builds the binding through the private constructor. The binding
 * holds only final references and does no work after construction.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class FeedTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView publicFeedCenterIcon;

  @NonNull
  public final AppCompatTextView publicFeedCenterSubTitle;

  @NonNull
  public final AppCompatTextView publicFeedCenterTitle;

  @NonNull
  public final AppCompatImageView publicFeedTitleBack;

  @NonNull
  public final AppCompatImageView publicFeedTitleRightIcon;

  @NonNull
  public final AppCompatTextView publicFeedTitleText;

  private FeedTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView publicFeedCenterIcon,
      @NonNull AppCompatTextView publicFeedCenterSubTitle,
      @NonNull AppCompatTextView publicFeedCenterTitle,
      @NonNull AppCompatImageView publicFeedTitleBack,
      @NonNull AppCompatImageView publicFeedTitleRightIcon,
      @NonNull AppCompatTextView publicFeedTitleText) {
    this.rootView = rootView;
    this.publicFeedCenterIcon = publicFeedCenterIcon;
    this.publicFeedCenterSubTitle = publicFeedCenterSubTitle;
    this.publicFeedCenterTitle = publicFeedCenterTitle;
    this.publicFeedTitleBack = publicFeedTitleBack;
    this.publicFeedTitleRightIcon = publicFeedTitleRightIcon;
    this.publicFeedTitleText = publicFeedTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FeedTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout's root, which
    // is the view bind expects to search.
    View root = inflater.inflate(R.layout.feed_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, which decides the reported id: if both
      // public_feed_center_icon and public_feed_title_text are missing, the exception names
      // public_feed_center_icon.
      ShapeableImageView publicFeedCenterIcon = ViewBindings.findChildViewById(rootView, R.id.public_feed_center_icon);
      if (publicFeedCenterIcon == null) {
        id = R.id.public_feed_center_icon;
        break missingId;
      }
      AppCompatTextView publicFeedCenterSubTitle = ViewBindings.findChildViewById(rootView, R.id.public_feed_center_sub_title);
      if (publicFeedCenterSubTitle == null) {
        id = R.id.public_feed_center_sub_title;
        break missingId;
      }
      AppCompatTextView publicFeedCenterTitle = ViewBindings.findChildViewById(rootView, R.id.public_feed_center_title);
      if (publicFeedCenterTitle == null) {
        id = R.id.public_feed_center_title;
        break missingId;
      }
      AppCompatImageView publicFeedTitleBack = ViewBindings.findChildViewById(rootView, R.id.public_feed_title_back);
      if (publicFeedTitleBack == null) {
        id = R.id.public_feed_title_back;
        break missingId;
      }
      AppCompatImageView publicFeedTitleRightIcon = ViewBindings.findChildViewById(rootView, R.id.public_feed_title_right_icon);
      if (publicFeedTitleRightIcon == null) {
        id = R.id.public_feed_title_right_icon;
        break missingId;
      }
      AppCompatTextView publicFeedTitleText = ViewBindings.findChildViewById(rootView, R.id.public_feed_title_text);
      if (publicFeedTitleText == null) {
        id = R.id.public_feed_title_text;
        break missingId;
      }
      // All six views were found; the cast fails with ClassCastException if the layout's root is
      // not a ConstraintLayout.
      return new FeedTitleLayoutBinding((ConstraintLayout) rootView, publicFeedCenterIcon,
          publicFeedCenterSubTitle, publicFeedCenterTitle, publicFeedTitleBack,
          publicFeedTitleRightIcon, publicFeedTitleText);
    }
    // The numeric id is turned back into its resource name, so the message names the missing view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
