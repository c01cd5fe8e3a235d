/*
 * Binds the dialog_recommend_goods_layout resource. It holds an inner box container, cancel and
 * confirm buttons, an info text, a RecyclerView, a title text inside a title box, and a Guideline.
 * The inflate overloads produce the root and pass it to bind, which finds the eight children by id
 * in a fixed order. bind constructs the binding only when every child exists, and throws
 * NullPointerException naming the first missing id.
 */
package com.neo.superpet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.neo.superpet.R;

/**
 * The constructor is private, so only bind creates instances, and all view fields are fixed at
 * that point.
 */
public final class DialogRecommendGoodsLayoutBinding implements ViewBinding {

    /**
     * A ConstraintLayout nested inside the root. It is a different object from rootView, which is
     * the view passed to bind.
     */
    @NonNull
    public final ConstraintLayout dialogRecommendBox;

    @NonNull
    public final AppCompatButton dialogRecommendBtnCancel;

    @NonNull
    public final AppCompatButton dialogRecommendBtnConfirm;

    @NonNull
    public final AppCompatTextView dialogRecommendInfo;

    /**
     * This binding sets no adapter or layout manager on the list; the caller has to attach them
     * for any rows to appear.
     */
    @NonNull
    public final RecyclerView dialogRecommendRecyclerView;

    @NonNull
    public final AppCompatTextView dialogRecommendTitle;

    /**
     * This is a plain android.widget.LinearLayout rather than a compat class, so the cast in bind
     * fails if the layout declares another type for this id.
     */
    @NonNull
    public final LinearLayout dialogRecommendTitleBox;

    /**
     * A non-drawing positioning helper, but still a required child: bind fails if guideline_info
     * is absent.
     */
    @NonNull
    public final Guideline guidelineInfo;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Two ConstraintLayouts, two AppCompatButtons and two AppCompatTextViews share types. Their
     * positions must match the call in bind, or fields such as the cancel and confirm buttons
     * would be silently swapped.
     */
    private DialogRecommendGoodsLayoutBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull AppCompatButton appCompatButton,
            @NonNull AppCompatButton appCompatButton2,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView appCompatTextView2,
            @NonNull LinearLayout linearLayout,
            @NonNull Guideline guideline) {
        this.rootView = constraintLayout;
        this.dialogRecommendBox = constraintLayout2;
        this.dialogRecommendBtnCancel = appCompatButton;
        this.dialogRecommendBtnConfirm = appCompatButton2;
        this.dialogRecommendInfo = appCompatTextView;
        this.dialogRecommendRecyclerView = recyclerView;
        this.dialogRecommendTitle = appCompatTextView2;
        this.dialogRecommendTitleBox = linearLayout;
        this.guidelineInfo = guideline;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogRecommendGoodsLayoutBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        // Uses no parent and does not attach, so the root comes back detached with default layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogRecommendGoodsLayoutBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // The inflater uses viewGroup only for layout params here and never attaches the view.
        View inflate =
                layoutInflater.inflate(R.layout.dialog_recommend_goods_layout, viewGroup, false);
        if (attachToParent) {
            // Attaching with a null viewGroup throws NullPointerException at this call.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogRecommendGoodsLayoutBinding bind(@NonNull View view) {
        // Order of lookups: box, cancel, confirm, info, list, title, title box, guideline. i
        // tracks the current id so that the first failure in that order is the one reported.
        int i = R.id.dialog_recommend_box;
        ConstraintLayout constraintLayout =
                (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.dialog_recommend_box);
        if (constraintLayout != null) {
            i = R.id.dialog_recommend_btn_cancel;
            AppCompatButton appCompatButton =
                    (AppCompatButton) ViewBindings.findChildViewById(view, R.id.dialog_recommend_btn_cancel);
            if (appCompatButton != null) {
                i = R.id.dialog_recommend_btn_confirm;
                AppCompatButton appCompatButton2 =
                        (AppCompatButton) ViewBindings.findChildViewById(view, R.id.dialog_recommend_btn_confirm);
                if (appCompatButton2 != null) {
                    i = R.id.dialog_recommend_info;
                    AppCompatTextView appCompatTextView =
                            (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.dialog_recommend_info);
                    if (appCompatTextView != null) {
                        i = R.id.dialog_recommend_recycler_view;
                        RecyclerView recyclerView =
                                (RecyclerView) ViewBindings.findChildViewById(view, R.id.dialog_recommend_recycler_view);
                        if (recyclerView != null) {
                            i = R.id.dialog_recommend_title;
                            AppCompatTextView appCompatTextView2 =
                                    (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.dialog_recommend_title);
                            if (appCompatTextView2 != null) {
                                i = R.id.dialog_recommend_title_box;
                                LinearLayout linearLayout =
                                        (LinearLayout) ViewBindings.findChildViewById(view, R.id.dialog_recommend_title_box);
                                if (linearLayout != null) {
                                    i = R.id.guideline_info;
                                    // The final lookup. If only the guideline is missing, the
                                    // seven earlier lookups pass and the message names
                                    // guideline_info.
                                    Guideline guideline =
                                            (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_info);
                                    if (guideline != null) {
                                        // The root cast to ConstraintLayout happens only after
                                        // every child is found. A root of any other type throws
                                        // ClassCastException here.
                                        return new DialogRecommendGoodsLayoutBinding(
                                                (ConstraintLayout) view,
                                                constraintLayout,
                                                appCompatButton,
                                                appCompatButton2,
                                                appCompatTextView,
                                                recyclerView,
                                                appCompatTextView2,
                                                linearLayout,
                                                guideline);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed lookup. getResourceName turns i into a resource name to
        // append to the fixed message prefix.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
