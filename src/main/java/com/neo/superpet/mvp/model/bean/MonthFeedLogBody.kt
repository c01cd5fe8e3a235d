/*
 * Turns one month of daily feed logs from JSON into an expandable tree node whose children are
 * that month's day entries.
 */
package com.neo.superpet.mvp.model.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

data class MonthFeedLogBody(
    @SerializedName("month")
    val month: String,
    @SerializedName("day_log")
    val days: MutableList<DayFeedLogBody>?
) : BaseExpandNode() {

    /**
     * A null days list yields null children, and the unchecked cast is re-evaluated on each
     * access.
     */
    override val childNode: MutableList<BaseNode>? get() {
        return days as MutableList<BaseNode>?
    }

}
