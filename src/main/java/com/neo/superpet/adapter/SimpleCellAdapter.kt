/*
 * Binds pet cards, each showing the pet's name, its avatar and a line about its health plan. The
 * plan is looked up per row through DataManager by pet id. No plan gives an orange warning text,
 * and an existing plan gives a grey count of bound devices.
 */
package com.neo.superpet.adapter

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.mvp.model.bean.PetInfoBody
import com.neo.superpet.utils.DataManager

class SimpleCellAdapter : BaseQuickAdapter<PetInfoBody, BaseViewHolder>(R.layout.item_bind_pet) {


    override fun convert(holder: BaseViewHolder, item: PetInfoBody) {
        val tvhp = holder.getView<AppCompatTextView>(R.id.bind_pet_plans)
        // A pet with no id is looked up as id 0.
        val hp = DataManager.getHealthPlanByPetId(item.petId ?: 0)
        tvhp.visibility = View.VISIBLE
        // Each branch sets the text colour before yielding the text. Recycled rows therefore
        // always get a colour that matches their own state.
        tvhp.text = if (hp == null) {
            tvhp.setTextColor(ContextCompat.getColor(context, R.color.Orange))
            context.getString(R.string.text_no_health_plan)
        } else {
            tvhp.setTextColor(ContextCompat.getColor(context, R.color.Grey500))
            // The device count is inserted as a string into the resource's format pattern.
            String.format(
                context.getString(R.string.text_binded_health_devices),
                hp.countDevice.toString()
            )
        }
        holder.setText(R.id.bind_pet_name, item.petName)
        // The paw image shows while the avatar loads, and it stays if the load yields nothing.
        Glide.with(context).load(item.petAvatar)
            .placeholder(R.mipmap.ic_pet_foot)
            .into(holder.getView<ImageView>(R.id.bind_pet_avatar))
    }
}
