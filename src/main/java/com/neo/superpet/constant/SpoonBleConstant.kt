package com.neo.superpet.constant

object SpoonBleConstant {
    /**
     * 数据报头
     */
    const val HEADER_UP: Byte = 0xBD.toByte() //上行帧, 下位机 -> 上位机
    /**
     * 0xBD and 0xDB exceed the signed Byte range, so toByte() stores them as negative values;
     * compare them with received bytes as Byte, not as Int.
     */
    const val HEADER_DOWN: Byte = 0xDB.toByte() //下行帧, 上位机 -> 下位机


    /**
     * 下行帧命令
     */
    const val CMD_HEX_AWAKEN: Byte = 0x00 //唤醒
    const val CMD_HEX_DORMANCY: Byte = 0x01 // 休眠
    const val CMD_HEX_WEIGHT_UNIT: Byte = 0x02 // 设置重量单位
    const val CMD_HEX_BATTERY: Byte = 0x03 // 电量

    /* 0x08:请求时间同步 */
    const val REQUEST_CMD_SYNC_TIME: Byte = 0x08 //同步时间

    /**
     * Same value, 0x14, as REQUEST_CMD_HEX_HAS_HISTORY; the byte alone does not tell them apart.
     */
    const val CMD_HEX_BATTERY_LOW: Byte = 0x14

    /**
     * 上行帧命令
     * 0x09: 无效上传
     * 0x0C: 上传当前版本号
     * 0x0E: 上传测试数据
     * 0x0F: 上传KEY数据
     */
    const val CMD_HEX_UPLOAD_INVALID: Byte = 0x09
    const val CMD_HEX_UPLOAD_VERSION: Byte = 0x0C
    const val CMD_HEX_UPLOAD_TEST_DATA: Byte = 0x0E
    const val CMD_HEX_UPLOAD_KEY_DATA: Byte = 0x0F

    const val RESPONSE_CMD_HEX_UPLOAD_RESULT: Byte = 0x19

    /**
     * 16: 日志上传
     */
    const val RESPONSE_CMD_HEX_LOG: Byte = 0x10

    /**
     * 23: 查询最新的历史记录
     * 24: 查询最近的日志
     */
    const val REQUEST_CMD_NEWEST_HISTORY: Byte = 23
    /**
     * Both values are written in decimal: 23 is 0x17 and 24 is 0x18.
     */
    const val REQUEST_CMD_LAST_LOG: Byte = 24

    const val REQUEST_CMD_HEX_HAS_HISTORY: Byte = 0x14;
}
