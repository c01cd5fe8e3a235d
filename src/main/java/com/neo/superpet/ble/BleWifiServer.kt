/*
 * Runs Bluetooth LE Wi-Fi provisioning as a service driven by start intents, where each intent's
 * status code selects connecting, disconnecting, scanning, sending Wi-Fi credentials, reading
 * device info or writing a device key. After a connection succeeds, it requests a larger MTU,
 * enables notifications 200 ms later and, once they are on, starts a Wi-Fi scan 200 ms after that.
 * Requests are NetstrapPacket bytes written to one characteristic; replies arrive as notifications
 * on another and become EventBus events according to a two-byte type code. The device, credentials
 * and device key stay in fields between intents, so later commands act on the device from the last
 * connect.
 */
package com.neo.superpet.ble

import android.app.Service
import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.buildDeviceKey
import com.neo.superpet.mvp.model.bean.BleConnectStatus
import com.neo.superpet.utils.CommonUtil
import com.orhanobut.logger.Logger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.greenrobot.eventbus.EventBus

class BleWifiServer : Service() {

    /**
     * Set by a connect intent and cleared on disconnect; the MTU, notify, write and disconnect
     * calls all target it.
     */
    private var mBleDevice: BleDevice? = null

    companion object {
        const val EXTRA_STATUS = "extra_status"
        const val EXTRA_BLE_DEVICE_KEY = "extra_ble_device_key"
        const val EXTRA_WIFI_NAME_KEY = "extra_wifi_name_key"
        const val EXTRA_WIFI_PWD_KEY = "extra_wifi_pwd_key"
        const val EXTRA_WIFI_BSSID_KEY = "extra_wifi_bssid_key"

        /**
         * Values carried in EXTRA_STATUS; onStartCommand dispatches on them.
         */
        const val STATUS_TO_CONNECT = 0x00
        const val STATUS_TO_DISCONNECT = 0x01
        const val STATUS_TO_CONNECT_WIFI = 0x02
        const val STATUS_TO_SCAN = 0x03
        const val STATUS_TO_READ_DEVICE_INFO = 0x04
        const val STATUS_TO_WRITE_DEVICE_ID = 0x05
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Tracks link state from the GATT callbacks: false on start, failure and disconnect, true on
     * success.
     */
    private var isConnected = false
    override fun onCreate() {
        super.onCreate()

    }


    private var mWifiName: String? = null
    private var mWifiPwd: String? = null
    /**
     * Credentials kept from the last connect or connect-wifi intent; toConnectWifi reads them from
     * here.
     */
    private var mBssid: ByteArray? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent gives a null status and a missing extra gives -1; neither matches a
        // branch, so the intent does nothing.
        val status = intent?.getIntExtra(EXTRA_STATUS, -1)
        when (status) {
            STATUS_TO_CONNECT -> {
                // Only the BLE connection starts here; the Wi-Fi fields are stored but not sent.
                mBleDevice = intent!!.getParcelableExtra(
                    EXTRA_BLE_DEVICE_KEY
                )
                mWifiName = intent.getStringExtra(
                    EXTRA_WIFI_NAME_KEY
                )
                mBssid = intent.getByteArrayExtra(
                    EXTRA_WIFI_BSSID_KEY
                )
                mWifiPwd = intent.getStringExtra(
                    EXTRA_WIFI_PWD_KEY
                )
                toConnectBleDevice()
            }
            STATUS_TO_DISCONNECT -> {
                toDisconnectBleDevice()
            }
            STATUS_TO_CONNECT_WIFI -> {
                // Overwrites the stored credentials before sending, so a missing extra replaces an
                // earlier value with null.
                mWifiName = intent!!.getStringExtra(
                    EXTRA_WIFI_NAME_KEY
                )
                mWifiPwd = intent.getStringExtra(
                    EXTRA_WIFI_PWD_KEY
                )
                mBssid = intent.getByteArrayExtra(
                    EXTRA_WIFI_BSSID_KEY
                )
                toConnectWifi()
            }
            STATUS_TO_READ_DEVICE_INFO -> {
                readDeviceInfo()
            }
            STATUS_TO_WRITE_DEVICE_ID -> {
                writeDeviceKey()
            }
            STATUS_TO_SCAN -> {
                writeWifiScan()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun toConnectWifi() {
        // Without a BSSID no connect request is built, and listeners get a failure bind event
        // instead.
        if (mBssid == null) {
            EventBus.getDefault()
                .post(
                    EventConstant.BleWifiBindWifiEvent(
                        BleConnectStatus.STATUS_FAIL
                    )
                )
            return
        }
        val connectReqPacket =
            NetstrapPacket.createConnectReqPacket(mBssid!!, mWifiPwd, 0)
        send(connectReqPacket.getBytes())
    }


    /**
     * The GATT handle from a successful connect; it is dropped when a disconnect is requested.
     */
    private var mConnectedGatt: BluetoothGatt? = null

    private fun toConnectBleDevice() {
        if (mBleDevice == null)
            return
        // Each callback updates isConnected and posts a matching EventBus event, so screens follow
        // the link state without binding to the service.
        BleManager.getInstance().connect(mBleDevice!!,
            object : BleGattCallback() {
                /**
                 * 开始连接设备
                 */
                override fun onStartConnect() {
                    isConnected = false
                    EventBus.getDefault().post(EventConstant.BleWifiConnectStartEvent())
                }

                /**
                 * 连接失败
                 */
                override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                    isConnected = false
                    EventBus.getDefault().post(EventConstant.BleWifiConnectFailEvent())
                }

                /**
                 * 连接成功后, 建立指令通道
                 */
                override fun onConnectSuccess(
                    bleDevice: BleDevice?,
                    gatt: BluetoothGatt?,
                    status: Int
                ) {
                    isConnected = true
                    mConnectedGatt = gatt
                    EventBus.getDefault()
                        .post(EventConstant.BleWifiConnectedEvent(bleDevice, gatt, status))
                    // Setup continues only from here: the MTU request goes out first, and
                    // notifications are enabled 200 ms later on the main thread, so the two
                    // requests are issued in that order with a gap.
                    setupMtu()
                    Handler(Looper.getMainLooper()).postDelayed({ notifyCharacteristic() }, 200)
                }

                /**
                 * 连接已断开
                 */
                override fun onDisConnected(
                    isActiveDisConnected: Boolean,
                    device: BleDevice?,
                    gatt: BluetoothGatt?,
                    status: Int
                ) {
                    isConnected = false
                    EventBus.getDefault().post(EventConstant.BleWifiDisConnectEvent())
                }

            })
    }

    /**
     *  为蓝牙设备提前设置大的MTU
     */
    private fun setupMtu() {
        // The result is only logged; a failed MTU change does not stop the setup started in
        // onConnectSuccess.
        BleManager.getInstance().setMtu(mBleDevice, 247, object : BleMtuChangedCallback() {
            override fun onSetMTUFailure(exception: BleException?) {
                Logger.e("set mtu error: " + exception?.description)
            }

            override fun onMtuChanged(mtu: Int) {
                Logger.e("mtu-> $mtu")
            }

        })
    }

    /**
     * 断开蓝牙连接
     */
    private fun toDisconnectBleDevice() {
        if (mBleDevice == null)
            return
        // Clearing the device afterwards makes writeDeviceKey stop early until a new connect
        // intent arrives.
        BleManager.getInstance().disconnect(mBleDevice)
        mConnectedGatt = null
        mBleDevice = null
    }

    /**
     * 向蓝牙设置读取版本信息
     */
    private fun readFirmwareVersion() {
        val otaVersionReqPacket = NetstrapPacket.createOtaVersionReqPacket()
        Logger.e(otaVersionReqPacket.toString())
        send(otaVersionReqPacket.getBytes())
    }

    private fun readDeviceInfo() {
        val deviceInfoReqPacket = NetstrapPacket.createReadDeviceInfoReqPacket()
        Logger.e(deviceInfoReqPacket.toString())
        send(deviceInfoReqPacket.getBytes())
    }

    private var deviceKey: String? = null

    /**
     * 向蓝牙写入秘钥
     */
    private fun writeDeviceKey() {

        // The key is derived from the device MAC and kept in deviceKey, so the later write-done
        // and bind-success events can report it; with no device it is null and nothing is sent.
        deviceKey = mBleDevice?.mac?.buildDeviceKey()
        Logger.e(deviceKey.toString())
        if (deviceKey == null)
            return
        val writeDeviceKeyPacket = NetstrapPacket.createWriteDeviceKeyPacket(deviceKey!!)
        send(writeDeviceKeyPacket.getBytes())
    }

    /**
     * 向spp写入wifi扫描指令
     */
    private fun writeWifiScan() {
        val scanReqPacket = NetstrapPacket.createScanReqPacket(true, 2)
        Logger.e(scanReqPacket.toString())
        send(scanReqPacket.getBytes())
    }


    /**
     * Subscribes to the reply characteristic; the answers to packets written by send are handled
     * in onCharacteristicChanged.
     */
    fun notifyCharacteristic() {
        BleManager.getInstance().notify(mBleDevice,
            "0000AAAA-0000-1000-8000-00805F9B34FB",
            "0000BBB1-0000-1000-8000-00805F9B34FB",
            object : BleNotifyCallback() {
                override fun onNotifySuccess() {
                    EventBus.getDefault()
                        .post(
                            EventConstant.BleWifiInitEvent(
                                BleConnectStatus.STATUS_LOADING
                            )
                        )
                    Logger.e("onNotifySuccess")
                    // The scan is requested only after notifications are on, so its replies can be
                    // received.
                    Handler(Looper.getMainLooper()).postDelayed({
                        writeWifiScan()
                    }, 200)

                }

                override fun onNotifyFailure(exception: BleException?) {
                    EventBus.getDefault()
                        .post(
                            EventConstant.BleWifiInitEvent(
                                BleConnectStatus.STATUS_FAIL
                            )
                        )
                    Logger.e("onNotifyFailure: " + exception?.description)
                }

                override fun onCharacteristicChanged(data: ByteArray?) {
                    Logger.e("onCharacteristicChanged: " + CommonUtil.byteArrayToHexString(data ?: byteArrayOf()))
                    // The raw bytes are logged first, and a null payload then ends handling.
                    data ?: return
                    // The buffer is at least 128 bytes, so getShort(4) stays in bounds for short
                    // packets, and bytes past the data read as zero. Little-endian order means
                    // leading bytes 0A 10 read as 0x100A.
                    val buffer = ByteBuffer.allocate(maxOf(128, data.size)).order(ByteOrder.LITTLE_ENDIAN)
                    buffer.put(data)
                    // The first two bytes select the reply type; a type not listed below posts no
                    // event.
                    val flagBytes = buffer.getShort(0)
                    when (flagBytes) {
                        // The key-write reply reports the key held in deviceKey, which is null if
                        // writeDeviceKey has not built one.
                        0x100A.toShort() -> {
                            EventBus.getDefault()
                                .post(
                                    EventConstant.BleWriteDeviceIdDoneEvent(
                                        deviceKey
                                    )
                                )
                        }
                        0x1000.toShort() -> {
                            // A scan result is posted only when the decoded list is non-empty and
                            // its first entry has a non-empty SSID and a BSSID; otherwise it is
                            // dropped.
                            val scanWifiList = NetstrapPacket.decodePacket(data)
                            Logger.e(scanWifiList.toString())
                            if (scanWifiList.size > 0) {
                                val scanBean = scanWifiList[0]
                                if (scanBean.ssid?.isNotEmpty() == true && scanBean.bssid != null) {
                                    EventBus.getDefault()
                                        .post(EventConstant.BleScanWifiResultEvent(scanWifiList))
                                }

                            }
                        }
                        0x1001.toShort() -> {
                            EventBus.getDefault().post(EventConstant.BleScanWifiFinishEvent())
                        }
                        0x1002.toShort() -> {
                            // The little-endian short at offset 4 is the bind status: 0 posts
                            // success carrying deviceKey, and any other value posts failure.
                            val statusCode = buffer.getShort(4)
                            if (statusCode == 0.toShort()) {
                                EventBus.getDefault()
                                    .post(
                                        EventConstant.BleWifiBindWifiEvent(
                                            BleConnectStatus.STATUS_SUCCESS,
                                            deviceKey
                                        )
                                    )
                            } else {

                                EventBus.getDefault()
                                    .post(
                                        EventConstant.BleWifiBindWifiEvent(
                                            BleConnectStatus.STATUS_FAIL
                                        )
                                    )
                            }
                        }
                    }
                    if (data.size > 2 && data[0] == 0x0A.toByte() && data[1] == 0x10.toByte()) {
                    } else if (data.size > 4 && data[0] == 0x02.toByte() && data[1] == 0x01.toByte()) {

                    }

                }
            })
    }

    /**
     * 向蓝牙写入数据包
     */
    private fun send(data: ByteArray) {
        // Requests go to the BBB0 characteristic of the same service whose BBB1 characteristic
        // carries replies; both callbacks only log, so a failed write raises no event.
        BleManager.getInstance().write(
            mBleDevice,
            "0000AAAA-0000-1000-8000-00805F9B34FB",
            "0000BBB0-0000-1000-8000-00805F9B34FB",
            data,
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    Logger.e(
                        "write success: \n current: $current \n total: $total \n justWrite: ${
                            CommonUtil.byteArrayToHexString(justWrite ?: byteArrayOf())
                        }"
                    )

                }

                override fun onWriteFailure(exception: BleException?) {
                    Logger.e("write error: " + exception?.description)
                }

            })
    }

}
