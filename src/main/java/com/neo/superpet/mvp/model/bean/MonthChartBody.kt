/*
 * Carries four monthly integer figures that Gson parses from JSON, and lets them pass between
 * Android components as a Parcelable. writeToParcel writes the fields in declaration order, and
 * CREATOR reads them back in that same order, so the two must stay in step.
 */
package com.neo.superpet.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MonthChartBody(
        @SerializedName("month_weight_average")
        val monthWeighAverage: Int,
        @SerializedName("last_month_weight_average")
        val lastMonthWeighAverage: Int,
        @SerializedName("month_reach_rate")
        val monthReachRate: Int,
        @SerializedName("last_month_reach_rate")
        val lastMonthReachRate: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * All four values are plain Ints with no tags, so reordering these writes without matching
     * createFromParcel would silently swap values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.monthWeighAverage)
        parcel.writeInt(this.lastMonthWeighAverage)
        parcel.writeInt(this.monthReachRate)
        parcel.writeInt(this.lastMonthReachRate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MonthChartBody> {
            override fun createFromParcel(`in`: Parcel): MonthChartBody = MonthChartBody(`in`.readInt(), `in`.readInt(), `in`.readInt(), `in`.readInt())

            override fun newArray(size: Int): Array<MonthChartBody?> = arrayOfNulls(size)
        }
    }
}
