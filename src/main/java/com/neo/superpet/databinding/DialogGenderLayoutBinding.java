/*
 * Binds the dialog_gender_layout resource. It holds a single WheelView picker with confirm button,
 * content container, down image, title, unit and unit-count texts. The inflate overloads create
 * the view tree and pass its root to bind. bind resolves the seven children by id, starting with
 * the wheel, and builds the binding only if every one is present; a missing id stops the search
 * and is named in a thrown NullPointerException.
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

import com.contrarywind.view.WheelView;
import com.neo.superpet.R;

/**
 * Instances come only from bind, through the private constructor, and each field refers to a view
 * inside the root returned by getRoot.
 */
public final class DialogGenderLayoutBinding implements ViewBinding {

    /**
     * The one picker in this layout; unlike the double-wheel binding there is no left and right
     * pair.
     */
    @NonNull
    public final WheelView wheelView;

    @NonNull
    public final AppCompatButton wheelViewConfirm;

    @NonNull
    public final ConstraintLayout wheelViewContent;

    @NonNull
    public final AppCompatImageView wheelViewDown;

    @NonNull
    public final AppCompatTextView wheelViewTitle;

    @NonNull
    public final AppCompatTextView wheelViewUnit;

    /**
     * A separate text from wheelViewUnit. Both share the AppCompatTextView type, so the
     * constructor relies on argument position to tell them apart.
     */
    @NonNull
    public final AppCompatTextView wheelViewUnitCount;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The argument order mirrors bind's lookup order, with the root first. The title, unit and
     * unit-count views are all AppCompatTextView, so a reordering would compile yet swap fields.
     */
    private DialogGenderLayoutBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull WheelView wheelView,
            @NonNull AppCompatButton appCompatButton,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull AppCompatTextView appCompatTextView2,
            @NonNull AppCompatTextView appCompatTextView3) {
        this.rootView = constraintLayout;
        this.wheelView = wheelView;
        this.wheelViewConfirm = appCompatButton;
        this.wheelViewContent = constraintLayout2;
        this.wheelViewDown = appCompatImageView;
        this.wheelViewTitle = appCompatTextView;
        this.wheelViewUnit = appCompatTextView2;
        this.wheelViewUnitCount = appCompatTextView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogGenderLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching, leaving the caller to place the
        // returned root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogGenderLayoutBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // The false flag means the inflater only borrows viewGroup for layout params; it never
        // adds the view.
        View inflate =
                layoutInflater.inflate(R.layout.dialog_gender_layout, viewGroup, false);
        if (attachToParent) {
            // Throws NullPointerException if the caller asked to attach but passed a null
            // viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogGenderLayoutBinding bind(@NonNull View view) {
        // The wheel is checked first. If it is missing, no other lookup runs and the message names
        // wheel_view.
        int i = R.id.wheel_view;
        WheelView wheelView = (WheelView) ViewBindings.findChildViewById(view, R.id.wheel_view);
        if (wheelView != null) {
            i = R.id.wheel_view_confirm;
            AppCompatButton appCompatButton =
                    (AppCompatButton) ViewBindings.findChildViewById(view, R.id.wheel_view_confirm);
            if (appCompatButton != null) {
                i = R.id.wheel_view_content;
                ConstraintLayout constraintLayout =
                        (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.wheel_view_content);
                if (constraintLayout != null) {
                    i = R.id.wheel_view_down;
                    AppCompatImageView appCompatImageView =
                            (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.wheel_view_down);
                    if (appCompatImageView != null) {
                        i = R.id.wheel_view_title;
                        AppCompatTextView appCompatTextView =
                                (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.wheel_view_title);
                        if (appCompatTextView != null) {
                            i = R.id.wheel_view_unit;
                            AppCompatTextView appCompatTextView2 =
                                    (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.wheel_view_unit);
                            if (appCompatTextView2 != null) {
                                // This is the last lookup. i holds wheel_view_unit_count here, so
                                // that is the id reported when only this view is absent.
                                i = R.id.wheel_view_unit_count;
                                AppCompatTextView appCompatTextView3 =
                                        (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.wheel_view_unit_count);
                                if (appCompatTextView3 != null) {
                                    // The root is cast to ConstraintLayout only after every lookup
                                    // succeeds. Any other root type throws ClassCastException at
                                    // this point.
                                    return new DialogGenderLayoutBinding(
                                            (ConstraintLayout) view,
                                            wheelView,
                                            appCompatButton,
                                            constraintLayout,
                                            appCompatImageView,
                                            appCompatTextView,
                                            appCompatTextView2,
                                            appCompatTextView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of whichever id i held when its lookup
        // returned null.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
