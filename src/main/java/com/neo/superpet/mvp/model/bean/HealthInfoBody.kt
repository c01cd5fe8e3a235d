/*
 * Holds one pet's health-monitoring record, parsed by Gson from snake_case JSON keys, and lets it
 * pass between Android components as a Parcelable. It also serves as a multi-type list item, and
 * its itemType is passed in by the caller because it has no JSON key. writeToParcel and the
 * private Parcel constructor must agree field for field: first the ints and strings in declaration
 * order, then the photo count and each photo, then itemType last. CREATOR is the entry point
 * Android uses to rebuild the object, and it hands the work to that constructor.
 */
package com.neo.superpet.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class HealthInfoBody(@SerializedName("health_id")
                          val healthId: Int,
                          @SerializedName("user_id")
                          val userId: Int,
                          @SerializedName("pet_id")
                          val petId: Int,
                          @SerializedName("index_flag")
                          val index: Int,
                          @SerializedName("create_time")
                          val createTime: Int,
                          @SerializedName("pet_name")
                          val petName: String,
                          @SerializedName("pet_icon")
                          val petAvatar: String,
                          /**监测天数*/
                          @SerializedName("count_day")
                          val countDay: Int,
                          /**设备数*/
                          @SerializedName("count_device")
                          val countDevice: Int,
                          @SerializedName("image_list")
                          val images: List<PetPhotoBody>,
                          override val itemType: Int):Parcelable,
                          MultiItemEntity {

    /**
     * Reads values back in exactly the order writeToParcel wrote them, so a field added to one
     * side must be added at the same position on the other. A null petName or petAvatar in the
     * parcel makes the !! throw.
     */
    private constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            // size followed by the items, without per-item null markers
            List(source.readInt()) { PetPhotoBody.CREATOR.createFromParcel(source) },
            source.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(healthId)
        parcel.writeInt(userId)
        parcel.writeInt(petId)
        parcel.writeInt(index)
        parcel.writeInt(createTime)
        parcel.writeString(petName)
        parcel.writeString(petAvatar)
        parcel.writeInt(countDay)
        parcel.writeInt(countDevice)
        // Writing the count first lets the reader size its List before reading the photos. For
        // example, 3 photos are written as 3 followed by three photo payloads.
        parcel.writeInt(images.size)
        for (image in images) {
            image.writeToParcel(parcel, flags)
        }
        parcel.writeInt(itemType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HealthInfoBody> = object : Parcelable.Creator<HealthInfoBody> {
            override fun createFromParcel(source: Parcel): HealthInfoBody = HealthInfoBody(source)
            override fun newArray(size: Int): Array<HealthInfoBody?> = arrayOfNulls(size)
        }
    }
}
