/*
 * Holds a month label and its daily log entries from JSON; the list may be null.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class MonthLogBody(
    @SerializedName("month")
    val month: String,
    @SerializedName("day_log")
    val dataLog: MutableList<DayLogBody>?
)
