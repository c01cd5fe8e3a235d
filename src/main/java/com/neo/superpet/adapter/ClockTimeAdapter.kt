/*
 * Lists clock entries with their time string and a repeat label, and registers the delete button
 * for child-click callbacks.
 */
package com.neo.superpet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.mvp.model.bean.ClockInfoBody

class ClockTimeAdapter : BaseQuickAdapter<ClockInfoBody, BaseViewHolder>(
    R.layout.item_clock_time_layout
) {
    init {
        addChildClickViewIds(R.id.clock_time_delete)
    }

    override fun convert(holder: BaseViewHolder, item: ClockInfoBody) {
        // A repeat value of 2 shows the every-day label; any other value shows the one-time label.
        holder.setText(R.id.clock_time_name, item.timeStr).setText(
            R.id.clock_time_mode,
            if (item.repeat == 2) context.getString(R.string.text_every_day) else context.getString(
                R.string.text_only_times
            )
        )
    }
}
