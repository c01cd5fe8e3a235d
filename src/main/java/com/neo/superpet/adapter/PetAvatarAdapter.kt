/*
 * Shows one avatar cell per pet and finds pets by id. A row shows the pet's avatar image when it
 * has one, and otherwise only its name in place of the picture.
 */
package com.neo.superpet.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.R
import com.neo.superpet.glide.GlideUtils
import com.neo.superpet.mvp.model.bean.PetInfoBody

class PetAvatarAdapter : BaseQuickAdapter<PetInfoBody, BaseViewHolder>(R.layout.item_single_image) {

    override fun convert(holder: BaseViewHolder, item: PetInfoBody) {
        val avatarView = holder.getView<ShapeableImageView>(R.id.single_image)
        val nameView = holder.getView<AppCompatTextView>(R.id.single_title)
        // Both null and empty avatar strings take the name-only branch; each branch sets both
        // visibilities, because recycled holders may carry the other state.
        if (item.petAvatar.isNullOrEmpty()) {
            avatarView.visibility = View.GONE
            nameView.visibility = View.VISIBLE
            nameView.text = item.petName
        } else {
            avatarView.visibility = View.VISIBLE
            nameView.visibility = View.GONE
            GlideUtils.loadImageView(item.petAvatar, avatarView)
        }
    }

    /**
     * Linear search over the current data; returns the first matching index, or -1 when no pet has
     * that id.
     */
    fun indexOfPetId(petId: Int): Int {
        for ((index, data) in data.withIndex()) {
            if (data.petId == petId) {
                return index
            }
        }
        return -1
    }
}
