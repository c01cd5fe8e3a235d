/*
 * Holds a feeder's reported status: identifiers, firmware version, voice path, battery, voice menu
 * switch, external power and upgrade state.
 */
package com.neo.superpet.aws.bean

data class AWSFeederStatusBean(
    var type: Int = 1,
    var sn: String? = null,
    var mac: String? = null,
    var ver: String? = null,
    var voicepath: String? = null,
    var battery: Int = 0,//电池电量
    var moto: Int = 0,
    var food: Int = 0,
    var voiceonoff: Int = 0,//语音菜单开关 1 开启  0 关闭
    var externpower: Int = 0, //外部电源接入
    var otastate: Int = 0 //软升级状态
)
