/*
 * Shows spoon weighing logs as a tree of root groups and child entries. Each row's node type picks
 * the provider that draws it.
 */
package com.neo.superpet.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.neo.superpet.adapter.provider.SpoonLogChildProvider
import com.neo.superpet.adapter.provider.SpoonLogRootProvider
import com.neo.superpet.mvp.model.bean.SpoonWeighRootBody

class SpoonLogNodeAdapter : BaseNodeAdapter() {

    init {
        // Root rows take the full span in grid layouts.
        addFullSpanNodeProvider(SpoonLogRootProvider())
        addNodeProvider(SpoonLogChildProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val entity = data[position]
        // Only SpoonWeighRootBody nodes count as roots. Every other node is treated as a child.
        return if (entity is SpoonWeighRootBody) {
            TYPE_ROOT
        } else {
            TYPE_CHILD
        }
    }

    companion object {
        const val TYPE_ROOT = 0
        const val TYPE_CHILD = 1
    }
}
