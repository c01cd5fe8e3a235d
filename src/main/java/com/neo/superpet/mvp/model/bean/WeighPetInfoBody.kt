/*
 * Carries current, weekly and yearly weight as Number, so either integer or decimal JSON values
 * fit.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class WeighPetInfoBody(
        @SerializedName("weight_now") val nowWeigh: Number,
        @SerializedName("weight_week") val weekWeigh: Number,
        @SerializedName("weight_year") val yearWeigh: Number
)
