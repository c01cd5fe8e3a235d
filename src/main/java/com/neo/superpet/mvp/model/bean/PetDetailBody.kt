/*
 * Holds a pet's full detail response as Gson maps it from JSON, and flattens it into a Parcel to
 * pass between Android components. writeToParcel writes the info, a count and each photo, a count
 * and each credential, the refer info and today's feed, in that order. Creator.createFromParcel
 * reads them back in the same order, so both must change together.
 */
package com.neo.superpet.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PetDetailBody(
    // 猫的信息
    @SerializedName("info")
    val petInfo: PetInfoBody,

    // 猫的多张照片
    @SerializedName("image_list")
    val images: ArrayList<PetPhotoBody> = arrayListOf(),

    // 猫的相关身份信息
    @SerializedName("credential_list")
    val credentials: MutableList<PetCredentialBody> = arrayListOf(),

    // 远亲不如近邻-关联关系
    @SerializedName("refer_info")
    val referInfo: PetReferBody,

    // 喂食计划
    @SerializedName("today_feed")
    val todayFeed: TodayFeedBody
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        petInfo.writeToParcel(dest, flags)
        // Each list is written with its size first so the reader knows how many records follow;
        // two photos write 2, then two photo records.
        dest.writeInt(images.size)
        images.forEach { photo ->
            photo.writeToParcel(dest, flags)
        }
        dest.writeInt(credentials.size)
        credentials.forEach { credential ->
            credential.writeToParcel(dest, flags)
        }
        referInfo.writeToParcel(dest, flags)
        todayFeed.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<PetDetailBody> {
        override fun createFromParcel(source: Parcel): PetDetailBody {
            val petInfo = PetInfoBody.CREATOR.createFromParcel(source)

            // This count sets the list capacity and the loop length; a count of 0 gives an empty
            // list and moves straight to the credentials count.
            val photoCount = source.readInt()
            val images = ArrayList<PetPhotoBody>(photoCount).apply {
                repeat(photoCount) {
                    this.add(PetPhotoBody.CREATOR.createFromParcel(source))
                }
            }

            val credentialCount = source.readInt()
            val credentials = ArrayList<PetCredentialBody>(credentialCount).apply {
                repeat(credentialCount) {
                    this.add(PetCredentialBody.CREATOR.createFromParcel(source))
                }
            }

            val referInfo = PetReferBody.CREATOR.createFromParcel(source)

            val todayFeed = TodayFeedBody.CREATOR.createFromParcel(source)

            // The credentials ArrayList fits the MutableList field.
            return PetDetailBody(petInfo, images, credentials, referInfo, todayFeed)
        }

        override fun newArray(size: Int): Array<out PetDetailBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PetDetailBody> = Creator()
    }
}
