/*
 * Parcels a cmd code (default 9) together with a list of PlanItemBean entries. writeToParcel
 * writes cmd, then the list size, then each item's fields, and createFromParcel reads them back in
 * that same order, so the two methods must change together.
 */
package com.neo.superpet.aws.bean

import android.os.Parcel
import android.os.Parcelable

data class FeederPlansBean(
    var cmd: Int = 9,
    var plan: ArrayList<PlanItemBean>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FeederPlansBean> {
        override fun createFromParcel(parcel: Parcel): FeederPlansBean {
            val cmd = parcel.readInt()
            val planSize = parcel.readInt()
            val planItems = ArrayList<PlanItemBean>(planSize)
            for (i in 0 until planSize) {
                planItems.add(PlanItemBean.createFromParcel(parcel))
            }
            return FeederPlansBean(cmd, planItems)
        }

        override fun newArray(size: Int): Array<FeederPlansBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(cmd)
        // The size prefix tells createFromParcel how many items to read, so an empty plan writes 0
        // and no items follow.
        dest.writeInt(plan.size)
        plan.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
