/*
 * Sets up MPAndroidChart pie charts as plain filled disks. initNutritionChart strips the legend,
 * description, labels, hole, rotation and tap highlighting. setPieData then builds a new data set
 * from the entries and colours, clears any highlight and redraws. Call setPieData again whenever
 * the data changes.
 */
package com.neo.superpet.ext

import android.graphics.Color

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.MPPointF

fun PieChart.initNutritionChart() {
    legend.isEnabled = false
    isUsePercentValues = false
    description.isEnabled = false
    setExtraOffsets(0f, 0f, 0f, 0f) //四边偏移
    dragDecelerationFrictionCoef = 0.95f
    isDrawHoleEnabled = false //画实心
    setHoleColor(Color.WHITE)
    setTransparentCircleColor(Color.WHITE)
    setTransparentCircleAlpha(255)
    holeRadius = 0f
    transparentCircleRadius = 0f
    setDrawCenterText(false)
    setDrawEntryLabels(false)
    // -90 degrees places the start of the first slice at the top of the circle.
    rotationAngle = -90f
    isRotationEnabled = false
    isHighlightPerTapEnabled = false
}

fun PieChart.setPieData(entries: ArrayList<PieEntry>, space: Float = 0f, colors: List<Int>) {
    val dataSet = PieDataSet(entries, "")
    dataSet.setDrawIcons(false)
    dataSet.sliceSpace = space // 区域间的间隙
    dataSet.iconsOffset = MPPointF(0F, 40F)
    dataSet.selectionShift = 5f //选中态多出的长度
    // Colours go to slices in entry order and wrap around when there are fewer colours than
    // entries.
    dataSet.colors = colors

    val data = PieData(dataSet)
    //不显示数值
    data.setValueFormatter(object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return ""
        }
    })

    this.data = data

    // undo all highlights
    highlightValues(null)

    invalidate()
}
