/*
 * Node adapter for feeding history that picks each node's view type by its class. A full-span
 * month provider and a feeder log provider are registered at construction.
 */
package com.neo.superpet.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.neo.superpet.adapter.provider.FeederLogProvider
import com.neo.superpet.adapter.provider.MonthFeedLogProvider
import com.neo.superpet.mvp.model.bean.DayFeedLogBody
import com.neo.superpet.mvp.model.bean.DayFeedPerLogBody

/**
 * 喂食记录adapter
 */
class FeedHistoryAdapter : BaseNodeAdapter() {
    init {
        addFullSpanNodeProvider(MonthFeedLogProvider())
        addNodeProvider(FeederLogProvider())
    }

    /**
     * Any node that is neither a DayFeedLogBody nor a DayFeedPerLogBody falls to TYPE_MONTH.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (data[position]) {
            is DayFeedLogBody -> TYPE_DAY
            is DayFeedPerLogBody -> TYPE_DAY_PER
            else -> TYPE_MONTH
        }
    }

    companion object {
        const val TYPE_MONTH = 0
        const val TYPE_DAY = 1
        const val TYPE_DAY_PER = 2
    }
}
