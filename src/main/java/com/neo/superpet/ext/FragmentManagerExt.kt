package com.neo.superpet.ext

import androidx.fragment.app.FragmentManager
import com.neo.superpet.mvp.model.bean.GoodsInfoBody
import com.neo.superpet.ui.dialog.DefaultDialog
import com.neo.superpet.ui.dialog.DefaultWithRecommendGoodsDialog

/**
 * Shows a DefaultDialog. A null or empty button text hides that button; the actions run when
 * their button is tapped. cancelable false keeps the dialog open on Back.
 */
fun FragmentManager.showDefaultDialog(
    title: String,
    content: String,
    cancelText: String? = null,
    confirmText: String? = null,
    tag: String? = null,
    cancelable: Boolean = true,
    cancelAction: (() -> Unit)? = null,
    confirmAction: (() -> Unit)? = null
) {
    DefaultDialog(title, content, null, cancelText, confirmText, cancelAction, confirmAction)
        .setCantCancel(cancelable)
        .show(this, tag ?: DefaultDialog::class.java.name)
}

@JvmName("showDefaultDialogIn")
fun showDefaultDialog(
    fm: FragmentManager,
    title: String,
    content: String,
    cancelText: String? = null,
    confirmText: String? = null,
    tag: String? = null,
    cancelable: Boolean = true,
    cancelAction: (() -> Unit)? = null,
    confirmAction: (() -> Unit)? = null
) = fm.showDefaultDialog(title, content, cancelText, confirmText, tag, cancelable, cancelAction, confirmAction)

/**
 * A DefaultDialog with a list of recommended goods under the text.
 */
fun showRecommendGoodsDialog(
    fm: FragmentManager,
    title: String,
    content: String,
    cancelBtn: String? = null,
    okBtn: String? = null,
    goodsList: List<GoodsInfoBody>? = null,
    tag: String? = null,
    cancelAction: (() -> Unit)? = null,
    confirmAction: (() -> Unit)? = null
) {
    DefaultWithRecommendGoodsDialog(title, content, cancelBtn, okBtn, goodsList, cancelAction, confirmAction)
        .show(fm, tag ?: DefaultWithRecommendGoodsDialog::class.java.name)
}
