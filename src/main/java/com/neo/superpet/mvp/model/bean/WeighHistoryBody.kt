/*
 * Holds one weight log entry read from JSON; unit and both date fields are nullable, so a missing
 * key leaves them null.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class WeighHistoryBody(
        @SerializedName("log_id") val logId: Int,
        @SerializedName("weight") val number: Number,
        @SerializedName("unit") val unit: String?,
        @SerializedName("date_time") val date: String?,
        @SerializedName("date_time_str") val dateStr: String?
)
