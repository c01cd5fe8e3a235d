/*
 * Lets the user name a freshly connected device and hands that name on according to which
 * connection activity hosts the fragment. The MAC, device key and product code come from the
 * arguments when the view is set up. A text watcher keeps the done button enabled only while the
 * name fits the allowed pattern. Pressing done either tells the Wi-Fi host to show success, or
 * sends the name through the presenter. The presenter's success callbacks then move the BLE or
 * BLE-plus-Wi-Fi host to its final screen.
 */
package com.neo.superpet.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText

import com.neo.superpet.R
import com.neo.superpet.base.BaseMvpFragment
import com.neo.superpet.ext.showToast
import com.neo.superpet.mvp.contact.DeviceContact
import com.neo.superpet.mvp.presenter.DevicePresenter
import com.neo.superpet.ui.activity.ConnectBleActivity
import com.neo.superpet.ui.activity.ConnectBleWifiDeviceActivity
import com.neo.superpet.ui.activity.ConnectWifiDeviceActivity
import com.neo.superpet.utils.Preference

class InputDeviceNameFragment : BaseMvpFragment<DeviceContact.View, DeviceContact.Presenter>(),
    DeviceContact.View {

    /**
     * Filled from the arguments in initView; it falls back to an empty string when an argument or
     * the whole bundle is absent.
     */
    private var mac = ""
    private var mDeviceKey = ""
    private var mProductCode = ""

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_input_device_name_layout
    }

    override fun createPresenter(): DeviceContact.Presenter {
        return DevicePresenter()
    }

    override fun initView(view: View) {
        super.initView(view)
        mac = arguments?.getString(EXTRA_DEVICE_MAC_KEY) ?: ""
        mDeviceKey = arguments?.getString(EXTRA_DEVICE_DEVICE_KEY) ?: ""
        mProductCode = arguments?.getString(EXTRA_DEVICE_PRODUCT_CODE) ?: ""
        // Only the Wi-Fi host gets a title here, taken from index 3 of the step titles array. That
        // array must therefore hold at least four entries.
        if (requireActivity() is ConnectWifiDeviceActivity) {
            val title = resources.getStringArray(R.array.title_connect_wifi_steps)[3]
            (requireActivity() as ConnectWifiDeviceActivity).apply {
                setLightStatBar(true, false)
                showTitle(title)
            }
        }
        requireView().findViewById<AppCompatEditText>(R.id.input_device_edit)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // The pattern allows one to eight characters drawn from the listed Unicode range,
                // underscore, ASCII letters and digits. An empty field fails the match, so
                // clearing the text disables the button and shows the hint toast. So does "my
                // device" (it contains a space) or a nine-character name.
                override fun afterTextChanged(s: Editable?) {
                    var name = s?.toString() ?: ""
                    if (!name.matches("[\\u4e00-\\u9fa5_a-zA-Z0-9]{1,8}".toRegex())) {
                        showToast(getString(R.string.text_input_device_desc))
                        requireView().findViewById<AppCompatButton>(R.id.input_device_done)
                            .isEnabled =
                            false
                    } else {
                        requireView().findViewById<AppCompatButton>(R.id.input_device_done)
                            .isEnabled =
                            true
                    }
                }

            })
        // The three host checks are separate ifs, so the host's type alone picks the action. For
        // the Wi-Fi host the typed name is not sent anywhere; only the BLE hosts pass it to the
        // presenter.
        requireView().findViewById<AppCompatButton>(R.id.input_device_done)
            .setOnClickListener {
                if (requireActivity() is ConnectWifiDeviceActivity) {
                    (requireActivity() as ConnectWifiDeviceActivity).showConnectSuccess()
                }
                if (requireActivity() is ConnectBleActivity) {
                    mPresenter?.updateDeviceInfo(
                        mac,
                        requireView().findViewById<AppCompatEditText>(R.id.input_device_edit).text.toString()
                    )
                }
                if (requireActivity() is ConnectBleWifiDeviceActivity) {
                    mPresenter?.bindUserDevice(
                        mProductCode,
                        mac,
                        requireView().findViewById<AppCompatEditText>(R.id.input_device_edit).text.toString(),
                        mDeviceKey
                    )
                }
            }
    }

    override fun lazyLoad() {

    }

    /**
     * Presenter callback after updateDeviceInfo succeeds; it acts only when the host is the BLE
     * activity.
     */
    override fun updateSuccess() {
        if (requireActivity() is ConnectBleActivity) {
            (requireActivity() as ConnectBleActivity).showConnectDone()
        }

    }

    /**
     * Presenter callback after bindUserDevice succeeds. For example, MAC "AA:BB" gives the key
     * "powerAA:BB".
     */
    override fun updateBindDeviceSuccess(mac: String) {
        if (requireActivity() is ConnectBleWifiDeviceActivity) {
            // Store power state 1 for the newly bound device
            Preference.put(String.format("power%s",mac), 1)
            (requireActivity() as ConnectBleWifiDeviceActivity).showDoneFragment()
        }
    }

    companion object {
        /**
         * Argument keys that initView reads.
         */
        const val EXTRA_DEVICE_MAC_KEY = "extra_device_mac_key"
        const val EXTRA_DEVICE_DEVICE_KEY = "extra_device_device_key"
        const val EXTRA_DEVICE_PRODUCT_CODE = "extra_device_product_code"
    }
}
