/*
 * Shows a centred dialog with a title, one text input with a hint, and optional cancel and confirm
 * buttons. On each onStart, initView fills the texts, sets button visibility and attaches click
 * handlers; confirm passes the input's current text to onConfirm and then dismisses. The class is
 * open, and initView, getEditView and getEditLabelView let subclasses or callers reach the input
 * and its label once the view exists.
 */
package com.neo.superpet.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.neo.superpet.R
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.DisplayManager

open class EditDialog(
    private val title: String = "",
    private val hint: String = "",
    private val cancelString: String? = null,
    private val confirmString: String? = null,
    private val onCancel: (() -> Unit)? = null,
    private val onConfirm: ((String) -> Unit)? = null
) : DialogFragment(R.layout.dialog_edit_layout) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost its texts and callbacks, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        initView()
        super.onStart()
        // Falls back to 1080 when the screen width is unknown and subtracts the dp2px value of 18F
        // on each side, e.g. 1080 - 108 = 972 if dp2px returns 54.
        val width = DisplayManager.getScreenWidth() ?: 1080
        val widthReduce = CommonUtil.dp2px(requireContext(), 18F) * 2
        val newWidth = width - widthReduce
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setLayout(newWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * 初始化view
     */
    protected fun initView() {
        requireView().findViewById<AppCompatTextView>(R.id.edit_dialog_title).text = title
        requireView().findViewById<AppCompatEditText>(R.id.edit_dialog_input).hint = hint

        // Only null hides a button; an empty string still shows the button, with no text on it.
        requireView().findViewById<AppCompatButton>(R.id.edit_dialog_btn_cancel).visibility =
            if (cancelString == null) View.GONE else View.VISIBLE
        requireView().findViewById<AppCompatButton>(R.id.edit_dialog_btn_confirm).visibility =
            if (confirmString == null) View.GONE else View.VISIBLE
        requireView().findViewById<AppCompatButton>(R.id.edit_dialog_btn_cancel).text = cancelString
        requireView().findViewById<AppCompatButton>(R.id.edit_dialog_btn_confirm).text =
            confirmString

        // Both listeners are attached even when a button is hidden or its callback is null; in
        // that case a click only dismisses.
        requireView().findViewById<AppCompatButton>(R.id.edit_dialog_btn_cancel).setOnClickListener {
            onCancel?.invoke()
            this.dismissAllowingStateLoss()
        }

        requireView().findViewById<AppCompatButton>(R.id.edit_dialog_btn_confirm).setOnClickListener {
            // Reads the input when the button is clicked, so the callback receives whatever the
            // user has typed at that moment, as a String.
            onConfirm?.invoke(requireView().findViewById<AppCompatEditText>(R.id.edit_dialog_input).text.toString())
            this.dismissAllowingStateLoss()
        }

        // Outside touches never dismiss this dialog; back press still follows isCancelable as set
        // by setCantCancel.
        this.dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * requireView throws IllegalStateException if this is called before the view exists or after
     * it has been destroyed.
     */
    fun getEditView():AppCompatEditText{
        return requireView().findViewById(R.id.edit_dialog_input)
    }

    fun getEditLabelView():AppCompatTextView{
        return  requireView().findViewById<AppCompatTextView>(R.id.edit_dialog_input_label)
    }

    /**
     * The fragment tag is the runtime class name, so a subclass instance is tagged with the
     * subclass's own name.
     */
    fun show(fm: FragmentManager) {
        this.show(fm, this.javaClass.name)
    }

    /**
     * 设置弹窗是否可取消
     */
    fun setCantCancel(able: Boolean): EditDialog {
        // Sets isCancelable to the argument and returns this so the call can be chained before
        // show.
        this.isCancelable = able
        return this
    }
}
