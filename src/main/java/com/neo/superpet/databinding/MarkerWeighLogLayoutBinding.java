/*
 * Binds the weigh log marker layout: a ConstraintLayout root with three AppCompatTextViews found
 * by the ids marker_date, marker_number and marker_unit. inflate builds the tree and hands it to
 * bind. bind resolves each view by id and throws naming the first absent one, so a returned
 * binding has no null fields.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class MarkerWeighLogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView markerDate;

  @NonNull
  public final AppCompatTextView markerNumber;

  @NonNull
  public final AppCompatTextView markerUnit;

  private MarkerWeighLogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView markerDate, @NonNull AppCompatTextView markerNumber,
      @NonNull AppCompatTextView markerUnit) {
    this.rootView = rootView;
    this.markerDate = markerDate;
    this.markerNumber = markerNumber;
    this.markerUnit = markerUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerWeighLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerWeighLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false. Attaching is done by
    // hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.marker_weigh_log_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerWeighLogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id set to that view's id. For instance, a layout
    // lacking marker_unit passes the first two checks and reports R.id.marker_unit.
    missingId: {
      id = R.id.marker_date;
      AppCompatTextView markerDate = ViewBindings.findChildViewById(rootView, id);
      if (markerDate == null) {
        break missingId;
      }

      id = R.id.marker_number;
      AppCompatTextView markerNumber = ViewBindings.findChildViewById(rootView, id);
      if (markerNumber == null) {
        break missingId;
      }

      id = R.id.marker_unit;
      AppCompatTextView markerUnit = ViewBindings.findChildViewById(rootView, id);
      if (markerUnit == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast to ConstraintLayout happens
      // last.
      return new MarkerWeighLogLayoutBinding((ConstraintLayout) rootView, markerDate, markerNumber,
          markerUnit);
    }
    // getResourceName turns the failed int id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
