/*
 * Holds one pet's record, with Gson mapping each property to a snake_case JSON key, and copies it
 * through an Android Parcel so it can be passed between components. writeToParcel and
 * CREATOR.createFromParcel work as a pair: the reader consumes values in exactly the order the
 * writer emits them. Any field added, removed or reordered on one side must change the other side
 * the same way, or every later read is shifted. Nullable ints, lists and nested objects each carry
 * a leading 0/1 presence flag. Strings and numbers do not need one.
 */
package com.neo.superpet.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @description 宠物信息
 */
data class PetInfoBody(
        @SerializedName("pet_id")
        val petId: Int? = null,
        @SerializedName("class_id")
        var petClassId: Int? = null,
        @SerializedName("species_id")
        var speciesId: Int? = null,
        @SerializedName("food_id")
        val foodId: Int? = null,
        @SerializedName("pet_name")
        var petName: String? = null,
        @SerializedName("pet_icon")
        var petAvatar: String? = null,
        @SerializedName("pet_gender")
        var petGender: Int? = null,
        @SerializedName("pet_birthday")
        var birthday: String? = "",
        @SerializedName("pet_weight")
        var weight: Number? = 0.0,
        @SerializedName("pet_length")
        var petLength: Number? = 0.0,
        @SerializedName("class_name")
        var petClassName: String? = null,
        @SerializedName("class_name_en")
        var petClassNameEn: String? = null,
        @SerializedName("species_name")
        val petSpeciesName: String? = null,
        @SerializedName("species_name_en")
        val petSpeciesNameEn: String? = null,
        @SerializedName("image_list")
        var images: List<PetPhotoBody>? = null,
        @SerializedName("credential_list")
        var credentials: List<PetCredentialBody>? = null,
        @SerializedName("refer_info")
        val referInfo: PetReferBody? = null,
        @SerializedName("today_feed")
        val feedInfo: TodayFeedBody? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A presence flag comes first, then the value only when present. For example, petId = 7
        // writes 1 then 7, while null writes just 0.
        parcel.writeInt(if (petId == null) 0 else 1)
        if (petId != null) {
            parcel.writeInt(petId)

        }
        parcel.writeInt(if (petClassId == null) 0 else 1)
        if (petClassId != null) {
            // `!!` is needed because petClassId is a var, and Kotlin cannot smart-cast a mutable
            // property after the null check. petId and foodId are vals, so they need no `!!`.
            parcel.writeInt(petClassId!!)
        }
        parcel.writeInt(if (speciesId == null) 0 else 1)
        if (speciesId != null) {
            parcel.writeInt(speciesId!!)
        }
        parcel.writeInt(if (foodId == null) 0 else 1)
        if (foodId != null) {
            parcel.writeInt(foodId)
        }
        // writeString accepts null and readString returns it back, so strings are written without
        // a presence flag.
        writeString(petName)
        writeString(petAvatar)
        parcel.writeInt(if (petGender == null) 0 else 1)
        if (petGender != null) {
            parcel.writeInt(petGender!!)
        }
        writeString(birthday)
        // weight and petLength are declared as Number, so they travel as Serializable objects. The
        // reader casts them back to Number, and the concrete type, such as Double, is kept.
        writeSerializable(weight as Serializable?)
        writeSerializable(petLength as Serializable?)
        writeString(petClassName)
        writeString(petClassNameEn)
        writeString(petSpeciesName)
        writeString(petSpeciesNameEn)
        // The list layout is flag, size, then the elements. Two photos write 1, 2, photo, photo.
        // An empty list writes 1, 0 and reads back as an empty list, not null.
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images!!.size)
            for (value in images!!) {
                // Each element writes itself. The reader rebuilds it with
                // PetPhotoBody.createFromParcel, so the two types' layouts must also agree.
                value.writeToParcel(parcel, flags)
            }
        }
        if (credentials == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(credentials!!.size)
            for (value in credentials!!) {
                value.writeToParcel(parcel, flags)
            }
        }

        // Nested objects follow the same flag-then-body pattern as the nullable ints.
        parcel.writeInt(if (referInfo == null) 0 else 1)
        if (referInfo != null) {
            referInfo.writeToParcel(parcel, flags)
        }

        parcel.writeInt(if (feedInfo == null) 0 else 1)
        if (feedInfo != null) {
            feedInfo.writeToParcel(parcel, flags)
        }

    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, which gives the class the static CREATOR field that the
     * Parcelable framework looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PetInfoBody> {
        override fun createFromParcel(parcel: Parcel): PetInfoBody {

            // Each read below mirrors writeToParcel step by step. A flag of 0 yields null and
            // consumes no value.
            val petId: Int?
            if (parcel.readInt() == 0) {
                petId = null
            } else {
                petId = parcel.readInt()
            }

            val petClassId: Int?
            if (parcel.readInt() == 0) {
                petClassId = null
            } else {
                petClassId = parcel.readInt()
            }
            val speciesId: Int?
            if (parcel.readInt() == 0) {
                speciesId = null
            } else {
                speciesId = parcel.readInt()
            }
            val foodId: Int?
            if (parcel.readInt() == 0) {
                foodId = null
            } else {
                foodId = parcel.readInt()
            }
            val petName: String? = parcel.readString()
            val petAvatar: String? = parcel.readString()
            val petGender: Int?
            if (parcel.readInt() == 0) {
                petGender = null
            } else {
                petGender = parcel.readInt()
            }
            val birthday: String? = parcel.readString()
            // readSerializable returns a Serializable or null, so the value is cast back to
            // Number?.
            val weight: Number? = parcel.readSerializable() as Number?
            val petLength: Number? = parcel.readSerializable() as Number?
            val petClassName: String? = parcel.readString()
            val petClassNameEn: String? = parcel.readString()
            val petSpeciesName: String? = parcel.readString()
            val petSpeciesNameEn: String? = parcel.readString()

            // a presence flag precedes the size of each list
            val images: ArrayList<PetPhotoBody>?
            if (parcel.readInt() == 0) {
                images = null
            } else {
                // The size is read after the flag and also used as the ArrayList's initial
                // capacity. With a flag of 1 and a size of 0, the result is an empty list.
                val images_Size = parcel.readInt()
                images = ArrayList<PetPhotoBody>(images_Size)
                for (i in 0 until images_Size) {
                    images.add(PetPhotoBody.createFromParcel(parcel))
                }
            }

            val credentials: ArrayList<PetCredentialBody>?
            if (parcel.readInt() == 0) {
                credentials = null
            } else {
                val credentials_Size = parcel.readInt()
                credentials = ArrayList<PetCredentialBody>(credentials_Size)
                for (i in 0 until credentials_Size) {
                    credentials.add(PetCredentialBody.CREATOR.createFromParcel(parcel))
                }
            }
            val referInfo: PetReferBody?

            if (parcel.readInt() == 0) {
                referInfo = null
            } else {
                referInfo = PetReferBody.createFromParcel(parcel)
            }
            val feedInfo: TodayFeedBody?
            if (parcel.readInt() == 0) {
                feedInfo = null
            } else {
                feedInfo = TodayFeedBody.createFromParcel(parcel)
            }
            // Arguments are positional, so they must follow the constructor's parameter order
            // exactly. Swapping two same-typed values, such as petClassId and speciesId, would
            // compile but mix up the fields.
            return PetInfoBody(petId, petClassId, speciesId, foodId, petName,
                    petAvatar, petGender, birthday, weight, petLength, petClassName,
                    petClassNameEn, petSpeciesName, petSpeciesNameEn, images, credentials,
                    referInfo, feedInfo)
        }

        /**
         * Used by the framework when it unparcels arrays of this type. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<PetInfoBody?> {
            return arrayOfNulls(size)
        }
    }
}
