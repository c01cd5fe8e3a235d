package com.neo.superpet.mvp.model.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

/**
 * 清洁水槽日志信息
 * @property logId Int 清洁日志ID
 * @property number Float 数量
 * @property unit String? 单位
 * @property cleanTime Int 清洁时间
 * @property deviceTime String? 设备上报时间
 */
data class CleanWaterLogBody(
    @SerializedName("log_id")
    val logId: Int,
    @SerializedName("number")
    val number: Float,
    @SerializedName("unit")
    val unit: String? = "L",
    @SerializedName("time")
    val cleanTime: Int,
    @SerializedName("device_time")
    val deviceTime: String?,
    override val childNode: MutableList<BaseNode>? = null
): BaseNode()
