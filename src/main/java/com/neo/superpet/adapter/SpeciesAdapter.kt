/*
 * Fills a species list that has sticky group headers. Header rows show the index letter and a
 * name. Both the row kind and the group are read from the same data entry by position.
 */
package com.neo.superpet.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.mvp.model.bean.PetSpecieBody

import java.util.Locale

class SpeciesAdapter (data: MutableList<PetSpecieBody> = mutableListOf()): BaseStickHeaderAdapter<PetSpecieBody, BaseViewHolder>(
    R.layout.item_city_head, R.layout.item_city, data
)  {
    override fun convert(holder: BaseViewHolder, item: PetSpecieBody) {
        holder.setText(R.id.item_city_name, item.speciesName)
    }

    override fun convertHeader(helper: BaseViewHolder, item: PetSpecieBody) {
        helper.setText(R.id.item_header_city_section, item.speciesChar)
        helper.setText(R.id.item_header_city_name, item.speciesName)
    }

    override fun getGroupName(position: Int): String {
        // The letter is uppercased with Locale.ROOT, so the grouping stays the same whatever the
        // device language.
        return data[position].speciesChar.uppercase(Locale.ROOT)
    }

    override fun isHeader(position: Int): Boolean {
        return data[position].isHeader
    }
}
