/*
 * Shows how to put a Wi-Fi capable device into pairing mode, picking the guide text and image from
 * the "product_code" argument. It then moves on to device scanning in whichever of two host
 * activities is showing it. The step title is set only when the host is ConnectWifiDeviceActivity.
 * The next button forwards to the scan step only while the confirmation checkbox is ticked.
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
import com.neo.superpet.ui.activity.ConnectBleWifiDeviceActivity
import com.neo.superpet.ui.activity.ConnectWifiDeviceActivity

class OpenWifiModeFragment : BaseFragment() {

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_open_wifi_mode_layout
    }

    override fun initView(view: View) {
        // This is null when the argument is missing. Null matches no product code and so reaches
        // the final else branch.
        val productCode = arguments?.getString("product_code")

        // 根据产品类型显示不同的引导文字和图片
        if (productCode == EnumProductCode.BLE_SPOON.code) {
            requireView().findViewById<AppCompatTextView>(R.id.wifi_mode_open_desc).text = getString(R.string.text_ble_mode_guide)
            requireView().findViewById<AppCompatImageView>(R.id.wifi_mode_open_image_remind).setImageResource(R.mipmap.ic_guide_spoon)

        } else if (productCode == EnumProductCode.WIFI_WATER.code) {
            // Both water dispenser codes share this text but show different guide images.
            requireView().findViewById<AppCompatTextView>(R.id.wifi_mode_open_desc).text = getString(R.string.text_water_wifi_mode)
            requireView().findViewById<AppCompatImageView>(R.id.wifi_mode_open_image_remind).setImageResource(R.mipmap.img_device_smart_water_dispenser)

        } else if (productCode == EnumProductCode.WIFI_FEEDER.code) {
            requireView().findViewById<AppCompatTextView>(R.id.wifi_mode_open_desc).text = getString(R.string.text_wifi_mode)
            requireView().findViewById<AppCompatImageView>(R.id.wifi_mode_open_image_remind).setImageResource(R.mipmap.img_wifi_guide_feeder)
        } else if (productCode == EnumProductCode.WIFI_WATER2.code) {
            requireView().findViewById<AppCompatTextView>(R.id.wifi_mode_open_desc).text = getString(R.string.text_water_wifi_mode)
            requireView().findViewById<AppCompatImageView>(R.id.wifi_mode_open_image_remind).setImageResource(R.mipmap.img_wifi_water2_guide)
        } else {
            // Unknown or missing codes get the generic Wi-Fi text, and the image stays whatever
            // the layout defines.
            requireView().findViewById<AppCompatTextView>(R.id.wifi_mode_open_desc).text = getString(R.string.text_wifi_mode)
        }

        // A ConnectBleWifiDeviceActivity host gets no title set from this fragment.
        if (requireActivity() is ConnectWifiDeviceActivity) {
            (requireActivity() as ConnectWifiDeviceActivity).showTitle(
                    resources.getStringArray(R.array.title_connect_wifi_steps)[0])
        }


        // With the box ticked, each host type is asked to show its own scan fragment, and any
        // other host gets no action. With it unticked, the checkbox is shaken instead.
        requireView().findViewById<AppCompatButton>(R.id.wifi_mode_open_next).setOnClickListener {
            if (requireView().findViewById<AppCompatCheckBox>(R.id.wifi_mode_open_check).isChecked) {
                if (requireActivity() is ConnectWifiDeviceActivity) {
                    (requireActivity() as ConnectWifiDeviceActivity).showScanDeviceFragment()
                } else if (requireActivity() is ConnectBleWifiDeviceActivity) {
                    (requireActivity() as ConnectBleWifiDeviceActivity).showScanDeviceFragment()
                }
            } else {
                requireView().findViewById<AppCompatCheckBox>(R.id.wifi_mode_open_check).shake()
            }

        }

        // The next button's enabled state follows the checkbox after each change.
        requireView().findViewById<AppCompatCheckBox>(R.id.wifi_mode_open_check).setOnCheckedChangeListener { _, isChecked ->
            requireView().findViewById<AppCompatButton>(R.id.wifi_mode_open_next).isEnabled = isChecked
        }
    }

    override fun lazyLoad() {

    }

}
