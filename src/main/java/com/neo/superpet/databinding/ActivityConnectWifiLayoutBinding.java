/*
 * Binds the activity_connect_wifi_layout: a ConstraintLayout root holding a title box, a back
 * icon, two title texts, a log icon and a FrameLayout container. inflate builds the view tree and
 * passes its root to bind. bind resolves six child ids in a fixed order and builds the binding
 * only when all of them are present. Otherwise it throws with the resource name of the first one
 * missing.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.neo.superpet.R;

public final class ActivityConnectWifiLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView connectOperationCenterTitle;

  @NonNull
  public final AppCompatImageView connectOperationLog;

  @NonNull
  public final AppCompatTextView connectOperationTitle;

  @NonNull
  public final ShapeableImageView icBack;

  /**
   * Exposed only as a reference; this class puts nothing into the container.
   */
  @NonNull
  public final FrameLayout operationContainer;

  /**
   * Found by a child lookup, so it is a view below the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout operationTitleBox;

  private ActivityConnectWifiLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView connectOperationCenterTitle,
      @NonNull AppCompatImageView connectOperationLog,
      @NonNull AppCompatTextView connectOperationTitle, @NonNull ShapeableImageView icBack,
      @NonNull FrameLayout operationContainer, @NonNull ConstraintLayout operationTitleBox) {
    this.rootView = rootView;
    this.connectOperationCenterTitle = connectOperationCenterTitle;
    this.connectOperationLog = connectOperationLog;
    this.connectOperationTitle = connectOperationTitle;
    this.icBack = icBack;
    this.operationContainer = operationContainer;
    this.operationTitleBox = operationTitleBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectWifiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true; with false, the root comes back
   * detached and the caller adds it later.
   */
  @NonNull
  public static ActivityConnectWifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_connect_wifi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all six lookups succeed. The root is then cast to
   * ConstraintLayout, which throws ClassCastException for any other root type.
   */
  @NonNull
  public static ActivityConnectWifiLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code, skipping the
    // remaining lookups and the constructor.
    missingId: {
      id = R.id.connect_operation_center_title;
      AppCompatTextView connectOperationCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectOperationCenterTitle == null) {
        break missingId;
      }

      id = R.id.connect_operation_log;
      AppCompatImageView connectOperationLog = ViewBindings.findChildViewById(rootView, id);
      if (connectOperationLog == null) {
        break missingId;
      }

      id = R.id.connect_operation_title;
      AppCompatTextView connectOperationTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectOperationTitle == null) {
        break missingId;
      }

      // ic_back is resolved fourth, so if both it and operation_container are missing, the error
      // names ic_back because the break happens here first.
      id = R.id.ic_back;
      ShapeableImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.operation_container;
      FrameLayout operationContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationContainer == null) {
        break missingId;
      }

      id = R.id.operation_title_box;
      ConstraintLayout operationTitleBox = ViewBindings.findChildViewById(rootView, id);
      if (operationTitleBox == null) {
        break missingId;
      }

      return new ActivityConnectWifiLayoutBinding((ConstraintLayout) rootView,
          connectOperationCenterTitle, connectOperationLog, connectOperationTitle, icBack,
          operationContainer, operationTitleBox);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable; it is thrown as a NullPointerException, in line with the fields' non-null
    // contract.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
