/*
 * Draws a circular progress indicator: a full background ring, an arc for the current progress on
 * top of it, and a filled disc inside. All geometry is recomputed in onDraw from the smaller
 * measured side. The two setters only store the progress and request a redraw.
 */
package com.neo.superpet.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.neo.superpet.R

class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    /**
     * Progress on a 0 to maxProgress scale. The setters keep it non-negative but do not cap it at
     * maxProgress.
     */
    private var mProgress = 0
    private val mSecondPaint = Paint()
    private val mProgressPaint = Paint()
    private val mFillPaint = Paint()

    private var maxProgress = 100
    private var mProgressWidth = 30F
    /**
     * Gap in pixels between the ring's inner edge and the filled disc.
     */
    private var space = 20

    private val secondRectF = RectF()
    private val progressRectF = RectF()
    private val fillRectF = RectF()

    init {
        mSecondPaint.apply {
            color = ContextCompat.getColor(context, R.color.Grey100)
            style = Paint.Style.STROKE
            strokeWidth = mProgressWidth
            isAntiAlias = true
        }
        mProgressPaint.apply {
            color = ContextCompat.getColor(context, R.color.Orange)
            style = Paint.Style.STROKE
            strokeWidth = mProgressWidth
            isAntiAlias = true
        }
        mFillPaint.apply {
            color = ContextCompat.getColor(context, R.color.min_orange)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Using the smaller side keeps the circle round. It is drawn from the top-left corner, so
        // in a non-square view the extra space is left on the right or at the bottom.
        val min = Math.min(measuredWidth, measuredHeight)
        // Insetting by half the stroke keeps the stroke inside the view. For a 200px side with a
        // 30px stroke, the rect spans 15 to 185.
        secondRectF.set(
            mProgressWidth * 1F / 2F,
            mProgressWidth * 1F / 2F,
            min - mProgressWidth * 1F / 2F,
            min - mProgressWidth * 1F / 2F,
        )
        progressRectF.set(
            mProgressWidth * 1F / 2F,
            mProgressWidth * 1F / 2F,
            min - mProgressWidth * 1F / 2F,
            min - mProgressWidth * 1F / 2F,
        )
        // The disc is inset by the full stroke plus space. With a 200px side that spans 50 to 150,
        // leaving a 20px gap inside the ring, whose stroke ends at 30.
        fillRectF.set(
            mProgressWidth + space,
            mProgressWidth + space,
            min - mProgressWidth - space,
            min - mProgressWidth - space,
        )
        // Maps progress to a sweep angle: 25 of 100 gives 90 degrees.
        val progress = (mProgress * 1f / maxProgress) * 360f
        canvas.drawArc(secondRectF, 0f, 360f, false, mSecondPaint)
        // A start angle of 90 begins at the bottom of the circle, because canvas angles run
        // clockwise from the right. useCenter false draws only the stroked arc.
        canvas.drawArc(progressRectF, 90f, progress, false, mProgressPaint)
        canvas.drawArc(fillRectF, 0f, 360f, false, mFillPaint)
    }


    /**
     * Calls invalidate, so it must run on the UI thread.
     */
    fun setProgress(progress: Int) {
        mProgress = if (progress < 0) 0 else progress
        invalidate()
    }

    /**
     * Same as setProgress but uses postInvalidate, which may be called from any thread.
     */
    fun setInvalidateProgress(progress: Int) {
        mProgress = if (progress < 0) 0 else progress
        postInvalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

}
