/*
 * Draws a horizontal bar whose width shows value as a share of max, with a label and a
 * value-plus-unit text, all from an inflated layout. The constructor reads the styleable
 * attributes into fields, onFinishInflate pushes them into the child views, and onLayout shortens
 * the bar and moves the value text on each layout pass. setValue and setMax change fields, then
 * requestLayout so onLayout recomputes the width; setProgressColor repaints at once without a
 * relayout.
 */
package com.neo.superpet.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import com.neo.superpet.R
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.TypefaceHelper
import kotlinx.android.synthetic.main.feed_progress_view_layout.view.*

class FeedProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    // Denominator of the bar width; setMax stores negatives as 0.
    private var max = 100
    private var label: String = ""
    private var unit: String = "g"
    // Bar fill and value text color; stays transparent unless the color attribute or
    // setProgressColor supplies one.
    private var color: Int = Color.TRANSPARENT
    private var value = 0
    private var labelColor: Int = Color.TRANSPARENT

    init {
        removeAllViews()
        inflate(context, R.layout.feed_progress_view_layout, this)

        val a = context.obtainStyledAttributes(attributeSet, R.styleable.FeedProgressView, defStyle, 0)

        // Each hasValue check keeps the field's initial value when the XML omits that attribute.
        if (a.hasValue(R.styleable.FeedProgressView_max)) {
            max = a.getInt(R.styleable.FeedProgressView_max, 100)
        }
        if (a.hasValue(R.styleable.FeedProgressView_color)) {
            color = a.getColor(R.styleable.FeedProgressView_color, Color.parseColor("#21B3A7"))
        }
        if (a.hasValue(R.styleable.FeedProgressView_progressLabel)) {
            label = a.getString(R.styleable.FeedProgressView_progressLabel) ?: ""
        }
        if (a.hasValue(R.styleable.FeedProgressView_value)) {
            value = a.getInt(R.styleable.FeedProgressView_value, 0)
        }
        if (a.hasValue(R.styleable.FeedProgressView_unit)) {
            unit = a.getString(R.styleable.FeedProgressView_unit) ?: "g"
        }

        // When the label color is absent the label falls back to the same default as the bar color.
        labelColor = when (a.hasValue(R.styleable.FeedProgressView_progressLabelColor)) {
            true -> a.getColor(R.styleable.FeedProgressView_progressLabelColor, Color.parseColor("#21B3A7"))
            else -> {
                Color.parseColor("#21B3A7")
            }
        }
        a.recycle()
    }

    // The framework calls this after XML inflation, so the values read in init reach the child
    // views here.
    override fun onFinishInflate() {
        super.onFinishInflate()
        updateView()
    }

    private fun updateView() {
        feed_progress_value.typeface = TypefaceHelper.get(context.applicationContext)
        feed_progress_label.typeface = TypefaceHelper.get(context.applicationContext)

        feed_progress_label.text = label
        feed_progress_value.text = "${value}$unit"
        feed_progress_label.setTextColor(labelColor)
        updateColor(color)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 更新 progress的 宽度
        val maxWidth = feed_progress.width
        // super.onLayout has just placed the bar at its measured size, so maxWidth is the full
        // track each pass, not the previous shortened width. Example: value 30, max 100 and
        // maxWidth 200px give 0.3 * 200 = 60px.
        val progressW = value * 1f / max * maxWidth * 1f
        // Only the bar's right edge changes; then the value text's left edge moves to that new
        // right edge plus both margins while its right edge stays, so the text follows the bar.
        feed_progress.layout(feed_progress.left, feed_progress.top, feed_progress.left + progressW.toInt(), feed_progress.bottom)
        // 更新 progress_value 的坐标位置
        feed_progress_value.layout(
            feed_progress.right + feed_progress.marginEnd + feed_progress_value.marginStart, feed_progress_value.top,
            feed_progress_value.right, feed_progress_value.bottom
        )
    }

    private fun updateColor(colorInt: Int) {
        // Two equal gradient stops give a solid fill.
        val backgroundDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(colorInt, colorInt)
        )
        backgroundDrawable.cornerRadius = CommonUtil.dp2px(context, 6f).toFloat()
        feed_progress.background = backgroundDrawable
        // The value text shares the bar color, so one call repaints both.
        feed_progress_value.setTextColor(colorInt)
    }

    fun setValue(value: Int) {
        this.value = value
        // The text updates now, but the bar width changes only in the layout pass that
        // requestLayout schedules.
        feed_progress_value.text = "${value}$unit"
        requestLayout()
    }

    fun setMax(max: Int) {
        this.max = if (max < 0) 0 else max
        requestLayout()
    }

    fun setProgressColor(color: Int) {
        this.color = color
        // No relayout here, since only the drawable and text color change, not any size.
        updateColor(color)
    }
}
