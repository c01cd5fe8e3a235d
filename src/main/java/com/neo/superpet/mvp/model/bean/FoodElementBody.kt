/*
 * Holds one nutrient entry of a food, with names in two languages, an amount and a scope type, and
 * writes to and rebuilds from a Parcel field by field in one fixed order.
 */
package com.neo.superpet.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FoodElementBody(
    @SerializedName("element_name") val elementName: String,
    @SerializedName("element_name_en") val elementNameEn: String,
    @SerializedName("quantity") val quantity: Number,
    @SerializedName("scope_type") val scopeType: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(elementName)
        parcel.writeString(elementNameEn)
        // Number has no typed Parcel method, so the amount goes through Java serialization and
        // reads back with its concrete number class.
        parcel.writeSerializable(quantity as Serializable)
        parcel.writeInt(scopeType)
    }

    companion object CREATOR : Parcelable.Creator<FoodElementBody> {
        override fun createFromParcel(parcel: Parcel): FoodElementBody {
            return FoodElementBody(
                parcel.readString()!!,
                parcel.readString()!!,
                (parcel.readSerializable() as Number),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FoodElementBody?> {
            return arrayOfNulls(size)
        }
    }

}
