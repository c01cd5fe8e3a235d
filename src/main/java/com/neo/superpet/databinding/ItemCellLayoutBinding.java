/*
 * Holds typed references to the six children of the item_cell_layout tree, under a
 * LinearLayoutCompat root: an arrow image, a ShapeableImageView icon and four text views. Both
 * inflate overloads create the tree and end in bind, which looks up all six ids in turn. bind
 * builds the instance only if none is missing. Each field is final, so a binding stays tied to the
 * tree it was built from.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class ItemCellLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so getRoot returns that class and bind casts the root to it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView cellArrowRight;

  @NonNull
  public final AppCompatTextView cellDot;

  @NonNull
  public final ShapeableImageView cellLeftIcon;

  /**
   * Distinct from cellSubTitleSub below: each field is matched by its own id, not by position in
   * the layout.
   */
  @NonNull
  public final AppCompatTextView cellSubTitle;

  @NonNull
  public final AppCompatTextView cellSubTitleSub;

  @NonNull
  public final AppCompatTextView cellTitle;

  private ItemCellLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView cellArrowRight, @NonNull AppCompatTextView cellDot,
      @NonNull ShapeableImageView cellLeftIcon, @NonNull AppCompatTextView cellSubTitle,
      @NonNull AppCompatTextView cellSubTitleSub, @NonNull AppCompatTextView cellTitle) {
    this.rootView = rootView;
    this.cellArrowRight = cellArrowRight;
    this.cellDot = cellDot;
    this.cellLeftIcon = cellLeftIcon;
    this.cellSubTitle = cellSubTitle;
    this.cellSubTitleSub = cellSubTitleSub;
    this.cellTitle = cellTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it. The addView below does
    // the attaching, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCellLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // There are six checks, each setting id first so the error can name it. If cell_dot and
    // cell_title are both absent, the message names cell_dot, which comes earlier.
    missingId: {
      id = R.id.cell_arrow_right;
      AppCompatImageView cellArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (cellArrowRight == null) {
        break missingId;
      }

      id = R.id.cell_dot;
      AppCompatTextView cellDot = ViewBindings.findChildViewById(rootView, id);
      if (cellDot == null) {
        break missingId;
      }

      id = R.id.cell_left_icon;
      ShapeableImageView cellLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (cellLeftIcon == null) {
        break missingId;
      }

      id = R.id.cell_sub_title;
      AppCompatTextView cellSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellSubTitle == null) {
        break missingId;
      }

      id = R.id.cell_sub_title_sub;
      AppCompatTextView cellSubTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (cellSubTitleSub == null) {
        break missingId;
      }

      id = R.id.cell_title;
      AppCompatTextView cellTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellTitle == null) {
        break missingId;
      }

      // All six children are non-null here, matching the @NonNull fields.
      return new ItemCellLayoutBinding((LinearLayoutCompat) rootView, cellArrowRight, cellDot,
          cellLeftIcon, cellSubTitle, cellSubTitleSub, cellTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
