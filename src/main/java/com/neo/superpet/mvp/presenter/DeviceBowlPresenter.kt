/*
 * Connects to a bowl device over BLE and routes what it reports to the view and the server.
 * scanAndConnectBle scans for the device whose MAC matches the given info, connects to it and
 * subscribes notifyCallback to one characteristic. notifyCallback parses each frame and dispatches
 * on its command byte: it updates the view, or collects log records in mHistory and uploads them
 * once the device reports the end of the logs. mCurrentBle holds the link that every outgoing
 * request needs, so BLE requests do nothing until a connection succeeds.
 */
package com.neo.superpet.mvp.presenter

import android.bluetooth.BluetoothGatt
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ble.BowlBleManager
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.DeviceBowlContact
import com.neo.superpet.mvp.model.DeviceBowlModel
import com.neo.superpet.mvp.model.bean.DeviceInfoBody
import com.neo.superpet.mvp.model.bean.LogWeighBody
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.widget.DeviceStatusView
import com.orhanobut.logger.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeviceBowlPresenter : BasePresenter<DeviceBowlContact.Model, DeviceBowlContact.View>(),
    DeviceBowlContact.Presenter {

    /**
     * Non-null only between onConnectSuccess and the next connect start, failure or disconnect;
     * every device request is skipped while it is null.
     */
    var mCurrentBle: BleDevice? = null

    /**
     * Log records received over BLE that have not been uploaded yet; uploadWeighHistory removes
     * entries only after the server accepts them.
     */
    private val mHistory: MutableList<LogWeighBody> = mutableListOf()

    override fun createModel(): DeviceBowlContact.Model {
        return DeviceBowlModel()
    }

    override fun scanAndConnectBle(mDeviceInfo: DeviceInfoBody) {
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                Logger.e("ble onScanStarted")
            }

            override fun onScanning(bleDevice: BleDevice?) {
                if (bleDevice?.mac == mDeviceInfo.mac) {
                    // The scan is stopped as soon as the target MAC appears, so at most one
                    // connect is started per scan.
                    BleManager.getInstance().cancelScan()
                    BleManager.getInstance().connect(bleDevice, object : BleGattCallback() {
                        override fun onStartConnect() {
                            Logger.e("ble onStartConnect")
                            mCurrentBle = null
                            mView?.updateStatusView(DeviceStatusView.STATUS_CONNECTING)
                        }

                        override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                            Logger.e("ble onConnectFail: $exception")
                            mCurrentBle = null
                            mView?.updateStatusView(DeviceStatusView.STATUS_RECONNECT)
                        }

                        override fun onConnectSuccess(
                            bleDevice: BleDevice?,
                            gatt: BluetoothGatt?,
                            status: Int,
                        ) {
                            Logger.e("ble onConnectSuccess")
                            mView?.updateStatusView(DeviceStatusView.STATUS_BATTERY_NONE)
                            // Set before notify is called, because onNotifySuccess reads
                            // mCurrentBle to send its startup requests.
                            mCurrentBle = bleDevice
                            BleManager.getInstance().notify(
                                bleDevice,
                                "49535343-fe7d-4ae5-8fa9-9fafd205e455",
                                "49535343-1e4d-4bd9-ba61-23c647249616",
                                notifyCallback,
                            )
                        }

                        override fun onDisConnected(
                            isActiveDisConnected: Boolean,
                            device: BleDevice?,
                            gatt: BluetoothGatt?,
                            status: Int,
                        ) {
                            Logger.e("ble onDisConnected")
                            mCurrentBle = null
                            mView?.updateStatusView(DeviceStatusView.STATUS_NO_CONNECT)
                        }
                    })
                }
            }

            override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
                // Status changes only when nothing at all was found; if other devices were found
                // but not the target, the view keeps its current status.
                if (scanResultList.isNullOrEmpty()) {
                    mView?.updateStatusView(DeviceStatusView.STATUS_NO_CONNECT)
                }
            }
        })
    }

    val notifyCallback = object : BleNotifyCallback() {
        override fun onNotifySuccess() {
            Logger.e("onNotifySuccess")
            // The four startup requests run in sequence with 200 ms gaps in mScope. The device is
            // captured once, so a disconnect during the sequence does not stop the remaining
            // requests.
            mScope.launch {
                mCurrentBle?.let {
                    BowlBleManager.requestVersion(it)
                    delay(200)
                    BowlBleManager.requestBattery(it)
                    delay(200)
                    BowlBleManager.requestSyncTime(it)
                    delay(200)
                    BowlBleManager.requestIfHasLogs(it)
                }
            }
        }

        override fun onNotifyFailure(exception: BleException?) {
            Logger.e("onNotifyFailure: $exception")
        }

        override fun onCharacteristicChanged(data: ByteArray?) {
            // A null payload gives a null bean, and the when below then matches no branch.
            val bean = data?.let { BowlBleManager.parse(it) }
            Logger.e("onCharacteristicChanged: ${CommonUtil.byteArrayToHexString(data ?: byteArrayOf())}  $bean")
            when (bean?.cmdHex) {
                0x0E.toByte() -> {
                    // 实时称重
                    mView?.updateRealtimeWeigh(bean)
                }

                0x10.toByte() -> {
                    // 日志
                    mCurrentBle?.let {
                        mHistory.add(bean.toLogWeighBody(it.mac))
                        mView?.updateHistory(it.mac, bean)
                        BowlBleManager.requestHistory(it)
                    }
                }

                0x0A.toByte() -> {
                    mView?.updateOverload()
                }

                0x19.toByte() -> {
                    // Upload starts only when the payload parses to 0; a non-numeric payload
                    // throws here and is only printed. A snapshot of mHistory is passed, so
                    // records added during the upload stay buffered.
                    try {
                        // 日志发送完毕
                        if (bean.data.toInt() == 0) {
                            uploadWeighHistory(mHistory.toList())
                        }
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }

                // A payload that is not a number is shown as 100.
                0x03.toByte() -> {
                    // 电量
                    mView?.updateBattery(bean.data.toIntOrNull() ?: 100)
                }

                // 低电量
                0x14.toByte() -> {
                    mView?.updateLowBattery()
                }
            }

        }
    }

    override fun uploadWeighHistory(weighBody: List<LogWeighBody>) {
        // The !! throws if mModel is null, while getWeighHistory below just skips the call in that
        // case.
        addDisposable(mModel!!.uploadWeightHistory(weighBody).subscribeRequest(mView, false, {
            // Uploaded records are dropped, so the next log sync sends only new ones.
            mHistory.removeAll(weighBody)
            mCurrentBle?.mac?.let {
                // After a successful upload, page 1 is reloaded so the view's list includes the
                // new records.
                getWeighHistory(1, it)
            }
        }, {
            mView?.showError(it.msg)
        }))
    }

    override fun getWeighHistory(page: Int, mac: String) {
        addDisposable(mModel?.getWeighHistory(page, mac)?.subscribeRequest(mView, false, {
            // Page 1 replaces the whole list and any other page is appended. For example,
            // requesting page 1 and then page 2 shows page 1's records followed by page 2's.
            if (page == 1){
                mView?.updateWeightLogs(it.data.list)
            } else {
                mView?.addWeighLogs(it.data.list)
            }
        }, {
            mView?.showError(it.msg)
        }))
    }

    /**
     * Does nothing when no device is connected; the reply arrives later through the 0x03 branch of
     * notifyCallback.
     */
    override fun requestBattery() {
        mCurrentBle?.let {
            BowlBleManager.requestBattery(it)
        }
    }
}
