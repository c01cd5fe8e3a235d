/*
 * Wraps one page of a paged JSON list reply: the page number, the "limit" value, the total count
 * and the page's items.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class PageListResult<out T>(
        @SerializedName("page")
        val curPage: Int,
        @SerializedName("limit")
        val offset: Int,
        @SerializedName("count")
        val count: Int,
        @SerializedName("list")
        val list: ArrayList<out T>
)
