/*
 * Shows recommended goods with title, price and a fixed picture.
 */
package com.neo.superpet.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.glide.GlideUtils
import com.neo.superpet.mvp.model.bean.GoodsInfoBody

class RecommendGoodsAdapter :
    BaseQuickAdapter<GoodsInfoBody, BaseViewHolder>(R.layout.item_goods_layout) {
    override fun convert(holder: BaseViewHolder, helper: GoodsInfoBody) {
        holder.setText(R.id.goods_title, helper.goodsTitle)
            .setText(R.id.goods_price, String.format("￥%.2f", helper.goodsPrice))
        // The image is always the bundled img_water_filter resource, whatever the goods item is.
        GlideUtils.loadImageView(R.mipmap.img_water_filter, holder.getView<ImageView>(R.id.goods_img))
    }
}
