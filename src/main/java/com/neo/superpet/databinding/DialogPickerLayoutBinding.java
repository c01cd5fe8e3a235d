/*
 * Binds the dialog_picker_layout resource and exposes only its ConstraintLayout root, with no
 * child views looked up. The inflate methods inflate the layout and pass the root to bind, which
 * wraps it.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.neo.superpet.R;

public final class DialogPickerLayoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stores only the root; callers reach any inner views through getRoot.
     */
    private DialogPickerLayoutBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPickerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogPickerLayoutBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent, if given, only shapes the layout params; attaching depends solely on
        // attachToParent below.
        View inflate =
                layoutInflater.inflate(R.layout.dialog_picker_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogPickerLayoutBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView. A view that is not a
        // ConstraintLayout fails the cast with ClassCastException.
        if (view != null) {
            return new DialogPickerLayoutBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}
