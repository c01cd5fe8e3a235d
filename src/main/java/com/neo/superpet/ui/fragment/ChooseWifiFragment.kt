/*
 * Collects the Wi-Fi name and password for a device-setup flow. lazyLoad opens a Wi-Fi list
 * dialog, and picking an entry stores its bssid and fills the name field. Text watchers on both
 * fields enable the next button only while both are non-empty. Clicking next passes the bssid,
 * password and name to the hosting ConnectBleWifiDeviceActivity.
 */
package com.neo.superpet.ui.fragment

import android.content.Intent
import android.net.wifi.ScanResult
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.neo.superpet.R
import com.neo.superpet.base.BaseFragment
import com.neo.superpet.ble.BleWifiServer
import com.neo.superpet.ui.activity.ConnectBleWifiDeviceActivity
import com.neo.superpet.ui.activity.ConnectWifiDeviceActivity
import com.neo.superpet.ui.dialog.WifiListDialog

class ChooseWifiFragment : BaseFragment() {

    private val wifiList: ArrayList<ScanResult> = arrayListOf()

    /**
     * Written only by the dialog callback and null until an item is picked; while it is null, the
     * next click does nothing. It is assigned before the SSID check, so a rejected item still
     * replaces it.
     */
    private var bssid: ByteArray? = null

    override fun initView(view: View) {
        // The step title is set only under ConnectWifiDeviceActivity and uses entry 1, the second
        // element of the step-title array.
        if (requireActivity() is ConnectWifiDeviceActivity) {
            val title = resources.getStringArray(R.array.title_connect_wifi_steps)[1]
            (requireActivity() as ConnectWifiDeviceActivity).showTitle(title)
        }

        requireView().findViewById<AppCompatButton>(R.id.choose_wifi_next).setOnClickListener {
            val password = requireView().findViewById<AppCompatEditText>(R.id.choose_wifi_pwd).text.toString()
            // Copies the field into a local so the null check and the let block see the same value
            // even if the dialog reassigns the field.
            val bssid = this@ChooseWifiFragment.bssid
            // Under any other host activity, or with an empty password, the click is a no-op. The
            // name is not rechecked here; only the button's enabled state guards it.
            if (requireActivity() is ConnectBleWifiDeviceActivity) {
                bssid?.let {
                    if (password.isNotEmpty()) {
                        (requireActivity() as ConnectBleWifiDeviceActivity).showConnectAndInitDevice(it, password,
                            requireView().findViewById<AppCompatEditText>(R.id.choose_wifi_name).text.toString())
                    }
                }
            }
        }

        initEvent()
    }

    private fun initEvent() {
        // Lets the user reopen the picker after the automatic one from lazyLoad.
        requireView().findViewById<AppCompatTextView>(R.id.choose_wifi_list).setOnClickListener {
            showWifiDialog()
        }

        requireView().findViewById<AppCompatEditText>(R.id.choose_wifi_name).let {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Each watcher tests its own new text together with the other field, so the button
                // follows whichever field changed last. For example, name "Home" with an empty
                // password leaves it disabled.
                override fun afterTextChanged(s: Editable?) {
                    requireView().findViewById<AppCompatButton>(R.id.choose_wifi_next).isEnabled = s.toString().isNotEmpty() &&
                            requireView().findViewById<AppCompatEditText>(R.id.choose_wifi_pwd).text.toString().isNotEmpty()
                }
            })
        }

        requireView().findViewById<AppCompatEditText>(R.id.choose_wifi_pwd).let {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    requireView().findViewById<AppCompatButton>(R.id.choose_wifi_next).isEnabled = s.toString().isNotEmpty() &&
                            requireView().findViewById<AppCompatEditText>(R.id.choose_wifi_name).text.toString().isNotEmpty()
                }
            })
        }
    }

    /**
     * Opens the Wi-Fi picker without user action.
     */
    override fun lazyLoad() {
        showWifiDialog()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_choose_wifi_layout
    }

    private fun showWifiDialog() {
        // The name field is filled only when bssid is non-null, the SSID is non-empty and it does
        // not contain "unknown ssid". For example, "\"Home\"" becomes Home, while Home stays
        // unchanged.
        WifiListDialog { _, item ->
            bssid = item.bssid
            val ssid = item.ssid
            if (bssid != null && !ssid.isNullOrEmpty() && !ssid.contains("unknown ssid")) {
                // Strip surrounding quotes from the SSID if present
                if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    requireView().findViewById<AppCompatEditText>(R.id.choose_wifi_name).setText(Editable.Factory.getInstance().newEditable(ssid.substring(1, ssid.length - 1)))
                } else {
                    requireView().findViewById<AppCompatEditText>(R.id.choose_wifi_name).setText(Editable.Factory.getInstance().newEditable(ssid))
                }
            }
        }.showNow(childFragmentManager, "WifiListDialog")
    }

    private fun getItemPosition(list: List<ScanResult>, item: ScanResult): Int {
        for ((i, value) in list.withIndex()) {
            if (item.SSID == value.SSID) {
                return i
            }
        }
        return -1
    }

    private fun disconnectedBle() {
        val intent = Intent(requireContext(), BleWifiServer::class.java)
        intent.putExtra("extra_status", BleWifiServer.STATUS_TO_DISCONNECT)
        requireContext().startService(intent)
    }

    private fun loadWifiList() {
    }

}
