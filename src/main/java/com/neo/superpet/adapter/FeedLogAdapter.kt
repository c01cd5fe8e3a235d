/*
 * Lists dispense records as a portion count, plus a coloured note when the dispensed amount
 * differs from the original, and the formatted time. A timestamp lookup lets callers check whether
 * a record with a given time is already in the list.
 */
package com.neo.superpet.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.ext.format
import com.neo.superpet.mvp.model.bean.DayFeedPerLogBody

/**
 * 出货记录
 */
class FeedLogAdapter : BaseQuickAdapter<DayFeedPerLogBody, BaseViewHolder>(
    R.layout.item_feed_log_layout
) {
    override fun convert(holder: BaseViewHolder, item: DayFeedPerLogBody) {
        val builder = SpannableStringBuilder()
        builder.append("${item.originalNumber}${context.getString(R.string.unit_fen)}")
        // When the counts match, only the plain count shows; a mismatch adds either a failure
        // note, when nothing was dispensed, or a success/fail breakdown.
        if (item.originalNumber != item.foodNumber) {
            val messageStart: Int
            val messageTemp = if (item.foodNumber==0) {
                // Start 1 skips the opening parenthesis, so the colour covers only the failure
                // text.
                messageStart = 1
                "(${context.getString(R.string.text_out_food_failed)})"
            } else {
                // The resource string receives the dispensed count and the shortfall; original 5
                // with food 3 passes "3" and "2".
                val messageFormatted = "(${
                    String.format(
                        context.getString(R.string.text_success_fail),
                        item.foodNumber.toString(),
                        (item.originalNumber - item.foodNumber).toString()
                    )
                })"
                // highlight starts after the "/" separator
                messageStart = messageFormatted.indexOf("/") + 1
                messageFormatted
            }
            // The span stops before the closing parenthesis. If the formatted text has no "/", the
            // indexOf result of -1 plus one makes the highlight start at 0.
            val messageEnd = messageTemp.lastIndexOf(")")
            val message = SpannableString(messageTemp)
            message.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.Deep_Orange)),
                messageStart,
                if (messageEnd == -1) messageStart else messageEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.append(message)
        }
        // time is multiplied by a Long 1000 before format, so the product is computed as a Long.
        holder.setText(
            R.id.item_feed_log_title,
            builder
        ).setText(R.id.item_feed_log_date, (item.time * 1000L).format())
    }

    /**
     * Compares against the raw time field, not the scaled value used for display, and returns true
     * at the first match.
     */
    fun hasTimestamp(time: Long): Boolean {
        val iterator = data.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().time == time) return true
        }
        return false
    }
}
