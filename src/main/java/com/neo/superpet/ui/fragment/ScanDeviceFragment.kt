/*
 * Scans over BLE for devices that advertise the product's bluetoothKey and lists only those whose
 * MAC is not in the bound-device list. initView reads the product info, builds the adapter and
 * requests the bound devices, then lazyLoad sets the scan rule and asks the presenter to scan. The
 * presenter reports back through showScan, updateScanResult(s) and showNotFound. A tap hands the
 * device to whichever host activity is current; for BLE-WiFi hosts it starts BleWifiServer, whose
 * EventBus events drive the loading state. Scanning is cancelled in onDestroyView and the
 * animation in onDestroy.
 */
package com.neo.superpet.ui.fragment

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.scan.BleScanRuleConfig
import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.R
import com.neo.superpet.adapter.ScanResultAdapter
import com.neo.superpet.base.BaseMvpFragment
import com.neo.superpet.ble.BleWifiServer
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.rotation
import com.neo.superpet.ext.showDefaultDialog
import com.neo.superpet.ext.showToast
import com.neo.superpet.mvp.contact.ScanDeviceContact
import com.neo.superpet.mvp.model.bean.DeviceInfoBody
import com.neo.superpet.mvp.model.bean.ProductInfoBody
import com.neo.superpet.mvp.presenter.ScanDevicePresenter
import com.neo.superpet.ui.activity.ConnectBleActivity
import com.neo.superpet.ui.activity.ConnectBleWifiDeviceActivity
import com.neo.superpet.ui.activity.ConnectWifiDeviceActivity
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScanDeviceFragment : BaseMvpFragment<ScanDeviceContact.View, ScanDeviceContact.Presenter>(),
    ScanDeviceContact.View {

    /**
     * This is created in initView, so initEvent and every result callback depend on initView
     * having run first.
     */
    private lateinit var scanAdapter: ScanResultAdapter
    /**
     * Holds the devices that match the product key and are not bound. It is cleared before each
     * full batch and before a rescan.
     */
    private val devices = mutableListOf<BleDevice>()
    /**
     * Kept so that showScan does not start a second spinner and so that a tap or onDestroy can
     * cancel it.
     */
    private var mRotation: ObjectAnimator? = null
    /**
     * If the arguments lack this, the name checks compare against null and match no device, and
     * lazyLoad never starts a scan.
     */
    private var mProductInfo: ProductInfoBody? = null
    private val mLocalDevice: MutableList<DeviceInfoBody> = mutableListOf()

    companion object {
        const val EXTRA_PRODUCT_INFO = "extra_product_info_key"
    }

    override fun createPresenter(): ScanDeviceContact.Presenter = ScanDevicePresenter()

    override fun initView(view: View) {
        super.initView(view)
        mProductInfo = arguments?.getParcelable<ProductInfoBody>(EXTRA_PRODUCT_INFO)
        scanAdapter = ScanResultAdapter(
            mProductInfo?.productName,
            mProductInfo?.onlineUrl ?: ""
        )
        requireView().findViewById<RecyclerView>(R.id.scan_result_recycler_view)
            .adapter = scanAdapter
        requireView().findViewById<RecyclerView>(R.id.scan_result_recycler_view).layoutManager =
            LinearLayoutManager(requireContext())
        val activity = requireActivity()
        if (activity is ConnectWifiDeviceActivity) {
            activity.showTitle("")
        }
        initEvent()
        // The bound list is requested here, ahead of the scan that lazyLoad starts.
        mPresenter?.loadAllDevice()
    }


    private fun initEvent() {

        // What happens next depends on the host activity: wifi selection, a BLE-mode progress
        // screen, or a service connection whose outcome arrives through the EventBus handlers
        // below.
        scanAdapter.setOnItemClickListener { _, _, position ->
            // stop Animation
            mRotation?.cancel()
            val extActivity = requireActivity()
            val item = scanAdapter.getItem(position)
            // to connect device
            if (extActivity is ConnectWifiDeviceActivity) {
                extActivity.showSelectWifiFragment(item)
            }
            // 后连接做配网
            if (extActivity is ConnectBleActivity) {
                extActivity.showConnectProgress(mode = ConnectProgressFragment.MODE_BLE, bleDevice = item)
            }

            // ble wifi device connect
            if (extActivity is ConnectBleWifiDeviceActivity) {
                toConnectBle(scanAdapter.getItem(position))
            }
        }
    }

    override fun attachLayoutRes(): Int = R.layout.fragment_scan_device_layout

    override fun lazyLoad() {
        initBleConfig()
        // With no bluetoothKey, no scan is started at all.
        mProductInfo?.bluetoothKey?.let { mPresenter?.scanBlueName(it) }
    }

    private fun initBleConfig() {
        // In FastBle the first setDeviceName argument turns on fuzzy name matching, so the exact
        // name check is repeated in the result callbacks. The timeout is 60 * 1000 = 60000 ms,
        // which is 60 seconds.
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setDeviceName(true, mProductInfo?.bluetoothKey) // 只扫描指定广播名的设备
            .setScanTimeOut(60 * 1000)              // 扫描超时时间
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
    }

    override fun showScan() {
        if (mRotation?.isRunning == true) {
            // 动画执行中
            return
        }
        // The returned animator is stored for the guard above. The results list stays hidden until
        // the first match arrives.
        mRotation = requireView().findViewById<ShapeableImageView>(R.id.scan).rotation(-1)
        requireView().findViewById<RecyclerView>(R.id.scan_result_recycler_view).visibility =
            View.GONE
    }

    override fun showNotFound() {
        // Cancel finishes the host activity. Confirm clears the found devices and asks the
        // presenter to scan again.
        childFragmentManager.showDefaultDialog(
            title = getString(R.string.title_no_find_device),
            content = getString(R.string.text_no_device_remind),
            cancelText = getString(R.string.text_exit_search),
            confirmText = getString(R.string.text_research),
            tag = "NotFoundDevice",
            cancelAction = {
                requireActivity().finish()
            }) {
            devices.clear()
            mPresenter?.rescan()
        }
    }

    override fun updateScanResult(ble: BleDevice) {
        if (ble.name.isNullOrEmpty()) return
        // The advertised name is trimmed first, so with key "PET" an advertised "PET " still
        // matches. The contains check stops the same device from being added twice.
        if (mProductInfo?.bluetoothKey == ble.name.trim() && !devices.contains(ble)) {
            // 查询设备是否已绑定
            if (mLocalDevice.none { it.mac == ble.mac }) {
                showResultView()
                devices.add(ble)
                scanAdapter.setList(devices)
            }
        }
    }

    private fun showResultView() {
        requireView().findViewById<RecyclerView>(R.id.scan_result_recycler_view).visibility =
            View.VISIBLE
        requireView().findViewById<ShapeableImageView>(R.id.scan).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.scan_desc).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.scan_title).text =
            getString(R.string.text_choose_device)
    }

    /**
     * A full batch replaces everything found so far. Names here are compared without trimming.
     */
    override fun updateScanResults(bles: List<BleDevice>) {
        devices.clear()
        bles?.forEach {
            if (!it.name.isNullOrEmpty()) {
                if (mProductInfo?.bluetoothKey == it.name && !devices.contains(it) &&
                    mLocalDevice.none { local -> local.mac == it.mac }
                ) {
                    showResultView()
                    devices.add(it)
                }
            }
        }
        scanAdapter.setList(devices)
        // Only devices bound already were found, so the scan offers to search again.
        if (devices.isEmpty()) showNotFound()
    }


    override fun updateAllDevices(devices: List<DeviceInfoBody>) {
        // This is the bound list used by updateScanResult(s). Results that arrive before it is filled
        // are not filtered.
        mLocalDevice.clear()
        mLocalDevice.addAll(devices)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The scan is cancelled only while one is running, so leaving after a timeout does
        // nothing.
        if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan()
        }
    }

    private fun toConnectBle(item: BleDevice) {
        // STATUS_TO_CONNECT under "extra_status" asks the service to connect to the passed device.
        // Progress comes back as the events handled below.
        Intent(requireActivity(), BleWifiServer::class.java).apply {
            putExtra("extra_status", BleWifiServer.STATUS_TO_CONNECT)
            putExtra("extra_ble_device_key", item)
            requireActivity().startService(this)
        }
    }


    /**
     * Main-thread delivery lets these handlers touch the loading UI directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectStart(event: EventConstant.BleWifiConnectStartEvent) {
        showLoading()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectFail(event: EventConstant.BleWifiConnectFailEvent) {
        Logger.e("updateConnectFail")
        hideLoading()
        requireContext().showToast(getString(R.string.text_retry))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnected(event: EventConstant.BleWifiConnectedEvent) {
        hideLoading()
        val bleDevice = event.bleDevice
        if (bleDevice != null) {
            // Only a ConnectBleWifiDeviceActivity host goes on to wifi selection, and a null
            // device is ignored after the loading view is hidden.
            when (requireActivity()) {
                // 跳转wifi 选择
                is ConnectBleWifiDeviceActivity -> {
                    val extActivity = (requireActivity() as ConnectBleWifiDeviceActivity)
                    extActivity.showSelectWifiFragment(bleDevice)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisconnected(event: EventConstant.BleWifiDisConnectEvent) {
        hideLoading()
        Logger.e("updateDisconnected")
    }


    override fun onDestroy() {
        super.onDestroy()
        // The animator is released here because onDestroyView only stops the scan.
        mRotation?.cancel()
        mRotation = null
    }
}
