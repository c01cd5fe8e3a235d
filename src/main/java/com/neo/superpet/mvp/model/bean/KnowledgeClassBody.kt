/*
 * Describes one knowledge class entry that Gson parses by its SerializedName keys. It carries
 * Chinese and English names for both the class and its module.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Only isChecked is mutable, so it can be toggled after parsing while every other field stays
 * fixed.
 */
data class KnowledgeClassBody(
    @SerializedName("class_id")
    val classId: Int,
    @SerializedName("module_id")
    val moduleId: Int,
    @SerializedName("pet_class_codes")
    val petClassCodes: String,
    @SerializedName("class_name")
    val name: String,
    @SerializedName("class_name_en")
    val nameEn: String,
    /**
     * 排序
     */
    @SerializedName("orders")
    val orders: Int,
    /**
     * 模块名
     */
    @SerializedName("module_name")
    val moduleName: String,
    /**
     * 模块英文名
     */
    @SerializedName("module_name_en")
    val moduleNameEn: String,

    var isChecked: Boolean = false

) {

}
