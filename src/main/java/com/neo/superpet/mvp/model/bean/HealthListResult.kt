/*
 * Wraps a Gson-parsed health_list array whose item type the caller chooses.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class HealthListResult<L>(
        @SerializedName("health_list")
        val list: List<L>
)
