/*
 * Gson-mapped summary of today's feeding chart that can be passed through a Parcel. writeToParcel
 * and the Parcel constructor must handle fields in the same order: a 1 or 0 flag before the
 * nullable list and each nullable Int, the list size before its elements, and the Number fields as
 * Serializable. Changing one side without the other shifts every later read.
 */
package com.neo.superpet.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TodayChartBody(
    @SerializedName("food_elements")
    val foodElement: ArrayList<FoodElementBody>?,
    @SerializedName("count_plan_food")
    val countPlan: Number?,
    @SerializedName("count_today_food")
    val counted: Number?,
    @SerializedName("today_last_time")
    val lastTime: String?,
    @SerializedName("count_day")
    val countToDay: Int?,
    @SerializedName("surplus_quantity")
    val surplusNum: Int?
    ): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            val e = mutableListOf<FoodElementBody>()
            for (i in 0 until parcel.readInt()) {
                e.add(FoodElementBody.createFromParcel(parcel))
            }
            e as ArrayList<FoodElementBody>
        },
        parcel.readSerializable() as Number?,
        parcel.readSerializable() as Number?,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        foodElement?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (e in foodElement) {
                e.writeToParcel(parcel, flags)
            }
        }?: parcel.writeInt(0)
        // Writing as Serializable keeps the concrete Number subtype and also accepts null.
        parcel.writeSerializable(countPlan)
        parcel.writeSerializable(counted)
        parcel.writeString(lastTime)
        countToDay?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)
        surplusNum?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)
    }

    override fun describeContents() = 0

    /**
     * Named CREATOR so Android's Parcel code can find it when rebuilding the object.
     */
    companion object CREATOR : Parcelable.Creator<TodayChartBody> {
        override fun createFromParcel(parcel: Parcel): TodayChartBody {
            return TodayChartBody(parcel)
        }

        override fun newArray(size: Int): Array<TodayChartBody?> {
            return arrayOfNulls(size)
        }
    }


}
