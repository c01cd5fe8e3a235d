/*
 * Shows one bowl scale's live weight, connection state, battery level and weigh log, and acts as
 * the DeviceBowlContact.View for a DeviceBowlPresenter. The device info comes in as a Parcelable
 * extra through start(). Its mac filters the BLE scan, keys the history requests and keys the
 * cached last log. initView wires up the UI, sets the scan rule and requests Bluetooth and
 * location permission; the first scan-and-connect runs from the permission callback. Each realtime
 * reading is displayed, uploaded and prepended to the log list, and onDestroy stops any scan and
 * drops the connection.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleScanState
import com.clj.fastble.scan.BleScanRuleConfig
import com.google.gson.Gson
import com.neo.superpet.R
import com.neo.superpet.adapter.SpoonLogAdapter
import com.neo.superpet.base.BaseVBActivity
import com.neo.superpet.contracts.BluetoothContracts
import com.neo.superpet.contracts.LocationContracts
import com.neo.superpet.databinding.ActivityBowlBinding
import com.neo.superpet.ext.requestBlePermission
import com.neo.superpet.ext.setColorSpan
import com.neo.superpet.ext.showDefaultDialog
import com.neo.superpet.ext.showToast
import com.neo.superpet.mvp.contact.DeviceBowlContact
import com.neo.superpet.mvp.model.bean.BleNotifyBean
import com.neo.superpet.mvp.model.bean.DeviceInfoBody
import com.neo.superpet.mvp.model.bean.LogInfoBody
import com.neo.superpet.mvp.model.bean.LogWeighBody
import com.neo.superpet.mvp.presenter.DeviceBowlPresenter
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.Preference
import com.neo.superpet.utils.TypefaceHelper
import com.neo.superpet.widget.DeviceStatusView
import com.neo.superpet.widget.SpaceItemDecoration
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions3.RxPermissions

class DeviceBowlActivity :
    BaseVBActivity<ActivityBowlBinding, DeviceBowlContact.View, DeviceBowlContact.Presenter>(),
    DeviceBowlContact.View {

    /**
     * Read from the intent in initView. If the extra is missing this stays null, and every action
     * keyed on the device or its mac is then silently skipped.
     */
    private var mDeviceInfo: DeviceInfoBody? = null
    /**
     * Keeps the newest log entry at index 0. Realtime readings are inserted there, and
     * updateRealtimeWeigh compares against it.
     */
    private var mHistoryAdapter: SpoonLogAdapter? = null
    private var rxPermissions: RxPermissions? = null
    /**
     * Set to false only when a realtime reading is discarded as a repeat of the newest history
     * entry, so that check can drop at most one reading.
     */
    private var isFirst = true

    // 定位请求.
    private val launcherLocation = registerForActivityResult(
        LocationContracts()
    ) { result ->
        if (!checkGPSIsOpen()) {
            // If GPS is still off on return, the non-cancelable dialog appears again and its
            // confirm relaunches this same launcher. The user keeps being prompted until GPS is
            // on.
            showOpenGpsLocationDialog()
        }
    }

    /**
     * The callback only warns with a toast when Bluetooth is still off; it does not start scanning
     * itself.
     */
    private val launcherBluetooth = registerForActivityResult(
        BluetoothContracts()
    ) { onResult ->
        if (!BleManager.getInstance().isBlueEnable) {
            showToast(getString(R.string.text_open_bluetooth_please))
        }
    }

    override fun initViewBinding(): ActivityBowlBinding {
        return ActivityBowlBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DeviceBowlContact.Presenter {
        return DeviceBowlPresenter()
    }

    override fun initData() {}
    override fun initView() {
        super.initView()
        setLightStatBar(true, true)
        mDeviceInfo = intent?.getParcelableExtra(EXTRA_DEVICE_INFO_KEY)
        mBinding.bowlTitleLayout.publicTitleText.text = mDeviceInfo?.productName ?: ""

        mBinding.bowlTitleLayout.publicTitleBack.setOnClickListener {
            onBackPressed()
        }

        mBinding.bowlTitleLayout.publicTitleRightIcon.setOnClickListener {
            mDeviceInfo?.let { DeviceSettingActivity.start(this, it) }
        }

        // Unlike startScanAndConnect, this path does not set the connecting status before calling
        // the presenter.
        mBinding.deviceBowlStatusView.setOnReconnectListener {
            mDeviceInfo?.let {
                mPresenter?.scanAndConnectBle(it)
            }
        }

        mHistoryAdapter = SpoonLogAdapter()
        mBinding.bowlLogRecyclerview.apply {
            isNestedScrollingEnabled = true
            layoutManager = LinearLayoutManager(this@DeviceBowlActivity)
            adapter = mHistoryAdapter
            val decoration =
                SpaceItemDecoration(this@DeviceBowlActivity, 30, 0, true)
            addItemDecoration(decoration)
        }
        mBinding.deviceBowlLogBox.setOnClickListener {
            mDeviceInfo?.mac?.let {
                SpoonLogActivity.start(this@DeviceBowlActivity, it)
            }
        }
        mBinding.deviceBowlStatusView.setOnBatteryClick {
            mPresenter?.requestBattery()
        }
        mBinding.deviceBowlNum.typeface = TypefaceHelper.get(applicationContext)
        initBleConfig()
        ensureBle()
    }

    private fun initBleConfig() {
        // The mac filter limits the scan to this bowl, and 60 * 1000 gives a 60000 ms timeout.
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setDeviceMac(mDeviceInfo?.mac)
            .setScanTimeOut(60 * 1000)              // 扫描超时时间
            .setAutoConnect(false)
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
        //连接失败不会进行重连
        BleManager.getInstance().reConnectCount = 0
    }

    private fun ensureBle() {
        // Created once and reused on later calls, so repeated permission requests share one
        // instance.
        if (rxPermissions == null) {
            rxPermissions = RxPermissions(this@DeviceBowlActivity)
        }
        requestBlePermission(
            activity = this,
            fm = supportFragmentManager,
            rxPermissions = rxPermissions!!,
            locationLauncher = launcherLocation,
            bluetoothLauncher = launcherBluetooth
        ) {
            // This callback is the only place that triggers the first scan; it is handed to
            // requestBlePermission.
            startScanAndConnect()
        }
    }

    //开始扫描并连接
    private fun startScanAndConnect() {
        // The status is set before the presenter call, so the connecting state shows even while
        // the scan is still pending.
        mBinding.deviceBowlStatusView.setStatus(DeviceStatusView.STATUS_CONNECTING)
        mDeviceInfo?.let {
            mPresenter?.scanAndConnectBle(it)
        }
    }

    /**
     * Asks the presenter for weigh history for this device's mac, passing 1 as the first argument.
     */
    override fun start() {
        mDeviceInfo?.mac?.let {
            mPresenter?.getWeighHistory(1, it)
        }
    }

    override fun updateStatusView(@DeviceStatusView.Status status: Int) {
        // runOnUiThread lets the presenter call these view methods from a non-main thread while
        // the view is still updated on the main thread.
        runOnUiThread {
            mBinding.deviceBowlStatusView.setStatus(status)
        }
    }

    override fun updateBattery(percent: Int) {
        runOnUiThread {
            mBinding.deviceBowlStatusView.setBatteryPercent(percent)
        }
    }

    /**
     * Only the GPS provider is checked, so network-only location still counts as off and triggers
     * the dialog.
     */
    private fun checkGPSIsOpen(): Boolean {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun showOpenGpsLocationDialog() {
        showDefaultDialog(
            supportFragmentManager,
            getString(R.string.title_open_location),
            getString(R.string.text_open_location_remind),
            confirmText = getString(R.string.text_to_open),
            cancelable = false,
            confirmAction = {
                launcherLocation.launch(null)
            }
        )
    }

    companion object {
        private const val EXTRA_DEVICE_INFO_KEY = "extra_device_info_key"

        /**
         * 启动界面.
         *
         * @param context [Context] 上下文.
         * @param data [DeviceInfoBody] 首页数据.
         */
        fun start(
            context: Context,
            data: DeviceInfoBody
        ) {
            val intent =
                Intent(context, DeviceBowlActivity::class.java)
            intent.putExtra(EXTRA_DEVICE_INFO_KEY, data)
            context.startActivity(intent)
        }
    }

    override fun updateRealtimeWeigh(bean: BleNotifyBean) {
        runOnUiThread {
            val weight = bean.data
            mDeviceInfo?.mac?.let {
                val weighBody = bean.toLogWeighBody(it)
                // Skips a reading that repeats the newest entry. For example, if the newest
                // history number is 12.5 and the first reading is "12.50", both convert to the
                // float 12.5, so that reading is dropped and isFirst becomes false.
                if (isFirst && mHistoryAdapter!!.itemCount > 0) {
                    if (weighBody.number.toFloat() == mHistoryAdapter?.getItem(0)?.number?.toFloat()) {
                        isFirst = false
                        Logger.e("第一次相同数据舍弃${weighBody.number}")
                        return@runOnUiThread
                    }
                }
                // Only the number part is styled: weight "12.5" with unit "g" gives the text
                // "12.5g", and the blue 70sp span covers indexes 0 to 4.
                setColorSpan(
                    textView = mBinding.deviceBowlNum,
                    strContent = weight + bean.dataUnit,
                    start = 0,
                    end = weight.length,
                    textColor = ContextCompat.getColor(this, R.color.text_blue),
                    textSize = CommonUtil.sp2px(this, 70F)
                )
                // Uploaded to the presenter first, then shown locally; the local insert does not
                // wait for the upload result.
                mPresenter?.uploadWeighHistory(mutableListOf(weighBody))
                updateWeighLog(weighBody)
            }
        }
    }

    /**
     * Prepends the entry, leaves any empty state by showing the content, and scrolls to the top so
     * the new entry is visible.
     */
    override fun updateWeighLog(weighBody: LogWeighBody) {
        mHistoryAdapter?.addData(0, weighBody)
        mBinding.bowlMultipleStatusView.showContent()
        mBinding.bowlLogRecyclerview.scrollToPosition(0)
    }

    /**
     * An empty or null list shows the empty state and leaves the adapter and the cached last log
     * unchanged.
     */
    override fun updateWeightLogs(lists: List<LogWeighBody>?) {
        if (lists.isNullOrEmpty()) {
            mBinding.bowlMultipleStatusView.showEmpty()
        } else {
            mBinding.bowlMultipleStatusView.showContent()
            mHistoryAdapter?.setList(lists)
            //保存最后一条数据
            mDeviceInfo?.mac?.let {
                // lists[0] is taken as the latest log, matching the newest-first order used by the
                // adapter.
                val lastLog = lists[0]
                val logInfo = LogInfoBody(
                    logId = lastLog.logId ?: 0,
                    number = lastLog.number,
                    unit = lastLog.unit,
                    deviceTime = lastLog.deviceTime
                )
                val json = Gson().toJson(logInfo)
                // The JSON is stored under "log" followed by the mac, e.g. "logAA:BB"; a null
                // logId is stored as 0.
                Preference.put("log%s".format(it), json)
            }
        }
    }

    override fun addWeighLogs(lists: List<LogWeighBody>?) {
        lists?.let { mHistoryAdapter?.addData(it) }
    }

    override fun updateLowBattery() {
        // This replaces whatever connection status the status view showed before.
        mBinding.deviceBowlStatusView.setStatus(DeviceStatusView.STATUS_BATTERY_LOW)
    }

    override fun updateHistory(mac: String, bean: BleNotifyBean) {
        bean.toLogWeighBody(mac).number.toFloat()
    }

    override fun updateOverload() {
        // Uses the default dialog settings apart from the confirm text, so unlike the GPS dialog
        // it does not pass cancelable = false.
        showDefaultDialog(
            supportFragmentManager,
            getString(R.string.title_weigh_overload),
            getString(R.string.text_overload_remind),
            confirmText = getString(R.string.text_i_know)
        )
    }

    override fun onDestroy() {
        // The animator is released before BLE teardown and super.onDestroy, while the binding is
        // still usable.
        mBinding.deviceBowlStatusView.releaseAnimator()
        if (BleManager.getInstance().scanSate == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan()
        }
        if (BleManager.getInstance().isConnected(mDeviceInfo?.mac)) {
            // Runs only when this bowl's mac is connected, but then disconnects every device held
            // by the shared BleManager.
            BleManager.getInstance().disconnectAllDevice()
        }
        super.onDestroy()
    }

}
