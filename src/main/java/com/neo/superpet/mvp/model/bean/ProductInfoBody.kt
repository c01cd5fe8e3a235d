/*
 * Holds one product record parsed by Gson from the snake_case JSON keys and makes it Parcelable so
 * it can travel between Android components. writeToParcel writes the nine fields in constructor
 * order. Creator.createFromParcel reads them back in that same order, so the two lists must change
 * together.
 */
package com.neo.superpet.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductInfoBody(
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("product_code")
    val productCode: String,
    @SerializedName("product_type")
    val productType: Int,
    @SerializedName("product_synopsis")
    val productSynopsis: String,
    @SerializedName("is_iot")
    val isIOT: Int,
    @SerializedName("is_exclusive")
    val isExclusive: Int,
    @SerializedName("bluetooth_key")
    val bluetoothKey: String,
    @SerializedName("icon_online")
    val onlineUrl: String,
    @SerializedName("icon_offline")
    val offlineUrl: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Strings and ints are written without tags, so the reader gets the right value only if
        // its read calls follow this exact sequence.
        out.writeString(productName)
        out.writeString(productCode)
        out.writeInt(productType)
        out.writeString(productSynopsis)
        out.writeInt(isIOT)
        out.writeInt(isExclusive)
        out.writeString(bluetoothKey)
        out.writeString(onlineUrl)
        out.writeString(offlineUrl)
    }

    class Creator : Parcelable.Creator<ProductInfoBody> {
        override fun createFromParcel(parcel: Parcel): ProductInfoBody {
            // Each !! throws if the parcel held a null string at that position.
            return ProductInfoBody(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProductInfoBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductInfoBody> = Creator()
    }
}
