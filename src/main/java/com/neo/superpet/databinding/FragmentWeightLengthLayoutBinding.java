/*
 * Holds typed references to the next button, the two CellView rows and the title of the
 * fragment_weight_length_layout tree. The inflate overloads create the tree and delegate to bind.
 * bind finds each child by id, stops at the first one missing, and otherwise constructs the
 * instance with the root cast to ConstraintLayout. The instance only keeps references and adds no
 * listeners or state of its own.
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

import com.neo.superpet.R;
import com.neo.superpet.widget.CellView;

public final class FragmentWeightLengthLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton weightLengthNext;

  /**
   * Bound to the weight_length_select_length id. It and the weight row share the CellView type, so
   * the id, not the type, tells them apart.
   */
  @NonNull
  public final CellView weightLengthSelectLength;

  @NonNull
  public final CellView weightLengthSelectWeight;

  @NonNull
  public final AppCompatTextView weightLengthTitle;

  private FragmentWeightLengthLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton weightLengthNext, @NonNull CellView weightLengthSelectLength,
      @NonNull CellView weightLengthSelectWeight, @NonNull AppCompatTextView weightLengthTitle) {
    this.rootView = rootView;
    this.weightLengthNext = weightLengthNext;
    this.weightLengthSelectLength = weightLengthSelectLength;
    this.weightLengthSelectWeight = weightLengthSelectWeight;
    this.weightLengthTitle = weightLengthTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightLengthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, for when the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightLengthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_weight_length_layout, parent, false);
    // addView runs on parent, so attachToParent true with a null parent fails here before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightLengthLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.weight_length_next;
      AppCompatButton weightLengthNext = ViewBindings.findChildViewById(rootView, id);
      if (weightLengthNext == null) {
        break missingId;
      }

      // Each lookup is typed by its assignment target. A view with this id but of another class
      // fails the implicit cast with a ClassCastException rather than returning null.
      id = R.id.weight_length_select_length;
      CellView weightLengthSelectLength = ViewBindings.findChildViewById(rootView, id);
      if (weightLengthSelectLength == null) {
        break missingId;
      }

      id = R.id.weight_length_select_weight;
      CellView weightLengthSelectWeight = ViewBindings.findChildViewById(rootView, id);
      if (weightLengthSelectWeight == null) {
        break missingId;
      }

      id = R.id.weight_length_title;
      AppCompatTextView weightLengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (weightLengthTitle == null) {
        break missingId;
      }

      return new FragmentWeightLengthLayoutBinding((ConstraintLayout) rootView, weightLengthNext,
          weightLengthSelectLength, weightLengthSelectWeight, weightLengthTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
