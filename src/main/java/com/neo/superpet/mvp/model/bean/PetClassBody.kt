/*
 * Maps one pet class entry from JSON to a numeric id, a name and an English name.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class PetClassBody(
        @SerializedName("class_id")
        val classId: Int,
        @SerializedName("class_name")
        val className: String,
        @SerializedName("class_name_en")
        val classNameEN:String
)
