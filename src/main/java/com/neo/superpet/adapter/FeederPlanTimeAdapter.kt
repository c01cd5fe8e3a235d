/*
 * Renders the times of a feeding plan, one row per time: the time as title, an amount as subtitle
 * and a remove icon, with taps on those three views reported as child clicks. The product code
 * given at construction decides the amount's unit. sortByTime keeps rows in time order, and
 * nextFreeMinute uses indexOfByTime to step a Calendar past times already listed.
 */
package com.neo.superpet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.ext.format
import com.neo.superpet.mvp.model.bean.EnumProductCode
import com.neo.superpet.mvp.model.bean.FeedPlanTimeBody
import java.util.Calendar

class FeederPlanTimeAdapter(
    private val productCode: EnumProductCode = EnumProductCode.WIFI_FEEDER
) :
    BaseQuickAdapter<FeedPlanTimeBody, BaseViewHolder>(R.layout.item_feeder_plan_time_layout, null) {

    init {
        addChildClickViewIds(R.id.item_plan_left_icon, R.id.item_plan_title, R.id.item_plan_sub_title)
    }

    override fun convert(holder: BaseViewHolder, item: FeedPlanTimeBody) {

        // BLE_SPOON rows show grams and all other products show servings; for example, a
        // foodWeight of 15 gives "15g", while zero or less falls back to the "not chosen" text.
        val subContent = when (productCode) {
            EnumProductCode.BLE_SPOON -> {
                if (item.foodWeight > 0) {
                    "${item.foodWeight}g"
                } else {
                    context.getString(R.string.text_no_choose_g)
                }
            }
            else -> {
                if (item.foodNumber > 0) {
                    "${item.foodNumber}${context.getString(R.string.unit_fen)}"
                } else {
                    context.getString(R.string.text_no_choose_serving)
                }
            }
        }
        holder
            .setText(R.id.item_plan_title, item.timeStr)
            .setText(R.id.item_plan_sub_title, subContent)
            .setImageResource(R.id.item_plan_left_icon, R.drawable.ic_remove_circle)

    }

    /**
     * Throws NoSuchElementException when the list is empty.
     */
    fun last(): FeedPlanTimeBody = data.last()

    fun sortByTime() {
        if (data.size > 1) {
            // Plain string order matches clock order only while every timeStr is a zero-padded
            // "HH:mm", so "09:30" sorts before "10:00".
            data.sortBy { it.timeStr }
        }
        notifyDataSetChanged()
    }

    /**
     * Moves [cal] on to the first minute after it that no entry holds, so an added time never
     * repeats one; "23:59" goes on to "00:00" when that is free.
     */
    fun nextFreeMinute(cal: Calendar) {
        do {
            cal.add(Calendar.MINUTE, 1)
        } while (indexOfByTime(cal.timeInMillis.format("HH:mm")) != -1)
    }

    fun indexOfByTime(timeStr: String): Int {
        return data.indexOfFirst {
            it.timeStr == timeStr
        }
    }
}
