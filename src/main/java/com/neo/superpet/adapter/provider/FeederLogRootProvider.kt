/*
 * Binds a day header row (view type 0) for feeding logs, showing the day label and an arrow that
 * points down when expanded and right when collapsed. A tap passes the row position to the owning
 * node adapter, which toggles the node's children.
 */
package com.neo.superpet.adapter.provider

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.mvp.model.bean.DayFeedLogBody

class FeederLogRootProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.item_month_feed_log_layout

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The arrow is fetched before the type check, so the layout must contain
        // item_month_title_arrow even for other node types.
        val arrow = helper.getView<AppCompatImageView>(R.id.item_month_title_arrow)
        if (item is DayFeedLogBody) {
            helper.setText(R.id.item_month_title, item.day)
            // Setting the image in both branches keeps recycled rows from showing a stale arrow.
            if (item.isExpanded) {
                arrow.setImageResource(R.mipmap.ic_grey_arrow_down)
            } else {
                arrow.setImageResource(R.mipmap.ic_arrow_right)
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // If the provider has no adapter attached, the safe call makes the tap a no-op.
        getAdapter()?.expandOrCollapse(position)
    }
}
