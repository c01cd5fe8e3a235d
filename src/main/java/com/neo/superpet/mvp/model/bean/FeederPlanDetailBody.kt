/*
 * Pairs a feeding plan with its time slots and writes its own Parcelable support: each nullable
 * part is preceded by a 0 or 1 presence flag, the list also by its size, and reads follow the
 * write order.
 */
package com.neo.superpet.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeederPlanDetailBody(
    @SerializedName("plan_info") val planInfo: FeedPlanBody?,
    @SerializedName("plan_times") val planTimes: List<FeedPlanTimeBody>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (planInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.planInfo.writeToParcel(parcel, flags)
        }
        if (planTimes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size tells the reader how many items follow, so an empty list writes 1 then 0
            // and reads back as empty, not null.
            parcel.writeInt(planTimes.size)
            planTimes.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeederPlanDetailBody> {
        override fun createFromParcel(parcel: Parcel): FeederPlanDetailBody {
            // Constructor arguments are evaluated left to right, which keeps the reads in the
            // order writeToParcel wrote them.
            return FeederPlanDetailBody(
                if (parcel.readInt() == 0) null else FeedPlanBody.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else mutableListOf<FeedPlanTimeBody>().apply {
                    repeat(parcel.readInt()) {
                        add(FeedPlanTimeBody.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FeederPlanDetailBody?> {
            return arrayOfNulls(size)
        }
    }
}
