/*
 * Per-day totals of planned and actual feed weight, read by Gson from day_str and the count
 * fields.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class DayLogBody(
    @SerializedName("day_str") val day: String,
    @SerializedName("count_plan_weight") val planFeedWeigh: Float,
    @SerializedName("count_weight") val realFeedWeigh: Float
)
