/*
 * Lists weight history entries and supports load-more paging through LoadMoreModule. Each row
 * shows the weight with its unit and the entry's date.
 */
package com.neo.superpet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.mvp.model.bean.WeighHistoryBody

class WeighHistoryAdapter : BaseQuickAdapter<WeighHistoryBody, BaseViewHolder>(R.layout.item_feed_log_layout),LoadMoreModule  {
    override fun convert(holder: BaseViewHolder, item: WeighHistoryBody) {
        holder.setText(
            R.id.item_feed_log_title,
            "${item.number}${item.unit ?: "kg"}"
        ).setText(
            R.id.item_feed_log_date,
            "${item.date?.substring(0, 10) ?: ""}"
        )
    }
}
