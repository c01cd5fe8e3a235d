/*
 * Binds the dialog_food_element_layout resource. It holds a title, brand and species labels with
 * their value texts, cancel and confirm buttons, and a RecyclerView list of elements. The inflate
 * overloads produce the root view and pass it to bind. bind searches for the eight children by id
 * in a fixed order and builds the binding only when all are found; on the first absent id it
 * throws NullPointerException naming that id. The binding does no more than hold the views;
 * filling the texts and the list is done by whoever holds the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

/**
 * Instances are created only by bind, because the constructor is private; getRoot gives the outer
 * ConstraintLayout for use as the dialog's content view.
 */
public final class DialogFoodElementLayoutBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView dialogElementTitle;

    @NonNull
    public final AppCompatTextView dialogFoodBrandLabel;

    @NonNull
    public final AppCompatTextView dialogFoodBrandName;

    @NonNull
    public final AppCompatButton dialogFoodBtnCancel;

    @NonNull
    public final AppCompatButton dialogFoodBtnConfirm;

    /**
     * The binding sets no adapter or layout manager on this list, so the caller must provide them
     * before the list can show any items.
     */
    @NonNull
    public final RecyclerView dialogFoodElementList;

    @NonNull
    public final AppCompatTextView dialogFoodSpeciesLabel;

    @NonNull
    public final AppCompatTextView dialogFoodSpeciesName;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Five of the arguments are AppCompatTextView, so their positions alone decide which field
     * each view lands in. For example, swapping the third and the eighth arguments would put the
     * species name into dialogFoodBrandName without any compile error.
     */
    private DialogFoodElementLayoutBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull AppCompatTextView appCompatTextView2,
            @NonNull AppCompatTextView appCompatTextView3,
            @NonNull AppCompatButton appCompatButton,
            @NonNull AppCompatButton appCompatButton2,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView appCompatTextView4,
            @NonNull AppCompatTextView appCompatTextView5) {
        this.rootView = constraintLayout;
        this.dialogElementTitle = appCompatTextView;
        this.dialogFoodBrandLabel = appCompatTextView2;
        this.dialogFoodBrandName = appCompatTextView3;
        this.dialogFoodBtnCancel = appCompatButton;
        this.dialogFoodBtnConfirm = appCompatButton2;
        this.dialogFoodElementList = recyclerView;
        this.dialogFoodSpeciesLabel = appCompatTextView4;
        this.dialogFoodSpeciesName = appCompatTextView5;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogFoodElementLayoutBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the returned root is unattached and has no layout
        // params taken from a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogFoodElementLayoutBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Here the parent serves only to build layout params; the inflater never attaches the view
        // itself.
        View inflate =
                layoutInflater.inflate(R.layout.dialog_food_element_layout, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true the caller must pass a non-null viewGroup, or this line
            // throws NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogFoodElementLayoutBinding bind(@NonNull View view) {
        // i records the id about to be searched, so it always names the current lookup. The lookup
        // order is title, brand label, brand name, cancel, confirm, list, species label, species
        // name, and it stops at the first null.
        int i = R.id.dialog_element_title;
        AppCompatTextView appCompatTextView =
                (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.dialog_element_title);
        if (appCompatTextView != null) {
            i = R.id.dialog_food_brand_label;
            AppCompatTextView appCompatTextView2 =
                    (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.dialog_food_brand_label);
            if (appCompatTextView2 != null) {
                i = R.id.dialog_food_brand_name;
                AppCompatTextView appCompatTextView3 =
                        (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.dialog_food_brand_name);
                if (appCompatTextView3 != null) {
                    i = R.id.dialog_food_btn_cancel;
                    AppCompatButton appCompatButton =
                            (AppCompatButton) ViewBindings.findChildViewById(view, R.id.dialog_food_btn_cancel);
                    if (appCompatButton != null) {
                        i = R.id.dialog_food_btn_confirm;
                        AppCompatButton appCompatButton2 =
                                (AppCompatButton) ViewBindings.findChildViewById(view, R.id.dialog_food_btn_confirm);
                        if (appCompatButton2 != null) {
                            i = R.id.dialog_food_element_list;
                            // If the layout lacked dialog_food_element_list, the five lookups
                            // before it would succeed. i would then be left at this id, and the
                            // exception would name it.
                            RecyclerView recyclerView =
                                    (RecyclerView) ViewBindings.findChildViewById(view, R.id.dialog_food_element_list);
                            if (recyclerView != null) {
                                i = R.id.dialog_food_species_label;
                                AppCompatTextView appCompatTextView4 =
                                        (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.dialog_food_species_label);
                                if (appCompatTextView4 != null) {
                                    i = R.id.dialog_food_species_name;
                                    AppCompatTextView appCompatTextView5 =
                                            (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.dialog_food_species_name);
                                    if (appCompatTextView5 != null) {
                                        // The cast of the root to ConstraintLayout happens only
                                        // here, after all eight children have been found. A root
                                        // of another type throws ClassCastException instead of the
                                        // missing-view error.
                                        return new DialogFoodElementLayoutBinding(
                                                (ConstraintLayout) view,
                                                appCompatTextView,
                                                appCompatTextView2,
                                                appCompatTextView3,
                                                appCompatButton,
                                                appCompatButton2,
                                                recyclerView,
                                                appCompatTextView4,
                                                appCompatTextView5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to this single throw. getResourceName converts the
        // numeric id in i into its resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
