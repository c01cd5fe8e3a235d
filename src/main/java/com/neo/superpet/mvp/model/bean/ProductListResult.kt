/*
 * Wraps a JSON "product_list" array as a typed list.
 */
package com.neo.superpet.mvp.model.bean

import com.google.gson.annotations.SerializedName

data class ProductListResult<out L>(
    @SerializedName("product_list")
    val list: List<L>
)
