/*
 * Gson-mapped water filter totals plus per-day logs; Kotlin calls that omit the list get an empty
 * one.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class SmartWaterFilterTotalLogBody(
    @SerializedName("count_water")
    val countWater: Float,
    @SerializedName("count_time")
    val countTime: Int,
    @SerializedName("log_list")
    val logs:List<SmartWaterFilterDayBody> = ArrayList()

)
