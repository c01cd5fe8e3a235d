/*
 * Binds health-plan rows of two kinds: item type 0 shows the latest weight reading and item type 1
 * compares today's food count with the recommended amount. The bean's own itemType picks the
 * layout registered in init and also the builder that convert calls, so the two numbers must stay
 * in step. Each builder fills its row's text, colours and icon, and applies the shared typeface
 * from TypefaceHelper to the numeric views. Rows with any other type get no binding in convert.
 */
package com.neo.superpet.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.ext.format
import com.neo.superpet.mvp.model.bean.HealthPlanBean
import com.neo.superpet.utils.TypefaceHelper

class HealthDetailPlanAdapter :
    BaseMultiItemQuickAdapter<HealthPlanBean, BaseViewHolder>(null) {

    init {
        addItemType(0, R.layout.item_health_plan_cell_layout)
        addItemType(1, R.layout.item_feed_cell_layout)
    }

    /**
     * The view type comes straight from the bean, so it must be one of the keys given to
     * addItemType.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType
    }

    override fun convert(holder: BaseViewHolder, item: HealthPlanBean) {
        when (holder.itemViewType) {
            0 -> buildWeightItem(holder, item)
            1 -> buildFeedItem(holder, item)
        }
    }

    private fun buildFeedItem(holder: BaseViewHolder, item: HealthPlanBean) {
        val recommendView = holder.getView<AppCompatTextView>(R.id.item_cell_recommend_value)
        val todayView = holder.getView<AppCompatTextView>(R.id.item_cell_today_value)
        // Null counts are read as 0. For example, count 105 against recommend 100 gives 5, which
        // shows orange; 106 gives 6, and any count below the recommendation gives a negative
        // value, and both of those use the data colour.
        val state = (item.foodCount ?: 0) - (item.foodRecommend ?: 0)
        // The range 0 until 6 covers only 0 through 5.
        if (state in 0 until 6) {
            holder.setTextColor(
                R.id.item_cell_today_value,
                ContextCompat.getColor(holder.itemView.context, R.color.light_orange)
            ).setTextColor(
                R.id.item_cell_today_unit,
                ContextCompat.getColor(holder.itemView.context, R.color.light_orange)
            )
        } else {
            holder.setTextColor(
                R.id.item_cell_today_value,
                ContextCompat.getColor(holder.itemView.context, R.color.color_data)
            ).setTextColor(
                R.id.item_cell_today_unit,
                ContextCompat.getColor(holder.itemView.context, R.color.color_data)
            )
        }

        // The typeface is set on every bind, so each holder gets it whatever row it showed before.
        recommendView.typeface = TypefaceHelper.get(context.applicationContext)
        todayView.typeface = TypefaceHelper.get(context.applicationContext)
        // A value of 0 or null shows "--" instead of the number.
        holder.setText(
            R.id.item_cell_recommend_value,
            if (item.foodRecommend == null || item.foodRecommend == 0) "--" else item.foodRecommend.toString()
        ).setText(
            R.id.item_cell_today_value,
            if (item.foodCount == null || item.foodCount == 0) "--" else item.foodCount.toString()
        )
    }

    /**
     * A reading with a non-zero time shows its value even when that value is 0 (for example value
     * 0f with time 5 shows "0.0"). Without a time, a null or 0 value shows "--". The date label
     * turns time from seconds into milliseconds for the "MM/dd" format, and a null or 0 time shows
     * the no-log text instead.
     */
    private fun buildWeightItem(holder: BaseViewHolder, item: HealthPlanBean) {
        holder.setText(R.id.item_cell_title, context.getString(R.string.text_weight))
            .setText(
                R.id.item_cell_value,
                if (item.value != null && item.time != null && item.time != 0) item.value.toString() else if (item.value == null || item.value == 0f) "--" else item.value.toString()
            )
            .setText(R.id.item_cell_unit, item.unit)
            .setText(
                R.id.item_cell_date,
                if (item.time != null && item.time != 0) "${context.getString(R.string.text_previous_records)} ${
                    format(
                        item.time * 1000L,
                        "MM/dd"
                    )
                }" else context.getString(
                    R.string.text_no_log
                )
            )
        val statusView = holder.getView<AppCompatTextView>(R.id.item_cell_status)
        // A null value counts as 0. Only values strictly above 30 show the overload label, so
        // exactly 30 hides it.
        if ((item.value ?: 0.0f) > 30) {
            statusView.visibility = View.VISIBLE
            statusView.text = context.getString(R.string.text_overload_weigh)
        } else statusView.visibility = View.GONE

        holder.getView<AppCompatTextView>(R.id.item_cell_value).typeface =
            TypefaceHelper.get(context.applicationContext)

        holder.getView<ImageView>(R.id.item_cell_icon).setImageResource(R.mipmap.ic_weigh_small)
    }

}
