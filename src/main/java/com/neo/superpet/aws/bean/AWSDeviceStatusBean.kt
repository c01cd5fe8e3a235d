package com.neo.superpet.aws.bean

/**
 * 设备状态查询
 */
data class AWSDeviceStatusBean(
    val cmd: Int = 4/**命令标识码*/
)
