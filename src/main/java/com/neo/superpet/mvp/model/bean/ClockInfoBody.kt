/*
 * Gson-mapped clock entry; clockId is nullable, so an entry may carry no id.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class ClockInfoBody(
    @SerializedName("clock_id") val clockId: Int?,
    @SerializedName("time_str") val timeStr: String,
    @SerializedName("repetition_type") val repeat: Int
)
