package com.neo.superpet.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.neo.superpet.R
import com.neo.superpet.utils.CommonUtil

/**
 * Bar chart whose bars have rounded top corners (the daily intake chart of the feeding analysis).
 */
class CornerBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BarChart(context, attrs) {

    private val mRadius = CommonUtil.dp2px(context, 4f).toFloat()
    private val mBarColor = ContextCompat.getColor(context, R.color.colorAccent)

    /**
     * Shows these entries as the chart's only data set, without value labels.
     */
    fun refresh(entries: List<BarEntry>) {
        val dataSet = BarDataSet(entries, "")
        dataSet.setColor(mBarColor)
        val barData = BarData(dataSet)
        barData.setBarWidth(0.5f)
        barData.setDrawValues(false)
        setData(barData)
    }

    /**
     * A rounded rectangle whose lower corners are squared off again, so only the top is rounded.
     */
    override fun drawBar(canvas: Canvas, rect: RectF, paint: Paint) {
        val radius = minOf(mRadius, rect.width() / 2, rect.height() / 2)
        canvas.drawRoundRect(rect, radius, radius, paint)
        canvas.drawRect(rect.left, rect.bottom - radius, rect.right, rect.bottom, paint)
    }
}
