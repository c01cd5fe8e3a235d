/*
 * Binds the birthday picker dialog layout: a title, three WheelView columns for year, month and
 * day, a text label for each column, and a confirm button. inflate builds the tree from
 * R.layout.dialog_birthday_layout and hands it to bind. bind looks up all eight children in field
 * order and throws at the first id it cannot find. The class holds only final view references and
 * does no date handling of its own.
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

public final class DialogBirthdayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogBirthdayTitle;

  @NonNull
  public final AppCompatTextView dialogLabelDay;

  @NonNull
  public final AppCompatTextView dialogLabelMonth;

  @NonNull
  public final AppCompatTextView dialogLabelYear;

  @NonNull
  public final AppCompatButton dialogPickerConfirm;

  @NonNull
  public final WheelView dialogPickerDay;

  @NonNull
  public final WheelView dialogPickerMonth;

  @NonNull
  public final WheelView dialogPickerYear;

  /**
   * Private. It has three WheelView and four AppCompatTextView parameters of identical types, so
   * bind's call must keep this exact order; a mismatch would compile but would bind, for example,
   * the day wheel to the year field.
   */
  private DialogBirthdayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogBirthdayTitle, @NonNull AppCompatTextView dialogLabelDay,
      @NonNull AppCompatTextView dialogLabelMonth, @NonNull AppCompatTextView dialogLabelYear,
      @NonNull AppCompatButton dialogPickerConfirm, @NonNull WheelView dialogPickerDay,
      @NonNull WheelView dialogPickerMonth, @NonNull WheelView dialogPickerYear) {
    this.rootView = rootView;
    this.dialogBirthdayTitle = dialogBirthdayTitle;
    this.dialogLabelDay = dialogLabelDay;
    this.dialogLabelMonth = dialogLabelMonth;
    this.dialogLabelYear = dialogLabelYear;
    this.dialogPickerConfirm = dialogPickerConfirm;
    this.dialogPickerDay = dialogPickerDay;
    this.dialogPickerMonth = dialogPickerMonth;
    this.dialogPickerYear = dialogPickerYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBirthdayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller is responsible for adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBirthdayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately through addView, so a null parent with attachToParent
    // true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_birthday_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBirthdayLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id rather than year, month, day. This only matters
      // for which missing id is reported first; with the title and the year wheel both missing,
      // the title is named.
      id = R.id.dialog_birthday_title;
      AppCompatTextView dialogBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.dialog_label_day;
      AppCompatTextView dialogLabelDay = ViewBindings.findChildViewById(rootView, id);
      if (dialogLabelDay == null) {
        break missingId;
      }

      id = R.id.dialog_label_month;
      AppCompatTextView dialogLabelMonth = ViewBindings.findChildViewById(rootView, id);
      if (dialogLabelMonth == null) {
        break missingId;
      }

      id = R.id.dialog_label_year;
      AppCompatTextView dialogLabelYear = ViewBindings.findChildViewById(rootView, id);
      if (dialogLabelYear == null) {
        break missingId;
      }

      // findChildViewById is generic and casts to the assigned type, so a view with this id that
      // is not an AppCompatButton fails with ClassCastException here rather than with the
      // missing-view error.
      id = R.id.dialog_picker_confirm;
      AppCompatButton dialogPickerConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_picker_day;
      WheelView dialogPickerDay = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerDay == null) {
        break missingId;
      }

      id = R.id.dialog_picker_month;
      WheelView dialogPickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerMonth == null) {
        break missingId;
      }

      id = R.id.dialog_picker_year;
      WheelView dialogPickerYear = ViewBindings.findChildViewById(rootView, id);
      if (dialogPickerYear == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root throws ClassCastException.
      return new DialogBirthdayLayoutBinding((ConstraintLayout) rootView, dialogBirthdayTitle,
          dialogLabelDay, dialogLabelMonth, dialogLabelYear, dialogPickerConfirm, dialogPickerDay,
          dialogPickerMonth, dialogPickerYear);
    }
    // Names the failed id in package:id/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
