/*
 * Binds the bowl screen layout, holding eleven references under a ConstraintLayout root: ten plain
 * views and one nested binding for an included title layout. Either inflate overload inflates the
 * layout and hands its root to bind, which looks up the children beneath the root in declaration
 * order. The included title is first found as a plain View and then wrapped, so callers reach its
 * contents through PublicTitleLayoutBinding instead of through the view. A missing child aborts
 * with its resource name. Otherwise an instance with only final fields is returned.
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
import com.neo.superpet.widget.DeviceStatusView;

public final class ActivityBowlBinding implements ViewBinding {
  /**
   * bind casts the received root to ConstraintLayout after all lookups succeed, so this is always
   * the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bowlLogRecyclerview;

  @NonNull
  public final MultipleStatusView bowlMultipleStatusView;

  /**
   * Not a view but the binding of the included title layout; its own children are reached through
   * it.
   */
  @NonNull
  public final PublicTitleLayoutBinding bowlTitleLayout;

  @NonNull
  public final AppCompatImageView deviceBowl;

  @NonNull
  public final ConstraintLayout deviceBowlLogBox;

  @NonNull
  public final AppCompatTextView deviceBowlLogTitle;

  @NonNull
  public final AppCompatTextView deviceBowlNum;

  @NonNull
  public final AppCompatImageView deviceBowlNumBg;

  @NonNull
  public final AppCompatTextView deviceBowlNumLabel;

  @NonNull
  public final DeviceStatusView deviceBowlStatusView;

  @NonNull
  public final AppCompatImageView weightDeviceShe;

  private ActivityBowlBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bowlLogRecyclerview,
      @NonNull MultipleStatusView bowlMultipleStatusView,
      @NonNull PublicTitleLayoutBinding bowlTitleLayout, @NonNull AppCompatImageView deviceBowl,
      @NonNull ConstraintLayout deviceBowlLogBox, @NonNull AppCompatTextView deviceBowlLogTitle,
      @NonNull AppCompatTextView deviceBowlNum, @NonNull AppCompatImageView deviceBowlNumBg,
      @NonNull AppCompatTextView deviceBowlNumLabel,
      @NonNull DeviceStatusView deviceBowlStatusView,
      @NonNull AppCompatImageView weightDeviceShe) {
    this.rootView = rootView;
    this.bowlLogRecyclerview = bowlLogRecyclerview;
    this.bowlMultipleStatusView = bowlMultipleStatusView;
    this.bowlTitleLayout = bowlTitleLayout;
    this.deviceBowl = deviceBowl;
    this.deviceBowlLogBox = deviceBowlLogBox;
    this.deviceBowlLogTitle = deviceBowlLogTitle;
    this.deviceBowlNum = deviceBowlNum;
    this.deviceBowlNumBg = deviceBowlNumBg;
    this.deviceBowlNumLabel = deviceBowlNumLabel;
    this.deviceBowlStatusView = deviceBowlStatusView;
    this.weightDeviceShe = weightDeviceShe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root receives no container layout params and is left detached.
   */
  @NonNull
  public static ActivityBowlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBowlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. parent only shapes the root's layout
    // params, and the manual addView below requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_bowl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBowlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block jumps past the constructor to the throw, leaving id at the
    // lookup that came back null. With several children missing, only the earliest in this order
    // is named.
    missingId: {
      id = R.id.bowl_log_recyclerview;
      RecyclerView bowlLogRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bowlLogRecyclerview == null) {
        break missingId;
      }

      id = R.id.bowl_multiple_status_view;
      MultipleStatusView bowlMultipleStatusView = ViewBindings.findChildViewById(rootView, id);
      if (bowlMultipleStatusView == null) {
        break missingId;
      }

      id = R.id.bowl_title_layout;
      // Looked up as a plain View because only the include's root carries this id. A null here is
      // reported like any other missing child, before the nested bind is attempted.
      View bowlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bowlTitleLayout == null) {
        break missingId;
      }
      // The wrap comes right after the null check so that the nested binding is ready for the
      // constructor. The lookups that follow still search the outer root.
      PublicTitleLayoutBinding binding_bowlTitleLayout = PublicTitleLayoutBinding.bind(bowlTitleLayout);

      id = R.id.device_bowl;
      AppCompatImageView deviceBowl = ViewBindings.findChildViewById(rootView, id);
      if (deviceBowl == null) {
        break missingId;
      }

      id = R.id.device_bowl_log_box;
      ConstraintLayout deviceBowlLogBox = ViewBindings.findChildViewById(rootView, id);
      if (deviceBowlLogBox == null) {
        break missingId;
      }

      id = R.id.device_bowl_log_title;
      AppCompatTextView deviceBowlLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceBowlLogTitle == null) {
        break missingId;
      }

      id = R.id.device_bowl_num;
      AppCompatTextView deviceBowlNum = ViewBindings.findChildViewById(rootView, id);
      if (deviceBowlNum == null) {
        break missingId;
      }

      id = R.id.device_bowl_num_bg;
      AppCompatImageView deviceBowlNumBg = ViewBindings.findChildViewById(rootView, id);
      if (deviceBowlNumBg == null) {
        break missingId;
      }

      id = R.id.device_bowl_num_label;
      AppCompatTextView deviceBowlNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (deviceBowlNumLabel == null) {
        break missingId;
      }

      id = R.id.device_bowl_status_view;
      DeviceStatusView deviceBowlStatusView = ViewBindings.findChildViewById(rootView, id);
      if (deviceBowlStatusView == null) {
        break missingId;
      }

      id = R.id.weight_device_she;
      AppCompatImageView weightDeviceShe = ViewBindings.findChildViewById(rootView, id);
      if (weightDeviceShe == null) {
        break missingId;
      }

      return new ActivityBowlBinding((ConstraintLayout) rootView, bowlLogRecyclerview,
          bowlMultipleStatusView, binding_bowlTitleLayout, deviceBowl, deviceBowlLogBox,
          deviceBowlLogTitle, deviceBowlNum, deviceBowlNumBg, deviceBowlNumLabel,
          deviceBowlStatusView, weightDeviceShe);
    }
    // For example, if device_bowl_num were absent, id would still hold that value here, and the
    // message would end in :id/device_bowl_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
