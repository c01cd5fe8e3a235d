/*
 * Groups one day's feed logs, read by Gson from day and log_list, as an expandable node whose
 * children are the per-log entries.
 */
package com.neo.superpet.mvp.model.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

data class DayFeedLogBody(
    @SerializedName("day") val day: String,
    @SerializedName("log_list") val logs: MutableList<DayFeedPerLogBody>?
) : BaseExpandNode() {
    override val childNode: MutableList<BaseNode>?
        get() = logs as MutableList<BaseNode>?

    init {
        // Starts collapsed, so only the day row shows until the user expands it.
        isExpanded = false
    }
}
