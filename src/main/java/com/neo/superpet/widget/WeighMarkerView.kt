/*
 * Draws the chart popup for a weight chart, showing the highlighted value and the date of the
 * matching weight log. updateData fills mData, and refreshContent uses each entry's x as an index
 * into it, so the chart entries must follow the list's order.
 */
package com.neo.superpet.widget

import android.content.Context
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.neo.superpet.R
import com.neo.superpet.ext.format
import com.neo.superpet.mvp.model.bean.LogWeighBody
import com.neo.superpet.utils.TypefaceHelper
import kotlinx.android.synthetic.main.marker_weigh_log_layout.view.*

class WeighMarkerView : MarkerView {
    private val mData = ArrayList<LogWeighBody>()

    constructor(context: Context) : super(context, R.layout.marker_weigh_log_layout) {
        marker_number.typeface = TypefaceHelper.get(context.applicationContext)
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // x is truncated to an index, so x = 3.0 reads mData[3]; a null entry falls back to index
        // 0.
        val noX = e?.x?.toInt() ?: 0
        marker_number.text = "${e?.y}"
        if (mData.size >= 0 && noX < mData.size) {
            // The date is multiplied by 1000 to turn seconds into milliseconds before formatting.
            marker_date.text = mData[noX].date.times(1000L).format("yyyy/MM/dd")
        }
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Centres the marker above the point: a 200 by 80 view gives (-100, -80).
        return MPPointF((-(width)) * 1.0f / 2, -height * 1.0f)
    }

    // Keeps the marker horizontally inside the chart and aligns its top with the point
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = offset
        offset.x = this.offset.x
        offset.y = this.offset.y

        val chart = chartView
        val width = width
        val height = height

        // With a width of 200, posX 30 gives 30 - 100 < 0, so x becomes -30 and the left edge sits
        // at 0. With a chart width of 1000 and posX 950, 950 + 200 - 100 = 1050 is too wide, so x
        // becomes -150.
        if (posX + offset.x < 0) {
            offset.x = -posX
        } else if (chart != null && posX + width + offset.x > chart.width) {
            offset.x = chart.width - posX - width
        }
        // posY + offset.y is 0, so the marker is drawn from the top of the chart whatever the
        // point's height.
        offset.y = -posY
        return offset
    }

    fun updateData(logs: ArrayList<LogWeighBody>?) {
        // A null list keeps the previous data. Otherwise the elements are copied in, so later
        // changes to the caller's list itself do not reach the marker.
        if (logs != null) {
            mData.clear()
            mData.addAll(logs)
        }
    }
}
