/*
 * Draws three stacked, filled pie wedges and an optional centered icon. The outer wedge starts at
 * the top, the second is inset by the outer width, and the center one is inset by both widths;
 * each sweeps progress/max of a full turn. Colors, widths, progresses, max and icon come from
 * styled attributes in init, which also creates the paints and rectangles that onMeasure sizes and
 * onDraw relies on. Later wedges cover earlier ones, so the outer and second wedges show only as
 * rings. Only the outer progress and the max can be changed after construction.
 */
package com.neo.superpet.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.neo.superpet.R

class RecordingProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    //最大进度
    private var mMaxProgress = 100

    //中心圆进度
    private var mCenterProgress = 100

    //环形 第二圈进度
    private var mSecondProgress = 100

    //第一圈当前进度
    private var mProgress = 50

    //最外层颜色和当前颜色
    private var mProgressColor = -0x1000000

    //环形颜色
    private var mSecondColor = -0x777778

    //中心圆颜色
    private var mCenterColor = -0x10000

    //最外层宽度
    private var mProgressWidth = 6

    //环形宽度
    private var mSecondWidth = 15

    //中心园宽度
    private var mCenterWidth = 40
    private var mCenterDrawable: Drawable? = null
    private var mCenterPaint: Paint? = null
    private var mSecondPaint: Paint? = null
    private var mProgressPaint: Paint? = null
    private var mProgressRectF: RectF? = null
    private var mSecondRectF: RectF? = null
    private var mCenterRectF: RectF? = null
    /**
     * Only the width mode is checked. When it is EXACTLY, both spec sizes are taken; otherwise the
     * view is 20 by 100 px whatever the height spec says. Wrapping each size in an EXACTLY spec
     * and reading it back returns the same number.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode: Int
        val mWidth: Int
        val mHeight: Int
        mode = MeasureSpec.getMode(widthMeasureSpec)
        mWidth =
            if (mode == MeasureSpec.EXACTLY) MeasureSpec.getSize(widthMeasureSpec) else 20
        mHeight =
            if (mode == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec) else 100
        setMeasuredDimension(
            MeasureSpec.getSize(
                MeasureSpec.makeMeasureSpec(
                    mWidth,
                    MeasureSpec.EXACTLY
                )
            ), MeasureSpec.getSize(
                MeasureSpec.makeMeasureSpec(
                    mHeight,
                    MeasureSpec.EXACTLY
                )
            )
        )
        // Rectangles are nested by inset: at 200 by 200 px with outer width 6 and second width 6,
        // they span 0..200, 6..194 and 12..188. They are created in init, so these null checks
        // pass once construction ends.
        if (mProgressRectF != null) {
            mProgressRectF!!.set(
                0f,
                0f,
                measuredWidth.toFloat(),
                measuredHeight.toFloat()
            )
        }
        if (mSecondRectF != null) {
            mSecondRectF!!.set(
                mProgressWidth.toFloat(),
                mProgressWidth.toFloat(),
                (measuredWidth - mProgressWidth).toFloat(),
                (measuredHeight - mProgressWidth).toFloat()
            )
        }
        if (mCenterRectF != null) {
            mCenterRectF!!.set(
                (mProgressWidth + mSecondWidth).toFloat(), (mProgressWidth + mSecondWidth)
                    .toFloat(),
                (measuredWidth - mProgressWidth - mSecondWidth).toFloat(),
                (measuredHeight - mProgressWidth - mSecondWidth).toFloat()
            )
        }
    }

    /**
     * Drawing order sets the stacking: outer wedge, then second, then center, then the icon on
     * top.
     */
    override fun onDraw(canvas: Canvas?) {
        drawProgress(canvas)
        drawSecondProgress(canvas)
        drawCenterProgress(canvas)
        //画中间图标
        if (mCenterDrawable != null && canvas != null) {
            // The icon is drawn at its intrinsic size and centered with integer division; a 48 px
            // icon in a 200 px view spans 76..124.
            var left = (measuredWidth - mCenterDrawable!!.intrinsicWidth) / 2
            var top = (measuredHeight - mCenterDrawable!!.intrinsicHeight) / 2
            var right = (measuredWidth + mCenterDrawable!!.intrinsicWidth) / 2
            var bottom = (measuredHeight + mCenterDrawable!!.intrinsicHeight) / 2
            mCenterDrawable!!.setBounds(left, top, right, bottom)
            canvas.save()
            mCenterDrawable?.draw(canvas)
            canvas.restore()
        }
    }

    //画最外层progress
    private fun drawProgress(canvas: Canvas?) {
        mProgressPaint?.style = Paint.Style.FILL
        // Starts at -90 degrees, the top, and sweeps clockwise; progress 25 of max 100 gives 90
        // degrees. The sweep uses float division, so a max of 0 gives an infinite or NaN sweep
        // instead of an exception.
        canvas?.drawArc(
            mProgressRectF!!,
            -90f,
            (mProgress * 360f / mMaxProgress),
            true,
            mProgressPaint!!
        )
    }

    //画中圈progress
    private fun drawSecondProgress(canvas: Canvas?) {
        mSecondPaint?.style = Paint.Style.FILL
        // Unlike the outer wedge, this one and the center one start at 0 degrees, the right-hand
        // side.
        canvas?.drawArc(
            mSecondRectF!!,
            0f,
            (mSecondProgress * 360f / mMaxProgress),
            true,
            mSecondPaint!!
        )
    }

    //画中心圆进度
    private fun drawCenterProgress(canvas: Canvas?) {
        mCenterPaint?.style = Paint.Style.FILL
        canvas?.drawArc(
            mCenterRectF!!,
            0f,
            (mCenterProgress * 360f / mMaxProgress),
            true,
            mCenterPaint!!
        )
    }

    //当前进度
    fun setProgress(progress: Int) {
        // Clamped to 0..mMaxProgress using the max current at call time, then redrawn. With max
        // 100, 150 becomes 100 and -5 becomes 0.
        var value = progress
        if (value < 0) {
            value = 0
        } else if (value > mMaxProgress) {
            value = mMaxProgress
        }
        mProgress = value
        invalidate()
    }

    //设置进度最大值
    fun setMaxProgress(max: Int) {
        // Negative values become 0. Nothing is redrawn and the stored progress is not re-clamped,
        // so set the max before the progress.
        var value = max
        if (value < 0) {
            value = 0
        }
        mMaxProgress = value
    }

    init {
        // Attributes are resolved against defStyleAttr with no default style resource.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RecordingProgressView, defStyleAttr, 0)
        // These defaults replace the field initializers: every width falls back to 6 px and every
        // progress to 100.
        mCenterColor = typedArray.getColor(
            R.styleable.RecordingProgressView_centerProgressColor,
            -65536
        )
        mSecondColor = typedArray.getColor(
            R.styleable.RecordingProgressView_secondProgressColor,
            -0x777778
        )
        mProgressColor = typedArray.getColor(
            R.styleable.RecordingProgressView_progressColor,
            -0x1000000
        )
        mCenterWidth = typedArray.getDimensionPixelSize(
            R.styleable.RecordingProgressView_centerProgressWidth, 6
        )
        mSecondWidth = typedArray.getDimensionPixelSize(
            R.styleable.RecordingProgressView_secondProgressWidth, 6
        )
        mProgressWidth = typedArray.getDimensionPixelSize(
            R.styleable.RecordingProgressView_progressWidth, 6
        )
        mCenterDrawable = typedArray.getDrawable(R.styleable.RecordingProgressView_centerDrawable)
        mProgress = typedArray.getInteger(R.styleable.RecordingProgressView_recording_progress, 100)
        mSecondProgress = typedArray.getInteger(R.styleable.RecordingProgressView_secondProgress, 100)
        mCenterProgress = typedArray.getInteger(R.styleable.RecordingProgressView_centerProgress, 100)
        mMaxProgress = typedArray.getInteger(R.styleable.RecordingProgressView_progressMax, 100)
        // Released once every value has been read; no attribute is read after this line.
        typedArray.recycle()
        // Paints take the colors just read. onDraw draws only through these paints, so a later
        // color change has to reach them to show.
        mCenterPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mCenterPaint!!.color = mCenterColor
        mSecondPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mSecondPaint!!.color = mSecondColor
        mProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mProgressPaint!!.color = mProgressColor
        mProgressRectF = RectF()
        mSecondRectF = RectF()
        mCenterRectF = RectF()
    }
}
