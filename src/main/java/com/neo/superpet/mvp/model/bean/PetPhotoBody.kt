package com.neo.superpet.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * @description 宠物相册图片. itemType 0 is the gallery's "add" tile, 1 a photo; it is local and
 * never comes from the server.
 */
data class PetPhotoBody(
    @SerializedName("image_id")
    val imageId: Int = 0,
    @SerializedName("pet_id")
    val petId: Int = 0,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("orders")
    val order: Int = 0,
    @SerializedName("create_time")
    val createTime: Int = 0,
    @Transient
    override val itemType: Int = 1
) : MultiItemEntity, Parcelable {

    /**
     * Write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageId)
        parcel.writeInt(petId)
        parcel.writeString(imageUrl)
        parcel.writeInt(order)
        parcel.writeInt(createTime)
        parcel.writeInt(itemType)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so both PetPhotoBody.createFromParcel and PetPhotoBody.CREATOR work.
     */
    companion object CREATOR : Parcelable.Creator<PetPhotoBody> {
        override fun createFromParcel(parcel: Parcel): PetPhotoBody {
            return PetPhotoBody(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PetPhotoBody?> = arrayOfNulls(size)
    }
}
