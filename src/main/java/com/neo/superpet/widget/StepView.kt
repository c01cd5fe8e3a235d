/*
 * Draws a vertical step indicator: a column of circles joined by bars, each with a text label,
 * coloured by that step's status. Callers pass a list of StepBean items to update(), which swaps
 * the shared node list under a lock and asks for a redraw. onDraw copies that list under the same
 * lock, spaces the nodes evenly over the measured height and reuses one RectF per node while
 * painting. drawX and drawRight then draw white marks inside the circle whose bounds are still
 * held in nodeRectF.
 */
package com.neo.superpet.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IntDef

import com.neo.superpet.utils.CommonUtil

class StepView : View {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, defAttr: AttributeSet?) : this(context, defAttr, 0)
    /**
     * The three paints and the reusable rectangles are created here so that onDraw does not
     * allocate them on each frame.
     */
    constructor(context: Context, defAttr: AttributeSet?, defStyleAttr: Int) : super(context, defAttr, defStyleAttr) {
        nodes.clear()
        stepNodePaint = Paint().apply { isAntiAlias = true }
        stepNodePaint?.style = Paint.Style.FILL_AND_STROKE
        stepLinePaint = Paint().apply { isAntiAlias = true }
        stepNodePaint?.style = Paint.Style.FILL
        stepTextPaint = Paint().apply { isAntiAlias = true }
        stepNodePaint?.style = Paint.Style.FILL
        nodeRectF = RectF()
        lineRectF = RectF()
        textRect = Rect()
    }

    /**
     * The status values match the StepStatus annotation and StepBean.status, and the orientation
     * values match the Orientation annotation.
     */
    companion object {
        const val STEP_STATUS_DEFAULT = 0 // 待完成

        const val STEP_STATUS_DONE = 1 // 完成

        const val STEP_STATUS_ERROR = 2 // 失败

        const val HORIZONTAL = 0

        const val VERTICAL = 1
    }

    /**
     * These IntDef annotations let lint flag ints that are not one of the listed constants; they
     * add no runtime check.
     */
    @IntDef(STEP_STATUS_DEFAULT, STEP_STATUS_DONE, STEP_STATUS_ERROR)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class StepStatus

    @IntDef(HORIZONTAL, VERTICAL)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Orientation

    @StepStatus
    private var currentNode: Int = 0

    @Orientation
    var currentOrientation: Int = VERTICAL

    /**
     * This count is kept equal to nodes.size by update() and is read together with the list in
     * onDraw.
     */
    private var nodeCount = 3

    private val doneColor = Color.parseColor("#FFED6E1E")

    private val errorColor = Color.parseColor("#FFFC3B14")

    private val todoColor = Color.parseColor("#FFD9D9D9")

    /**
     * This list is used as the lock object shared by update() and onDraw.
     */
    private val nodes = mutableListOf<StepBean>()

    /**
     * The value is in pixels, so each node is a 40 by 40 circle at the left edge of the view.
     */
    private val nodeRadius = 20F

    private var lineWeight = 10F

    private var space = 12F

    var stepNodePaint: Paint? = null

    var stepLinePaint: Paint? = null

    var stepTextPaint: Paint? = null

    private var nodeRectF: RectF? = null

    private var lineRectF: RectF? = null

    private var textRect: Rect? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * An empty collection returns early, so the steps already shown stay on screen. postInvalidate
     * lets this be called from a thread other than the UI thread.
     */
    fun update(steps: Collection<StepBean>) {
        if (steps.isEmpty()) {
            return
        }
        synchronized(nodes) {
            nodes.clear()
            nodes.addAll(steps)
            nodeCount = nodes.size
        }
        postInvalidate()
    }

    /**
     * The list and the count are copied under the lock, so a concurrent update() cannot change
     * them partway through drawing.
     */
    override fun onDraw(canvas: Canvas?) {
        val nodes: List<StepBean>
        val nodeCount: Int
        synchronized(this.nodes) {
            nodes = this.nodes.toList()
            nodeCount = this.nodeCount
        }
        if (nodes.size <= 0) {
            return
        }
        if (currentOrientation == VERTICAL) {
            // 按照View的高度，平分依次绘制节点
            val nodeCountInterval = nodeCount - 1
            val nodeSpace = if (nodeCountInterval == 0) {
                0F
            } else {
                // For example, a measured height of 440 with three nodes gives (440 - 40) / 2 =
                // 200, so nodes start at y = 0, 200 and 400 and the last one ends at the bottom
                // edge. A single node gives a spacing of 0.
                1 * 1F * (measuredHeight - 2 * nodeRadius) / nodeCountInterval
            }
            for (i in 0 until nodeCount) {
                // The node bounds are stored in the field so that drawX and drawRight can place
                // their marks inside the same circle.
                nodeRectF?.set(0F, i * nodeSpace, nodeRadius * 2, i * nodeSpace + nodeRadius * 2)
                val bean = nodes[i]
                // The node, its outgoing bar and its label all take the status colour. This also
                // resets the white colour that a mark left on stepNodePaint for the previous node.
                when (bean.status) {
                    STEP_STATUS_DEFAULT -> {
                        stepNodePaint?.color = todoColor
                        stepLinePaint?.color = todoColor
                        stepTextPaint?.color = todoColor
                    }
                    STEP_STATUS_DONE -> {
                        stepNodePaint?.color = doneColor
                        stepLinePaint?.color = doneColor
                        stepTextPaint?.color = doneColor
                    }
                    STEP_STATUS_ERROR -> {
                        stepNodePaint?.color = errorColor
                        stepLinePaint?.color = errorColor
                        stepTextPaint?.color = errorColor
                    }
                }
                canvas?.drawArc(nodeRectF!!, 0F, 360F, false, stepNodePaint!!)
                // The last node has no bar below it. For the other nodes, with a line weight of 10
                // the bar covers x 15 to 25, running from this node's centre to the next node's
                // centre.
                if (nodeCountInterval != i) {
                    lineRectF?.set(
                        nodeRadius - 1 * 1F * lineWeight / 2,
                        i * nodeSpace + nodeRadius,
                        nodeRadius + 1 * 1F * lineWeight / 2,
                        nodeRadius + (i + 1) * nodeSpace
                    )
                    canvas?.drawRect(lineRectF!!, stepLinePaint!!)
                }
                stepTextPaint?.textSize = CommonUtil.sp2px(context, 12F).toFloat()
                stepTextPaint?.getTextBounds(bean.label, 0, bean.label.length, textRect)
                // The label starts 52 px from the left, which is the node's width plus the gap.
                // Its baseline sits at the node's top plus the measured text height plus 6.
                canvas?.drawText(bean.label, 2 * nodeRadius + space, i * nodeSpace + textRect!!.height() + 6, stepTextPaint!!)
                when (bean.status) {
                    STEP_STATUS_DONE -> {
                        drawRight(canvas)
                    }
                    STEP_STATUS_ERROR -> {
                        drawX(canvas)
                    }
                }
            }
        }
    }

    /**
     * The X is inset by half the radius (10 px), so it runs from (10, 10) to (30, 30) and from
     * (30, 10) to (10, 30) inside the 40 px node box.
     */
    private fun drawX(canvas: Canvas?) {
        stepNodePaint?.color = Color.WHITE
        stepNodePaint?.strokeWidth = 3F
        if (nodeRectF == null) {
            return
        }
        canvas?.drawLines(
            floatArrayOf(
                nodeRectF!!.left + 1 * 1F * nodeRadius / 2,
                nodeRectF!!.top + 1 * 1F * nodeRadius / 2,
                nodeRectF!!.right - 1 * 1F * nodeRadius / 2,
                nodeRectF!!.bottom - 1 * 1F * nodeRadius / 2,

                nodeRectF!!.right - 1 * 1F * nodeRadius / 2,
                nodeRectF!!.top + 1 * 1F * nodeRadius / 2,
                nodeRectF!!.left + 1 * 1F * nodeRadius / 2,
                nodeRectF!!.bottom - 1 * 1F * nodeRadius / 2,
            ), stepNodePaint!!
        )
    }

    /**
     * The tick is two joined segments: from about (6.7, 20) down to (15, 30), then up to about
     * (33.3, 13.3), all relative to the node box.
     */
    private fun drawRight(canvas: Canvas?) {
        stepNodePaint?.color = Color.WHITE
        stepNodePaint?.strokeWidth = 3F
        if (nodeRectF == null) {
            return
        }
        canvas?.drawLines(
            floatArrayOf(
                nodeRectF!!.left + 1 * 1F * nodeRadius / 3,
                nodeRectF!!.top + nodeRadius / 1F,
                nodeRectF!!.left + 3 * 1F * nodeRadius / 4,
                nodeRectF!!.bottom - 1 * 1F * nodeRadius / 2,

                nodeRectF!!.left + 3 * 1F * nodeRadius / 4,
                nodeRectF!!.bottom - 1 * 1F * nodeRadius / 2,
                nodeRectF!!.right - 1 * 1F * nodeRadius / 3,
                nodeRectF!!.top + 2 * 1F * nodeRadius / 3,
            ), stepNodePaint!!
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun requestLayout() {
        super.requestLayout()
    }

    /**
     * StepBean holds one step's status and the text drawn beside its node. Both fields are
     * read-only, so a step only changes when update() receives a new list.
     */
    class StepBean constructor(
        @StepStatus
        val status: Int = STEP_STATUS_DEFAULT,
        val label: String = ""
    ) {
        override fun toString(): String {
            return "StepBean(status=$status, label='$label')"
        }
    }
}
