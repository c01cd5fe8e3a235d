/*
 * Gson-mapped figures for today's feeding, including the last portion weight and time, the feed
 * count and the recommended amount, made parcelable. All four values are plain ints with no null
 * markers, written and read in one fixed order.
 */
package com.neo.superpet.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TodayFeedBody(
    @SerializedName("last_food_weight")
    val feedWeigh: Int,
    @SerializedName("last_time")
    val lastTime: Int,
    @SerializedName("food_count")
    val foodCount: Int,
    @SerializedName("food_recommend")
    val foodRecommend: Int
) : Parcelable {
    /**
     * Reads the ints in the order writeToParcel writes them; if either side changes order, fields
     * swap values with no error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(feedWeigh)
        parcel.writeInt(lastTime)
        parcel.writeInt(foodCount)
        parcel.writeInt(foodRecommend)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcel code can find it when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<TodayFeedBody> {
        override fun createFromParcel(parcel: Parcel): TodayFeedBody {
            return TodayFeedBody(parcel)
        }

        override fun newArray(size: Int): Array<TodayFeedBody?> {
            return arrayOfNulls(size)
        }
    }
}
