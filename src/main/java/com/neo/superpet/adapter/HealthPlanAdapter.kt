/*
 * Binds the home screen's per-pet health cards, choosing the layout from the pet's device count. A
 * pet with devices gets a card showing the plan day count, its name and how many devices it has. A
 * pet with no devices gets a card inviting the user to create a plan, with the pet name
 * highlighted. Both kinds pass the pet's images to showBanner. The close, create and both
 * pet-image views are registered as child-click targets, so taps on them reach the adapter's
 * child-click listener.
 */
package com.neo.superpet.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import cn.bingoogolapple.bgabanner.BGABanner
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.R
import com.neo.superpet.ext.setColorSpan
import com.neo.superpet.glide.GlideUtils
import com.neo.superpet.mvp.model.bean.HealthInfoBody
import com.neo.superpet.utils.CommonUtil

class HealthPlanAdapter :
    BaseMultiItemQuickAdapter<HealthInfoBody, BaseViewHolder>(null) {
    private val TYPE_DEVICES = 2

    private val TYPE_EMPTY_DEVICES = 1

    init {
        addItemType(TYPE_DEVICES, R.layout.item_home_health)
        addItemType(TYPE_EMPTY_DEVICES, R.layout.item_home_health_empty_device)
        addChildClickViewIds(R.id.item_health_empty_x, R.id.item_health_empty_create,
            R.id.item_health_empty_pet_image, R.id.item_health_pet_image
        )
    }

    /**
     * A count of 0 picks the empty card and a positive count picks the device card. A negative
     * count is left to the base class.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).countDevice == 0) {
            TYPE_EMPTY_DEVICES
        } else if (getItem(position).countDevice > 0) {
            TYPE_DEVICES
        } else {
            super.getItemViewType(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: HealthInfoBody) {
        when (holder.itemViewType) {
            TYPE_DEVICES -> {
                holder.setText(
                    R.id.item_health_count_day,
                    String.format(context.getString(R.string.text_plan_times), item.countDay)
                ).setText(R.id.item_health_pet_name, item.petName)
                    .setText(
                        R.id.item_health_count_device,
                        "${item.countDevice} ${context.getString(R.string.text_devices)}"
                    )
                showBanner(holder.getView(R.id.item_health_pet_image), item)
            }
            TYPE_EMPTY_DEVICES -> {
                // The orange 14sp span covers characters 1 through petName.count()+1, which
                // assumes the formatted text places the name right after one leading character.
                // For a name "Max" that colours indices 1 to 4.
                setColorSpan(
                    holder.getView<AppCompatTextView>(R.id.item_health_empty_plan),
                    String.format(context.getString(R.string.text_create_health_for), item.petName),
                    1,
                    item.petName.count() + 1,
                    ContextCompat.getColor(context, R.color.Orange),
                    CommonUtil.sp2px(context, 14f)
                )
                showBanner(holder.getView(R.id.item_health_empty_pet_image), item)
            }
        }
    }

    /**
     * With no images the banner shows its placeholder. Otherwise it receives the image list and
     * the gallery item layout, and the adapter lambda below fills each page.
     */
    private fun showBanner(banner: BGABanner, item: HealthInfoBody) {
        if (item.images.isEmpty()) banner.showPlaceholder()
        else banner.setData(R.layout.item_pet_gallery_banner, item.images, null)
        // The adapter and delegate are set again on every bind, so the lambda reads images from
        // the item currently bound to this banner.
        banner.setAdapter { _, view, _, i ->
            val body = item.images[i]
            val imageView = view!!.findViewById<ShapeableImageView>(R.id.item_pet_banner_image)
            // The pet-photo mipmap is used both while the image loads and if loading fails.
            GlideUtils.loadImageView(
                body.imageUrl, R.mipmap.ic_pet_photo, R.mipmap.ic_pet_photo, imageView
            )
        }
        banner.setDelegate { _, _, _, _ ->

        }
    }

}
