/*
 * Shows knowledge modules as selectable cards. moduleId picks a selector drawable, and the item's
 * isChecked flag drives both the drawable's selected state and white text, while unchecked cards
 * use the resolved black colour. updateIndexAndResetOther moves the check to one position and
 * redraws every row. moduleById looks a module up by id.
 */
package com.neo.superpet.adapter

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.mvp.model.bean.ModuleBody
import kotlin.properties.Delegates

class KnowledgeModuleAdapter(context: Context) :
    BaseQuickAdapter<ModuleBody, BaseViewHolder>(R.layout.item_knowledge_module_layout) {
    /**
     * Resolved once in init from the constructor's context, so convert does not look the colour up
     * on each bind.
     */
    private var textBlack: Int by Delegates.notNull()

    init {
        textBlack = ContextCompat.getColor(context, R.color.text_black)
    }

    override fun convert(holder: BaseViewHolder, item: ModuleBody) {
        holder.setText(R.id.module_title, item.name)
            .setText(R.id.module_sub_title, item.nameEn)

        val cover = holder.getView<AppCompatImageView>(R.id.module_cover)

        // Any moduleId other than 1, 2 or 3 leaves the cover's background unchanged.
        when (item.moduleId) {
            1 -> cover.setBackgroundResource(R.drawable.novice_pet_selector)
            2 -> cover.setBackgroundResource(R.drawable.foster_care_selector)
            3 -> cover.setBackgroundResource(R.drawable.basic_case_selector)
        }

        cover.isSelected = item.isChecked

        val title = holder.getView<AppCompatTextView>(R.id.module_title)
        val subTitle = holder.getView<AppCompatTextView>(R.id.module_sub_title)

        if (item.isChecked) {
            title.setTextColor(android.graphics.Color.WHITE)
            subTitle.setTextColor(android.graphics.Color.WHITE)
        } else {
            title.setTextColor(textBlack)
            subTitle.setTextColor(textBlack)
        }
    }

    /**
     * 更改当前所选index以及重置之前的所选状态
     */
    fun updateIndexAndResetOther(position: Int) {
        // Every item is rewritten, so only the given position ends up checked. A position outside
        // the list clears all checks.
        data.forEachIndexed { index, bean -> bean.isChecked = index == position }
        // The whole range is refreshed because any row may have lost its check.
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * 根据moduleId查询对应的模块
     */
    fun moduleById(currentModuleId: Int): ModuleBody? {
        // The first module with a matching id is returned. If none matches, the method returns
        // null.
        this.data.forEach {
            if (it.moduleId == currentModuleId) {
                return it
            }
        }
        return null
    }
}
