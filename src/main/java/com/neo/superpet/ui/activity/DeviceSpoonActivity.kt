/*
 * Drives one Bluetooth LE spoon scale: it reads the device record from the launching intent, scans
 * for that record's MAC, connects, and subscribes to one notify characteristic. After the
 * connection succeeds, the saved device and the notify subscription start a short timed series of
 * requests. Each incoming packet is parsed and handled by its command byte, which updates the
 * reading text, the battery state, the log list, the presenter upload and a cached last-log entry.
 * The presenter loads the first page of weigh logs in start() and the feeding plan on every
 * resume. onDestroy stops the timed requests and takes down the scan, notify and connection.
 */
package com.neo.superpet.ui.activity

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.data.BleScanState
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.clj.fastble.scan.BleScanner
import com.clj.fastble.utils.HexUtil
import com.cxz.multipleview.MultipleStatusView
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.neo.superpet.App
import com.neo.superpet.R
import com.neo.superpet.adapter.SpoonLogAdapter
import com.neo.superpet.base.BaseMvpActivity
import com.neo.superpet.ble.SpoonBleManager
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.contracts.BluetoothContracts
import com.neo.superpet.contracts.LocationContracts
import com.neo.superpet.ext.format
import com.neo.superpet.ext.requestBlePermission
import com.neo.superpet.ext.setColorSpan
import com.neo.superpet.ext.showDefaultDialog
import com.neo.superpet.ext.showToast
import com.neo.superpet.mvp.contact.DeviceSpoonContact
import com.neo.superpet.mvp.model.bean.DeviceInfoBody
import com.neo.superpet.mvp.model.bean.EnumProductCode
import com.neo.superpet.mvp.model.bean.FeederPlanDetailBody
import com.neo.superpet.mvp.model.bean.LogInfoBody
import com.neo.superpet.mvp.model.bean.LogWeighBody
import com.neo.superpet.mvp.presenter.DeviceSpoonPresenter
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.Preference
import com.neo.superpet.utils.TypefaceHelper
import com.neo.superpet.widget.DeviceStatusView
import com.neo.superpet.widget.SpaceItemDecoration
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * MVP view for the spoon screen. The presenter calls back into updateWeightLogs, addWeighLogs and
 * updatePlanDetail, and the BLE callbacks below update the same views.
 */
class DeviceSpoonActivity : BaseMvpActivity<DeviceSpoonContact.View, DeviceSpoonContact.Presenter>(),
    DeviceSpoonContact.View {

    /**
     * Created in initView. Before that it is null, so every call made through ?. on it does
     * nothing.
     */
    private var logAdapter: SpoonLogAdapter? = null
    /**
     * Null until onConnectSuccess assigns it. The notify callback needs it to send requests, and
     * onDestroy uses it to tear down.
     */
    var currentBleDevice: BleDevice? = null
    /**
     * Read from the intent extra. Its mac sets the scan filter, is matched in onScanning, is
     * passed to every presenter call and forms the Preference key for the cached log.
     */
    private var deviceInfo: DeviceInfoBody? = null
    /**
     * Holds the timed request sequence started in onNotifySuccess. onDestroy clears and disposes
     * it so no request is sent after teardown.
     */
    private val mDisposable = CompositeDisposable()
    /**
     * The latest plan from the presenter. It decides whether the plan icon opens the create screen
     * or the detail screen.
     */
    private var mPlanDetail: FeederPlanDetailBody? = null
    /**
     * Created on the first ensureBle call and reused after that.
     */
    private var rxPermissions: RxPermissions? = null
    override fun createPresenter(): DeviceSpoonContact.Presenter = DeviceSpoonPresenter()

    companion object {
        private const val EXTRA_DEVICE_KEY = "extra_device_key"
        // The info is stored as an extra under EXTRA_DEVICE_KEY and read back in initView with
        // getParcelableExtra.
        fun start(context: Context, info: DeviceInfoBody) {
            val i = Intent(context, DeviceSpoonActivity::class.java)
            i.putExtra(EXTRA_DEVICE_KEY, info)
            context.startActivity(i)
        }
    }

    override fun attachLayoutRes(): Int = R.layout.activity_device_weigh_layout

    /**
     * The order matters here: deviceInfo has to be read before initBleConfig, because the scan
     * rule takes its mac, and ensureBle runs last so scanning starts only after the rule is set.
     */
    override fun initView() {
        super.initView()

        setLightStatBar(true, true)
        findViewById<ShapeableImageView>(R.id.public_title_right_icon2).setImageResource(R.mipmap.ic_spoon_plan)
        // The plan icon starts hidden. While it is GONE it gets no clicks, so its listener below
        // does nothing until it is shown.
        findViewById<ShapeableImageView>(R.id.public_title_right_icon2).visibility = View.GONE

        // If the extra is missing, deviceInfo stays null, every mac-guarded step is skipped and
        // the scan rule gets a null MAC.
        deviceInfo = intent?.getParcelableExtra(EXTRA_DEVICE_KEY)

        findViewById<AppCompatTextView>(R.id.public_title_text).text = deviceInfo?.productName ?: ""

        logAdapter = SpoonLogAdapter()
        findViewById<RecyclerView>(R.id.weigh_log_recyclerview).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.weigh_log_recyclerview).adapter = logAdapter
        findViewById<RecyclerView>(R.id.weigh_log_recyclerview).addItemDecoration(
            SpaceItemDecoration(
                this,
                30,
                0,
                true
            )
        )

        findViewById<ShapeableImageView>(R.id.public_title_right_icon).setOnClickListener {
            deviceInfo?.let { DeviceSettingActivity.start(this, it) }
        }
        findViewById<ShapeableImageView>(R.id.public_title_right_icon2).setOnClickListener {
            // Plan navigation only works while the status view reports a connection. Otherwise the
            // user sees the offline toast.
            if (findViewById<DeviceStatusView>(R.id.device_spoon_status_view).isConnected()) {
                // Any of three cases counts as having no plan: no detail loaded yet, a null
                // planInfo, or planTimes that is null or empty. For example, a detail that has
                // planInfo but an empty planTimes list opens the create screen.
                if (mPlanDetail == null || mPlanDetail?.planInfo == null || (mPlanDetail?.planTimes
                        ?: arrayListOf()).isEmpty()
                ) {
                    deviceInfo?.mac?.let { FeedPlanCreateActivity.start(this, mac = it, productCode = EnumProductCode.BLE_SPOON) }
                } else {
                    // This branch is reached only when the check above found mPlanDetail non-null
                    // with planInfo and at least one plan time.
                    FeedPlanDetailActivity.start(this, detail = mPlanDetail!!, productCode = EnumProductCode.BLE_SPOON)
                }

            } else {
                showToast(this, getString(R.string.text_device_offline))
            }
        }
        findViewById<ShapeableImageView>(R.id.public_title_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<DeviceStatusView>(R.id.device_spoon_status_view).setOnReconnectListener {
            // Rescans with the same callback and scan rule. Unlike startScanAndConnect, it does
            // not set the connecting status first.
            BleManager.getInstance().scan(bleScanCallback)
        }
        findViewById<ConstraintLayout>(R.id.device_spoon_log_box).setOnClickListener {
            deviceInfo?.mac?.let { SpoonLogActivity.start(this, it) }
        }
        findViewById<AppCompatTextView>(R.id.device_spoon_num).typeface =
            TypefaceHelper.get(applicationContext)
        // The placeholder stays until a 0x0E or 0x0F packet brings a reading. A 0x09 packet puts
        // it back.
        findViewById<AppCompatTextView>(R.id.device_spoon_num).text = "--"
        initBleConfig()
        ensureBle()
    }

    @SuppressLint("CheckResult")
    private fun ensureBle() {
        if (rxPermissions == null) {
            rxPermissions = RxPermissions(this)
        }
        // Location and Bluetooth prompts go through the two launchers passed here. Scanning starts
        // only through the trailing lambda.
        requestBlePermission(
            this, supportFragmentManager, rxPermissions!!,
            launcherLocation, launcherBluetooth
        ) {
            startScanAndConnect()
        }


    }

    private fun startScanAndConnect() {
        // Connecting is shown while scanning; the connect callbacks later set reconnect, the default
        // battery or not connected.
        findViewById<DeviceStatusView>(R.id.device_spoon_status_view).setStatus(DeviceStatusView.STATUS_CONNECTING)

        BleManager.getInstance().scan(bleScanCallback)
    }

    private fun checkGPSIsOpen(): Boolean {
        // Only the GPS provider is checked, not the network provider. The location launcher's
        // result uses this check.
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun initBleConfig() {
        // The scan only reports the stored MAC and times out after 20000 ms, or 20 s, after which
        // onScanFinished runs. With autoConnect false, a direct connection is made once the device
        // is matched.
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setDeviceMac(deviceInfo?.mac)
            .setScanTimeOut(20000)
            .setAutoConnect(false)
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)
        // With the retry count at 0, a failed connect goes straight to onConnectFail. Recovery
        // then depends on the user tapping reconnect on the status view.
        BleManager.getInstance().reConnectCount = 0
    }

    override fun initData() {
        // Sets the starting status before any scan or connect callback has reported.
        findViewById<DeviceStatusView>(R.id.device_spoon_status_view).setStatus(DeviceStatusView.STATUS_NO_CONNECT)
    }

    override fun start() {
        // Loads page 1 of the weigh log. Later pages arrive through addWeighLogs.
        deviceInfo?.mac?.let { mPresenter?.getWeighLog(1, mac = it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the plan create or detail screen refreshes
        // mPlanDetail.
        deviceInfo?.mac?.let { mPresenter?.getPlanDetail(mac = it) }

    }

    override fun updateWeightLogs(lists: List<LogWeighBody>) {
        // An empty result only shows the empty state. It leaves logs, the adapter and the cached
        // Preference entry as they were.
        if (lists.isEmpty()) {
            findViewById<MultipleStatusView>(R.id.weigh_multiple_status_view).showEmpty()
        } else {
            logs.clear()
            logs.addAll(lists)
            logAdapter?.setList(logs)
            // The newest entry, lists[0], is cached as JSON under "log" plus the MAC, so MAC
            // "AA:BB" gives the key "logAA:BB". A null logId is stored as 0.
            deviceInfo?.mac?.let {
                val json = Gson().toJson(
                    LogInfoBody(
                        logId = lists[0].logId ?: 0,
                        number = lists[0].number,
                        unit = lists[0].unit,
                        deviceTime = lists[0].deviceTime
                    )
                )
                Preference.put(String.format("log%s", it), json)
            }

        }
    }

    override fun addWeighLogs(lists: List<LogWeighBody>) {
        // Appends a later page to both the backing list and the adapter, with no check for empty
        // input.
        logs.addAll(lists)
        logAdapter?.addData(lists)
    }

    override fun updatePlanDetail(planDetail: FeederPlanDetailBody) {
        // Only stored here. It is read when the plan icon is clicked.
        this.mPlanDetail = planDetail
    }

    private fun showOpenGpsLocationDialog() {
        // This dialog cannot be dismissed. Its confirm button relaunches the location contract,
        // whose result checks GPS again and shows this dialog again if GPS is still off.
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


    /**
     * Backs the first page plus any appended pages. Live readings from 0x10 and 0x0F packets are
     * added to the adapter only, not to this list.
     */
    private val logs = mutableListOf<LogWeighBody>()

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * constructed, before it is started, as registerForActivityResult requires.
     */
    private val launcherLocation =
        registerForActivityResult(LocationContracts()) {
            if (!checkGPSIsOpen()) {
                showOpenGpsLocationDialog()
            }
        }
    private val launcherBluetooth =
        registerForActivityResult(BluetoothContracts()) {
            // If Bluetooth is still off after returning, the user is told and not asked again.
            if (!BleManager.getInstance().isBlueEnable) {
                showToast(this, getString(R.string.text_open_bluetooth_please))
            }
        }

    /**
     * Delivered on the main thread. It only updates the in-memory deviceInfo name, and the title,
     * which shows productName, is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDeviceNicknameEvent(event: EventConstant.UpdateDeviceNameEvent) {
        deviceInfo?.deviceName = event.name
    }


    private var bleScanCallback = object : BleScanCallback() {
        override fun onScanStarted(success: Boolean) {
            Logger.e("ble scan onScanStarted")
        }

        // Called for each device the scan reports. Matching uses plain string equality with the
        // stored MAC, so the letter case must match.
        override fun onScanning(bleDevice: BleDevice?) {
            Logger.e("ble onScanning")
            // Connect once the device with the expected MAC shows up
            if (bleDevice?.mac == deviceInfo?.mac) {
                // The scan is cancelled before connecting so no further matches start a second
                // connect.
                BleManager.getInstance().cancelScan()
                BleManager.getInstance().connect(bleDevice, object : BleGattCallback() {
                    override fun onStartConnect() {
                        Logger.e("ble onStartConnect")
                        findViewById<DeviceStatusView>(R.id.device_spoon_status_view).setStatus(DeviceStatusView.STATUS_CONNECTING)
                    }

                    override fun onConnectFail(
                        bleDevice: BleDevice?,
                        exception: BleException?
                    ) {
                        Logger.e("ble onConnectFail")
                        findViewById<DeviceStatusView>(R.id.device_spoon_status_view).setStatus(DeviceStatusView.STATUS_RECONNECT)
                    }

                    override fun onConnectSuccess(
                        bleDevice: BleDevice?,
                        gatt: BluetoothGatt?,
                        status: Int
                    ) {
                        Logger.e("ble onConnectSuccess")
                        // Shows the default battery state until the first 0x03 packet reports a
                        // level.
                        findViewById<DeviceStatusView>(R.id.device_spoon_status_view).setStatus(DeviceStatusView.STATUS_BATTERY_DEFAULT)
                        // 连接成功后，设置通知
                        currentBleDevice = bleDevice
                        // Subscribes to one service and characteristic UUID pair. onDestroy uses
                        // the same pair to stop notifications and remove the callback.
                        BleManager.getInstance().notify(
                            bleDevice,
                            "49535343-fe7d-4ae5-8fa9-9fafd205e456",
                            "49535343-1e4d-4bd9-ba61-23c647249618",
                            notifyCallback
                        )
                    }

                    override fun onDisConnected(
                        isActiveDisConnected: Boolean, device: BleDevice, gatt: BluetoothGatt?,
                        status: Int
                    ) {
                        Logger.e("ble onDisConnected")
                        // A disconnect only updates the status. Any rescan is left to the
                        // reconnect listener.
                        findViewById<DeviceStatusView>(R.id.device_spoon_status_view).setStatus(DeviceStatusView.STATUS_NO_CONNECT)
                    }
                })
            }
        }

        override fun onScanFinished(scanResultList: List<BleDevice>?) {
            Logger.e("ble scan onScanFinished")
            // Only an empty result list changes the status. If devices were found but none
            // matched, the status set earlier stays.
            if (scanResultList.isNullOrEmpty()) {
                findViewById<DeviceStatusView>(R.id.device_spoon_status_view).setStatus(DeviceStatusView.STATUS_NO_CONNECT)
            }
        }
    }


    var notifyCallback: BleNotifyCallback = object : BleNotifyCallback() {
        override fun onNotifySuccess() {
            Logger.e("onNotifySuccess")
            // Relies on currentBleDevice having been set in onConnectSuccess just before notify
            // was called.
            currentBleDevice?.let { bleDevice ->

                mDisposable.add(
                    Observable.intervalRange(0, 4, 100, 200, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Each tick value picks one request, in fixed order: time sync, two
                            // raw three-byte frames, then the history query.
                            when (it.toInt()) {
                                0 -> {
                                    SpoonBleManager.requestSyncTime(bleDevice)
                                }
                                1 -> {
                                    SpoonBleManager.send(bleDevice, byteArrayOf(0xDB.toByte(), 0x01, 0x03))
                                }
                                2 -> {
                                    SpoonBleManager.send(bleDevice, byteArrayOf(0xDB.toByte(), 0x01, 0x0C))
                                }
                                3 -> {
                                    SpoonBleManager.requestHasHistory(bleDevice)
                                }
                            }
                        }
                )


            }
        }

        override fun onNotifyFailure(exception: BleException?) {
            Logger.e("onNotifyFailure")
        }

        override fun onCharacteristicChanged(data: ByteArray) {
            // Every packet is parsed once and handled by cmdHex. Commands with no branch are only
            // logged, and 0x0C and 0x14 have empty branches.
            val info = SpoonBleManager.parseByteArray(data)
            Logger.e("${HexUtil.encodeHexStr(data)}---->${info}")
            when (info.cmdHex) {
                0x0E.toByte() -> {
                    // The span covers only the number part of the text. For example, data "12.5"
                    // with unit "g" shows "12.5g" with its first four characters in blue at 70sp.
                    findViewById<AppCompatTextView>(R.id.device_spoon_num).setColorSpan(
                        info.data + info.dataUnit, 0, info.data.length,
                        ContextCompat.getColor(App.context, R.color.text_blue),
                        CommonUtil.sp2px(App.context, 70f)
                    )
                }

                0x03.toByte() -> {
                    // Data "00" or "0" gives STATUS_BATTERY_FOUR; any other value, including an empty
                    // string, gives STATUS_BATTERY_LOW.
                    findViewById<DeviceStatusView>(R.id.device_spoon_status_view).setStatus(
                        when (info.data) {
                            "00", "0" -> DeviceStatusView.STATUS_BATTERY_FOUR
                            else -> DeviceStatusView.STATUS_BATTERY_LOW
                        }
                    )
                }

                0x0C.toByte() -> {

                }

                0x09.toByte() -> {
                    // Puts the placeholder back, the same text initView sets.
                    findViewById<AppCompatTextView>(R.id.device_spoon_num).text = "--"
                }
                0x10.toByte() ->{
                    // Without a MAC, the packet is ignored.
                    deviceInfo?.mac?.let {
                        val  weighBody = LogWeighBody(
                            logId = null,
                            mac = it,
                            number = if (info.data.contains(".")) {
                                // A value containing a dot becomes a Float, anything else an Int.
                                // Text that fails to parse becomes 0, which the > 0 check below
                                // then drops. For example, "3.2" gives 3.2f and "abc" gives 0.
                                info.data.toFloatOrNull() ?: 0f
                            } else {
                                info.data.toIntOrNull() ?: 0
                            },
                            unit = info.dataUnit,
                            date = info.dataTime,
                            deviceTime = info.dataTime,
                            dateStr = (info.dataTime * 1000L).format()
                        )
                        Logger.d(info.toString())
                        // Only positive readings are uploaded and inserted at the top of the list.
                        // Unlike 0x0F, this branch neither updates the displayed reading nor the
                        // Preference cache.
                        if (weighBody.number.toFloat() > 0) {
                            mPresenter?.uploadLogs(mutableListOf(weighBody))
                            logAdapter?.addData(0,weighBody)
                            findViewById<MultipleStatusView>(R.id.weigh_multiple_status_view).showContent()
                            findViewById<RecyclerView>(R.id.weigh_log_recyclerview).scrollToPosition(0)
                        }
                    }


                }
                0x14.toByte() ->{

                }
                0x19.toByte() -> {
                    // A data value of exactly 1 triggers the history request. Any other number is
                    // ignored, and text that is not a number is caught and only printed.
                    try {
                        if (info.data.toInt() == 1) {
                            currentBleDevice?.let {
                                SpoonBleManager.requestHistory(it)
                            }
                        }
                    } catch (ex: NumberFormatException) {
                        ex.printStackTrace()
                    }
                }

                0x0F.toByte() ->{

                    // Shows the reading the same way as 0x0E, then builds the log entry with the
                    // same parsing rules as 0x10.
                    val number = info.data
                    val endUnit = info.dataUnit
                    findViewById<AppCompatTextView>(R.id.device_spoon_num).setColorSpan(
                        number + endUnit, 0, number.length,
                        ContextCompat.getColor(App.context, R.color.text_blue),
                        CommonUtil.sp2px(App.context, 70f)
                    )
                    deviceInfo?.mac?.let {
                        val  weighBody = LogWeighBody(
                            logId = null,
                            mac = it,
                            number = if (number.contains(".")) {
                                number.toFloatOrNull() ?: 0f
                            } else {
                                number.toIntOrNull() ?: 0
                            },
                            unit = endUnit,
                            date = info.dataTime,
                            deviceTime = info.dataTime,
                            dateStr = (info.dataTime * 1000L).format()
                        )

                        // Positive readings also replace the cached last-log entry, under the same
                        // key updateWeightLogs uses. logId is null here, so 0 is stored.
                        if (weighBody.number.toFloat() > 0) {
                            mPresenter?.uploadLogs(mutableListOf(weighBody))
                            logAdapter?.addData(0,weighBody)
                            findViewById<MultipleStatusView>(R.id.weigh_multiple_status_view).showContent()
                            findViewById<RecyclerView>(R.id.weigh_log_recyclerview).scrollToPosition(0)
                            val json = Gson().toJson(
                                LogInfoBody(
                                    logId = weighBody.logId ?: 0,
                                    number = weighBody.number,
                                    unit = weighBody.unit,
                                    deviceTime = weighBody.deviceTime
                                )
                            )
                            Preference.put(String.format("log%s", it), json)
                        }

                    }

                }


            }


        }
    }

    @SuppressLint("MissingPermission")
    override fun onDestroy() {
        // The timed requests are disposed first, so none can fire during the BLE teardown below.
        mDisposable.clear()
        mDisposable.dispose()
        // The scan is stopped both through the manager and through the scanner, but only when a
        // scan is in progress.
        if (BleManager.getInstance().scanSate === BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan()
            BleScanner.getInstance().stopLeScan()
        }
        BleManager.getInstance()
            .removeNotifyCallback(currentBleDevice, "49535343-1e4d-4bd9-ba61-23c647249618")
        BleManager.getInstance().clearCharacterCallback(currentBleDevice)
        BleManager.getInstance().disconnectAllDevice()
        BleManager.getInstance().disconnect(currentBleDevice)
        BleManager.getInstance()
            .stopNotify(
                currentBleDevice,
                "49535343-fe7d-4ae5-8fa9-9fafd205e456",
                "49535343-1e4d-4bd9-ba61-23c647249618"
            )
        BleManager.getInstance().destroy()
        BleManager.getInstance().removeConnectGattCallback(currentBleDevice)
        // Runs after all the BLE teardown calls above.
        super.onDestroy()
    }
}
