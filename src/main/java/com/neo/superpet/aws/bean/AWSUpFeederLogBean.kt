/*
 * Describes one feeding record whose count fields map to snake_case JSON keys through Gson, and
 * derives its result from planned versus successful portions.
 */
package com.neo.superpet.aws.bean

import com.google.gson.annotations.SerializedName

data class AWSUpFeederLogBean(
    val feedtype:Int = 0,
    val timestamp:Long = 0L,
    var feedresult:Int = 0,
    @SerializedName("plan_num")
    val planNum:Int = 0,
    @SerializedName("success_num")
    val successNum:Int = 0,
    @SerializedName("lack_num")
    val lackNum:Int = 0,
    @SerializedName("stall_num")
    val stallNum:Int = 0,
    val num:Int = 0
){
    init {
        //根据计划份数与成功份数计算喂食结果，覆盖传入的值
        feedresult = when {
            // Branch order matters: plan 0 with success 0 gives 1, not -2; plan 3 with success 1
            // gives -1; success above plan gives 0.
            successNum == planNum -> 1
            successNum == 0 -> -2
            planNum > successNum -> -1
            else -> 0
        }
    }
}
