/*
 * Gson wrapper for any response whose only payload is a JSON "list" array.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class ListResult<L>(
    @SerializedName("list")
    val list:List<L>
)
