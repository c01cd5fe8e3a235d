/*
 * Shows an upgrade notice in a centred dialog, built from the VersionBody passed to the
 * constructor. Confirm runs the optional callback and closes the dialog, while cancel only closes
 * it. Each onStart call fills the title, the version line and the notice, then sizes the window.
 * Callers can chain setCantCancel after construction.
 */
package com.neo.superpet.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.neo.superpet.R
import com.neo.superpet.mvp.model.bean.VersionBody
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.DisplayManager

class NewVersionDialog(val version: VersionBody = VersionBody(null, null, null, null),val onConfirm:(() -> Unit)? = null) : DialogFragment(R.layout.layout_upgrade_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost its version and callback, so it closes itself.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        initView()
        super.onStart()
        // The window is the screen width minus twice the dp2px result for 18f. 1080 stands in when
        // no screen width is known.
        val sWidth: Int = DisplayManager.getScreenWidth()?:1080
        dialog?.window?.setWindowAnimations(R.style.BottomDialogAnim)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setLayout(sWidth - CommonUtil.dp2px(requireContext(), 18f) * 2, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun initView() {
        requireView().findViewById<AppCompatTextView>(R.id.tv_title).text = getString(R.string.text_new_version)
        // The version value is formatted into the text_current_version string resource.
        requireView().findViewById<AppCompatTextView>(R.id.tv_tip_message).text = String.format(getString(R.string.text_current_version),version.version)
        // Each space in the notice becomes a line break. A null notice is shown as empty text.
        requireView().findViewById<AppCompatTextView>(R.id.tv_upgrade_info).text = "${version.notice?.replace(" ","\n") ?: ""}"
        // The callback runs before the dialog closes. When onConfirm is null, confirm behaves just
        // like cancel.
        requireView().findViewById<AppCompatTextView>(R.id.tv_upgrade_confirm).setOnClickListener {
            onConfirm?.invoke()
            dismissAllowingStateLoss()
        }

        requireView().findViewById<AppCompatTextView>(R.id.tv_upgrade_cancel).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The argument goes straight to setCancelable, so passing true leaves the dialog cancelable.
     * The method returns this, so it can be chained after the constructor.
     */
    fun setCantCancel(cancel: Boolean): NewVersionDialog {
        setCancelable(cancel)
        return this
    }
}
