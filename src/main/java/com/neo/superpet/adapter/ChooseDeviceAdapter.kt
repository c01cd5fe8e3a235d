/*
 * Lists DeviceInfoBody items in the bind-pet row layout, showing each device's name and its online
 * image, with a device placeholder drawable.
 */
package com.neo.superpet.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.R
import com.neo.superpet.glide.GlideUtils
import com.neo.superpet.mvp.model.bean.DeviceInfoBody

/**
 * 绑定宠物选择设备
 */
class ChooseDeviceAdapter : BaseQuickAdapter<DeviceInfoBody, BaseViewHolder>(
    R.layout.item_bind_pet
) {

    override fun convert(holder: BaseViewHolder, item: DeviceInfoBody) {
        holder.setText(R.id.bind_pet_name, item.deviceName.toString())
        val avatar = holder.getView<ShapeableImageView>(R.id.bind_pet_avatar)
        GlideUtils.loadImageView(
            item.onlineUrl,
            R.drawable.bg_device,
            holder.getView(R.id.bind_pet_avatar)
        )
        // Scale type and padding are set again on every bind, so each row, recycled or not, shows
        // the image centred inside a 10-pixel inset on all sides.
        avatar.scaleType = ImageView.ScaleType.CENTER_INSIDE
        avatar.setContentPadding(10, 10, 10, 10)
    }
}
