/*
 * Node adapter for dispense logs with two view types: DayFeedLogBody nodes are TYPE_DAY and every
 * other node is TYPE_DAY_PER. A full-span root provider and a child provider are registered at
 * construction.
 */
package com.neo.superpet.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.neo.superpet.adapter.provider.FeederLogChildProvider
import com.neo.superpet.adapter.provider.FeederLogRootProvider
import com.neo.superpet.mvp.model.bean.DayFeedLogBody
import com.neo.superpet.mvp.model.bean.DayFeedPerLogBody

/**
 *出食记录
 */
class FeederLogAdapter : BaseNodeAdapter() {
    init {
        addFullSpanNodeProvider(FeederLogRootProvider())
        addNodeProvider(FeederLogChildProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val entity = data[position]
        return when (entity) {
            is DayFeedLogBody -> {
                TYPE_DAY
            }
            else -> {
                TYPE_DAY_PER
            }
        }
    }

    /**
     * These values differ from FeedHistoryAdapter's constants of the same names, so the two sets
     * must not be mixed.
     */
    companion object {
        const val TYPE_DAY = 0
        const val TYPE_DAY_PER = 1
    }
}
