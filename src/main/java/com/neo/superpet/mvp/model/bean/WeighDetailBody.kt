/*
 * Bundles a pet's weight summary with its weight log and reference lists, read by Gson from one
 * JSON object.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class WeighDetailBody(
        @SerializedName("pet_info") val petInfo: WeighPetInfoBody,
        @SerializedName("log_list") val logs: ArrayList<LogWeighBody>,
        @SerializedName("refer_list") val refers: ArrayList<PetReferBody>)
