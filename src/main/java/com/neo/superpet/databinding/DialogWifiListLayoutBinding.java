/*
 * Binds dialog_wifi_list_layout, giving callers a down arrow, a MultipleStatusView container, a
 * RecyclerView, a title and a second ConstraintLayout, all under a ConstraintLayout root. inflate
 * passes the root to bind, which finds five ids in order and throws naming the first absent one.
 * No adapter and no status are set here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cxz.multipleview.MultipleStatusView;
import com.neo.superpet.R;

public final class DialogWifiListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogArrowDown;

  /**
   * Held as its own field next to dialogWifiList; both are found by id under the root, however
   * they are nested in the layout.
   */
  @NonNull
  public final MultipleStatusView dialogWifiBox;

  @NonNull
  public final RecyclerView dialogWifiList;

  @NonNull
  public final AppCompatTextView dialogWifiTitle;

  @NonNull
  public final ConstraintLayout wheelViewContent;

  private DialogWifiListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogArrowDown, @NonNull MultipleStatusView dialogWifiBox,
      @NonNull RecyclerView dialogWifiList, @NonNull AppCompatTextView dialogWifiTitle,
      @NonNull ConstraintLayout wheelViewContent) {
    this.rootView = rootView;
    this.dialogArrowDown = dialogArrowDown;
    this.dialogWifiBox = dialogWifiBox;
    this.dialogWifiList = dialogWifiList;
    this.dialogWifiTitle = dialogWifiTitle;
    this.wheelViewContent = wheelViewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root, not parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_wifi_list_layout, parent, false);
    // Requires a non-null parent when true; a null parent reaches addView and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_arrow_down;
      AppCompatImageView dialogArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (dialogArrowDown == null) {
        break missingId;
      }

      id = R.id.dialog_wifi_box;
      MultipleStatusView dialogWifiBox = ViewBindings.findChildViewById(rootView, id);
      if (dialogWifiBox == null) {
        break missingId;
      }

      id = R.id.dialog_wifi_list;
      RecyclerView dialogWifiList = ViewBindings.findChildViewById(rootView, id);
      if (dialogWifiList == null) {
        break missingId;
      }

      id = R.id.dialog_wifi_title;
      AppCompatTextView dialogWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogWifiTitle == null) {
        break missingId;
      }

      // Last required lookup: if only this id is absent, the four views found before it are
      // discarded and the message names wheel_view_content.
      id = R.id.wheel_view_content;
      ConstraintLayout wheelViewContent = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other view
      // type.
      return new DialogWifiListLayoutBinding((ConstraintLayout) rootView, dialogArrowDown,
          dialogWifiBox, dialogWifiList, dialogWifiTitle, wheelViewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
