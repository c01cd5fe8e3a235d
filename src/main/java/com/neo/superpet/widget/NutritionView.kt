/*
 * Shows one nutrient as a number, unit, title and comparison line above a horizontal bar whose
 * fill color comes from updateColor. Init calls updateColor before any child exists, so at that
 * point the bar drawable is only built; onFinishInflate attaches it, and later updateColor calls
 * attach it directly. updateData writes text only and leaves the bar alone.
 */
package com.neo.superpet.widget

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.neo.superpet.R
import com.neo.superpet.utils.CommonUtil

/**
 * Built with a three-argument constructor and a two-argument one that passes defStyle 0, so
 * it can be inflated from a layout file.
 */
class NutritionView(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int,
) : FrameLayout(context, attributeSet, defStyle) {

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    private var progressDrawable: Drawable? = null

    /**
     * Grey track used as the bottom layer of every bar drawable. It is declared above init so it
     * already exists when init calls updateColor.
     */
    private val bgDrawable = GradientDrawable().apply {
        setColor(ContextCompat.getColor(context, R.color.Grey100))
        cornerRadius = CommonUtil.dp2px(context, 1f).toFloat()
    }


    init {
        updateColor(ContextCompat.getColor(context, R.color.color_data))
    }

    /**
     * Children exist only from here on, so this is where the layer list built during init first
     * reaches the progress bar.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val progressBar = findViewById<ProgressBar>(R.id.nutrition_progress)
        progressBar.progressDrawable = LayerDrawable(arrayOf(bgDrawable, progressDrawable))
    }

    fun updateData(data: NutritionBean) {
        findViewById<AppCompatTextView>(R.id.nutrition_number).text =
            data.number.toString()
        findViewById<AppCompatTextView>(R.id.nutrition_unit).text =
            data.unit
        findViewById<AppCompatTextView>(R.id.nutrition_title).text =
            data.title
        // Comparison sign shown before the percent, chosen by mode
        findViewById<AppCompatTextView>(R.id.nutrition_title_sub).text = when (data.mode) {
            // For example, mode 1 with percent "30%" shows "≥30%". A mode outside 0..4 clears the
            // text.
            0 -> "＞${data.percent}"
            1 -> "≥${data.percent}"
            2 -> "＝${data.percent}"
            3 -> "≤${data.percent}"
            4 -> "＜${data.percent}"
            else -> ""
        }
    }

    /**
     * Two equal gradient stops give a solid fill. The ClipDrawable, anchored at START, reveals
     * that fill from the left in proportion to its level. The ?. skips attaching while no child
     * exists yet.
     */
    fun updateColor(colorInt: Int) {
        val progressDrawBle = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            IntArray(2) { colorInt })
        progressDrawable = ClipDrawable(
            progressDrawBle,
            Gravity.START, ClipDrawable.HORIZONTAL
        )
        val progressBar = findViewById<ProgressBar>(R.id.nutrition_progress)
        progressBar?.progressDrawable = LayerDrawable(arrayOf(bgDrawable, progressDrawable))
    }

    open class NutritionBean(
        val number: Number,
        val unit: String,
        val title: String,
        val mode: Int,
        val percent: String,
        val max: Int,
    )
}
