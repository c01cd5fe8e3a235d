/*
 * Binds the dialog_menu_layout resource, whose root is a LinearLayoutCompat, and exposes that same
 * root both through getRoot and as menuContainer. No child ids are looked up, so bind succeeds for
 * any non-null LinearLayoutCompat.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.neo.superpet.R;

public final class DialogMenuLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat menuContainer;

    @NonNull
    private final LinearLayoutCompat rootView;

    private DialogMenuLayoutBinding(
            @NonNull LinearLayoutCompat linearLayoutCompat,
            @NonNull LinearLayoutCompat linearLayoutCompat2) {
        this.rootView = linearLayoutCompat;
        // menuContainer is the same object as rootView, because bind passes the root for both
        // arguments. Items added to menuContainer therefore go straight into the root.
        this.menuContainer = linearLayoutCompat2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMenuLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_menu_layout, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMenuLayoutBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView. A root that is not a
        // LinearLayoutCompat throws ClassCastException at the cast.
        if (rootView != null) {
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) rootView;
            return new DialogMenuLayoutBinding(linearLayoutCompat, linearLayoutCompat);
        }
        throw new NullPointerException("rootView");
    }
}
