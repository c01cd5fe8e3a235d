/*
 * Shows local image files by path, with a delete button registered for child-click callbacks.
 */
package com.neo.superpet.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.R
import java.io.File

/**
 * 可删除的图片
 */
class DeleteAbleImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_image_del_layout
) {
    init {
        addChildClickViewIds(R.id.edit_del)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val image = holder.getView<ShapeableImageView>(R.id.edit_image)
        // An empty path or a path to a missing file skips the Glide load and leaves the image view
        // untouched.
        if (item.isNotEmpty()) {
            val file = File(item)
            if (file.exists()) {
                Glide.with(context).load(file).into(image)
            }
        }
    }
}
