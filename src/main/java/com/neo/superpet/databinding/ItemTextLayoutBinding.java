/*
 * Binds item_text_layout, whose root is itself the AppCompatTextView exposed as singleText, so
 * nothing is searched by id. inflate delegates to bind, which checks the root for null and casts
 * it.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.neo.superpet.R;

public final class ItemTextLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView singleText;

  private ItemTextLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView singleText) {
    this.rootView = rootView;
    this.singleText = singleText;
  }

  @NonNull
  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view, so one object fills both fields; any other root type
    // throws ClassCastException.
    AppCompatTextView singleText = (AppCompatTextView) rootView;

    return new ItemTextLayoutBinding((AppCompatTextView) rootView, singleText);
  }
}
