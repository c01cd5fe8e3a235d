/*
 * Binds a day summary row (view type 1) for feeding logs, showing the day and the total food
 * weight of its logs in grams. The expand arrow is hidden on every bind.
 */
package com.neo.superpet.adapter.provider

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.mvp.model.bean.DayFeedLogBody

class FeederLogProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_day_feed_log_layout


    /**
     * Holds only the arrow of the most recently bound row; each convert call overwrites it.
     */
    private var arrow: AppCompatImageView? = null
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        arrow = helper.getView(R.id.item_day_feed_arrow)
        arrow?.visibility = View.GONE
        if (item is DayFeedLogBody) {
            // Each entry's foodWeight goes through toInt and null counts as 0, so the total drops
            // fractional parts entry by entry.
            var totalWeight = 0
            var maxType = 0
            // A null logs list skips the loop, and the row shows "0g".
            item.logs?.run {
                forEach {
                    totalWeight += (it.foodWeight ?: 0).toInt()
                    if (maxType < it.feedType) {
                        maxType = it.feedType
                    }
                }
            }
            helper.setText(R.id.item_day_feed_date, item.day)
                .setText(R.id.item_day_feed_weight, "${totalWeight}g")
        }
    }
}
