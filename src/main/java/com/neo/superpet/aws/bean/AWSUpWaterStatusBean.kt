/*
 * Gson serializes filterTime and eleValue under snake_case keys, and type defaults to 1.
 */
package com.neo.superpet.aws.bean

import com.google.gson.annotations.SerializedName

data class AWSUpWaterStatusBean(
    val type: Int = 1,
    @SerializedName("filter_time")
    var filterTime: Int = 0,
    @SerializedName("ele_value")
    val eleValue: Int = 1
)
