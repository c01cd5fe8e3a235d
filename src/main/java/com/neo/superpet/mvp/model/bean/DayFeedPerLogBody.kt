/*
 * Holds one feeding record as a leaf tree node and converts it either to the cloud-upload bean or
 * to a LogInfoBody. The upload conversion derives a result code by comparing planned and delivered
 * portions, and it shifts the device time by a fixed offset.
 */
package com.neo.superpet.mvp.model.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName
import com.neo.superpet.aws.bean.AWSUpFeederLogBean
import com.neo.superpet.constant.Constant

data class DayFeedPerLogBody(
    @SerializedName("original_number") val originalNumber: Int,
    @SerializedName("food_number") val foodNumber: Int,
    @SerializedName("food_weight") val foodWeight: Number? = null,
    @SerializedName("lack_number") val lackNumber: Int,
    @SerializedName("jam_number") val jamNumber: Int,
    @SerializedName("feed_type") val feedType: Int,
    @SerializedName("device_time") val time: Long,
    @SerializedName("device_time_str") val deviceTimeStr: String? = null,
    @SerializedName("time_str") val timeStr: String,
    @SerializedName("status") val status: Int,
    override val childNode: MutableList<BaseNode>? = null
) : BaseNode() {

    /**
     * 把body转换成上传到awsIot数据类
     * GMT | Greenwich meantime
     * 加8 | 8*60*60
     */
    fun toAWSFeederLogBean(): AWSUpFeederLogBean {
        // 根据原定份数与实际出粮份数计算喂食状态
        val foodRatio = when {
            // This check runs first, so a plan of 0 with 0 delivered counts as 1, not -2.
            originalNumber == foodNumber -> {
                1
            }
            // Any other plan with nothing delivered, such as 3 planned and 0 given, yields -2.
            foodNumber == 0 -> {
                -2
            }
            // A partial delivery, such as 3 planned and 2 given, yields -1; delivering more than
            // planned falls through to 0.
            originalNumber > foodNumber -> {
                -1
            }
            else -> 0
        }
        // Shifts the device time by 28800 seconds, so a time of 1000 is sent as 29800; planNum
        // carries the planned portion count.
        return AWSUpFeederLogBean(
            feedtype = feedType,
            timestamp = time + Constant.TIME_ZONE_OFFSET_SECOND,
            feedresult = foodRatio,
            planNum = originalNumber,
            successNum = foodNumber,
            lackNum = lackNumber,
            stallNum = jamNumber,
            num = foodNumber,
        )
    }

    fun toLogInfoBody(unit:String): LogInfoBody {
        // Only the delivered portion count and the unshifted device time are passed on; the first
        // argument is fixed at 0 and the unit comes from the caller.
        return LogInfoBody(0,foodNumber,unit,time)
    }
}
