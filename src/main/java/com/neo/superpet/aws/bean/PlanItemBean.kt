/*
 * Parcels an hour, minute and num triple as three ints.
 */
package com.neo.superpet.aws.bean

import android.os.Parcel
import android.os.Parcelable

data class PlanItemBean(
    var hour: Int = 0,
    var min: Int = 0,
    var num: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PlanItemBean> {
        override fun createFromParcel(parcel: Parcel): PlanItemBean {
            // Kotlin evaluates arguments left to right, so the three reads land in hour, min and
            // num, matching the order writeToParcel uses. FeederPlansBean relies on this order
            // too, because it reads each item directly from the shared parcel.
            return PlanItemBean(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<PlanItemBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(hour)
        dest.writeInt(min)
        dest.writeInt(num)
    }
}
