/*
 * Holds one product's id, title, price and optional image URL.
 */
package com.neo.superpet.mvp.model.bean

data class GoodsInfoBody(
    val goodsId: Int,
    val goodsTitle: String,
    val goodsPrice: Double,
    val goodsImageUrl: String?
)
