/*
 * Binds one feeding record as a child row (view type 1). The title is built with a
 * SpannableStringBuilder: first the requested portion count and its unit. When fewer portions came
 * out than requested, a parenthesised note follows, part of which is coloured Deep_Orange. The row
 * also shows the record time.
 */
package com.neo.superpet.adapter.provider

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.ext.format
import com.neo.superpet.mvp.model.bean.DayFeedPerLogBody

class FeederLogChildProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_feed_log_layout

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item is DayFeedPerLogBody) {
            // setText receives the whole CharSequence, so the colour span added below is kept in
            // the TextView.
            val spannableStr = SpannableStringBuilder()
            spannableStr.append("${item.originalNumber}${context.getString(R.string.unit_fen)}")

            // If the requested and delivered counts are equal, only the plain count is shown.
            if (item.originalNumber != item.foodNumber) {
                val successStr: String
                var startIndex = 0

                // When nothing was delivered, the whole failure text is coloured. Starting at
                // index 1 skips the opening parenthesis.
                if (item.foodNumber == 0) {
                    successStr = "(${context.getString(R.string.text_out_food_failed)})"
                    startIndex = 1
                } else {
                    // The arguments are the delivered count and the shortfall. For example,
                    // originalNumber 5 and foodNumber 3 give "3" and "2".
                    successStr = String.format(context.getString(R.string.text_success_fail), item.foodNumber.toString(), (item.originalNumber - item.foodNumber).toString()).let {
                        "($it)"
                    }
                    // Colouring starts just after the first "/" in the formatted text. If there is
                    // no "/", indexOf returns -1 and the start becomes 0, so the colour also
                    // covers the opening parenthesis.
                    startIndex = successStr.indexOf("/") + 1
                }

                val spannableString = SpannableString(successStr)
                // The end index is that of the last ")" and is exclusive, so the closing
                // parenthesis stays uncoloured.
                spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.Deep_Orange)), startIndex, successStr.lastIndexOf(")"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStr.append(spannableString)
            }

            // time is scaled by 1000L and rendered with the format extension's default pattern.
            helper.setText(R.id.item_feed_log_title, spannableStr)
                .setText(R.id.item_feed_log_date, (item.time * 1000L).format())
        }
    }
}
