/*
 * Describes one pet food entry as Gson maps it from JSON, with Chinese and English names and
 * initials, its brand and its food elements. It is marked as a section entity for a sectioned list
 * adapter.
 */
package com.neo.superpet.mvp.model.bean

import com.chad.library.adapter.base.entity.SectionEntity
import com.google.gson.annotations.SerializedName

data class PetFoodBody(

    @SerializedName("food_id")
    val foodId: Int,

    // 品牌Id
    @SerializedName("brand_id")
    val brandId: Int,

    // 猫粮名称
    @SerializedName("food_name")
    val foodName: String,

    // 猫粮英文名
    @SerializedName("food_name_en")
    val foodNameEn: String,

    // 猫粮首字字母
    @SerializedName("first_char")
    val firstChar: String,

    // 猫粮英文首字字母
    @SerializedName("first_char_en")
    val firstCharEn: String,

    // 品牌名称
    @SerializedName("brand_name")
    val brandName: String,

    // 品牌英文
    @SerializedName("brand_name_en")
    val brandNameEn: String,

    // 推荐
    @SerializedName("recommend")
    val recommend: Int,

    @SerializedName("food_element")
    val foodElements: List<FoodElementBody>

) : SectionEntity {
    /**
     * This is always true, so the adapter treats every food entry as a section header.
     */
    override val isHeader: Boolean
        get() = true
}
