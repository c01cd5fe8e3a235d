/*
 * Decodes Bluetooth notification frames into this mutable bean, whose fields hold the command,
 * length, value text, unit and device timestamp. parseSpoonCmd and parseBowlCmd read a frame as
 * header at index 0, length at 1 and command at 2. They fill fields in place and return the same
 * instance, so any field a branch does not set keeps what the constructor or an earlier parse left
 * there. Both use read for the four-byte time, the ByteArray.toInt extension for the two-byte
 * value and toUnit for the unit label. toLogWeighBody turns the resulting state into a
 * LogWeighBody.
 */
package com.neo.superpet.mvp.model.bean

import com.neo.superpet.ext.format

/**
 * 蓝牙通知信息
 * @property headerHex Byte header标识 默认：0xBD
 * @property cmd String 协议命令
 * @property length Int 长度：表明 payload 总长度
 * @property cmdHex Byte 协议命令
 * @property lengthHex Byte 长度：表明 payload 总长度
 * @property data String 数据
 * @property dataArray ByteArray? 数据：int
 * @property dataUnit String 数据单位
 * @property dataUnitHex Byte 单位
 * @property dataTime Long 时间戳
 */
data class BleNotifyBean(
    private var headerHex: Byte = 0xBD.toByte(),        //表头
    var cmd: String = "",                                           //协议命令
    var length: Int = 0,                                            //长度
    var cmdHex: Byte = 0,                                           //协议命令(Bytes)
    var lengthHex: Byte = 0x01,                                     //长度(Bytes)
    var data: String = "",                                          //数据
    var dataArray: ByteArray? = null,                               //数据(Bytes)
    var dataUnit: String = "",                                      //数据Unit
    var dataUnitHex: Byte = 0,                                      //数据Unit(Bytes)
    var dataTime: Long = 0,                                         //数据时间(Unix)

) {

    /**
     * 解析汤勺数据
     *
     * b[0] 头 b[1] 长度 b[2] 命令
     * @param value ByteArray?
     * @return BleNotifyBean?
     */
    fun parseSpoonCmd(value: ByteArray?): BleNotifyBean? {
        value ?: return null
        // A frame needs at least three bytes to reach the command at index 2; branches that index
        // past the end throw ArrayIndexOutOfBoundsException, which the catch below turns into
        // null.
        if (value.size <= 2) return null
        val len = value[1]
        try {
            // The 0x10 branch sets cmdHex and cmd before its length check, while 0x0E and 0x0F set
            // nothing unless the length byte is 8.
            when (value[2]) {
                0x03.toByte() -> {
                    cmdHex = 0x03
                    // The single payload byte is padded to two so toInt reads it unsigned: 0xC8
                    // gives "200" rather than "-56".
                    dataArray = byteArrayOf(0x00, value[3])
                    data = dataArray!!.toInt().toString()
                }
                0x09.toByte() -> {
                    cmdHex = 0x09
                }
                0x0C.toByte() -> {
                    cmdHex = 0x0c
                }
                0x19.toByte() -> {
                    cmdHex = 0x19
                    dataArray = byteArrayOf(0x00, value[3])
                    data = dataArray!!.toInt().toString()
                }
                0x10.toByte() -> {
                    cmdHex = 0x10
                    cmd = "16"
                    if (len == 0x08.toByte()) {
                        // Bytes 3 to 6 hold the time least significant first, so they are reversed
                        // for read: 0x10, 0x27, 0x00, 0x00 gives 10000.
                        dataTime = read(byteArrayOf(value[6], value[5], value[4], value[3]))
                        dataUnitHex = value[9]
                        dataUnit = toUnit(dataUnitHex)
                        // The value bytes are little-endian too: value[7] = 0xD2 and value[8] =
                        // 0x04 give 0x04D2 = 1234.
                        dataArray = byteArrayOf(value[8], value[7])
                        val intValue = dataArray?.toInt() ?: 0
                        // For unit 0x02, which toUnit labels oz, the integer is in hundredths:
                        // 1234 becomes "12.34" and 5 becomes "0.05"; other units keep the plain
                        // integer.
                        data =
                            if (dataUnitHex == 0x02.toByte()) String.format(
                                "%d.%02d",
                                intValue / 100,
                                intValue % 100
                            )
                            else intValue.toString()
                    }
                }
                0x0E.toByte() -> {
                    if (len == 0x08.toByte()) {
                        cmdHex = 0x0e
                        // Unlike the 0x10 branch, this branch and the 0x0F branch clear cmd and
                        // record the length byte.
                        cmd = ""
                        length = len.toInt()
                        lengthHex = len
                        dataArray = byteArrayOf(value[8], value[7])
                        dataUnitHex = value[9]
                        dataUnit = toUnit(dataUnitHex)
                        val intValue = dataArray?.toInt() ?: 0
                        data =
                            if (dataUnitHex == 0x02.toByte()) String.format(
                                "%d.%02d",
                                intValue / 100,
                                intValue % 100
                            )
                            else intValue.toString()
                        dataTime = read(byteArrayOf(value[6], value[5], value[4], value[3]))
                    }
                }
                0x0F.toByte() -> {
                    if (len == 0x08.toByte()) {
                        cmdHex = 0x0f
                        cmd = ""
                        length = len.toInt()
                        lengthHex = len
                        dataArray = byteArrayOf(value[8], value[7])
                        dataUnitHex = value[9]
                        dataUnit = toUnit(dataUnitHex)
                        val intValue = dataArray?.toInt() ?: 0
                        data =
                            if (dataUnitHex == 0x02.toByte()) String.format(
                                "%d.%02d",
                                intValue / 100,
                                intValue % 100
                            )
                            else intValue.toString()
                        dataTime = read(byteArrayOf(value[6], value[5], value[4], value[3]))
                    }
                }
                else -> {
                    // An unknown command still returns the bean rather than null, carrying
                    // whatever fields were set before.
                    return this
                }
            }
            return this
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from the branches above is printed, and the caller gets null instead
            // of a partly filled bean.
            return null
        }
    }

    /**
     * 解析锅数据
     *
     * b[0] 头 b[1] 长度 b[2] 命令
     * @param value ByteArray?
     * @return BleNotifyBean?
     */
    fun parseBowlCmd(value: ByteArray?): BleNotifyBean? {
        value ?: return null
        // An empty array gives null; if bytes 1 or 2 are missing, lengthHex and cmdHex keep their
        // earlier values and the when below dispatches on those.
        if (value.isEmpty()) return null
        headerHex = value[0]
        if (value.size > 1) {
            lengthHex = value[1]
            length = lengthHex.toInt()
        }
        if (value.size > 2) {
            cmdHex = value[2]
            // cmd is the signed decimal of the byte, so 0x10 gives "16" and 0x0E gives "14".
            cmd = cmdHex.toString()
        }
        when (cmdHex) {
            0x00.toByte(), 0x01.toByte() -> {
            }

            0x03.toByte() -> {
                // With length 2 the payload is one byte, shown signed here, unlike parseSpoonCmd:
                // 0xC8 becomes "-56".
                if (length == 2) {
                    dataArray = byteArrayOf(value[3])
                    data = dataArray?.first().toString()
                }
            }

            0x02.toByte() -> {
                if (value.size > 3) {
                    dataUnitHex = value[3]
                    dataUnit = toUnit(dataUnitHex)
                }
            }

            0x19.toByte() -> {
                if (length == 2) {
                    dataArray = byteArrayOf(value[3])
                    data = dataArray?.first().toString()
                }
            }

            0x0E.toByte() -> {
                // This method has no try/catch, so a frame shorter than its length byte claims
                // throws to the caller.
                if (length == 8) {
                    dataTime = read(byteArrayOf(value[6], value[5], value[4], value[3]))
                    dataUnitHex = value[9]
                    dataUnit = toUnit(dataUnitHex)
                    dataArray = byteArrayOf(value[8], value[7])
                    val intValue = dataArray?.toInt() ?: 0
                    data =
                        if (dataUnitHex == 0x02.toByte()) String.format(
                            "%d.%02d",
                            intValue / 100,
                            intValue % 100
                        )
                        else intValue.toString()
                }
            }

            0x10.toByte() -> {
                // The 10-byte layout keeps the time at bytes 3 to 6 and the value at 7 and 8, but
                // reads the unit from byte 11; bytes 9 and 10 are not read.
                if (length == 10) {
                    dataTime = read(byteArrayOf(value[6], value[5], value[4], value[3]))
                    dataUnitHex = value[11]
                    dataUnit = toUnit(dataUnitHex)
                    dataArray = byteArrayOf(value[8], value[7])
                    val intValue = dataArray?.toInt() ?: 0
                    data =
                        if (dataUnitHex == 0x02.toByte()) String.format(
                            "%d.%02d",
                            intValue / 100,
                            intValue % 100
                        )
                        else intValue.toString()
                }
            }
            else -> {
            }
        }
        return this
    }

    private fun read(byteArray: ByteArray): Long {
        var value: Long = 0
        // Bytes are shifted in most significant first and masked with 0xFF, so negative bytes
        // count as 128 to 255 and the result stays within 0 to 4294967295.
        for (i in 0 until 4) {
            value = value shl 8
            value += (byteArray[i].toLong() and 0xFFL)
        }
        return value
    }

    /**
     * A member extension, visible only inside this class, that combines exactly two bytes
     * big-endian and unsigned (0x04, 0xD2 gives 1234); any other size gives 0.
     */
    fun ByteArray.toInt(): Int =
        if (size <= 2 && size >= 2) ((this[0].toInt() and 0xFF) shl 8) or (this[1].toInt() and 0xFF)
        else 0

    /**
     * Data containing a decimal point (the oz case) is sent as a Float and anything else as an
     * Int, with unparsable text falling back to zero; dataTime is passed twice unchanged and once
     * multiplied by 1000 into format.
     */
    fun toLogWeighBody(mac: String): LogWeighBody = LogWeighBody(
        null,
        mac,
        if (data.contains(".")) data.toFloatOrNull() ?: 0f else data.toIntOrNull() ?: 0,
        dataUnit,
        dataTime,
        dataTime,
        (dataTime * 1000).format()
    )

    /**
     * dataArray is printed through contentToString so its bytes show rather than the array
     * reference.
     */
    override fun toString(): String {
        return "BleNotifyBean(headerHex=$headerHex, cmd='$cmd', cmdHex=$cmdHex, length=$length, lengthHex=$lengthHex, data='$data', dataArray=${dataArray?.contentToString()}, dataUnit='$dataUnit', dataUnitHex=$dataUnitHex, dataTime='$dataTime')"
    }

    /**
     * Unit codes other than 1, 2 and 4 map to an empty string, which toLogWeighBody passes on as
     * the unit.
     */
    private fun toUnit(unit: Byte): String = when (unit) {
        0x01.toByte() -> "g"
        0x02.toByte() -> "oz"
        0x04.toByte() -> "ml"
        else -> ""
    }
}
