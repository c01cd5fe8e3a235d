/*
 * Holds a city's name, code and section as a sectioned-list item, where isHeader marks header
 * rows, and implements Parcelable so instances can travel in Android Parcels.
 */
package com.neo.superpet.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.SectionEntity
import com.google.gson.annotations.SerializedName

/**
 * @describe 城市信息
 */
class CityEntry(override var isHeader: Boolean) : SectionEntity, Parcelable {
    //城市名称
    @SerializedName("city")
    var name = ""

    //城市代码
    var code = 0

    var section = ""

    /**
     * The write order must match createFromParcel exactly: header flag as a byte, then name, code
     * and section.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isHeader) 1 else 0)
        parcel.writeString(name)
        parcel.writeInt(code)
        parcel.writeString(section)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR provides the static CREATOR field that Android uses to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<CityEntry> {
        override fun createFromParcel(parcel: Parcel): CityEntry = CityEntry(parcel.readByte() != 0.toByte()).apply {
            // Null strings read from the parcel become empty strings, keeping the non-null
            // defaults.
            name = parcel.readString() ?: ""
            code = parcel.readInt()
            section = parcel.readString() ?: ""
        }

        override fun newArray(size: Int): Array<CityEntry?> = arrayOfNulls(size)
    }
}
