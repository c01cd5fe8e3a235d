/*
 * Holds a pet credential record parsed from JSON and lets it travel between Android components as
 * a Parcelable. writeToParcel writes the id and then five strings, and CREATOR reads them back in
 * that same order.
 */
package com.neo.superpet.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PetCredentialBody(
        @SerializedName("credential_id")
        val credentialId: Int,
        @SerializedName("credential_image")
        var credentialImage: String,
        @SerializedName("credential_name")
        val credentialName: String?,
        @SerializedName("credential_code")
        val credentialCode: String?,
        @SerializedName("credential_date")
        val credentialDate: String?,
        @SerializedName("organization")
        val credentialOrg: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so the nullable name, code, date and organization pass through as
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.credentialId)
        dest.writeString(this.credentialImage)
        dest.writeString(this.credentialName)
        dest.writeString(this.credentialCode)
        dest.writeString(this.credentialDate)
        dest.writeString(this.credentialOrg)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PetCredentialBody> {
            override fun createFromParcel(`in`: Parcel): PetCredentialBody = PetCredentialBody(`in`.readInt(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString())

            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<PetCredentialBody?> = arrayOfNulls(size)
        }
    }
}
