/*
 * Shows a centered message dialog whose title, body, up to two buttons and their callbacks all
 * come from the constructor. initView fills the views on every start. Each button runs its
 * optional callback and then dismisses the dialog. Because all of this is held only in constructor
 * fields, an instance restored from saved state closes itself in onCreate.
 */
package com.neo.superpet.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.neo.superpet.R
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.DisplayManager

class DefaultDialog(
    val title: String = "",
    val info: String = "",
    val infoSpanned: Spanned? = null,
    val cancelString: String? = null,
    val confirmString: String? = null,
    private val onCancelListener: (() -> Unit)? = null,
    private val onConfirmListener: (() -> Unit)? = null,
) : DialogFragment(R.layout.dialog_default_layout) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost its texts and callbacks, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        initView()
        super.onStart()
        val width = DisplayManager.getScreenWidth() ?: 1080
        // 18dp is taken off each side of the screen width, and 1080 is used when getScreenWidth
        // returns null.
        val dialogWidth = width - CommonUtil.dp2px(requireContext(), 18f) * 2
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setLayout(
            dialogWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun initView() {
        requireView().findViewById<AppCompatTextView>(R.id.default_dialog_title).text = title
        // infoSpanned takes precedence over info, and the link movement method lets clickable
        // spans in it respond to taps.
        requireView().findViewById<AppCompatTextView>(R.id.default_dialog_info).text = infoSpanned ?: info
        requireView().findViewById<AppCompatTextView>(R.id.default_dialog_info).movementMethod =
            LinkMovementMethod.getInstance()
        // A null or empty label hides its button, so with neither label set the dialog shows no
        // buttons.
        requireView().findViewById<AppCompatButton>(R.id.default_dialog_btn_cancel).visibility =
            if (cancelString.isNullOrEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<AppCompatButton>(R.id.default_dialog_btn_confirm).visibility =
            if (confirmString.isNullOrEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<AppCompatButton>(R.id.default_dialog_btn_cancel).text = cancelString
        requireView().findViewById<AppCompatButton>(R.id.default_dialog_btn_confirm).text = confirmString
        requireView().findViewById<AppCompatButton>(R.id.default_dialog_btn_cancel).setOnClickListener {
            onCancelListener?.invoke()
            dismissAllowingStateLoss()
        }
        requireView().findViewById<AppCompatButton>(R.id.default_dialog_btn_confirm).setOnClickListener {
            onConfirmListener?.invoke()
            dismissAllowingStateLoss()
        }
        // Touches outside never close the dialog, while back-press cancelling follows
        // isCancelable.
        dialog?.setCanceledOnTouchOutside(false)
    }

    fun show(fm: FragmentManager) {
        // The class name is used as the fragment tag, so every dialog shown this way shares one
        // tag.
        show(fm, javaClass.name)
    }

    /**
     * able goes straight into isCancelable, so true keeps back-press cancelling on. The method
     * returns this so the call can be chained before show.
     */
    fun setCantCancel(able: Boolean): DefaultDialog {
        isCancelable = able
        return this
    }
}
