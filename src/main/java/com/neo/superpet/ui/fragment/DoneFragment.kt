/*
 * Shows a completion message together with a button that posts a device-list refresh and opens
 * MainActivity. newInstance stores the message in the arguments, and initView reads it back to
 * fill the text view.
 */
package com.neo.superpet.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.neo.superpet.MainActivity
import com.neo.superpet.R
import com.neo.superpet.base.BaseFragment
import com.neo.superpet.constant.EventConstant
import org.greenrobot.eventbus.EventBus

class DoneFragment : BaseFragment() {

    companion object {
        const val EXTRA_KEY_INFO = "extra_info_key"

        /**
         * Stores the text in the arguments so it is still there when the fragment is recreated.
         */
        fun newInstance(info: String): DoneFragment {
            return DoneFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_KEY_INFO, info)
                }
            }
        }
    }

    override fun initView(view: View) {
        // Null when the fragment was built without newInstance; an empty text is shown then.
        val info = arguments?.getString(EXTRA_KEY_INFO)

        requireView().findViewById<AppCompatTextView>(R.id.done_info)
            .setText(info ?: "")

        // The refresh event is posted before MainActivity starts; this fragment's activity is not
        // finished here.
        requireView().findViewById<AppCompatButton>(R.id.done_operation).setOnClickListener {
            EventBus.getDefault().post(EventConstant.RefreshDeviceListEvent())
            startActivity(Intent(requireContext(), MainActivity::class.java))
        }
    }

    override fun lazyLoad() {

    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_done_layout
    }
}
