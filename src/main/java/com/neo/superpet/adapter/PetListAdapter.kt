/*
 * Binds pet profile cards with name, birthday, breed, gender and weight, plus a photo banner. The
 * breed text is chosen by region, and the banner shows a placeholder or loads each photo when its
 * page is bound.
 */
package com.neo.superpet.adapter

import cn.bingoogolapple.bgabanner.BGABanner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.R
import com.neo.superpet.ext.parsePetGender
import com.neo.superpet.glide.GlideUtils
import com.neo.superpet.mvp.model.bean.PetInfoBody
import com.neo.superpet.utils.CommonUtil

class PetListAdapter(private val mutableList: MutableList<PetInfoBody> = mutableListOf()) :
    BaseQuickAdapter<PetInfoBody, BaseViewHolder>(R.layout.item_pet, mutableList) {

    /**
     * Linear search that returns the first position with this petId, or -1 when there is none.
     */
    fun getItemById(petId: Int): Int {
        var pos = 0
        for (data in data) {
            if (data.petId == petId) {
                return pos
            }
            pos++
        }
        return -1
    }

    override fun convert(holder: BaseViewHolder, item: PetInfoBody) {
        holder.setText(R.id.item_pet_name, item.petName)
            .setText(R.id.item_pet_birthday, item.birthday)
            .setText(R.id.item_pet_breed, if (CommonUtil.inChina()) item.petSpeciesName else item.petSpeciesNameEn)
            .setText(R.id.item_pet_gender, if (item.petGender != null) parsePetGender(item.petGender!!, context) else null)
            .setText(R.id.item_pet_weight, "${item.weight}kg")
        val banner = holder.getView<BGABanner>(R.id.item_pet_photo)
        banner.let {
            // The image list is given to the banner before checking it, so the banner always gets
            // this item's current list, even when that list is empty.
            it.setData(R.layout.item_pet_gallery_banner, item.images, null)
            if (item.images.isNullOrEmpty()) {
                banner.showPlaceholder()
            } else {
                // The banner adapter runs per page and loads images[position] into that page's
                // image view, using ic_pet_photo in both resource slots.
                banner.setAdapter { _, itemView, _, position ->
                    item.images?.let { images ->
                        if (images.isNullOrEmpty()) {
                            return@setAdapter
                        }
                        val petPhotoBody = images[position]
                        val itemHolder = itemView.findViewById<ShapeableImageView>(R.id.item_pet_banner_image)
                        GlideUtils.loadImageView(
                            petPhotoBody.imageUrl,
                            R.mipmap.ic_pet_photo,
                            R.mipmap.ic_pet_photo,
                            itemHolder
                        )
                    }
                }
            }
        }

        // Sets an empty click delegate, so banner page taps do nothing.
        banner.setDelegate { _, _, _, _ -> }

    }
}
