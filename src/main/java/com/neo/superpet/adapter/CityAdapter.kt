/*
 * Renders CityEntry rows as header or city items, using each entry's own isHeader flag and section
 * to answer the sticky-header queries.
 */
package com.neo.superpet.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.mvp.model.bean.CityEntry

/**
 * City Adapter
 */
class CityAdapter(data: MutableList<CityEntry> = ArrayList()) :
    BaseStickHeaderAdapter<CityEntry, BaseViewHolder>(R.layout.item_city_head, R.layout.item_city, data) {

    override fun isHeader(position: Int): Boolean {
        return getItem(position).isHeader
    }

    override fun convert(holder: BaseViewHolder, item: CityEntry) {
        holder.setText(R.id.item_city_name, item.name)
    }

    override fun getGroupName(position: Int): String {
        val item = getItem(position)
        // Section "#" marks the hot-city group, whose label comes from resources; any other
        // section is upper-cased, so "b" reads "B".
        return if (item.section == "#") {
            context.getString(R.string.text_hot_city)
        } else {
            item.section.uppercase()
        }
    }

    /**
     * Header rows show both the section and the entry's name.
     */
    override fun convertHeader(helper: BaseViewHolder, item: CityEntry) {
        helper.setText(R.id.item_header_city_section, item.section)
        helper.setText(R.id.item_header_city_name, item.name)
    }

}
