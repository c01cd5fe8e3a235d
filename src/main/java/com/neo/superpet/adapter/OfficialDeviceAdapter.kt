/*
 * Binds official product records into selectable device rows, one ProductInfoBody per row. Each
 * row shows the product name and synopsis and loads the product image from its online URL.
 */
package com.neo.superpet.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.glide.GlideUtils
import com.neo.superpet.mvp.model.bean.ProductInfoBody

/**
 * 官方设备
 *
 */
class OfficialDeviceAdapter(
    val layoutId: Int = R.layout.item_select_device_layout
) : BaseQuickAdapter<ProductInfoBody, BaseViewHolder>(layoutId) {


    /**
     * Text views are set in a chain on the holder, and the image is then requested through
     * GlideUtils.
     */
    override fun convert(holder: BaseViewHolder, body: ProductInfoBody) {
        holder.setText(R.id.select_device_toushiji_name, body.productName)
            .setText(R.id.select_device_toushiji_desc, body.productSynopsis)
        val productImage = holder.getView<AppCompatImageView>(R.id.select_device_toushiji_image)
        // The ic_pet_photo resource is passed with the URL as the image to use besides the remote
        // one.
        GlideUtils.loadImageView(body.onlineUrl,R.mipmap.ic_pet_photo,productImage)
    }
}
