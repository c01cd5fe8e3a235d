/*
 * Binds item_single_text_layout, whose root is itself the AppCompatCheckedTextView exposed as
 * singleText, so no descendant lookup is needed. inflate delegates to bind, which only checks the
 * root for null and casts it.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.neo.superpet.R;

public final class ItemSingleTextLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView rootView;

  @NonNull
  public final AppCompatCheckedTextView singleText;

  private ItemSingleTextLayoutBinding(@NonNull AppCompatCheckedTextView rootView,
      @NonNull AppCompatCheckedTextView singleText) {
    this.rootView = rootView;
    this.singleText = singleText;
  }

  @NonNull
  @Override
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_single_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleTextLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the single_text view, so this one object is stored in both rootView and
    // singleText; a root of any other type throws ClassCastException here.
    AppCompatCheckedTextView singleText = (AppCompatCheckedTextView) rootView;

    return new ItemSingleTextLayoutBinding((AppCompatCheckedTextView) rootView, singleText);
  }
}
