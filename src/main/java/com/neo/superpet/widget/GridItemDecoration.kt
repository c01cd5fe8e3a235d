/*
 * Adds gaps between RecyclerView grid cells by splitting spaceH across columns and putting spaceV
 * above every row except the first.
 */
package com.neo.superpet.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration @JvmOverloads constructor(
    private val mSpanCount: Int = 2,
    private val spaceH: Int = 30,
    private val spaceV: Int = 30
) : RecyclerView.ItemDecoration() {

    private val TAG = "GridItemDecoration"


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % mSpanCount
        // With spaceH 30 and 2 spans, column 0 gets left 0 and right 15, and column 1 gets left 15
        // and right 0.
        outRect.left = spaceH * column / mSpanCount
        outRect.right = spaceH - (column + 1) * spaceH / mSpanCount
        if (position >= mSpanCount) {
            outRect.top = spaceV
        }
    }
}
