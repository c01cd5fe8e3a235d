/*
 * Binds dialog_time_layout: three WheelView pickers for hour, minute and second, a text label for
 * each, a title and a confirm button, all under a ConstraintLayout root. inflate produces the
 * root, and bind looks up eight ids in a fixed order, building the binding only if every one is
 * present. No picker ranges, values or listeners are set here; the fields are plain references for
 * the caller to configure.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.neo.superpet.R;

public final class DialogTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Labels and pickers are found by separate ids, so an id renamed in the layout breaks only its
   * own lookup.
   */
  @NonNull
  public final AppCompatTextView dialogLabelHour;

  @NonNull
  public final AppCompatTextView dialogLabelMinute;

  @NonNull
  public final AppCompatTextView dialogLabelSecond;

  @NonNull
  public final AppCompatButton dialogPickerConfirm;

  @NonNull
  public final WheelView dialogPickerHour;

  @NonNull
  public final WheelView dialogPickerMinute;

  @NonNull
  public final WheelView dialogPickerSecond;

  @NonNull
  public final AppCompatTextView dialogTimeTitle;

  /**
   * Called only from bind with eight non-null views. The parameter list and the call in bind must
   * stay in the same order, because the three WheelView and four AppCompatTextView arguments share
   * types and a swap would still compile.
   */
  private DialogTimeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogLabelHour, @NonNull AppCompatTextView dialogLabelMinute,
      @NonNull AppCompatTextView dialogLabelSecond, @NonNull AppCompatButton dialogPickerConfirm,
      @NonNull WheelView dialogPickerHour, @NonNull WheelView dialogPickerMinute,
      @NonNull WheelView dialogPickerSecond, @NonNull AppCompatTextView dialogTimeTitle) {
    this.rootView = rootView;
    this.dialogLabelHour = dialogLabelHour;
    this.dialogLabelMinute = dialogLabelMinute;
    this.dialogLabelSecond = dialogLabelSecond;
    this.dialogPickerConfirm = dialogPickerConfirm;
    this.dialogPickerHour = dialogPickerHour;
    this.dialogPickerMinute = dialogPickerMinute;
    this.dialogPickerSecond = dialogPickerSecond;
    this.dialogTimeTitle = dialogTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached and its XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root instead of parent;
    // attaching is done below only when asked.
    View root = inflater.inflate(R.layout.dialog_time_layout, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves the current id for the message.
      id = R.id.dialog_label_hour;
      AppCompatTextView dialogLabelHour = ViewBindings.findChildViewById(rootView, id);
      if (dialogLabelHour == null) {
        break missingId;
      }

      id = R.id.dialog_label_minute;
      AppCompatTextView dialogLabelMinute = ViewBindings.findChildViewById(rootView, id);
      if (dialogLabelMinute == null) {
        break missingId;
      }

      id = R.id.dialog_label_second;
      AppCompatTextView dialogLabelSecond = ViewBindings.findChildViewById(rootView, id);
      if (dialogLabelSecond == null) {
        break missingId;
      }

      id = R.id.dialog_picker_confirm;
      AppCompatButton dialogPickerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_picker_hour;
      WheelView dialogPickerHour = ViewBindings.findChildViewById(rootView, id);
      // Example: if the three labels and the confirm button resolve but dialog_picker_hour does
      // not, the block exits here and the remaining three lookups are skipped.
      if (dialogPickerHour == null) {
        break missingId;
      }

      id = R.id.dialog_picker_minute;
      WheelView dialogPickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerMinute == null) {
        break missingId;
      }

      id = R.id.dialog_picker_second;
      WheelView dialogPickerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerSecond == null) {
        break missingId;
      }

      id = R.id.dialog_time_title;
      AppCompatTextView dialogTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimeTitle == null) {
        break missingId;
      }

      return new DialogTimeLayoutBinding((ConstraintLayout) rootView, dialogLabelHour,
          dialogLabelMinute, dialogLabelSecond, dialogPickerConfirm, dialogPickerHour,
          dialogPickerMinute, dialogPickerSecond, dialogTimeTitle);
    }
    // Turns the int id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
