/*
 * Walks the user through pairing a Bluetooth device as a sequence of fragments swapped into one
 * container. initView reads the ProductInfoBody passed by start and shows OpenBleBindModeFragment
 * first. The fragments then call the public show methods to move on to scanning, connection
 * progress, naming and the done screen, each added to the back stack. Once the naming or done step
 * is shown, back closes the whole activity instead of returning to an earlier step. Leaving the
 * activity stops any running scan and drops every BLE connection.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.R
import com.neo.superpet.base.BaseActivity
import com.neo.superpet.ble.SpoonBleManager
import com.neo.superpet.mvp.model.bean.ProductInfoBody
import com.neo.superpet.ui.fragment.ConnectProgressFragment
import com.neo.superpet.ui.fragment.DoneFragment
import com.neo.superpet.ui.fragment.InputDeviceNameFragment
import com.neo.superpet.ui.fragment.OpenBleBindModeFragment
import com.neo.superpet.ui.fragment.ScanDeviceFragment

class ConnectBleActivity : BaseActivity(), FragmentManager.OnBackStackChangedListener {

    /**
     * Null when the intent lacks the extra; it is forwarded unchanged into the scan and progress
     * fragment bundles.
     */
    private var mProductInfo: ProductInfoBody? = null

    companion object {
        const val MODE_DEVICE_BLE_KEY = "extra_mode_device_ble_key"

        const val EXTRA_PRODUCT_INFO_KEY = "extra_product_info_key"

        /**
         * Value meant for start's deviceMode argument, stored in the intent under
         * MODE_DEVICE_BLE_KEY.
         */
        const val DEVICE_WEIGHT_SPOON = 0x01

        fun start(context: Context, deviceMode: Int, productInfo: ProductInfoBody) {
            val intent = Intent(context, ConnectBleActivity::class.java)
            intent.putExtra(MODE_DEVICE_BLE_KEY, deviceMode)
            intent.putExtra(EXTRA_PRODUCT_INFO_KEY, productInfo)
            context.startActivity(intent)
        }
    }

    override fun start() {

    }

    override fun initData() {

    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_connect_wifi_layout
    }

    override fun initView() {
        // Must be read before initFragments, which copies its productCode into the first
        // fragment's arguments.
        mProductInfo = intent?.getParcelableExtra<ProductInfoBody>(EXTRA_PRODUCT_INFO_KEY)
        setLightStatBar(true, false)
        findViewById<ShapeableImageView>(R.id.ic_back).setOnClickListener {
            onBackPressed()
        }
        initFragments()
    }

    private fun initBleScanRule() {
        SpoonBleManager.initScanConfig(mProductInfo?.bluetoothKey ?: "")
    }

    private fun initFragments() {
        supportFragmentManager.addOnBackStackChangedListener(this)
        val bundle = Bundle()
        // The first fragment gets the product code as a String under the mode key, not the int
        // mode from the intent.
        bundle.putString(MODE_DEVICE_BLE_KEY, mProductInfo?.productCode)
        // Replaced without the back stack, so back from this first step falls through to the
        // activity's own back handling.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.operation_container,
                OpenBleBindModeFragment::class.java,
                bundle,
                null
            )
            .commitAllowingStateLoss()
    }

    private fun hideBack() {
        findViewById<ShapeableImageView>(R.id.ic_back).visibility = View.GONE
    }

    override fun onBackStackChanged() {


    }

    fun showConnectProgress(mode: Int, bleDevice :BleDevice?=null) {
        // Built through the fragment factory; if the class loader is null the fragment is null,
        // and showFragment leaves the screen unchanged.
        val fragment: Fragment? = ConnectProgressFragment::class.java.classLoader?.let {
            supportFragmentManager.fragmentFactory.instantiate(
                it,
                ConnectProgressFragment::class.java.name
            )
        }
        val bundle = Bundle()
        bundle.putInt("extra_mode_key", mode)
        // bleDevice defaults to null, so callers with no device yet still get this key set,
        // holding null.
        bundle.putParcelable("extra_ble_device_key", bleDevice)
        bundle.putParcelable("extra_ble_product_key", mProductInfo)
        fragment?.arguments = bundle
        showFragment(fragment)
    }

    private fun showFragment(fragment: Fragment?) {
        if (fragment == null) {
            return
        }
        // Forward steps slide in from the right; the last two animations play when the back stack
        // pops.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.operation_container, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    fun showScanBleDevice() {
        val bundle = Bundle()
        bundle.putParcelable(EXTRA_PRODUCT_INFO_KEY, mProductInfo)
        val fragment: Fragment? = ScanDeviceFragment::class.java.classLoader?.let {
            supportFragmentManager.fragmentFactory.instantiate(
                it,
                ScanDeviceFragment::class.java.name
            )
        }
        fragment?.arguments = bundle
        showFragment(fragment)
    }

    /**
     * Once true it stays true for the activity's life, and onBackPressed then finishes instead of
     * popping fragments.
     */
    private var needFinish = false

    fun showInputNickname(mac: String) {
        val fragment: Fragment? = InputDeviceNameFragment::class.java.classLoader?.let {
            supportFragmentManager.fragmentFactory.instantiate(
                it,
                InputDeviceNameFragment::class.java.name
            )
        }
        // Hides the back icon so the naming step can only be left through system back, which
        // needFinish turns into finishing.
        hideBack()
        needFinish = true
        val bundle = Bundle()
        bundle.putString("extra_device_mac_key", mac)
        fragment?.arguments = bundle
        showFragment(fragment)
    }

    fun showConnectDone() {
        needFinish = true
        val bundle = Bundle()
        bundle.putString("extra_info_key", getString(R.string.text_device_add_successfully))
        val fragment: Fragment? = DoneFragment::class.java.classLoader?.let {
            supportFragmentManager.fragmentFactory.instantiate(
                it,
                DoneFragment::class.java.name
            )
        }
        fragment?.arguments = bundle
        showFragment(fragment)
    }

    /**
     * Before the naming or done step, back pops the last added step; with an empty back stack,
     * super finishes the activity.
     */
    override fun onBackPressed() {
        if (needFinish) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scan is cancelled only while one is running; all devices are then disconnected
        // through the shared BleManager singleton, which outlives this activity.
        if(BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING){
            BleManager.getInstance().cancelScan()
        }
        BleManager.getInstance().disconnectAllDevice()
    }
}
