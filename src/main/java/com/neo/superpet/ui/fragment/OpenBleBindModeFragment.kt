/*
 * Guides the user to put a BLE device into bind mode before scanning. The product code argument,
 * defaulting to the BLE spoon, selects the guide text and image. The confirmation checkbox gates
 * the next button. With the box ticked, next asks ConnectBleActivity to show the scan step. With
 * it unticked, next shakes the checkbox instead.
 */
package com.neo.superpet.ui.fragment

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.neo.superpet.R
import com.neo.superpet.base.BaseFragment
import com.neo.superpet.ext.shake
import com.neo.superpet.mvp.model.bean.EnumProductCode
import com.neo.superpet.ui.activity.ConnectBleActivity

class OpenBleBindModeFragment : BaseFragment() {

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_open_ble_mode_layout
    }

    private lateinit var mProductCode: String

    override fun initView(view: View) {
        // If the argument bundle or the key is missing, the code falls back to the spoon, so
        // mProductCode is never null.
        mProductCode = arguments?.getString("extra_mode_device_ble_key")
                ?: EnumProductCode.BLE_SPOON.code

        switchView()

        requireView().findViewById<AppCompatButton>(R.id.ble_mode_open_next).setOnClickListener {
            // The button can still receive clicks while the box is unticked, so the box is shaken
            // as a prompt and the handler returns.
            if (!requireView().findViewById<AppCompatCheckBox>(R.id.ble_mode_open_check).isChecked) {
                requireView().findViewById<AppCompatCheckBox>(R.id.ble_mode_open_check).shake()
                return@setOnClickListener
            }

            // Hosts other than ConnectBleActivity get no navigation from this click.
            if (requireActivity() is ConnectBleActivity) {
                (requireActivity() as ConnectBleActivity).showScanBleDevice()
            }
        }

        // Keeps the button's enabled state in step with the checkbox from the first toggle onward.
        requireView().findViewById<AppCompatCheckBox>(R.id.ble_mode_open_check).setOnCheckedChangeListener { _, isChecked ->
            requireView().findViewById<AppCompatButton>(R.id.ble_mode_open_next).isEnabled = isChecked
        }
    }

    private fun switchView() {
        // Only the spoon and bowl codes change the view, with the same guide text and different
        // images. Any other code leaves the layout's own text and image.
        if (mProductCode == EnumProductCode.BLE_SPOON.code) {
            requireView().findViewById<AppCompatTextView>(R.id.ble_mode_open_desc).text = getString(R.string.text_ble_mode_guide)
            requireView().findViewById<AppCompatImageView>(R.id.ble_mode_open_image_remind).setImageResource(R.mipmap.ic_guide_spoon)

        } else if (mProductCode == EnumProductCode.BLE_BOWL.code) {
            requireView().findViewById<AppCompatTextView>(R.id.ble_mode_open_desc).text = getString(R.string.text_ble_mode_guide)
            requireView().findViewById<AppCompatImageView>(R.id.ble_mode_open_image_remind).setImageResource(R.mipmap.ic_guide_bowl)
        }
    }

    override fun lazyLoad() {

    }

}
