/*
 * Binds one water-filter log entry as a child row (view type 1) in a node adapter. The row shows
 * the water volume in litres, the work time in parentheses, and the creation date. Nodes that are
 * not SmartWaterFilterLogBody are left unbound.
 */
package com.neo.superpet.adapter.provider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.ext.format
import com.neo.superpet.mvp.model.bean.SmartWaterFilterLogBody
import com.neo.superpet.utils.CommonUtil

class CleanWaterChildProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_device_log_layout

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item is SmartWaterFilterLogBody) {
            // A 24dp horizontal inset, converted to pixels for the screen density, indents child
            // rows under their day header. It is reapplied on every bind because recycled views
            // keep whatever padding they had.
            val padding = CommonUtil.dp2px(helper.itemView.context, 24f)
            helper.itemView.setPadding(padding, 0, padding, 0)

            // createTime is scaled by 1000L before the format extension gets it, e.g. 1700000000
            // becomes 1700000000000. Using a Long literal keeps the product in Long arithmetic.
            helper.setText(R.id.item_device_log_title, "${item.waterNumber}L")
                .setText(R.id.item_device_log_info, String.format(context.getString(R.string.text_clean_water_min), item.workTime.toString()).let { "($it)" })
                .setText(R.id.item_device_log_date, (item.createTime * 1000L).format("MM/dd HH:mm"))
        }
    }
}
