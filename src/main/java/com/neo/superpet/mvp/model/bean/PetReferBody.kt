package com.neo.superpet.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * @description 宠物体重参照: the last recorded weight of the pet (refer_info / refer_list).
 */
data class PetReferBody(
    @SerializedName("last_weight")
    val lastWeight: Int? = null
) : Parcelable {

    /**
     * A presence flag (0 = null) comes before the value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (lastWeight == null) 0 else 1)
        if (lastWeight != null) parcel.writeInt(lastWeight)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PetReferBody> {
        override fun createFromParcel(parcel: Parcel): PetReferBody {
            return PetReferBody(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<PetReferBody?> = arrayOfNulls(size)
    }
}
