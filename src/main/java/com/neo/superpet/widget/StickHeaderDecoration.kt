package com.neo.superpet.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.neo.superpet.R
import com.neo.superpet.adapter.BaseStickHeaderAdapter
import com.neo.superpet.utils.CommonUtil

/**
 * Pins the group name of the first visible row at the top of a list whose adapter is a
 * [BaseStickHeaderAdapter]. When the next group's header row reaches the pinned bar it pushes the
 * bar up. Lists with another adapter are left untouched.
 */
class StickHeaderDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val mHeaderHeight = CommonUtil.dp2px(context, 30f)
    private val mTextPadding = CommonUtil.dp2px(context, 16f).toFloat()

    private val mBgPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.sticky_header_bg)
    }

    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_black)
        textSize = CommonUtil.sp2px(context, 14f).toFloat()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? BaseStickHeaderAdapter<*, *> ?: return
        if (parent.childCount == 0) return
        val first = parent.getChildAt(0)
        val position = parent.getChildAdapterPosition(first)
        if (position == RecyclerView.NO_POSITION) return
        val groupName = adapter.getGroupName(position) ?: return

        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        var bottom = (parent.paddingTop + mHeaderHeight).toFloat()
        // The next group's header pushes the pinned bar up as it scrolls under it.
        if (position + 1 < adapter.itemCount && adapter.isHeader(position + 1)) {
            parent.getChildAt(1)?.let { bottom = minOf(bottom, it.top.toFloat()) }
        }
        val top = bottom - mHeaderHeight
        c.drawRect(left, top, right, bottom, mBgPaint)
        val fm = mTextPaint.fontMetrics
        val baseline = top + (mHeaderHeight - fm.bottom - fm.top) / 2
        c.drawText(groupName, left + mTextPadding, baseline, mTextPaint)
    }
}
