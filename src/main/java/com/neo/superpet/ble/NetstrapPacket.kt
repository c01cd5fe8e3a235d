package com.neo.superpet.ble

import com.neo.superpet.utils.CommonUtil
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * One packet of the BLE Wi-Fi provisioning channel (see BleWifiServer). On the wire every packet
 * is a little-endian u16 type code, a little-endian u16 payload length, then the payload.
 * Requests the app writes have codes below 0x1000, replies the device notifies 0x1000 and up
 * (0x1000 scan report, 0x1001 scan end, 0x1002 Wi-Fi connect status, 0x100A device key written).
 * A scan report's payload holds one or more access points, each as 6 BSSID bytes, a u8 SSID
 * length and the UTF-8 SSID; [decodePacket] returns one packet per access point.
 */
class NetstrapPacket(val cmdType: Int, private val payload: ByteArray = byteArrayOf()) {

    /**
     * The access point of a scan report entry; null on request packets.
     */
    var ssid: String? = null
    var bssid: ByteArray? = null

    /**
     * The packet as written to the device: type, length, payload.
     */
    fun getBytes(): ByteArray {
        return ByteBuffer.allocate(HEADER_SIZE + payload.size).order(ByteOrder.LITTLE_ENDIAN)
            .putShort(cmdType.toShort())
            .putShort(payload.size.toShort())
            .put(payload)
            .array()
    }

    override fun toString(): String {
        return "NetstrapPacket(cmdType=0x${Integer.toHexString(cmdType)}, ssid=$ssid, " +
                "bssid=${bssid?.let { CommonUtil.byteArrayToHexString(it) }}, " +
                "payload=${CommonUtil.byteArrayToHexString(payload)})"
    }

    companion object {
        const val HEADER_SIZE = 4
        const val BSSID_SIZE = 6

        const val CMD_SCAN_REQ = 0x0000
        const val CMD_CONNECT_REQ = 0x0001
        const val CMD_READ_DEVICE_INFO_REQ = 0x0002
        const val CMD_OTA_VERSION_REQ = 0x0003
        const val CMD_WRITE_DEVICE_KEY_REQ = 0x000A

        const val EVT_SCAN_REPORT = 0x1000
        const val EVT_SCAN_END = 0x1001
        const val EVT_CONNECT_STATUS = 0x1002
        const val EVT_WRITE_DEVICE_KEY = 0x100A

        /**
         * Asks the device to scan for Wi-Fi; payload: u8 show hidden (1/0), u8 scan type.
         */
        fun createScanReqPacket(showHidden: Boolean, scanType: Int): NetstrapPacket {
            return NetstrapPacket(
                CMD_SCAN_REQ,
                byteArrayOf(if (showHidden) 1 else 0, scanType.toByte())
            )
        }

        /**
         * Joins the access point; payload: 6 BSSID bytes, u8 timeout (s, 0 = device default),
         * u8 password length, UTF-8 password (none for an open network).
         */
        fun createConnectReqPacket(bssid: ByteArray, password: String?, timeout: Int): NetstrapPacket {
            val pwd = (password ?: "").toByteArray(Charsets.UTF_8)
            val buffer = ByteBuffer.allocate(BSSID_SIZE + 2 + pwd.size)
                .put(bssid.copyOf(BSSID_SIZE))
                .put(timeout.toByte())
                .put(pwd.size.toByte())
                .put(pwd)
            return NetstrapPacket(CMD_CONNECT_REQ, buffer.array())
        }

        fun createReadDeviceInfoReqPacket() = NetstrapPacket(CMD_READ_DEVICE_INFO_REQ)

        fun createOtaVersionReqPacket() = NetstrapPacket(CMD_OTA_VERSION_REQ)

        /**
         * Stores the binding key on the device; payload: the key's ASCII bytes.
         */
        fun createWriteDeviceKeyPacket(deviceKey: String): NetstrapPacket {
            return NetstrapPacket(CMD_WRITE_DEVICE_KEY_REQ, deviceKey.toByteArray(Charsets.US_ASCII))
        }

        /**
         * Parses a scan report notification into one packet per access point. Anything else, or
         * a truncated entry, ends the list there; so a packet of another type gives an empty list.
         */
        fun decodePacket(data: ByteArray): MutableList<NetstrapPacket> {
            val result = mutableListOf<NetstrapPacket>()
            if (data.size < HEADER_SIZE) return result
            val buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
            val type = buffer.getShort(0).toInt() and 0xFFFF
            if (type != EVT_SCAN_REPORT) return result
            val length = buffer.getShort(2).toInt() and 0xFFFF
            val end = minOf(data.size, HEADER_SIZE + length)
            var offset = HEADER_SIZE
            while (offset + BSSID_SIZE + 1 <= end) {
                val bssid = data.copyOfRange(offset, offset + BSSID_SIZE)
                val ssidLength = data[offset + BSSID_SIZE].toInt() and 0xFF
                val ssidStart = offset + BSSID_SIZE + 1
                if (ssidStart + ssidLength > end) break
                val ap = NetstrapPacket(type, data.copyOfRange(offset, ssidStart + ssidLength))
                ap.bssid = bssid
                ap.ssid = String(data, ssidStart, ssidLength, Charsets.UTF_8)
                result.add(ap)
                offset = ssidStart + ssidLength
            }
            return result
        }
    }
}
