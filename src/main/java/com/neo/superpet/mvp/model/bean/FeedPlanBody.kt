/*
 * Holds a feeding plan's fields, filled by Gson from snake_case JSON keys, and flattens them into
 * an Android Parcel so the plan can be passed as a Parcelable. A Parcel stores no field names, so
 * writeToParcel and CREATOR.createFromParcel must handle the thirteen fields in the same order.
 * Changing, adding or reordering a field means editing both methods together.
 */
package com.neo.superpet.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeedPlanBody(
        @SerializedName("plan_id") val planId: Int,
        @SerializedName("pet_id") val petId: Int,
        @SerializedName("food_id") var foodId: Int,
        @SerializedName("food_name") val foodName: String? = "",
        @SerializedName("food_name_en") val foodNameEn: String? = "",
        @SerializedName("brand_name") val brandName: String? = "",
        @SerializedName("brand_name_en") val brandNameEn: String? = "",
        @SerializedName("plan_status") var planStatus: Int,
        @SerializedName("date_start") val startDate: Int,
        @SerializedName("date_end") val endDate: Int,
        @SerializedName("count_day") val countDay: Int,
        @SerializedName("mac_code") val mac:String,
        @SerializedName("recommend") val recommend: Int
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes in constructor order: three ints, four nullable strings, four ints, the mac string,
     * then recommend. writeString records nulls, so the four name fields can come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(planId)
        parcel.writeInt(petId)
        parcel.writeInt(foodId)
        parcel.writeString(foodName)
        parcel.writeString(foodNameEn)
        parcel.writeString(brandName)
        parcel.writeString(brandNameEn)
        parcel.writeInt(planStatus)
        parcel.writeInt(startDate)
        parcel.writeInt(endDate)
        parcel.writeInt(countDay)
        parcel.writeString(mac)
        parcel.writeInt(recommend)
    }

    companion object CREATOR : Parcelable.Creator<FeedPlanBody> {
        override fun createFromParcel(parcel: Parcel): FeedPlanBody {
            // Reads back by position in the exact order written. mac is non-null in the
            // constructor, so its string is unwrapped with !!, which throws if the parcel held
            // null at that slot.
            return FeedPlanBody(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<FeedPlanBody?> {
            return arrayOfNulls(size)
        }
    }
}
