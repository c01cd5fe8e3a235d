/*
 * Lists spoon weighings, each row showing the weight with its unit and the device time.
 */
package com.neo.superpet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.ext.format
import com.neo.superpet.mvp.model.bean.LogWeighBody

class SpoonLogAdapter : BaseQuickAdapter<LogWeighBody, BaseViewHolder>(R.layout.item_feed_log_layout) {


    override fun convert(holder: BaseViewHolder, item: LogWeighBody) {
        // For "oz" the number becomes a Float so it prints with a decimal point, for example 3
        // shows as "3.0 oz". Other units print the number unchanged.
        val weight: Number =
            if (item.unit == "oz")
                item.number.toFloat()
            else
                item.number
        holder.setText(R.id.item_feed_log_title, "$weight ${item.unit}")
            .setText(
                R.id.item_feed_log_date,
                format(item.deviceTime * 1000, "MM/dd HH:mm")
            )
    }

}
