package com.neo.superpet.mvp.model.bean

import android.os.Parcelable

import com.chad.library.adapter.base.entity.SectionEntity
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * @description 宠物品种. speciesChar is the initial the list groups by; header marks the first
 * species of each group (set by SpeciesPresenter, not by the server).
 */
@Parcelize
data class PetSpecieBody(
    @SerializedName("species_id")
    val speciesId: Int,
    @SerializedName("class_id")
    val classId: Int,
    @SerializedName("species_name")
    val speciesName: String?,
    @SerializedName("species_char")
    val speciesChar: String
) : SectionEntity, Parcelable {

    @IgnoredOnParcel
    @Transient
    var header: Boolean = false

    override val isHeader: Boolean
        get() = header
}
