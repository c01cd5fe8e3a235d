/*
 * Groups one day's filter log entries under a date string as an expandable tree node, exposing the
 * logs list as its children.
 */
package com.neo.superpet.mvp.model.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

data class SmartWaterFilterDayBody(
    @SerializedName("logs")
    val logs: List<SmartWaterFilterLogBody> = arrayListOf(),
    @SerializedName("date_day")
    val dateStr: String
) : BaseExpandNode() {
    override val childNode: MutableList<BaseNode>
        get() = logs as MutableList<BaseNode>
}
