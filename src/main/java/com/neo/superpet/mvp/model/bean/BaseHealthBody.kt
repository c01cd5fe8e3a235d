/*
 * Points to one health record of one pet, and is Parcelable so it can be put in an Intent or
 * Bundle.
 */
package com.neo.superpet.mvp.model.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaseHealthBody(@SerializedName("health_id") val healthId: Int,
                          @SerializedName("pet_id") val petId: Int,
                          @SerializedName("index_flag") var index: Int) : Parcelable
