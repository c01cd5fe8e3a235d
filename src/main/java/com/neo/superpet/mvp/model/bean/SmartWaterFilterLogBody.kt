/*
 * Gson-mapped record of one water filter work session with start, end and creation times, duration
 * and water amount, used as a node in an expandable list adapter.
 */
package com.neo.superpet.mvp.model.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

data class SmartWaterFilterLogBody(
    @SerializedName("log_id")
    val logId: Int,
    @SerializedName("work_start_time")
    val startTime: Int,
    @SerializedName("work_end_time")
    val endTime: Int,
    @SerializedName("create_time")
    val createTime:Int,
    @SerializedName("work_time")
    val workTime: Int,
    @SerializedName("water_number")
    val waterNumber: Float

):BaseExpandNode(){
    /**
     * Returning null gives this node no children, so it only appears as a leaf under its day.
     */
    override val childNode: MutableList<BaseNode>? get() {
       return null
    }

}
