/*
 * Gson-parsed knowledge module with an id, a name and an English name, an image, an ordering value
 * and nullable delete and time timestamps.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

/**
 * isChecked has no SerializedName annotation and defaults to false when built from Kotlin code.
 */
data class ModuleBody(
        @SerializedName("module_id")
        val moduleId:Int,
        @SerializedName("module_name")
        val name:String,
        @SerializedName("module_name_en")
        val nameEn:String,
        @SerializedName("module_image")
        val moduleImage:String,
        @SerializedName("orders")
        val orders:Int,
        @SerializedName("delete_time")
        val deletedTime:Long?,
        @SerializedName("time")
        val time:Long?,
        var isChecked:Boolean=false
                     )
