/*
 * Shows a pet photo grid whose first cell is an "add" tile, followed by photo cells. The init
 * block registers a layout for each view type and the clickable child views. Photos are loaded
 * with Glide as bitmaps into a custom target, and removeById drops a photo by its image id.
 */
package com.neo.superpet.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.R
import com.neo.superpet.mvp.model.bean.PetPhotoBody
import com.orhanobut.logger.Logger

class PetGalleryAdapter : BaseMultiItemQuickAdapter<PetPhotoBody, BaseViewHolder>(null) {

    private var TYPE_ADD = 0
    private val TYPE_PHOTO = 1

    init {
        addItemType(TYPE_ADD, R.layout.item_gallery_add_type)
        addItemType(TYPE_PHOTO, R.layout.item_pet_gallery_layout)
        // Clicks on the add box and on each photo image are reported through the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.gallery_add_box, R.id.rounded_image)
    }

    /**
     * The type comes from position only, not from the item, so position 0 always uses the add
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_ADD
        }
        return TYPE_PHOTO
    }

    /**
     * Removes only the first item whose imageId matches, then stops; if none matches, nothing
     * changes.
     */
    fun removeById(imageId: Int) {
        var pos = 0
        for (data in data) {
            if (data.imageId == imageId) {
                removeAt(pos)
                break
            }
            pos++
        }
    }

    override fun convert(helper: BaseViewHolder, item: PetPhotoBody) {
        when (helper.itemViewType) {
            // The add tile needs no binding, since its layout is static.
            TYPE_ADD -> {

            }
            TYPE_PHOTO -> {
                val imageView = helper.getView<ShapeableImageView>(R.id.rounded_image)
                // Disk caching uses the ALL strategy, and ic_pet_photo serves as both placeholder
                // and error image.
                val requestOptions = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.ic_pet_photo)
                    .error(R.mipmap.ic_pet_photo)
                // The image is loaded as a Bitmap into a custom target, which sets it on the view
                // itself once ready. Failure and clear callbacks show the given error or placeholder drawable.
                Glide.with(context)
                    .asBitmap()
                    .apply(requestOptions)
                    .load(item.imageUrl)
                    .into(object : CustomViewTarget<ShapeableImageView, Bitmap>(imageView) {
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            imageView.setImageDrawable(errorDrawable)

                        }

                        // The decoded bitmap is set on the view directly.
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            Logger.e("${resource.width}...${resource.height}")
                            val layoutParams = imageView.layoutParams
                            imageView.setImageBitmap(resource)
                        }

                        override fun onResourceCleared(placeholder: Drawable?) {
                            imageView.setImageDrawable(placeholder)

                        }
                    })

            }
        }
    }
}
