/*
 * Shows a large value text beside a small unit text, centred in a horizontal row, with the initial
 * strings taken from the itemValue and itemUnit attributes. init builds and styles both text
 * views, adds the value before the unit, and fills them through updateStatus; setSelected and
 * reset only swap the row's background drawable.
 */
package com.neo.superpet.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.neo.superpet.R
import com.neo.superpet.utils.TypefaceHelper

class FlowGridItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    private var valueView: AppCompatTextView? = null
    private var unitView: AppCompatTextView? = null

    private var currentValue: String = ""
    private var currentUnit: String = ""

    init {
        orientation = HORIZONTAL
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.FlowGridItemView, defStyle, 0)
        // A missing attribute becomes an empty string.
        currentValue = a.getString(R.styleable.FlowGridItemView_itemValue) ?: ""
        currentUnit = a.getString(R.styleable.FlowGridItemView_itemUnit) ?: ""
        a.recycle()

        // Both text views get the same attribute set and style as this row, then have size, color
        // and background overridden in code.
        valueView = AppCompatTextView(context, attributeSet, defStyle)
        unitView = AppCompatTextView(context, attributeSet, defStyle)
        // setTextSize(float) takes scaled pixels.
        valueView?.setTextSize(30f)
        valueView?.setTextColor(ContextCompat.getColor(context, R.color.Orange))
        valueView?.setTypeface(TypefaceHelper.get(context.applicationContext))
        valueView?.setBackgroundColor(Color.TRANSPARENT)

        unitView?.setTextSize(12f)
        unitView?.setTextColor(ContextCompat.getColor(context, R.color.Grey700))
        unitView?.setBackgroundColor(Color.TRANSPARENT)
        addView(valueView)
        addView(unitView)
        gravity = Gravity.CENTER
        // The selection flag passed here has no effect on the views, since updateStatus reads only
        // the value and unit.
        updateStatus(GridItemBean(currentValue, currentUnit, false))
    }

    private fun updateStatus(bean: GridItemBean) {
        valueView?.text = bean.getValue().toString()
        unitView?.text = bean.getUnit()
    }

    /**
     * Holds a value, a unit with a default, and a selection flag, each exposed through a getter.
     */
    class GridItemBean(
        private val value: String,
        private val unit: String = "顿",
        private val isSelected: Boolean = false
    ) {
        fun getValue() = value
        fun isSelected() = isSelected
        fun getUnit() = unit
    }

    fun setSelected() {
        setBackgroundResource(R.drawable.bg_feed_num_selected)
    }

    fun reset() {
        setBackgroundResource(R.drawable.bg_feed_num_normal)
    }
}
