/*
 * Draws a horizontal bar split into colored segments from a fixed list of value ranges, with each
 * segment's start value above it, a text label below it and a ring-shaped indicator over the
 * segment that holds the current progress. onMeasure sets the height from the measured text rows
 * plus the bar and spacing, and works out the shared segment width that every draw step reuses.
 * onDraw walks the segment list in order and then places the indicator by linear interpolation
 * inside the matching range. setProgress stores a new value and triggers a redraw.
 */
package com.neo.superpet.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.neo.superpet.R
import com.neo.superpet.utils.CommonUtil

class SubsectionProgressView @JvmOverloads constructor(
        private val context: Context,
        attributeSet: AttributeSet? = null, defStyle: Int = 0)
    : View(context, attributeSet, defStyle) {

    /**
     * start and end are inclusive bounds; as Number they may be Int or Float, and container
     * compares them as doubles.
     */
    data class SubsectionBean(
            val start: Number,
            val end: Number,
            val desc: String,
            val color: Int = Color.rgb(51, 51, 51))

    companion object {
        const val TAG = "SubsectionProgressView"
    }

    private var subsectionWidth = 0

    /**
     * The measured width is divided by this count, and buildProgressData adds four beans, so the
     * segments fill the width.
     */
    private var subsectionCount = 4

    /**
     * Horizontal gap in pixels between segments; spaceV is the vertical gap above and below the
     * bar.
     */
    private var space = 10

    private var spaceV = 20

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val descPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var indicatorRadius = 16

    /**
     * Used both as the stroke width and as the inset of the inner white circle, so it sets the
     * ring thickness.
     */
    private var indicatorWidthOutset = 6

    private var progressHeight = 10

    /**
     * The default 40 falls in the 25..49 range, so the indicator starts in the second segment.
     */
    private var mProgress = 40

    private val valueRect = Rect()
    private val descRect = Rect()
    private val progressRect = Rect()

    private val mData = mutableListOf<SubsectionBean>()

    init {
        buildProgressData()

        val array = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.SubsectionProgressView, defStyle, 0
        )

        progressPaint.apply {
            style = Paint.Style.FILL
        }

        descPaint.apply {
            color = Color.rgb(51, 51, 51)
            style = Paint.Style.FILL
            textSize = CommonUtil.sp2px(context, 14f).toFloat()
        }

        valuePaint.apply {
            color = Color.rgb(51, 51, 51)
            style = Paint.Style.FILL
            textSize = CommonUtil.sp2px(context, 14f).toFloat()
        }

        indicatorPaint.apply {
            color = Color.rgb(82, 136, 245)
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = indicatorWidthOutset * 1.0f
        }

        // Measure a single glyph to get the text line heights
        valuePaint.getTextBounds("中国人", 0, 1, valueRect)
        descPaint.getTextBounds("中国人", 0, 1, descRect)

        // The typeface is set after measuring, so valueRect and descRect hold the default
        // typeface's glyph heights.
        valuePaint.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
        descPaint.typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)

        array.recycle()
    }

    private fun buildProgressData() {
        mData.clear()
        for (i in 0 until 1) {
            mData.add(
                    SubsectionBean(
                            0, 24, context.getString(R.string.text_thin),
                            Color.rgb(33, 179, 167)
                    )
            )

            mData.add(
                    SubsectionBean(
                            25, 49,
                            context.getString(R.string.text_weight_perfect), Color.rgb(82, 136, 245)
                    )
            )

            mData.add(
                    SubsectionBean(
                            50, 74,
                            context.getString(R.string.text_excessive_weight),
                            Color.rgb(236, 153, 35)
                    )
            )

            mData.add(
                    SubsectionBean(
                            75, 100,
                            context.getString(R.string.text_super_weight),
                            Color.rgb(245, 82, 155)
                    )
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.setMeasuredDimension(
                View.getDefaultSize(
                        suggestedMinimumWidth,
                        widthMeasureSpec
                ),
                valueRect.height() + descRect.height() + progressHeight + spaceV * 2
        )

        Log.e(TAG, "$measuredWidth-----$measuredHeight")

        // Example: measuredWidth 1000 gives (1000 - 10 * 3) / 4 = 242 after integer division.
        subsectionWidth = (measuredWidth - space * (subsectionCount - 1)) / subsectionCount
        progressRect.set(0, valueRect.height(), subsectionWidth, valueRect.height() + progressHeight)
    }

    override fun onDraw(canvas: Canvas?) {
        // Each segment draws its value, bar and label; the indicator comes last so it paints over
        // the bar.
        mData.forEachIndexed { index, item ->
            drawValue(canvas, item, index)
            drawProgress(canvas, item, index)
            drawDesc(canvas, item, index)
        }
        drawIndicator(canvas)
    }

    private fun drawIndicator(canvas: Canvas?) {
        val cx = indexCenterX()
        // The bar's top is valueRect.height() + spaceV, so this is the bar's vertical center.
        val cy = valueRect.height() + spaceV + progressHeight.toFloat() / 2

        indicatorPaint.color = Color.rgb(82, 136, 245)
        canvas?.drawCircle(cx, cy, indicatorRadius.toFloat(), indicatorPaint)

        indicatorPaint.color = Color.WHITE
        canvas?.drawCircle(cx, cy, indicatorRadius.toFloat() - indicatorWidthOutset, indicatorPaint)
    }

    // X position of the indicator inside the first subsection containing the progress
    private fun indexCenterX(): Float {
        // Fallback when no range holds mProgress, such as 101 or -5: the indicator sits at the
        // left edge.
        var cx = indicatorRadius.toFloat()
        for ((index, item) in mData.withIndex()) {
            if (item.container(mProgress)) {
                val totalWidth = item.end.toFloat() - item.start.toFloat()
                val interval = mProgress - item.start.toFloat()
                // Example: progress 40 in 25..49 gives 15 / 24 = 0.625, times 242 is 151.25, plus
                // 1 * (242 + 10) places cx at 403.25.
                val what = interval / totalWidth

                // Clamps so the circle never extends left of its segment's start; progress 0 gives
                // 16, not 0.
                val whatX = (what * subsectionWidth).let {
                    if (it < indicatorRadius) indicatorRadius.toFloat() else it
                }

                cx = whatX + index * (subsectionWidth + space)
                break
            }
        }

        return cx
    }

    private fun drawValue(canvas: Canvas?, item: SubsectionBean, mIndex: Int) {
        // The first segment shows no start value, so the labels read 25, 50 and 75 at the left
        // edges of the later segments.
        if (mIndex == 0) return

        val value = "${item.start}"

        valuePaint.fontMetrics.let {
            // The absolute value of ((bottom - top) / 2 - bottom) is the distance from the
            // baseline to the font box's middle; adding half the glyph height centers the text in
            // the top row.
            var baseDy = Math.abs((it.bottom - it.top) / 2 - it.bottom)
            baseDy += valueRect.height() / 2
            canvas?.drawText(value, mIndex * (subsectionWidth + space) * 1f, baseDy, valuePaint)
        }
    }

    private fun drawDesc(canvas: Canvas?, item: SubsectionBean, mIndex: Int) {
        val desc = item.desc
        // Overwrites descRect with this label's bounds, so baseDy below uses the label's own
        // height.
        descPaint.getTextBounds(desc, 0, desc.length - 1, descRect)


        descPaint.fontMetrics.let {
            var baseDy = -it.bottom + (it.bottom - it.top) / 2
            baseDy += descRect.height() / 2
            // The label row begins below the value row, the bar and both spaceV gaps.
            canvas?.drawText(
                    desc,
                    0 + mIndex * (subsectionWidth + space) * 1f,
                    valueRect.height() + spaceV + progressRect.height() + spaceV + baseDy,
                    descPaint
            )
        }
    }

    private fun drawProgress(canvas: Canvas?, item: SubsectionBean, mIndex: Int) {
        progressPaint.color = item.color

        // Each bar starts at index * (subsectionWidth + space) and has 4-pixel rounded corners.
        canvas?.drawRoundRect(
                mIndex * (subsectionWidth + space) * 1f,
                valueRect.height().toFloat() + spaceV,
                mIndex * (subsectionWidth + space) * 1f + subsectionWidth,
                valueRect.height().toFloat() + progressHeight + spaceV,
                4f,
                4f,
                progressPaint
        )
    }

    /**
     * Both bounds count as inside, so a value equal to a range's end matches that range.
     */
    fun SubsectionBean.container(progress: Int): Boolean {
        return (progress.toDouble() >= start.toDouble()
                && progress.toDouble() <= end.toDouble())
    }

    /**
     * The value is not clamped; invalidate redraws without remeasuring.
     */
    fun setProgress(progress: Int) {
        this.mProgress = progress
        invalidate()
    }
}
