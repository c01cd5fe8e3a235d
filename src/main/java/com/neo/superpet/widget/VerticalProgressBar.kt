/*
 * Draws a vertical bar filled from the bottom in proportion to mProgress / mMaxProgress, with
 * optional text to its right. The init block reads styled attributes into colors and sizes and
 * builds the paints. onMeasure fixes the bar height and reserves room for the text. onDraw resets
 * mProgressRect to the inner area, then drawBg, drawProgress and drawValue paint in that order,
 * with drawProgress moving the rectangle's top. getProgressPercent supplies the text for both
 * measuring and drawing, so the reserved width follows the displayed format. setProgress clamps to
 * 0..mMaxProgress, and minus floors at 0; both trigger a redraw.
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

import androidx.core.content.ContextCompat

import com.neo.superpet.R

import kotlin.math.max

class VerticalProgressBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : View(context, attributeSet, defStyle) {

    private val mValueRect: Rect = Rect() // 用于存放文本的尺寸

    private var mValueTextSize = 14 // 文本字体大小
    private var mValueTextColor = Color.BLACK // 文本字体颜色
    private var mValueSpace = 20 // px value的距离
    private var mProgressWidth = 40 // 进度条宽度
    private var mProgressHeight = 100
    private var mProgress = 100 // 进度
    private var mMaxProgress = 1000 // 最大进度
    private var mStrokeColor = Color.WHITE //描边颜色
    private var mStrokeWidth = 3 // 描边宽度
    private var mBgFillColor = Color.LTGRAY //背景颜色
    private var mProgressColor = Color.CYAN // 进度条颜色
    private var mValueMode = -1 //文本样式 -1：不展示  0：百分比，1:原始值

    private var mProgressPaint: Paint? = null
    private var mBgPaint: Paint? = null
    private var mValuePaint: Paint? = null
    /**
     * Shared by drawBg and drawProgress; onDraw resets it first because drawProgress changes its
     * top edge.
     */
    private var mProgressRect: RectF

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.VerticalProgressBar, defStyle, 0)
        mProgressColor = typedArray.getColor(R.styleable.VerticalProgressBar_progress_color, ContextCompat.getColor(context, R.color.Orange))
        mBgFillColor = typedArray.getColor(R.styleable.VerticalProgressBar_progress_backgroundColor, Color.LTGRAY)
        mStrokeColor = typedArray.getColor(R.styleable.VerticalProgressBar_progress_strokeColor, Color.WHITE)
        mValueTextColor = typedArray.getColor(R.styleable.VerticalProgressBar_progress_valueTextColor, Color.BLACK)
        mProgress = typedArray.getInteger(R.styleable.VerticalProgressBar_progress, 0)
        mMaxProgress = typedArray.getInteger(R.styleable.VerticalProgressBar_progress_max, 100)
        mStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.VerticalProgressBar_progress_strokeWidth, 3)
        mValueMode = typedArray.getInt(R.styleable.VerticalProgressBar_progress_valueMode, -1)
        mProgressWidth = typedArray.getDimensionPixelSize(R.styleable.VerticalProgressBar_progress_width, 30)
        mValueTextSize = typedArray.getDimensionPixelOffset(R.styleable.VerticalProgressBar_progress_valueTextSize, 12)
        typedArray.recycle()
        // 初始化
        // 当前进度画笔
        mProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mProgressPaint?.color = mProgressColor
        mProgressPaint?.style = Paint.Style.FILL_AND_STROKE
        // 背景画笔
        mBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // drawBg sets this paint's color and style again on every draw.
        mBgPaint?.color = ContextCompat.getColor(context, R.color.Grey300)
        mBgPaint?.style = Paint.Style.STROKE
        // 文本画笔
        mValuePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mValuePaint?.textSize = mValueTextSize.toFloat()
        mValuePaint?.color = mValueTextColor
        mValuePaint?.style = Paint.Style.FILL


        // 初始化矩形区域
        mProgressRect = RectF()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureWidthModel = MeasureSpec.getMode(widthMeasureSpec)
        val measureHeightModel = MeasureSpec.getMode(heightMeasureSpec)
        val width = if (measureWidthModel == MeasureSpec.EXACTLY) {
            // An exact width is never allowed below the bar width; any other mode uses the bar
            // width alone.
            MeasureSpec.getSize(widthMeasureSpec).coerceAtLeast(mProgressWidth)
        } else {
            mProgressWidth
        }
        val height = if (measureHeightModel == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            // Without an exact height the view uses a fixed 100 px.
            100
        }
        // 按占位文本测量 value 的宽度
        val value = getProgressPercent()
        // Reserves text width from a placeholder of the current text length; mode -1 gives
        // an empty string and zero width.
        mValuePaint?.getTextBounds("#".repeat(value.length), 0, value.length, mValueRect)
        // Bar height used by drawBg and as the text baseline in drawValue.
        mProgressHeight = height
        // Unless the width is exact, total width is bar, text and gap, e.g. 30 + 25 + 20 = 75.
        val totalWidth = if (measureWidthModel == MeasureSpec.EXACTLY) width else width + mValueRect.width() + mValueSpace
        setMeasuredDimension(MeasureSpec.getSize(MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.EXACTLY)),
                MeasureSpec.getSize(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)))
    }

    override fun onDraw(canvas: Canvas?) {
        // Inset by the stroke width on every side, so the outer shape shows a border of that
        // width, e.g. width 30, stroke 3, height 100 gives (3, 3, 27, 97).
        mProgressRect.set(mStrokeWidth.toFloat()
                , mStrokeWidth.toFloat()
                , mProgressWidth.toFloat() - mStrokeWidth
                , measuredHeight.toFloat() - mStrokeWidth
        )
        drawBg(canvas)
        drawProgress(canvas)
        drawValue(canvas)
    }

    private fun drawValue(canvas: Canvas?) {
        if (canvas != null) {
            val value = getProgressPercent()
            // Text starts mValueSpace to the right of the bar, with its baseline at the bar's
            // bottom edge.
            canvas.drawText(value, mProgressWidth.toFloat() + mValueSpace, mProgressHeight.toFloat(), mValuePaint!!)
        }
    }

    private fun getProgressPercent(): String {
        // Mode 0 uses integer division, e.g. progress 45 of 200 gives 4500 / 200 = 22, shown as
        // "22%". Any mode other than -1 and 0 shows the raw value, "45".
        return when (mValueMode) {
            -1 -> {
                ""
            }
            0 -> {
                if (mMaxProgress <= 0) {
                    "0%"
                } else {
                    (mProgress * 100 / mMaxProgress).toString() + "%"
                }
            }
            else -> {
                mProgress.toString()
            }
        }
    }

    private fun drawBg(canvas: Canvas?) {
        // The same paint draws the stroke-colored outer shape and then the fill color inside it,
        // so it is reconfigured between the two calls.
        mBgPaint?.color = mStrokeColor // 描边颜色
        mBgPaint?.style = Paint.Style.FILL
        canvas?.drawRoundRect(0f, 0f, mProgressWidth.toFloat(), mProgressHeight.toFloat(), 100f, 100f, mBgPaint!!)
        mBgPaint?.color = mBgFillColor // 背景颜色
        mBgPaint?.style = Paint.Style.FILL
        canvas?.drawRoundRect(mProgressRect, 100f, 100f, mBgPaint!!)
    }

    private fun drawProgress(canvas: Canvas?) {
        // 进度比例
        val progressHeight = 1.0f * mProgress / mMaxProgress
        mProgressRect.top = (1 - progressHeight) * measuredHeight
        canvas?.drawRoundRect(mProgressRect, 100f, 100f, mProgressPaint!!)
    }


    /**
     * Clamps out-of-range input, e.g. -5 becomes 0 and 150 with a max of 100 becomes 100;
     * postInvalidate also allows calls from other threads.
     */
    fun setProgress(value: Int) {
        val newV = when {
            value < 0 -> {
                0
            }
            value > mMaxProgress -> {
                mMaxProgress
            }
            else -> {
                value
            }
        }
        mProgress = newV
        postInvalidate()
    }

    fun getProgress(): Int {
        return mProgress
    }

    /**
     * Subtracts with a floor of 0, e.g. 3 minus 5 gives 0; it uses invalidate, so it must be
     * called on the UI thread.
     */
    fun minus(value: Int) {
        val temp = max(mProgress - value, 0)
        mProgress = temp
        invalidate()
    }
}
