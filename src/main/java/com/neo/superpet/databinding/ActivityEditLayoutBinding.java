/*
 * Gives typed references to the four views of activity_edit_layout: a button, a Material
 * TextInputEditText, a TextInputLayout and a text view, under a ConstraintLayout root. Either
 * inflate overload builds the tree and passes it to bind, which looks up each ID in order and
 * throws a NullPointerException naming the first missing one; otherwise the private constructor
 * stores the views, and getRoot returns the root.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.neo.superpet.R;

public final class ActivityEditLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton editConfirm;

    /**
     * Looked up under its own ID, separately from editInputLayout, so the layout has to give both
     * the field and its TextInputLayout an ID.
     */
    @NonNull
    public final TextInputEditText editInput;

    @NonNull
    public final TextInputLayout editInputLayout;

    @NonNull
    public final AppCompatTextView editRemind;

    private ActivityEditLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton editConfirm,
            @NonNull TextInputEditText editInput, @NonNull TextInputLayout editInputLayout,
            @NonNull AppCompatTextView editRemind) {
        this.rootView = rootView;
        this.editConfirm = editConfirm;
        this.editInput = editInput;
        this.editInputLayout = editInputLayout;
        this.editRemind = editRemind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the parent only shapes LayoutParams; the add below is explicit.
        View root = inflater.inflate(R.layout.activity_edit_layout, parent, false);
        // parent must not be null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks here with id holding the missing ID; success returns from
        // inside, so the throw below runs only on a miss.
        missingId: {
            id = R.id.edit_confirm;
            AppCompatButton editConfirm = ViewBindings.findChildViewById(rootView, id);
            if (editConfirm == null) {
                break missingId;
            }

            id = R.id.edit_input;
            TextInputEditText editInput = ViewBindings.findChildViewById(rootView, id);
            if (editInput == null) {
                break missingId;
            }

            id = R.id.edit_input_layout;
            TextInputLayout editInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (editInputLayout == null) {
                break missingId;
            }

            id = R.id.edit_remind;
            AppCompatTextView editRemind = ViewBindings.findChildViewById(rootView, id);
            if (editRemind == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new ActivityEditLayoutBinding((ConstraintLayout) rootView, editConfirm, editInput, editInputLayout,
                    editRemind);
        }
        // Turns the missing ID into its full resource name so the exception message names the view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
