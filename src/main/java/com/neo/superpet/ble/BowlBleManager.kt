/*
 * Builds request frames for the bowl, writes them through the FastBle singleton to the bowl's
 * write characteristic, and passes notification bytes to BleNotifyBean for decoding. Each request
 * method assembles a byte array and hands it to the private send. The callbacks in send only log,
 * so callers get no success or failure signal and nothing is retried. The object keeps no state,
 * and callers supply the BleDevice each time.
 */
package com.neo.superpet.ble

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.neo.superpet.ext.toByteArray
import com.neo.superpet.mvp.model.bean.BleNotifyBean
import com.neo.superpet.utils.CommonUtil
import com.orhanobut.logger.Logger

object BowlBleManager {

    const val UUID_SERVICE_BOWL = ""
    const val UUID_SERVICE_BOWL_NOTIFY = ""

    private const val UUID_SERVICE_BOWL_WRITE = ""

    /**
     * These are codes for messages coming from the bowl. toByte() wraps values above 0x7F, so
     * UP_CMD_MAC_RESULT is the signed Byte -84, and a raw received byte must be compared against
     * that value.
     */
    const val UP_CMD_WAKEUP = 0x00.toByte()
    const val UP_CMD_SLEEP = 0x01.toByte()
    const val UP_CMD_BATTERY = 0x03.toByte()
    const val UP_CMD_UNIT = 0x02.toByte()
    const val UP_CMD_MAC_RESULT = 0xAC.toByte()
    const val UP_CMD_TIME = 0x08.toByte()
    const val UP_CMD_NEGATIVE = 0x09.toByte()
    const val UP_CMD_OVERLOAD = 0x0A.toByte()
    const val UP_CMD_ACK = 0x32.toByte()
    const val UP_CMD_VERSION = 0x0C.toByte()
    const val UP_CMD_HISTORY_OK = 0x10.toByte()
    const val UP_CMD_WEIGH_LOCK = 0x0E.toByte()
    const val UP_CMD_HISTORY_ONCE = 0x17.toByte()
    const val UP_CMD_HISTORY_LAST = 0x18.toByte()
    const val UP_CMD_HISTORY_RESULT = 0x19.toByte()
    const val UP_CMD_BATTERY_LOW = 0x14.toByte()

    /**
     * Returns whatever parseBowlCmd returns on a fresh bean, unlike the spoon parser, which
     * returns the bean itself.
     */
    fun parse(bytesArray: ByteArray) = BleNotifyBean().parseBowlCmd(bytesArray)

    fun requestVersion(bleDevice: BleDevice) {
        val writeData = byteArrayOf(
        )
        send(bleDevice, writeData)
    }

    fun requestSyncTime(bleDevice: BleDevice) {
        var byteArray = byteArrayOf()
        // Seconds since the epoch, truncated to Int with no time zone offset applied, e.g.
        // 1_234_567 ms becomes 1_234.
        val time = (System.currentTimeMillis() / 1000).toInt()
        byteArray += toByteArray(time)
        val writeData = byteArrayOf(
        ) + byteArray
        send(bleDevice, writeData)
    }

    fun requestBattery(bleDevice: BleDevice) {
        val writeData = byteArrayOf(
        )
        send(bleDevice, writeData)
    }

    fun requestIfHasLogs(bleDevice: BleDevice) {
        val writeData = byteArrayOf(
        )
        send(bleDevice, writeData)
    }

    fun requestHistory(bleDevice: BleDevice) {
        val writeData = byteArrayOf(
        )
        send(bleDevice, writeData)
    }


    /**
     * On success FastBle reports current and total packet counts, and a null justWrite is logged
     * as empty hex.
     */
    private fun send(bleDevice: BleDevice, data: ByteArray) {
        BleManager.getInstance().write(bleDevice, UUID_SERVICE_BOWL, UUID_SERVICE_BOWL_WRITE, data, object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                Logger.e("bowl write success: \n current: $current \n total: $total \n justWrite: ${CommonUtil.byteArrayToHexString(justWrite ?: byteArrayOf())}")
            }

            override fun onWriteFailure(exception: BleException?) {
                Logger.e("bowl write error: ${exception?.description}")
            }
        })
    }
}
