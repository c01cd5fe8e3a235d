/*
 * Lists pet foods under sticky letter headers, grouped by the upper-cased first character of each
 * item. A row starts a new group when its letter differs from the row before it, so the list must
 * already be sorted by that letter.
 */
package com.neo.superpet.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.mvp.model.bean.PetFoodBody
import java.util.Locale

class PetFoodAdapter(mutableList: MutableList<PetFoodBody> = mutableListOf()) :
    BaseStickHeaderAdapter<PetFoodBody, BaseViewHolder>(R.layout.item_city_head, R.layout.item_city, mutableList) {

    /**
     * Position 0 is always a header. Otherwise, for "apple", "avocado", "beef", position 1
     * compares "A" with "A" (no header) and position 2 compares "B" with "A" (header).
     */
    override fun isHeader(position: Int): Boolean {
        if (position - 1 < 0) {
            return true
        }
        return getGroupName(position - 1) != getGroupName(position)
    }

    override fun convert(helper: BaseViewHolder, item: PetFoodBody) {
        helper.setText(R.id.item_city_name, item.foodName)
    }

    override fun getGroupName(position: Int): String {
        // Locale.ROOT upper-casing puts "a" and "A" in the same group whatever the device locale
        // is.
        return getItem(position).firstChar.uppercase(Locale.ROOT)
    }

    /**
     * A header row shows both the section letter and the food name of the item that starts the
     * group.
     */
    override fun convertHeader(helper: BaseViewHolder, item: PetFoodBody) {
        helper.setText(
            R.id.item_header_city_section,
            item.firstChar.uppercase(Locale.ROOT)
        )
        helper.setText(R.id.item_header_city_name, item.foodName)
    }
}
