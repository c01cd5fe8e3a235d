/*
 * Shows each pet credential's name, code, date, issuing organisation and image, with a grey
 * placeholder, and offers a lookup from credential id to list position.
 */
package com.neo.superpet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.glide.GlideUtils
import com.neo.superpet.mvp.model.bean.PetCredentialBody

/**
 * 证件列表adapter
 */
class CredentialAdapter : BaseQuickAdapter<PetCredentialBody, BaseViewHolder>(
    R.layout.item_pet_credential_layout
) {

    override fun convert(holder: BaseViewHolder, item: PetCredentialBody) {
        holder.setText(R.id.credential_name, item.credentialName)
            .setText(R.id.credential_code, item.credentialCode)
            .setText(R.id.credential_date, item.credentialDate)
            .setText(R.id.credential_org, item.credentialOrg)
        GlideUtils.loadImageView(
            item.credentialImage,
            R.drawable.bg_image_grey,
            holder.getView(R.id.credential_image)
        )
    }

    /**
     * Linear scan that returns the first position whose credentialId matches, or -1 when none
     * does; with ids [4, 7], asking for 7 returns 1.
     */
    fun getItemById(credentialId: Int): Int {
        var index = 0
        data.forEach {
            if (it.credentialId == credentialId) return index
            index++
        }
        return -1
    }
}
