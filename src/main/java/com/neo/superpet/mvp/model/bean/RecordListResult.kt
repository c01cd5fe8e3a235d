/*
 * Wraps a JSON "record_list" array as a typed list.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class RecordListResult<out L>(
    @SerializedName("record_list")
    val list: List<L>
)
