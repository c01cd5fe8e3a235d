/*
 * Binds the public title layout: a LinearLayout root with three ShapeableImageViews and two
 * AppCompatTextViews. inflate builds the tree and passes it to bind. bind resolves the five
 * children by id in a fixed order and throws naming the first missing one, so every field of a
 * returned binding is non-null. The private constructor is reached only through bind.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class PublicTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView publicTitleBack;

  @NonNull
  public final AppCompatTextView publicTitleRightBtn;

  @NonNull
  public final ShapeableImageView publicTitleRightIcon;

  @NonNull
  public final ShapeableImageView publicTitleRightIcon2;

  @NonNull
  public final AppCompatTextView publicTitleText;

  private PublicTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView publicTitleBack, @NonNull AppCompatTextView publicTitleRightBtn,
      @NonNull ShapeableImageView publicTitleRightIcon,
      @NonNull ShapeableImageView publicTitleRightIcon2,
      @NonNull AppCompatTextView publicTitleText) {
    this.rootView = rootView;
    this.publicTitleBack = publicTitleBack;
    this.publicTitleRightBtn = publicTitleRightBtn;
    this.publicTitleRightIcon = publicTitleRightIcon;
    this.publicTitleRightIcon2 = publicTitleRightIcon2;
    this.publicTitleText = publicTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // attaching it. The addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.public_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicTitleLayoutBinding bind(@NonNull View rootView) {
    // id is declared before the labeled block so that the code after the block can report
    // whichever lookup failed.
    int id;
    missingId: {
      // Lookups go back, right_btn, right_icon, right_icon2, text. If both right_icon and text are
      // missing, only R.id.public_title_right_icon is reported, because the block is left at the
      // first failure.
      id = R.id.public_title_back;
      ShapeableImageView publicTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (publicTitleBack == null) {
        break missingId;
      }

      id = R.id.public_title_right_btn;
      AppCompatTextView publicTitleRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (publicTitleRightBtn == null) {
        break missingId;
      }

      id = R.id.public_title_right_icon;
      ShapeableImageView publicTitleRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (publicTitleRightIcon == null) {
        break missingId;
      }

      // The second right icon is required just like the first. A layout without
      // public_title_right_icon2 fails bind even when every other view exists.
      id = R.id.public_title_right_icon2;
      ShapeableImageView publicTitleRightIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (publicTitleRightIcon2 == null) {
        break missingId;
      }

      id = R.id.public_title_text;
      AppCompatTextView publicTitleText = ViewBindings.findChildViewById(rootView, id);
      if (publicTitleText == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last, after all five lookups pass.
      return new PublicTitleLayoutBinding((LinearLayout) rootView, publicTitleBack,
          publicTitleRightBtn, publicTitleRightIcon, publicTitleRightIcon2, publicTitleText);
    }
    // Turns the failed int id into its package:type/entry name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
