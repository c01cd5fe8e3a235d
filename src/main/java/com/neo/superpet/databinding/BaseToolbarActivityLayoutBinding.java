/*
 * Binds the thirteen child views of base_toolbar_activity_layout to public final fields: a
 * FloatingActionButton, a FrameLayout content container, a Toolbar and eleven more text, image,
 * edit and layout views. inflate builds the tree and passes it to bind. bind fetches each view by
 * id in declaration order and returns a fully populated binding only when all thirteen exist. Any
 * single absent id aborts the whole binding, so every tree passed to bind must carry all of them.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class BaseToolbarActivityLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CoordinatorLayout, the root type that bind casts to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * A FrameLayout reached only through this field; the binding places nothing in it.
   */
  @NonNull
  public final FrameLayout publicContentContainer;

  @NonNull
  public final AppCompatTextView publicTitleRightBtn;

  @NonNull
  public final AppCompatImageView publicTitleRightIcon;

  @NonNull
  public final Toolbar publicToolbar;

  /**
   * The avatar, its box and its label are three separate fields, and bind checks each one on its
   * own, so a layout with the avatar but without its label still fails.
   */
  @NonNull
  public final ShapeableImageView publicToolbarCenterAvatar;

  @NonNull
  public final LinearLayout publicToolbarCenterAvatarBox;

  @NonNull
  public final AppCompatTextView publicToolbarCenterAvatarLabel;

  @NonNull
  public final AppCompatTextView publicToolbarCenterTitle;

  /**
   * An AppCompatEditText, the only editable view in this binding.
   */
  @NonNull
  public final AppCompatEditText publicToolbarEditView;

  @NonNull
  public final AppCompatTextView publicToolbarRightText;

  @NonNull
  public final LinearLayoutCompat publicToolbarSearchBox;

  @NonNull
  public final AppCompatImageView publicToolbarX;

  /**
   * Fourteen parameters: the root first, then the thirteen views in the order bind finds them.
   * Adding a view means adding a field, a parameter here, an assignment, a lookup in bind and an
   * argument in the final constructor call.
   */
  private BaseToolbarActivityLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout publicContentContainer,
      @NonNull AppCompatTextView publicTitleRightBtn,
      @NonNull AppCompatImageView publicTitleRightIcon, @NonNull Toolbar publicToolbar,
      @NonNull ShapeableImageView publicToolbarCenterAvatar,
      @NonNull LinearLayout publicToolbarCenterAvatarBox,
      @NonNull AppCompatTextView publicToolbarCenterAvatarLabel,
      @NonNull AppCompatTextView publicToolbarCenterTitle,
      @NonNull AppCompatEditText publicToolbarEditView,
      @NonNull AppCompatTextView publicToolbarRightText,
      @NonNull LinearLayoutCompat publicToolbarSearchBox, @NonNull AppCompatImageView publicToolbarX) {
    this.rootView = rootView;
    this.fab = fab;
    this.publicContentContainer = publicContentContainer;
    this.publicTitleRightBtn = publicTitleRightBtn;
    this.publicTitleRightIcon = publicTitleRightIcon;
    this.publicToolbar = publicToolbar;
    this.publicToolbarCenterAvatar = publicToolbarCenterAvatar;
    this.publicToolbarCenterAvatarBox = publicToolbarCenterAvatarBox;
    this.publicToolbarCenterAvatarLabel = publicToolbarCenterAvatarLabel;
    this.publicToolbarCenterTitle = publicToolbarCenterTitle;
    this.publicToolbarEditView = publicToolbarEditView;
    this.publicToolbarRightText = publicToolbarRightText;
    this.publicToolbarSearchBox = publicToolbarSearchBox;
    this.publicToolbarX = publicToolbarX;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the CoordinatorLayout root is what bind receives. When
    // attachToParent is true, the root is added to parent only after inflation, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.base_toolbar_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarActivityLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress; its value at the moment of a break decides
    // the message.
    int id;
    missingId: {
      // fab is checked first, so a tree lacking every view reports fab and none of the later ids.
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, R.id.fab);
      if (fab == null) {
        break missingId;
      }

      id = R.id.public_content_container;
      FrameLayout publicContentContainer = ViewBindings.findChildViewById(rootView, R.id.public_content_container);
      if (publicContentContainer == null) {
        break missingId;
      }

      id = R.id.public_title_right_btn;
      AppCompatTextView publicTitleRightBtn = ViewBindings.findChildViewById(rootView, R.id.public_title_right_btn);
      if (publicTitleRightBtn == null) {
        break missingId;
      }

      id = R.id.public_title_right_icon;
      AppCompatImageView publicTitleRightIcon = ViewBindings.findChildViewById(rootView, R.id.public_title_right_icon);
      if (publicTitleRightIcon == null) {
        break missingId;
      }

      id = R.id.public_toolbar;
      Toolbar publicToolbar = ViewBindings.findChildViewById(rootView, R.id.public_toolbar);
      if (publicToolbar == null) {
        break missingId;
      }

      id = R.id.public_toolbar_center_avatar;
      ShapeableImageView publicToolbarCenterAvatar = ViewBindings.findChildViewById(rootView, R.id.public_toolbar_center_avatar);
      if (publicToolbarCenterAvatar == null) {
        break missingId;
      }

      id = R.id.public_toolbar_center_avatar_box;
      LinearLayout publicToolbarCenterAvatarBox = ViewBindings.findChildViewById(rootView, R.id.public_toolbar_center_avatar_box);
      if (publicToolbarCenterAvatarBox == null) {
        break missingId;
      }

      id = R.id.public_toolbar_center_avatar_label;
      AppCompatTextView publicToolbarCenterAvatarLabel = ViewBindings.findChildViewById(rootView, R.id.public_toolbar_center_avatar_label);
      if (publicToolbarCenterAvatarLabel == null) {
        break missingId;
      }

      id = R.id.public_toolbar_center_title;
      AppCompatTextView publicToolbarCenterTitle = ViewBindings.findChildViewById(rootView, R.id.public_toolbar_center_title);
      if (publicToolbarCenterTitle == null) {
        break missingId;
      }

      id = R.id.public_toolbar_edit_view;
      AppCompatEditText publicToolbarEditView = ViewBindings.findChildViewById(rootView, R.id.public_toolbar_edit_view);
      if (publicToolbarEditView == null) {
        break missingId;
      }

      id = R.id.public_toolbar_right_text;
      AppCompatTextView publicToolbarRightText = ViewBindings.findChildViewById(rootView, R.id.public_toolbar_right_text);
      if (publicToolbarRightText == null) {
        break missingId;
      }

      id = R.id.public_toolbar_search_box;
      LinearLayoutCompat publicToolbarSearchBox = ViewBindings.findChildViewById(rootView, R.id.public_toolbar_search_box);
      if (publicToolbarSearchBox == null) {
        break missingId;
      }

      // If only public_toolbar_x is missing, the first twelve lookups succeed and their results
      // are dropped when the break leaves the block, so no partial binding is ever returned.
      id = R.id.public_toolbar_x;
      AppCompatImageView publicToolbarX = ViewBindings.findChildViewById(rootView, R.id.public_toolbar_x);
      if (publicToolbarX == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout, which throws ClassCastException for any other root
      // type even after every lookup has succeeded.
      return new BaseToolbarActivityLayoutBinding((CoordinatorLayout) rootView, fab,
          publicContentContainer, publicTitleRightBtn, publicTitleRightIcon, publicToolbar,
          publicToolbarCenterAvatar, publicToolbarCenterAvatarBox, publicToolbarCenterAvatarLabel,
          publicToolbarCenterTitle, publicToolbarEditView, publicToolbarRightText,
          publicToolbarSearchBox, publicToolbarX);
    }
    // The full resource name, not the integer, goes into the message; e.g. it ends in
    // id/public_toolbar_search_box when that box is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
