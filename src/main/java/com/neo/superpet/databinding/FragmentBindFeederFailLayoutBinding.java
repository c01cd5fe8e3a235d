/*
 * Binds the feeder bind failure layout to typed views: four hint texts with a hint title, a
 * failure icon and title, and a retry button. Inflate creates the tree from the layout resource
 * and passes its root to bind. Bind checks eight child ids one at a time and builds the binding
 * only when all are present. A missing id ends bind with a NullPointerException naming that view,
 * so a binding never holds a null field.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

public final class FragmentBindFeederFailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView failHint1;

  @NonNull
  public final AppCompatTextView failHint2;

  @NonNull
  public final AppCompatTextView failHint3;

  @NonNull
  public final AppCompatTextView failHint4;

  @NonNull
  public final AppCompatTextView failHintTitle;

  @NonNull
  public final AppCompatImageView failIcon;

  @NonNull
  public final AppCompatButton failRetry;

  @NonNull
  public final AppCompatTextView failTitle;

  private FragmentBindFeederFailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView failHint1, @NonNull AppCompatTextView failHint2,
      @NonNull AppCompatTextView failHint3, @NonNull AppCompatTextView failHint4,
      @NonNull AppCompatTextView failHintTitle, @NonNull AppCompatImageView failIcon,
      @NonNull AppCompatButton failRetry, @NonNull AppCompatTextView failTitle) {
    this.rootView = rootView;
    this.failHint1 = failHint1;
    this.failHint2 = failHint2;
    this.failHint3 = failHint3;
    this.failHint4 = failHint4;
    this.failHintTitle = failHintTitle;
    this.failIcon = failIcon;
    this.failRetry = failRetry;
    this.failTitle = failTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindFeederFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attachToParent false, so the
    // returned root is not in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindFeederFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bind_feeder_fail_layout, parent, false);
    // Passing true for attachToParent with a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindFeederFailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Hints 1 to 4 are checked before the hint title, icon, retry button and title; if
      // fail_hint_3 and fail_retry are both missing, only fail_hint_3 is reported.
      AppCompatTextView failHint1 = ViewBindings.findChildViewById(rootView, R.id.fail_hint_1);
      if (failHint1 == null) {
        id = R.id.fail_hint_1;
        break missingId;
      }
      AppCompatTextView failHint2 = ViewBindings.findChildViewById(rootView, R.id.fail_hint_2);
      if (failHint2 == null) {
        id = R.id.fail_hint_2;
        break missingId;
      }
      AppCompatTextView failHint3 = ViewBindings.findChildViewById(rootView, R.id.fail_hint_3);
      if (failHint3 == null) {
        id = R.id.fail_hint_3;
        break missingId;
      }
      AppCompatTextView failHint4 = ViewBindings.findChildViewById(rootView, R.id.fail_hint_4);
      if (failHint4 == null) {
        id = R.id.fail_hint_4;
        break missingId;
      }
      AppCompatTextView failHintTitle = ViewBindings.findChildViewById(rootView, R.id.fail_hint_title);
      if (failHintTitle == null) {
        id = R.id.fail_hint_title;
        break missingId;
      }
      AppCompatImageView failIcon = ViewBindings.findChildViewById(rootView, R.id.fail_icon);
      if (failIcon == null) {
        id = R.id.fail_icon;
        break missingId;
      }
      // The assignment casts whatever view carries fail_retry to AppCompatButton, so a different
      // widget type under that id throws ClassCastException.
      AppCompatButton failRetry = ViewBindings.findChildViewById(rootView, R.id.fail_retry);
      if (failRetry == null) {
        id = R.id.fail_retry;
        break missingId;
      }
      AppCompatTextView failTitle = ViewBindings.findChildViewById(rootView, R.id.fail_title);
      if (failTitle == null) {
        id = R.id.fail_title;
        break missingId;
      }
      // Reached only after all eight lookups returned non-null views.
      return new FragmentBindFeederFailLayoutBinding((ConstraintLayout) rootView, failHint1,
          failHint2, failHint3, failHint4, failHintTitle, failIcon, failRetry, failTitle);
    }
    // Resolves the integer id to a package:type/entry string, such as one ending in id/fail_retry,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
