/*
 * Binds each banner page to an AdBody by loading its imageUrl with Glide into the page's
 * ShapeableImageView; a null model still reaches Glide, as a null URL.
 */
package com.neo.superpet.adapter

import android.view.View
import cn.bingoogolapple.bgabanner.BGABanner
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.R
import com.neo.superpet.mvp.model.bean.AdBody

/**
 * BannerViewAdapter适配器
 */
class BannerAdapter : BGABanner.Adapter<View, AdBody> {
    override fun fillBannerItem(
        banner: BGABanner?,
        itemView: View,
        model: AdBody?,
        position: Int
    ) {
        val bannerImage = itemView.findViewById<ShapeableImageView>(R.id.item_home_banner_image)
        Glide.with(itemView.context).load(model?.imageUrl).into(bannerImage)
    }

}
