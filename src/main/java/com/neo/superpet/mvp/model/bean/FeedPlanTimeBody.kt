/*
 * Models one scheduled feeding slot of a plan, read by Gson and passed through Android Parcels.
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor. A
 * slot can therefore be built empty and its var fields (time text, food number, weight) set later.
 * Parceling writes each nullable Int as a presence flag, followed by the value only when one is
 * present.
 */
package com.neo.superpet.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeedPlanTimeBody(
        @SerializedName("plan_id") val planId: Int? = 0,
        @SerializedName("time_id") val timeId: Int? = 0,
        @SerializedName("time_str") var timeStr: String? = null,
        @SerializedName("food_number") var foodNumber: Int = 0,
        @SerializedName("food_weight") var foodWeight: Int = 0,
        @SerializedName("time") val time: Int? = null,
        @SerializedName("plan_status") val planStatus: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, planId 5 writes 1 then 5, while null writes only 0. createFromParcel reads
        // the flag first and takes a value only when the flag is non-zero, which keeps the later
        // fields aligned.
        if (planId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(planId)
        }
        if (timeId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(timeId)
        }
        // writeString stores null itself, so timeStr needs no flag. foodNumber and foodWeight are
        // non-null Ints and are written without one.
        parcel.writeString(timeStr)
        parcel.writeInt(foodNumber)
        parcel.writeInt(foodWeight)
        if (time == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(time)
        }

        if (planStatus == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(planStatus)
        }

    }

    companion object CREATOR : Parcelable.Creator<FeedPlanTimeBody> {
        override fun createFromParcel(parcel: Parcel): FeedPlanTimeBody {
            val planID = if (parcel.readInt() == 0) null else parcel.readInt()
            val timeID = if (parcel.readInt() == 0) null else parcel.readInt()
            val timeStr = parcel.readString()
            val foodNum = parcel.readInt()
            val foodWeight = parcel.readInt()
            val time = if (parcel.readInt() == 0) null else parcel.readInt()
            val planStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            return FeedPlanTimeBody(planID,timeID,timeStr,foodNum,foodWeight,time,planStatus)
        }

        override fun newArray(size: Int): Array<FeedPlanTimeBody?> {
            return arrayOfNulls(size)
        }
    }
}
