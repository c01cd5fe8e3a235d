/*
 * Gson-mapped day of weigh logs that acts as a collapsible parent node whose children are its own
 * logs.
 */
package com.neo.superpet.mvp.model.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.annotations.SerializedName

data class SpoonWeighRootBody(
    @SerializedName("day")
    val day: String,
    @SerializedName("log_list")
    val logs: MutableList<LogWeighBody>?
):BaseExpandNode() {
    init {
        // Starts collapsed, so the logs appear only after expanding.
        isExpanded = false
    }

    /**
     * The list is handed over uncast-checked; a null log list means no children.
     */
    @Suppress("UNCHECKED_CAST")
    override val childNode: MutableList<BaseNode>? get() = logs as MutableList<BaseNode>?

}
