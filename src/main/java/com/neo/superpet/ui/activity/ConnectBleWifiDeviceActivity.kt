/*
 * Runs a device-setup wizard by swapping one fragment at a time into R.id.operation_container,
 * starting with OpenWifiModeFragment and moving on when a public show* method is called. Product
 * info is read once from the launch intent, and the BLE device is stored by
 * showSelectWifiFragment. Later steps copy both into their fragment arguments, so
 * showSelectWifiFragment must run before showConnectAndInitDevice and showInputDeviceNameFragment.
 * No step is added to the back stack. The ScanDeviceContact view callbacks do nothing here.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.R
import com.neo.superpet.base.BaseMvpActivity
import com.neo.superpet.mvp.contact.ScanDeviceContact
import com.neo.superpet.mvp.model.bean.DeviceInfoBody
import com.neo.superpet.mvp.model.bean.ProductInfoBody
import com.neo.superpet.mvp.presenter.ScanDevicePresenter
import com.neo.superpet.ui.fragment.ChooseWifiFragment
import com.neo.superpet.ui.fragment.ConnectBleWifiProgressFragment
import com.neo.superpet.ui.fragment.DoneFragment
import com.neo.superpet.ui.fragment.InputDeviceNameFragment
import com.neo.superpet.ui.fragment.OpenWifiModeFragment
import com.neo.superpet.ui.fragment.ScanDeviceFragment
import com.neo.superpet.ui.fragment.SelectPetFragment

class ConnectBleWifiDeviceActivity :
    BaseMvpActivity<ScanDeviceContact.View, ScanDeviceContact.Presenter>(),
    ScanDeviceContact.View {

    companion object {
        /**
         * start writes these intent extra keys and initView reads the product entry key, so the
         * two must stay in step.
         */
        private const val MODE_DEVICE_KEY = "extra_mode_device_ble_key"
        private const val EXTRA_PRODUCT_ENTRY_KEY = "extra_product_entry_key"

        /**
         * Product info is required in practice, because initView finishes the activity when the
         * product entry extra is missing.
         */
        fun start(context: Context, mode: Int, productInfo: ProductInfoBody) {
            val intent = Intent(context, ConnectBleWifiDeviceActivity::class.java)
            intent.putExtra(MODE_DEVICE_KEY, mode)
            intent.putExtra(EXTRA_PRODUCT_ENTRY_KEY, productInfo)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null until showSelectWifiFragment stores a device; steps that run before that pass a
     * null device and a null MAC on to their fragments.
     */
    private var mBleDevice: BleDevice? = null
    private var mProductInfo: ProductInfoBody? = null
    override fun initView() {
        super.initView()
        setLightStatBar(true, false)
        // Without product info the activity finishes and returns before the back button and first
        // fragment are set up, so initFragments can assume mProductInfo is non-null.
        mProductInfo = intent?.getParcelableExtra(EXTRA_PRODUCT_ENTRY_KEY)
        if (mProductInfo == null) {
            finish()
            return
        }
        findViewById<ShapeableImageView>(R.id.ic_back).setOnClickListener { v: View? ->
            onBackPressed()
        }
        initFragments()
    }

    /**
     * The first step gets the product code under "product_code" and is tagged with its class name;
     * unlike showFragment, it uses no slide animation.
     */
    private fun initFragments() {
        val args = Bundle()
        args.putString("product_code", mProductInfo!!.productCode)
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.operation_container, OpenWifiModeFragment::class.java, args, OpenWifiModeFragment::class.java.name)
        transaction.commitAllowingStateLoss()
    }

    /**
     * An empty title hides the view instead of showing a blank bar: "" gives GONE, any other text
     * gives VISIBLE.
     */
    fun showTitle(title: String) {
        findViewById<AppCompatTextView>(R.id.connect_operation_title).visibility =
            if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        findViewById<AppCompatTextView>(R.id.connect_operation_title).text = title
    }

    /**
     * Keeps the chosen device for the later connect and naming steps before showing the Wi-Fi
     * chooser.
     */
    fun showSelectWifiFragment(bleDevice: BleDevice) {
        mBleDevice = bleDevice
        showFragment(
            ChooseWifiFragment::class.java.classLoader?.let {
                supportFragmentManager.fragmentFactory.instantiate(
                    it,
                    ChooseWifiFragment::class.java.name
                )
            })
    }

    fun showSelectPetFragment() {
        showFragment(
            SelectPetFragment::class.java.classLoader?.let {
                supportFragmentManager.fragmentFactory.instantiate(
                    it,
                    SelectPetFragment::class.java.name
                )
            })
    }


    /**
     * Stops any running BLE scan before the connect step starts. The password, optional SSID name,
     * optional BSSID bytes, the stored device and the product are passed to the progress fragment
     * as arguments.
     */
    fun showConnectAndInitDevice(bssid: ByteArray?, pwd: String, wifiName: String? = null) {
        BleManager.getInstance().cancelScan()
        val operateFragment =
            ConnectBleWifiProgressFragment::class.java.classLoader?.let {
                supportFragmentManager.fragmentFactory.instantiate(
                    it,
                    ConnectBleWifiProgressFragment::class.java.name
                )
            }
        val args = Bundle()
        args.putParcelable("extra_ble_device_key", mBleDevice)
        args.putParcelable("extra_ble_product_key", mProductInfo)
        args.putString("extra_ble_wifi_name", wifiName)
        args.putString("extra_ble_wifi_password", pwd)
        args.putByteArray("extra_ble_wifi_bssid", bssid)
        args.putParcelable("extra_ble_product_key", mProductInfo)
        operateFragment?.arguments = args
        showFragment(operateFragment)
    }

    /**
     * The device key comes from the caller, while the product code and MAC are read from this
     * activity's stored state, so either may be null.
     */
    fun showInputDeviceNameFragment(deviceKey: String?) {

        val inputDeviceNameFragment =
            InputDeviceNameFragment::class.java.classLoader?.let {
                supportFragmentManager.fragmentFactory.instantiate(
                    it,
                    InputDeviceNameFragment::class.java.name
                )
            }
        val args = Bundle()
        args.putString("extra_device_product_code", mProductInfo?.productCode)
        args.putString("extra_device_device_key", deviceKey)
        args.putString("extra_device_mac_key", mBleDevice?.mac)
        inputDeviceNameFragment?.arguments = args
        showFragment(inputDeviceNameFragment)
    }

    /**
     * A null fragment, which happens when a class loader lookup returns null, is ignored and
     * leaves the current step on screen. replace without addToBackStack discards the previous
     * step, and commitAllowingStateLoss lets the swap run even after state has been saved.
     */
    private fun showFragment(fragment: Fragment?) {
        if (fragment == null) return
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.operation_container, fragment).commitAllowingStateLoss()
    }

    override fun createPresenter(): ScanDeviceContact.Presenter {
        return ScanDevicePresenter()
    }

    override fun initData() {
    }

    override fun start() {
    }

    /**
     * These contract callbacks, together with the empty ones around them, are no-ops, so presenter
     * results do not change this screen.
     */
    override fun updateAllDevices(devices: List<DeviceInfoBody>) {
    }

    override fun updateScanResult(ble: BleDevice) {
    }

    override fun updateScanResults(bles: List<BleDevice>) {
    }

    override fun showScan() {
    }

    override fun showNotFound() {
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_connect_wifi_layout
    }

    fun showScanDeviceFragment() {
        // The scan step is skipped silently unless the product has a bluetoothKey; the whole
        // product is then handed to ScanDeviceFragment.
        if (mProductInfo == null || mProductInfo?.bluetoothKey == null) return
        val args = Bundle()
        args.putParcelable("extra_product_info_key", mProductInfo)
        val scanDeviceFragment = ScanDeviceFragment::class.java.classLoader?.let {
            supportFragmentManager.fragmentFactory.instantiate(
                it,
                ScanDeviceFragment::class.java.name
            )
        }
        scanDeviceFragment?.apply {
            arguments = args
            showFragment(this)
        }
    }

    fun showDoneFragment() {
        val fragment = DoneFragment::class.java.classLoader?.let {
            supportFragmentManager.fragmentFactory
                .instantiate(
                    it,
                    DoneFragment::class.java.name
                )
        }
        val args = Bundle()
        // The success text is resolved here, so DoneFragment receives a ready string rather than a
        // resource id.
        args.putString("extra_info_key", getString(R.string.text_device_add_successfully))
        fragment?.arguments = args
        showFragment(fragment)
    }

}
