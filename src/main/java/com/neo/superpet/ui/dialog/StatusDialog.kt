/*
 * Shows a centered, 120dp-wide loading dialog with the loading string, which a tap outside cannot
 * dismiss. show replaces the base implementation so the same instance can be shown again. It first
 * resets DialogFragment's private mDismissed and mShownByMe flags through reflection. It then
 * shows the fragment if it is already added, or adds it otherwise, and commits even after state
 * has been saved.
 */
package com.neo.superpet.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.neo.superpet.R
import com.neo.superpet.utils.CommonUtil

class StatusDialog : DialogFragment(R.layout.dialog_status_layout) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The window settings come after super.onStart, which is where the dialog is shown.
     */
    override fun onStart() {
        initView()
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setLayout(CommonUtil.dp2px(requireContext(), 120f), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initView() {
        requireView().findViewById<AppCompatTextView>(R.id.loading_title).text = getString(R.string.loading)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val currentFragmentClz = Class.forName("androidx.fragment.app.DialogFragment")
            val obj = this
            // If either field lookup fails, the exception is printed and the transaction below
            // still shows the dialog.
            val mDismissed = currentFragmentClz.getDeclaredField("mDismissed")
            mDismissed.isAccessible = true
            mDismissed[obj] = false
            val mShownByMe = currentFragmentClz.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe[obj] = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        // An instance already in the manager is made visible rather than being added a second
        // time.
        if (isAdded) {
            ft.show(this)
        } else {
            ft.add(this, tag)
        }
        ft.commitAllowingStateLoss()
    }
}
