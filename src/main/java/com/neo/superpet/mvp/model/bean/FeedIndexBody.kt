/*
 * Holds the Gson-mapped feeding index payload: device info, which is required, plus an optional
 * plan, its time slots and log entries.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class FeedIndexBody(
        @SerializedName("device_info") val deviceInfoBody : DeviceInfoBody,
        @SerializedName("plan_info") val planInfo: FeedPlanBody?,
        @SerializedName("plan_times") val planTimes:MutableList<FeedPlanTimeBody>?,
        @SerializedName("log_list") val feedLogs: MutableList<FeedPreLogPreBody>?
)
