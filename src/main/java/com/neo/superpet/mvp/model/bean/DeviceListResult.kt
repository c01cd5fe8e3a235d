/*
 * Wraps a device_list array of any item type L, read through Gson.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class DeviceListResult<L>(
    @SerializedName("device_list") val list: List<L>,
)
