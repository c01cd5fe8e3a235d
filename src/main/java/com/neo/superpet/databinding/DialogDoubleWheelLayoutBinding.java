/*
 * Holds typed references to the views of the dialog_double_wheel_layout resource: a confirm
 * button, a content container, a down image, left and right WheelView pickers, a title text and a
 * unit text. Callers get an instance in one of two ways. The inflate methods build the layout and
 * hand its root to bind, or bind is called directly on a root that is already inflated. bind looks
 * up each child id in a fixed order and builds the binding only when all seven are found;
 * otherwise it throws and names the id that failed.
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
 * The constructor is private, so the static bind method is the only place an instance is created,
 * and each public field is final once set.
 */
public final class DialogDoubleWheelLayoutBinding implements ViewBinding {

    @NonNull
    public final AppCompatButton doubleWheelViewConfirm;

    @NonNull
    public final ConstraintLayout wheelViewContent;

    @NonNull
    public final AppCompatImageView wheelViewDown;

    @NonNull
    public final WheelView wheelViewLeft;

    @NonNull
    public final WheelView wheelViewRight;

    @NonNull
    public final AppCompatTextView wheelViewTitle;

    @NonNull
    public final AppCompatTextView wheelViewUnit;

    /**
     * Holds the view that was passed to bind, cast to ConstraintLayout; getRoot returns it, and
     * the other fields are views found below it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root comes first and the children follow in the order bind finds them. Two arguments
     * share the WheelView type, so swapping them would still compile but would put the left picker
     * in wheelViewRight.
     */
    private DialogDoubleWheelLayoutBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatButton appCompatButton,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull WheelView wheelView,
            @NonNull WheelView wheelView2,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.doubleWheelViewConfirm = appCompatButton;
        this.wheelViewContent = constraintLayout2;
        this.wheelViewDown = appCompatImageView;
        this.wheelViewLeft = wheelView;
        this.wheelViewRight = wheelView2;
        this.wheelViewTitle = appCompatTextView;
        this.wheelViewUnit = appCompatTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogDoubleWheelLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached
        // until the caller adds it somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogDoubleWheelLayoutBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Passing viewGroup lets the inflater build the root's layout params from that parent. The
        // false argument stops the inflater from attaching the view itself, so attaching happens
        // only in the branch below.
        View inflate =
                layoutInflater.inflate(R.layout.dialog_double_wheel_layout, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, viewGroup must be non-null; a null parent throws
            // NullPointerException here, before bind runs.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogDoubleWheelLayoutBinding bind(@NonNull View view) {
        // i is set to each id just before that id is looked up. When a lookup returns null,
        // control falls out of the nested ifs with i still holding the missing id, and the
        // exception message names it.
        int i = R.id.double_wheel_view_confirm;
        AppCompatButton appCompatButton =
                (AppCompatButton) ViewBindings.findChildViewById(view, R.id.double_wheel_view_confirm);
        if (appCompatButton != null) {
            i = R.id.wheel_view_content;
            ConstraintLayout constraintLayout =
                    (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.wheel_view_content);
            if (constraintLayout != null) {
                i = R.id.wheel_view_down;
                AppCompatImageView appCompatImageView =
                        (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.wheel_view_down);
                if (appCompatImageView != null) {
                    i = R.id.wheel_view_left;
                    WheelView wheelView = (WheelView) ViewBindings.findChildViewById(view, R.id.wheel_view_left);
                    if (wheelView != null) {
                        // For example, if wheel_view_left is found but wheel_view_Right is not, i
                        // ends as wheel_view_Right and the message ends with that resource's name.
                        // The capital R must match the id as it is declared.
                        i = R.id.wheel_view_Right;
                        WheelView wheelView2 =
                                (WheelView) ViewBindings.findChildViewById(view, R.id.wheel_view_Right);
                        if (wheelView2 != null) {
                            i = R.id.wheel_view_title;
                            AppCompatTextView appCompatTextView =
                                    (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.wheel_view_title);
                            if (appCompatTextView != null) {
                                i = R.id.wheel_view_unit;
                                AppCompatTextView appCompatTextView2 =
                                        (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.wheel_view_unit);
                                if (appCompatTextView2 != null) {
                                    // The root is cast to ConstraintLayout only after every child
                                    // is found, so a root of another type throws
                                    // ClassCastException even when all seven children exist.
                                    return new DialogDoubleWheelLayoutBinding(
                                            (ConstraintLayout) view,
                                            appCompatButton,
                                            constraintLayout,
                                            appCompatImageView,
                                            wheelView,
                                            wheelView2,
                                            appCompatTextView,
                                            appCompatTextView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the int in i into a
        // readable resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
