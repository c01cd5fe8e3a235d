/*
 * Groups one day's clean-water logs as an expandable tree node and exposes those logs as its
 * children.
 */
package com.neo.superpet.mvp.model.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class DayCleanWaterBody(
    val day: String,
    val logs: List<CleanWaterLogBody>?
) : BaseExpandNode() {
    /**
     * A null logs list gives the node no children.
     */
    override val childNode: MutableList<BaseNode>?
        get() = logs as MutableList<BaseNode>?
}
