/*
 * Binds spinner_title_layout, a ConstraintLayout root with three image views, three text views and
 * a spinner. inflate builds the tree from the layout and hands its root to bind, which looks up
 * all seven children by id and only then constructs the holder. The first missing child aborts the
 * bind with an exception naming its id. Every field is final and set once in the private
 * constructor.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class SpinnerTitleLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field holds the root.
   */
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

  @NonNull
  public final AppCompatSpinner publicSpinner;

  private SpinnerTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView publicFeedCenterIcon,
      @NonNull AppCompatTextView publicFeedCenterSubTitle,
      @NonNull AppCompatTextView publicFeedCenterTitle,
      @NonNull AppCompatImageView publicFeedTitleBack,
      @NonNull AppCompatImageView publicFeedTitleRightIcon,
      @NonNull AppCompatTextView publicFeedTitleText, @NonNull AppCompatSpinner publicSpinner) {
    this.rootView = rootView;
    this.publicFeedCenterIcon = publicFeedCenterIcon;
    this.publicFeedCenterSubTitle = publicFeedCenterSubTitle;
    this.publicFeedCenterTitle = publicFeedCenterTitle;
    this.publicFeedTitleBack = publicFeedTitleBack;
    this.publicFeedTitleRightIcon = publicFeedTitleRightIcon;
    this.publicFeedTitleText = publicFeedTitleText;
    this.publicSpinner = publicSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns this layout's root. When attaching
    // is asked for, the root is added to parent on the next lines, which then require a non-null
    // parent.
    View root = inflater.inflate(R.layout.spinner_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTitleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The success path runs to the return at the end of the block; any break skips it and lands on
    // the throw, with id naming the failed lookup. Lookups run in field order, from
    // public_feed_center_icon to public_spinner, so if both the title text and the spinner are
    // missing, only public_feed_title_text is reported.
    missingId: {
      id = R.id.public_feed_center_icon;
      // findChildViewById is generic, so a view with this id but a different class makes this
      // assignment throw ClassCastException instead of taking the missing-view path.
      ShapeableImageView publicFeedCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (publicFeedCenterIcon == null) {
        break missingId;
      }

      id = R.id.public_feed_center_sub_title;
      AppCompatTextView publicFeedCenterSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (publicFeedCenterSubTitle == null) {
        break missingId;
      }

      id = R.id.public_feed_center_title;
      AppCompatTextView publicFeedCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (publicFeedCenterTitle == null) {
        break missingId;
      }

      id = R.id.public_feed_title_back;
      AppCompatImageView publicFeedTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (publicFeedTitleBack == null) {
        break missingId;
      }

      id = R.id.public_feed_title_right_icon;
      AppCompatImageView publicFeedTitleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (publicFeedTitleRightIcon == null) {
        break missingId;
      }

      id = R.id.public_feed_title_text;
      AppCompatTextView publicFeedTitleText = ViewBindings.findChildViewById(rootView, id);
      if (publicFeedTitleText == null) {
        break missingId;
      }

      id = R.id.public_spinner;
      AppCompatSpinner publicSpinner = ViewBindings.findChildViewById(rootView, id);
      if (publicSpinner == null) {
        break missingId;
      }

      // The root is cast here, not searched for; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new SpinnerTitleLayoutBinding((ConstraintLayout) rootView, publicFeedCenterIcon,
          publicFeedCenterSubTitle, publicFeedCenterTitle, publicFeedTitleBack,
          publicFeedTitleRightIcon, publicFeedTitleText, publicSpinner);
    }
    // Converts the numeric id held in id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
