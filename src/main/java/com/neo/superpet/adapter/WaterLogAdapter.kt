/*
 * Lists water filter logs, one row per entry with the volume in litres, the work time and the
 * creation time.
 */
package com.neo.superpet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.ext.format
import com.neo.superpet.mvp.model.bean.SmartWaterFilterLogBody

class WaterLogAdapter : BaseQuickAdapter<SmartWaterFilterLogBody, BaseViewHolder>(R.layout.item_device_log_layout)
{
    override fun convert(holder: BaseViewHolder, item: SmartWaterFilterLogBody) {
        holder.setText(R.id.item_device_log_title, "${item.waterNumber}L")
            .setText(R.id.item_device_log_info, "(${String.format(context.getString(R.string.text_clean_water_min), item.workTime.toString())})")
            .setText(
                R.id.item_device_log_date,
                format(item.createTime * 1000L, "MM/dd HH:mm")
            )
    }

}
