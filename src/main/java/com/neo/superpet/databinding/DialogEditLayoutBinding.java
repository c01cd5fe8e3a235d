/*
 * Binds the dialog_edit_layout resource: cancel and confirm buttons, an editable input field with
 * label and unit texts, a title, and a Guideline. The inflate overloads inflate the layout and
 * delegate to bind, which finds the seven children by id in declaration order. bind returns a
 * binding only when every child is present, and throws otherwise. The binding only stores views;
 * reading the input text or wiring the buttons is left to the code that holds it.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

/**
 * Each instance is tied to one inflated view tree through its root, and each field is assigned
 * once in the private constructor.
 */
public final class DialogEditLayoutBinding implements ViewBinding {

    @NonNull
    public final AppCompatButton editDialogBtnCancel;

    @NonNull
    public final AppCompatButton editDialogBtnConfirm;

    @NonNull
    public final AppCompatEditText editDialogInput;

    @NonNull
    public final AppCompatTextView editDialogInputLabel;

    @NonNull
    public final AppCompatTextView editDialogInputUnit;

    @NonNull
    public final AppCompatTextView editDialogTitle;

    /**
     * A Guideline is a ConstraintLayout positioning helper that is not drawn. It is still a
     * required child, so a layout without guideline_info fails bind.
     */
    @NonNull
    public final Guideline guidelineInfo;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Three arguments are AppCompatTextView and two are AppCompatButton. The compiler cannot catch
     * a swap between same-typed arguments, so the order must stay in step with the call in bind.
     */
    private DialogEditLayoutBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatButton appCompatButton,
            @NonNull AppCompatButton appCompatButton2,
            @NonNull AppCompatEditText appCompatEditText,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull AppCompatTextView appCompatTextView2,
            @NonNull AppCompatTextView appCompatTextView3,
            @NonNull Guideline guideline) {
        this.rootView = constraintLayout;
        this.editDialogBtnCancel = appCompatButton;
        this.editDialogBtnConfirm = appCompatButton2;
        this.editDialogInput = appCompatEditText;
        this.editDialogInputLabel = appCompatTextView;
        this.editDialogInputUnit = appCompatTextView2;
        this.editDialogTitle = appCompatTextView3;
        this.guidelineInfo = guideline;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogEditLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The null parent and false flag give a detached root with no parent-derived layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogEditLayoutBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // The inflater is never asked to attach the view, even when a parent is given. The parent
        // only shapes the layout params, and attaching is decided by attachToParent below.
        View inflate =
                layoutInflater.inflate(R.layout.dialog_edit_layout, viewGroup, false);
        if (attachToParent) {
            // A true flag with a null viewGroup throws NullPointerException at this call.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogEditLayoutBinding bind(@NonNull View view) {
        // Lookups run cancel, confirm, input, label, unit, title, guideline. Only the first id in
        // that order that is missing is reported; later ids are not checked.
        int i = R.id.edit_dialog_btn_cancel;
        AppCompatButton appCompatButton =
                (AppCompatButton) ViewBindings.findChildViewById(view, R.id.edit_dialog_btn_cancel);
        if (appCompatButton != null) {
            i = R.id.edit_dialog_btn_confirm;
            AppCompatButton appCompatButton2 =
                    (AppCompatButton) ViewBindings.findChildViewById(view, R.id.edit_dialog_btn_confirm);
            if (appCompatButton2 != null) {
                i = R.id.edit_dialog_input;
                AppCompatEditText appCompatEditText =
                        (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.edit_dialog_input);
                if (appCompatEditText != null) {
                    i = R.id.edit_dialog_input_label;
                    AppCompatTextView appCompatTextView =
                            (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.edit_dialog_input_label);
                    if (appCompatTextView != null) {
                        i = R.id.edit_dialog_input_unit;
                        AppCompatTextView appCompatTextView2 =
                                (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.edit_dialog_input_unit);
                        if (appCompatTextView2 != null) {
                            i = R.id.edit_dialog_title;
                            AppCompatTextView appCompatTextView3 =
                                    (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.edit_dialog_title);
                            if (appCompatTextView3 != null) {
                                i = R.id.guideline_info;
                                // Checked last. If every other child exists but this one does not,
                                // i equals guideline_info when the exception is built.
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_info);
                                if (guideline != null) {
                                    // The root is cast only at this point, so a
                                    // non-ConstraintLayout root fails with ClassCastException
                                    // after all the child lookups succeed.
                                    return new DialogEditLayoutBinding(
                                            (ConstraintLayout) view,
                                            appCompatButton,
                                            appCompatButton2,
                                            appCompatEditText,
                                            appCompatTextView,
                                            appCompatTextView2,
                                            appCompatTextView3,
                                            guideline);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is the fixed prefix joined with the resource name of i, such as a name
        // ending in edit_dialog_input when that field is absent.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
