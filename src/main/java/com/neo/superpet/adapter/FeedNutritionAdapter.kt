/*
 * Lists food elements as coloured rows: a number in a custom typeface, a fixed gram unit, the
 * element name, a comparison built from scopeType and quantity, and a progress bar in the row's
 * colour. Each row's colour is taken from the constructor array at its layout position, so the
 * array needs an entry for every row. The progress drawable is rebuilt on each bind and shares one
 * grey background across rows.
 */
package com.neo.superpet.adapter

import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.neo.superpet.R
import com.neo.superpet.mvp.model.bean.FoodElementBody
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.TypefaceHelper

/**
 * 喂食营养
 */
class FeedNutritionAdapter(private val colors: IntArray) :
    BaseQuickAdapter<FoodElementBody, BaseViewHolder>(
        R.layout.nutrition_progressbr_layout
    ) {

    override fun convert(holder: BaseViewHolder, item: FoodElementBody) {
        val number = holder.getView<AppCompatTextView>(R.id.nutrition_number)
        number.typeface = TypefaceHelper.get(context.applicationContext)
        val unit = holder.getView<AppCompatTextView>(R.id.nutrition_unit)
        holder.setText(R.id.nutrition_unit, "g")
            .setText(R.id.nutrition_title, item.elementName)
        val type = holder.getView<AppCompatTextView>(R.id.nutrition_title_sub)
        // scopeType 0 to 4 maps to >, ≤, ≥, =, <, with full-width forms for >, = and <; type 1
        // with quantity 20 gives "≤20", and any other type leaves the text blank.
        val value = when (item.scopeType) {
            0 -> {
                //>
                "＞${item.quantity}"
            }
            1 -> {
                //<=
                "≤${item.quantity}"
            }
            2 -> {
                //>=
                "≥${item.quantity}"
            }
            3 -> {
                //=
                "＝${item.quantity}"
            }
            4 -> {
                //<
                "＜${item.quantity}"
            }
            else -> ""
        }
        type.text = value
        val color = colors[holder.layoutPosition]
        number.setTextColor(color)
        unit.setTextColor(color)
        updateColor(holder.getView(R.id.nutrition_progress), color)

    }

    /**
     * One grey rounded background shared by every progress drawable this adapter builds, created
     * on first use because it needs the context.
     */
    private var bgDrawable: GradientDrawable? = null
    private fun updateColor(progressBar: ProgressBar, color: Int) {
        if (bgDrawable == null) {
            bgDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    ContextCompat.getColor(context, R.color.Grey100),
                    ContextCompat.getColor(context, R.color.Grey100)
                )
            )
            bgDrawable!!.cornerRadius = CommonUtil.dp2px(context, 6.0f).toFloat()
        }
        // A new fill drawable on each call keeps each row's colour separate.
        val colorDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(color, color)
        )
        colorDrawable.cornerRadius = CommonUtil.dp2px(context, 6.0f).toFloat()
        // The ClipDrawable shows the fill from the start edge in proportion to its level, which
        // the ProgressBar sets from its progress.
        val draw = ClipDrawable(colorDrawable, Gravity.START, ClipDrawable.HORIZONTAL)
        val layers = LayerDrawable(arrayOf(bgDrawable, draw))
        // The background and progress ids tell the ProgressBar which layer to clip.
        layers.setId(0, android.R.id.background)
        layers.setId(1, android.R.id.progress)
        layers.setDrawableByLayerId(android.R.id.background, bgDrawable)
        layers.setDrawableByLayerId(android.R.id.progress, draw)
        progressBar.progressDrawable = layers
        // A fixed progress of 3, measured against whatever max the bar has, draws the same short
        // stub on every row.
        progressBar.progress = 3
    }
}
