/*
 * Binds one weighing record as a child row (view type 1), showing the amount with its unit and the
 * time of day.
 */
package com.neo.superpet.adapter.provider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.ext.format
import com.neo.superpet.mvp.model.bean.LogWeighBody

class SpoonLogChildProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_feed_log_layout

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item is LogWeighBody) {
            // For the "oz" unit the number goes through toFloat before printing. Any other unit
            // prints the number as it is.
            val weight = if (item.unit == "oz") item.number.toFloat() else item.number
            // The unit is appended after a space, and deviceTime is scaled by 1000 before being
            // formatted as hour and minute.
            helper.setText(R.id.item_feed_log_title, "$weight ${item.unit}")
                .setText(R.id.item_feed_log_date, (item.deviceTime * 1000).format("HH:mm"))
        }
    }
}
