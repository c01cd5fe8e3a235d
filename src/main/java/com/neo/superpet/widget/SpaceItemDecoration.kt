package com.neo.superpet.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.neo.superpet.R
import com.neo.superpet.utils.CommonUtil

/**
 * Spacing for a linear list: every item gets [space] on its left and [right] on its right, and
 * each item after the first gets [hightSpace] before it. With setDrawOver(true) a 1px divider is
 * drawn over the items between neighbours: a horizontal line when [isVertical], else a vertical one.
 */
class SpaceItemDecoration(
    ctx: Context,
    private val space: Int = CommonUtil.dp2px(ctx, 12f),
    private val hightSpace: Int = 0,
    private val isVertical: Boolean = true,
    private val right: Int = space
) : RecyclerView.ItemDecoration() {

    private var drawOver = false

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(ctx, R.color.list_divider)
        style = Paint.Style.FILL
    }

    /**
     * Whether to draw the divider line over the items.
     */
    fun setDrawOver(drawOver: Boolean) {
        this.drawOver = drawOver
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = space
        outRect.right = right
        // The first item gets no gap before it.
        outRect.top = if (position > 0) hightSpace else 0
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (!drawOver) return
        val itemCount = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // No divider after the last item.
            if (position == RecyclerView.NO_POSITION || position >= itemCount - 1) continue
            if (isVertical) {
                val bottom = child.bottom + child.translationY
                c.drawRect(
                    (parent.paddingLeft + space).toFloat(), bottom - 1,
                    (parent.width - parent.paddingRight - right).toFloat(), bottom, mPaint
                )
            } else {
                val end = child.right + child.translationX
                c.drawRect(end - 1, child.top.toFloat(), end, child.bottom.toFloat(), mPaint)
            }
        }
    }
}
