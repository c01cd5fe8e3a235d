package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 智能饮水机首页相关信息
 * [isOn] 设备开关状态（默认为1即开）
 * [deviceModel] 设备主型号
 * [filterCountedTotal] 累计使用总天数
 * [logs] 日志
 */
data class SmartWaterDispenserIndexBody(
    @SerializedName("on_off")
    val isOn: Int? = 1,
    @SerializedName("device_model")
    val deviceModel: Int,
    @SerializedName("filter_work_day")
    val filterCountedTotal: Int,
    @SerializedName("log_list")
    val logs: List<SmartWaterFilterLogBody> = arrayListOf()
)
