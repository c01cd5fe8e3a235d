package com.neo.superpet.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.neo.superpet.adapter.provider.CleanWaterChildProvider
import com.neo.superpet.adapter.provider.CleanWaterRootProvider
import com.neo.superpet.mvp.model.bean.SmartWaterFilterDayBody
import com.neo.superpet.mvp.model.bean.SmartWaterFilterLogBody

class HistoryWaterFilterAdapter : BaseNodeAdapter() {
    /**
     * These types pick the node provider, so they must equal the itemType each provider declares.
     */
    companion object {
        const val TYPE_PARENT = 0
        const val TYPE_CHILD = 1
    }

    init {
        // Day rows use the full-span root provider, so they fill the whole row.
        addFullSpanNodeProvider(CleanWaterRootProvider())
        addNodeProvider(CleanWaterChildProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        // Logs and any unknown node both render as child rows.
        return when (node) {
            is SmartWaterFilterDayBody -> TYPE_PARENT
            is SmartWaterFilterLogBody -> TYPE_CHILD
            else -> TYPE_CHILD
        }
    }
}
