/*
 * Arranges its children in a grid of columnCount columns and lets the user pick one child at a
 * time. onFinishInflate loads a typeface and attaches click handlers to the FlowGridItemView
 * children present at that point, so children added later get no handler. onMeasure makes every
 * child a square one column wide and sizes the layout to fit all rows. onLayout then places
 * children row by row, centering a last row that is not full. lastActivatedView carries the
 * current selection from one click to the next.
 */
package com.neo.superpet.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.TypefaceHelper

class FlowGridLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attributeSet, defStyle) {

    private var multiSelect = false
    var mListener: OnSelectedListener? = null

    private var vSpace: Int = 30
    private var hSpace: Int = 30
    private var columnCount: Int = 3
    private var lastActivatedView: FlowGridItemView? = null
    private var customTypeFace: Typeface? = null


    fun setOnSelectedListener(listener: OnSelectedListener) {
        mListener = listener
    }

    init {
        // Both gaps come from CommonUtil.dp2px(context, 12f) and replace the 30 defaults before
        // any measuring happens.
        vSpace = CommonUtil.dp2px(context, 12f)
        hSpace = CommonUtil.dp2px(context, 12f)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        val applicationContext = getContext().applicationContext
        customTypeFace = TypefaceHelper.get(applicationContext)
        initEvent()
    }

    private fun initEvent() {
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            if (childAt is FlowGridItemView) {
                val itemView = childAt
                // The index i is captured when the listener is attached, so it is what
                // onItemSelected receives later.
                itemView.setOnClickListener {
                    // A repeat click on the active item does nothing, so the listener is not
                    // notified twice.
                    if (lastActivatedView == itemView) {
                        return@setOnClickListener
                    }
                    // The new item is selected before the previous one is reset and before the
                    // listener runs, and it is stored as active only afterwards.
                    itemView.setSelected()
                    lastActivatedView?.reset()
                    mListener?.onItemSelected(it as FlowGridItemView, i)
                    lastActivatedView = itemView
                }
            }
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredWidth =
            MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // For example, 348 px of inner width with a 12 px gap gives (348 - 24) / 3 = 108 px per
        // square child.
        val n = (measuredWidth - (columnCount - 1) * hSpace) / columnCount
        var childWidthMeasureSpec: Int
        val childCount = childCount
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            val layoutParams = childAt.layoutParams
            layoutParams.width = n
            layoutParams.height = n
            childAt.layoutParams = layoutParams
            childWidthMeasureSpec = widthMeasureSpec
            measureChild(childAt, childWidthMeasureSpec, heightMeasureSpec)
        }
        val childCount2 = childCount
        val columnCount = columnCount
        // This is a ceiling division, so 7 children in 3 columns give 2 + 1 = 3 rows.
        val rowSize = childCount2 / columnCount + if (childCount % columnCount > 0) 1 else 0
        // Each row adds one vSpace, so 3 rows of 108 px give an exact height of 3 * 108 + 12 * 3 =
        // 360.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                rowSize * n + vSpace * rowSize,
                MeasureSpec.EXACTLY
            )
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val mColumnCount = columnCount
        val mRowCount =
            childCount / mColumnCount + if (childCount % mColumnCount > 0) 1 else 0
        if (mRowCount == 0) {
            return
        }
        val mChildWidth =
            (measuredWidth - paddingLeft - paddingRight - hSpace * (mColumnCount - 1)) / mColumnCount
        // Row height is taken from the measured height minus the gaps between rows.
        val sBetter =
            (measuredHeight - paddingTop - paddingBottom - vSpace * (mRowCount - 1)) / mRowCount
        // This local shadows childCount and holds how many children sit in the last row, for
        // example 1 when there are 7 children.
        val childCount = childCount % mColumnCount
        // Left offset that centers an incomplete last row
        val dim = (measuredWidth - (childCount * mChildWidth) - ((childCount - 1) * hSpace)) / 2
        val childCount2 = getChildCount()

        for (i in 0 until childCount2) {
            val i2 = i / mColumnCount
            val i3 = i % mColumnCount
            val childAt = getChildAt(i)
            childAt.layoutParams.width = mChildWidth
            childAt.layoutParams.height = sBetter
            // Children in a full last row, or in any earlier row, start at paddingStart; a partial
            // last row takes the else branch.
            if (getChildCount() % columnCount == 0 || i2 != mRowCount - 1) {
                childAt.layout(
                    paddingStart + (hSpace + mChildWidth) * i3,
                    paddingTop + (vSpace + sBetter) * i2,
                    paddingStart + (hSpace + mChildWidth) * i3 + mChildWidth,
                    paddingTop + (vSpace + sBetter) * i2 + sBetter
                )
            } else {
                // The offset dim is measured from the full measuredWidth and replaces paddingStart
                // for these children.
                childAt.layout(
                    (hSpace + mChildWidth) * i3 + dim,
                    paddingTop + (vSpace + sBetter) * i2,
                    (hSpace + mChildWidth) * i3 + dim + mChildWidth,
                    paddingTop + (vSpace + sBetter) * i2 + sBetter
                )
            }
        }
    }

    interface OnSelectedListener {
        fun onItemSelected(childView: FlowGridItemView, index: Int)
    }
}
