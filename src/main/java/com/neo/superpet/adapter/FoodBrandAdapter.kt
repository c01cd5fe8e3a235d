/*
 * Lists food brands under sticky section headers, one section per run of consecutive items with
 * the same upper-cased brandCode. Each header row shows the code and name of the first item in its
 * run.
 */
package com.neo.superpet.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.mvp.model.bean.FoodBrandBody

class FoodBrandAdapter(data: MutableList<FoodBrandBody> = mutableListOf()) :
    BaseStickHeaderAdapter<FoodBrandBody, BaseViewHolder>(R.layout.item_city_head, R.layout.item_city, data) {
    override fun isHeader(position: Int): Boolean {
        val prveIndex = position - 1
        if (prveIndex < 0) {
            return true
        }
        // Only neighbouring items are compared, so the list must be ordered by code for each code
        // to get a single header; the codes "a", "A", "b" give headers at positions 0 and 2.
        return getGroupName(prveIndex) != getGroupName(position)
    }

    override fun convert(holder: BaseViewHolder, item: FoodBrandBody) {
        holder.setText(R.id.item_city_name, item.brandName)
    }

    override fun getGroupName(position: Int): String {
        return getItem(position).brandCode.uppercase()
    }

    override fun convertHeader(helper: BaseViewHolder, item: FoodBrandBody) {
        helper.setText(R.id.item_header_city_section, item.brandCode)
        helper.setText(R.id.item_header_city_name, item.brandName)
    }
}
