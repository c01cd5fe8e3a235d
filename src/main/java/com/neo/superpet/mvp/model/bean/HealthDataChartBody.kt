/*
 * Groups today's feeder figures, a monthly summary and per-day log entries into one health chart
 * response.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class HealthDataChartBody(
        @SerializedName("today_data") val todayData: TodayFeederBody,
        @SerializedName("month_data") val monthData: MonthChartBody,
        @SerializedName("chart_data") val chartData: List<MonthLogBody>
)
