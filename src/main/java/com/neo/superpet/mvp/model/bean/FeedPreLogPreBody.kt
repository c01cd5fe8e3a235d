/*
 * Carries one feeding record for Gson to serialize under snake_case keys: dispensed, planned,
 * missing and jammed counts, device time and result status.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson does not run this constructor when parsing, so the unit and deviceId defaults apply only
 * when Kotlin code builds it.
 */
data class FeedPreLogPreBody(
    /*出粮粒数*/
    @SerializedName("food_number") val foodNumber: Int,
    /*记录单位，用来转换成克*/
    @SerializedName("food_weight") val foodWeight: Int,
    /*单位*/
    @SerializedName("unit") val unit: String? = "g",
    /*喂食时的类型*/
    @SerializedName("feed_type") val feedType: Int,
    /*原计划粒数*/
    @SerializedName("original_number") val originalNumber: Int,
    /*缺粮的粒数*/
    @SerializedName("lack_number") val lackNumber: Int,
    /*卡粮的粒数*/
    @SerializedName("jam_number") val jamNumber: Int,
    /*设备ID*/
    @SerializedName("device_id") val deviceId: Int? = null,
    /*喂食的设备时间戳*/
    @SerializedName("device_time") val time: Long,
    /*喂食的时间*/
    @SerializedName("time_str") val timeStr: String,
    /*喂食结果状态*/
    @SerializedName("status") val status: Int,
    /*设备MAC*/
    @SerializedName("mac_code") val mac: String?
)
