/*
 * Holds one food brand, with its names and first letters in two languages, for a sectioned list.
 */
package com.neo.superpet.mvp.model.bean

import com.chad.library.adapter.base.entity.SectionEntity
import com.google.gson.annotations.SerializedName

data class FoodBrandBody(
    @SerializedName("brand_id") val brandId: Int,
    @SerializedName("brand_name") val brandName: String,
    @SerializedName("brand_name_en") val brandNameEn: String,
    @SerializedName("first_char") val brandCode: String,
    @SerializedName("first_char_en") val brandCodeEn: String
) : SectionEntity {
    /**
     * Always true, so the adapter treats every brand as a header row.
     */
    override val isHeader: Boolean
        get() = true
}
