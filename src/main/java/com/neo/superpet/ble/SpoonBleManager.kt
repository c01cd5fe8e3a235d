/*
 * Configures the FastBle scan filter for the spoon, encodes its requests and decodes its
 * notifications. Request methods build a byte array and pass it to the public send. send runs the
 * bytes through the xor extension before writing, so every outgoing frame is transformed, while
 * incoming data goes to parseSpoonCmd as received. initScanConfig replaces the global scan rule of
 * the BleManager singleton, so it must run before a scan starts.
 */
package com.neo.superpet.ble

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.neo.superpet.ext.xor
import com.neo.superpet.mvp.model.bean.BleNotifyBean
import com.neo.superpet.utils.CommonUtil
import com.orhanobut.logger.Logger

object SpoonBleManager {

    const val UUID_SERVICE_SPOON = ""
    const val UUID_SERVICE_SPOON_NOTIFY = ""

    const val UUID_SERVICE_SPOON_WRITE = ""

    /**
     * Set by setupBleDevice, but the request methods take their device as a parameter instead of
     * reading this field.
     */
    private var bleDevice: BleDevice? = null

    private var mac: String? = null

    fun setupBleDevice(bleDevice: BleDevice, callback: BleGattCallback) {
        this.bleDevice = bleDevice
    }

    fun setupMac(mac: String) {
        this.mac = mac
    }

    /**
     * The true flag asks FastBle for fuzzy rather than exact name matching, and the scan stops
     * after 20_000 ms, which is 20 seconds.
     */
    fun initScanConfig(deviceName: String) {
        val config = BleScanRuleConfig.Builder()
            .setDeviceName(true, deviceName)
            .setScanTimeOut(20_000)
            .build()
        BleManager.getInstance().initScanRule(config)
    }

    fun parseByteArray(data: ByteArray): BleNotifyBean {
        // parseSpoonCmd fills the bean in place and its return value is dropped, so the filled
        // bean is what the caller gets.
        return BleNotifyBean().let { bean ->
            bean.parseSpoonCmd(data)
            bean
        }
    }

    fun requestLastLog(bleDevice: BleDevice) {
        val writeData = byteArrayOf(
        )
        send(bleDevice, writeData)
    }

    fun requestNewestHistory(bleDevice: BleDevice) {
        val writeData = byteArrayOf(
        )
        send(bleDevice, writeData)
    }

    fun requestHistory(bleDevice: BleDevice) {
        val writeData = byteArrayOf(
        )
        send(bleDevice, writeData)
    }

    fun requestSyncTime(bleDevice: BleDevice) {
        val time = (System.currentTimeMillis() / 1000).toInt()
        // The epoch-second count is sent little-endian via intToBytes.
        val writeData = byteArrayOf() + intToBytes(time)
        send(bleDevice, writeData)
    }

    fun requestHasHistory(bleDevice: BleDevice) {
        val writeData = byteArrayOf(
        )
        send(bleDevice, writeData)
    }

    fun send(bleDevice: BleDevice, data: ByteArray) {
        BleManager.getInstance().write(bleDevice, UUID_SERVICE_SPOON, UUID_SERVICE_SPOON_WRITE, data.xor(), object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                Logger.e("spoon write success: \n current: $current \n total: $total \n justWrite: ${CommonUtil.byteArrayToHexString(justWrite ?: byteArrayOf())}")
            }

            override fun onWriteFailure(exception: BleException?) {
                Logger.e("spoon write error: ${exception?.description}")
            }
        })
    }

    /**
     * Puts the low byte first, so 0x12345678 becomes 78 56 34 12, and a negative Int keeps its
     * two's-complement bytes.
     */
    fun intToBytes(value: Int): ByteArray {
        val bs = ByteArray(4)
        bs[3] = (value shr 24 and 0xFF).toByte()
        bs[2] = (value shr 16 and 0xFF).toByte()
        bs[1] = (value shr 8 and 0xFF).toByte()
        bs[0] = (value and 0xFF).toByte()
        return bs
    }
}
