/*
 * Swaps setup-step fragments into R.id.operation_container, starting with OpenWifiModeFragment.
 * Unlike the initial step, each step shown through showFragment is pushed onto the back stack, so
 * pressing back pops to the previous step with reverse slide animations. It carries no product
 * info, and most steps are created without arguments. The activity registers itself as the
 * back-stack listener, but its handler is empty.
 */
package com.neo.superpet.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.clj.fastble.data.BleDevice
import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.R
import com.neo.superpet.base.BaseActivity
import com.neo.superpet.ui.fragment.ChooseWifiFragment
import com.neo.superpet.ui.fragment.DoneFragment
import com.neo.superpet.ui.fragment.InputDeviceNameFragment
import com.neo.superpet.ui.fragment.OpenWifiModeFragment
import com.neo.superpet.ui.fragment.ScanDeviceFragment
import com.neo.superpet.ui.fragment.SelectPetFragment

/**
 * 废弃，勿用
 */
@Deprecated("废弃，勿用")
class ConnectWifiDeviceActivity : BaseActivity(), FragmentManager.OnBackStackChangedListener {

    private var mBleDevice: BleDevice? = null

    override fun attachLayoutRes(): Int {
        return R.layout.activity_connect_wifi_layout
    }

    override fun initView() {
        setLightStatBar(true, false)
        findViewById<ShapeableImageView>(R.id.ic_back).setOnClickListener { v: View? ->
            onBackPressed()
        }
        initFragments()
    }

    private fun initFragments() {
        // Registered before the first transaction, so every later push and pop reaches
        // onBackStackChanged.
        supportFragmentManager.addOnBackStackChangedListener(this)
        // Uses a non-null assertion on the class loader, so a null loader throws here instead of
        // being skipped as in showFragment callers.
        val firstFragment = supportFragmentManager.fragmentFactory.instantiate(
            OpenWifiModeFragment::class.java.classLoader!!,
            OpenWifiModeFragment::class.java.name
        )
        val fragmentManager = supportFragmentManager.beginTransaction()
        // The first step is not put on the back stack, so popping every later step brings the user
        // back to it.
        fragmentManager.replace(R.id.operation_container, firstFragment).commitAllowingStateLoss()
    }

    override fun initData() {
        //no op
    }

    override fun start() {
    }

    fun showTitle(title: String) {
        findViewById<AppCompatTextView>(R.id.connect_operation_title).visibility =
            if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        findViewById<AppCompatTextView>(R.id.connect_operation_title).text = title
    }

    /**
     * Stores the selected device on this activity, then shows the Wi-Fi chooser.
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

    fun showInputDeviceNameFragment() {
        showFragment(
            InputDeviceNameFragment::class.java.classLoader?.let {
                supportFragmentManager.fragmentFactory.instantiate(
                    it,
                    InputDeviceNameFragment::class.java.name
                )
            })
    }

    override fun onBackStackChanged() {
    }

    /**
     * Because of addToBackStack, popping a step plays slide_in_left and slide_out_right, mirroring
     * the forward slide.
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
            .replace(R.id.operation_container, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    fun showScanDeviceFragment() {
        showFragment(
            ScanDeviceFragment::class.java.classLoader?.let {
                supportFragmentManager.fragmentFactory.instantiate(
                    it,
                    ScanDeviceFragment::class.java.name
                )
            }?.apply {
                // Gives the scan fragment an empty but non-null arguments bundle.
                arguments = Bundle()
            })
    }

    fun showConnectSuccess() {
        val fragment = DoneFragment::class.java.classLoader?.let {
            supportFragmentManager.fragmentFactory
                .instantiate(
                    it,
                    DoneFragment::class.java.name
                )
        }
            ?.apply {
                val args = Bundle()
                // The qualified this is needed because inside apply the receiver is the fragment;
                // this resolves the string through the activity, whose context is available,
                // instead of through the new fragment.
                args.putString("extra_info_key", this@ConnectWifiDeviceActivity.getString(R.string.text_device_add_successfully))
                arguments = args
            }

        showFragment(fragment)
    }

}
