/*
 * Shows the official products that the presenter loads and, when one is tapped, starts a
 * Bluetooth-only or a Bluetooth-plus-WiFi connect flow chosen by its product code. initData clears
 * the list, builds the "buy now" link and asks the presenter to load; the presenter answers
 * through updateProductList, which refills officialProduct and hands it to the adapter. The click
 * handler indexes officialProduct by adapter position, so the two must hold the same items in the
 * same order. Both connect paths go through requestBlePermission with the two result launchers,
 * whose callbacks recheck GPS and Bluetooth once the user returns.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.location.LocationManager
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.clj.fastble.BleManager
import com.neo.superpet.R
import com.neo.superpet.adapter.OfficialDeviceAdapter
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.contracts.BluetoothContracts
import com.neo.superpet.contracts.LocationContracts
import com.neo.superpet.ext.requestBlePermission
import com.neo.superpet.ext.showDefaultDialog
import com.neo.superpet.ext.showToast
import com.neo.superpet.mvp.contact.SelectedProductContact
import com.neo.superpet.mvp.model.bean.EnumProductCode
import com.neo.superpet.mvp.model.bean.ProductInfoBody
import com.neo.superpet.mvp.presenter.SelectedProductPresenter
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.widget.SpaceItemDecoration
import com.tbruyelle.rxpermissions3.RxPermissions
import kotlinx.android.synthetic.main.activity_selected_device_layout.*

class SelectedDeviceActivity : BaseToolbarActivity<SelectedProductContact.View, SelectedProductContact.Presenter>(),
    SelectedProductContact.View {

    // Backing list for the adapter; it is replaced whole on each presenter update so that tap
    // positions stay valid.
    private val officialProduct = mutableListOf<ProductInfoBody>()
    private lateinit var deviceAdapter: OfficialDeviceAdapter
    private lateinit var rxPermission: RxPermissions
    override fun createPresenter(): SelectedProductContact.Presenter {
        return SelectedProductPresenter()
    }

    override fun getContentView() = R.layout.activity_selected_device_layout

    override fun initView() {
        super.initView()

        initRecyclerView()

        rxPermission = RxPermissions(this)
    }

    private fun initRecyclerView() {
        select_device_recyclerview.layoutManager = LinearLayoutManager(this)
        deviceAdapter = OfficialDeviceAdapter()
        select_device_recyclerview.adapter = deviceAdapter
        val size = CommonUtil.dp2px(this, 12f)
        val divider = SpaceItemDecoration(this, size, size)
        divider.setDrawOver(false)
        select_device_recyclerview.addItemDecoration(divider)
        // Spoon and bowl codes both open ConnectBleActivity with the product's type, while the
        // three WiFi codes open the WiFi setup flow.
        deviceAdapter.setOnItemClickListener { _, _, position ->
            val info = officialProduct[position]
            val code = info.productCode
            when (code) {
                EnumProductCode.BLE_SPOON.code -> {
                    toConnectBleActivity(info.productType, info)
                }
                EnumProductCode.WIFI_FEEDER.code,
                EnumProductCode.WIFI_WATER.code,
                EnumProductCode.WIFI_WATER2.code -> {
                    toConnectBleWifiActivity(info)
                }
                EnumProductCode.BLE_BOWL.code -> {
                    toConnectBleActivity(info.productType, info)
                }
                else -> {
                    // Codes this build does not know fall through to a toast asking the user to
                    // upgrade.
                    showToast("暂不支持该设备，请升级到最新版本")
                }
            }
        }
    }


    override fun initData() {
        // Sets an empty centre title.
        setToolBarCenterTitle("")
        buildClickableBuy()
        buildProductLists()
        // mPresenter may be null, in which case nothing is loaded and the list stays empty.
        mPresenter?.loadProductList()
    }

    private fun buildProductLists() {
        officialProduct.clear()
    }

    private fun buildClickableBuy() {
        val remind = getString(R.string.text_not_have_device)
        val builder = SpannableStringBuilder()
        val buyNow = SpannableString(getString(R.string.text_buy_now))
        // The span covers the whole "buy now" text, and EXCLUSIVE_EXCLUSIVE keeps it from
        // spreading onto text inserted at its edges.
        buyNow.setSpan(buyClick,0,buyNow.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(remind).append(buyNow)
        select_device_remind.text = builder
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        select_device_remind.movementMethod = LinkMovementMethod.getInstance()
    }

    // The tap handler only clears the tapped view's background and tint.
    private val buyClick = object : ClickableSpan() {
        override fun onClick(widget: View) {
            widget.background = null
            widget.backgroundTintList = null
        }

        // Draws the link in orange and underlined in place of the default link style.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(this@SelectedDeviceActivity, R.color.Orange)
            ds.isUnderlineText = true
        }
    }

    /**
     * 是否开启了定位
     */
    private fun checkGPSIsOpen(): Boolean {
        val locationManager: LocationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider counts; network-based location alone still returns false.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
    /**
     * 开启蓝牙
     */
    private fun ensureBle() {
        // The Bluetooth request is launched only while the adapter is off.
        if (!BleManager.getInstance().isBlueEnable) {
            launcherBluetooth.launch(null)
        }
    }

    private fun toConnectBleActivity(productType: Int, productInfo: ProductInfoBody) {
        // The lambda opens the connect screen and receives the permission helper together with
        // both launchers.
        requestBlePermission(this,supportFragmentManager,rxPermission,launcherLocation,launcherBluetooth){
            ConnectBleActivity.start(this, productType, productInfo)
        }
    }

    private fun toConnectBleWifiActivity(productInfo: ProductInfoBody) {
        requestBlePermission(this,supportFragmentManager,rxPermission,launcherLocation,launcherBluetooth){
            // Passes 0 as the second argument for every WiFi product.
            ConnectBleWifiDeviceActivity.start(this,0,productInfo)
        }
    }

    /**
     * 定位设置返回后检查GPS是否开启
     */
    private val launcherLocation = registerForActivityResult(LocationContracts()) {
        // While GPS stays off the dialog is shown again, and confirming it relaunches location
        // settings, so the user is asked until it is on.
        if (!checkGPSIsOpen()) {
            showOpenGpsLocationDialog()
        }
    }

    private val launcherBluetooth = registerForActivityResult(BluetoothContracts()) {
        // If Bluetooth is still off when the request returns, the user is told and not asked again.
        if (!BleManager.getInstance().isBlueEnable) {
            showToast(getString(R.string.text_open_bluetooth_please))
        }
    }

    /**
     * 显示去手动开启GPS
     */
    private fun showOpenGpsLocationDialog() {
            showDefaultDialog(
                supportFragmentManager,
                getString(R.string.title_open_location),
                getString(R.string.text_open_location_remind),
                null,
                getString(R.string.text_to_open),
                null,
                false,
            ){
                // Confirming reopens location settings, and their result comes back to the
                // launcherLocation callback above.
                launcherLocation.launch(null)
            }
    }


    override fun start() {

    }

    // Clearing before adding replaces the list, so a repeat load does not duplicate entries.
    override fun updateProductList(lists: List<ProductInfoBody>) {
        officialProduct.clear()
        officialProduct.addAll(lists)
        deviceAdapter.setList(officialProduct)
    }
}
