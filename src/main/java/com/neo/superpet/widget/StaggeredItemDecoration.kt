package com.neo.superpet.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Even gaps for a StaggeredGridLayoutManager grid: [hSpace] between columns and at both outer
 * edges, [vSpace] between rows. The column comes from the item's spanIndex, not its position,
 * because a staggered grid places items in whichever column is shortest.
 */
class StaggeredItemDecoration(
    context: Context,
    private val hSpace: Int,
    private val vSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val manager = parent.layoutManager as? StaggeredGridLayoutManager ?: return
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        val spanCount = manager.spanCount
        val column = if (params.isFullSpan) 0 else params.spanIndex
        // Each column gets the same total inset, e.g. 2 columns and 12: column 0 left 12/right 6,
        // column 1 left 6/right 12.
        outRect.left = hSpace - column * hSpace / spanCount
        outRect.right = if (params.isFullSpan) hSpace else (column + 1) * hSpace / spanCount
        // Items of the first row get the gap above them too.
        val position = parent.getChildAdapterPosition(view)
        if (position == column) outRect.top = vSpace
        outRect.bottom = vSpace
    }
}
