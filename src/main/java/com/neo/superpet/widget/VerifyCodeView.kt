/*
 * Collects a fixed-length numeric code key by key, with no text field: a touch focuses the view
 * and opens the soft keyboard, and onKeyDown appends or deletes digits in codeBuilder, notifies
 * the listener and redraws. onMeasure derives one square box size from the given width and height,
 * and the rectFs getter lays out rectCount boxes from that size. onDraw then fills the boxes,
 * highlighting the next one to fill, and draws each entered digit (or an asterisk in password
 * mode) centred in its box. Because rectFs reads rectSize, mWidth and mHeight, drawing depends on
 * onMeasure having run first.
 */
package com.neo.superpet.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.text.InputType
import android.text.TextPaint
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager

import com.neo.superpet.utils.CommonUtil

class VerifyCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val margin = 26
    /**
     * Each box is inset by this amount, and the measured width adds it twice per box.
     */
    private var strokeWidth: Float = CommonUtil.dp2px(context, 1f).toFloat()
    private var rectCount = 4
    private val rectPaint: Paint = Paint()
    private val textPaint: TextPaint = TextPaint()
    private var textOffsetX = 0f
    private var textOffsetY = 0f
    private var spaceH: Float = CommonUtil.dp2px(context, margin.toFloat()).toFloat()
    /**
     * Stays null until the first key, getText or accessibility call creates it; drawRect treats
     * null like an empty code and highlights box 0.
     */
    private var codeBuilder: StringBuilder? = null
    private var rectSize = 0
    /**
     * While true, drawRect leaves rectPaint's color alone, so the color set by showError persists
     * until a delete key clears the flag.
     */
    private var error = false
    private var mWidth = 0
    private var mHeight = 0
    private var listener: OnTextChangListener? = null
    private var passwordMode = false

    fun setPasswordMode(passwordMode: Boolean) {
        this.passwordMode = passwordMode
    }

    /**
     * Consumes every touch event; focus is requested on each one, but the keyboard is shown only
     * on ACTION_DOWN.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        requestFocus()
        if (event.action == MotionEvent.ACTION_DOWN) {
            val systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE)
            (systemService as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_FORCED)
        }
        return true
    }

    fun getError(): Boolean {
        return error
    }

    fun setError(error: Boolean) {
        this.error = error
    }

    fun showError() {
        error = true
        rectPaint.color = Color.parseColor("#d0011b")
        invalidate()
    }

    interface OnTextChangListener {
        fun afterTextChanged(text: String)
    }

    /**
     * rectFs builds this many boxes from the rectSize that onMeasure last computed.
     */
    fun setTextCount(count: Int) {
        rectCount = count
        invalidate()
    }

    fun setListener(listener: OnTextChangListener?) {
        this.listener = listener
    }

    /**
     * With fullEditor false, committed text is delivered as key events, so digits from the
     * keyboard arrive through onKeyDown.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val inputConnection = BaseInputConnection(this, false)
        outAttrs.actionLabel = null
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER
        outAttrs.imeOptions = EditorInfo.IME_ACTION_NEXT
        return inputConnection
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (codeBuilder == null) codeBuilder = StringBuilder()
        // Deleting on an empty code does nothing; a successful delete also ends the error state so
        // the boxes get their normal colors again.
        if (keyCode == KeyEvent.KEYCODE_DEL && codeBuilder!!.isNotEmpty()) {
            error = false
            codeBuilder!!.deleteCharAt(codeBuilder!!.length - 1)
            if (listener != null) {
                listener!!.afterTextChanged(codeBuilder.toString())
            }
            invalidate()
        } else if (keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9) {
            // Digits past rectCount are dropped; the key code maps to its digit, e.g. KEYCODE_7 -
            // KEYCODE_0 = 7, which is appended as "7".
            if (codeBuilder!!.length < rectCount) {
                codeBuilder!!.append(keyCode - KeyEvent.KEYCODE_0)
                if (listener != null) {
                    listener!!.afterTextChanged(codeBuilder.toString())
                }
                invalidate()
            }
        }
        // Hides the keyboard once every box is filled, e.g. after the 4th digit with four boxes,
        // or when Enter is pressed.
        if (codeBuilder!!.length >= rectCount || keyCode == KeyEvent.KEYCODE_ENTER) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(this.windowToken, 0)
        }
        return super.onKeyDown(keyCode, event)
    }

    fun getText(): String {
        if (codeBuilder == null) codeBuilder = StringBuilder()
        return codeBuilder.toString()
    }

    override fun performAccessibilityAction(action: Int, arguments: Bundle?): Boolean {
        // Same value as AccessibilityNodeInfo.ACTION_SET_TEXT; the given text is appended to the
        // current code, not swapped in, up to the boxes still free.
        if (action == 0x00200000) {
            if (!isEnabled) {
                return false
            }
            var text = arguments?.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE)
            if (codeBuilder == null) codeBuilder = StringBuilder()
            // Only as many characters as there are free boxes are kept, e.g. with one digit in
            // four boxes, "12345" appends "123".
            codeBuilder!!.append(text?.take(rectCount - codeBuilder!!.length))
            invalidate()
            return true
        }
        return super.performAccessibilityAction(action, arguments)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The box rectangles are rebuilt on every draw from the current measurements.
        val rectFs = rectFs
        drawRect(canvas, rectFs)
        if (codeBuilder == null) return
        val str = codeBuilder.toString()
        val length = codeBuilder!!.length
        for (i in 0 until length) {
            if (passwordMode) {//密码模式
                canvas.drawText("*", rectFs[i].centerX() + textOffsetX, rectFs[i].centerY() + textOffsetY, textPaint)
            } else {
                canvas.drawText("" + str[i], rectFs[i].centerX() + textOffsetX, rectFs[i].centerY() + textOffsetY, textPaint)
            }
        }
    }

    fun clearText() {
        if (codeBuilder != null) {
            codeBuilder = null
            codeBuilder = StringBuilder()
            invalidate()
        }
    }

    private fun drawRect(canvas: Canvas, rectFs: Array<RectF>) {
        for (i in rectFs.indices) {
            val rectF = rectFs[i]
            // When the code is empty, the index i equals the length only for box 0. With two
            // digits, box 2 gets the highlight color. With a full code, no box matches, so none is
            // highlighted.
            if (!error) { //error 时保留错误颜色
                if (codeBuilder != null) {
                    rectPaint.color = if (codeBuilder.toString().length == i) Color.parseColor("#FFFC3B14") else Color.parseColor("#f5f5f5")
                } else if (i == 0) {
                    rectPaint.color = Color.parseColor("#FFFC3B14")
                } else {
                    rectPaint.color = Color.parseColor("#f5f5f5")
                }
            }
            val radius = CommonUtil.dp2px(context!!, 12f)
            canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), rectPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = MeasureSpec.getSize(widthMeasureSpec)
        mHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Splits the width among boxes after the gaps, e.g. width 600, four boxes and spaceH 78
        // give (600 - 234) / 4 = 91; a height of 80 then caps it to 80.
        rectSize = ((mWidth.toFloat() - (rectCount - 1) * spaceH) / rectCount).toInt()
        if (rectSize > mHeight) {
            rectSize = mHeight
        }
        // Shrinks the measured width to fit the boxes exactly; with the numbers above and
        // strokeWidth 3 it becomes 320 + 234 + 24 = 578.
        mWidth = (rectCount * rectSize + spaceH * (rectCount - 1) + rectCount * strokeWidth * 2).toInt()
        setMeasuredDimension(mWidth, mHeight)
    }

    private val rectFs: Array<RectF>
        private get() {
            // Distance between the left edges of neighbouring boxes: box, gap and both strokes.
            val moreSpaceH = rectSize + spaceH + 2 * strokeWidth
            var emptySpace = 0f
            // Only when the height capped the box size; with the example above (578 - 320 - 234) /
            // 4 = 6, and every box shifts right by that amount.
            if (mHeight == rectSize){
                emptySpace = (mWidth - mHeight * rectCount - (rectCount - 1) * spaceH) / rectCount
            }

            return Array(rectCount) {
                val rectF = RectF(strokeWidth, strokeWidth, rectSize - strokeWidth, rectSize - strokeWidth)
                rectF.offset(moreSpaceH * it, 0f)
                rectF.offset(emptySpace, 0f)
                return@Array rectF
            }
        }


    companion object {
        private const val TAG = "VerifyCodeView"
    }

    init {
        spaceH = CommonUtil.dp2px(context, margin.toFloat()).toFloat()
        isFocusableInTouchMode = true
        rectPaint.style = Paint.Style.FILL_AND_STROKE
        rectPaint.color = Color.parseColor("#f5f5f5")
        rectPaint.strokeWidth = strokeWidth
        rectPaint.isAntiAlias = true
        textPaint.color = Color.parseColor("#36365c")
        textPaint.isAntiAlias = true
        textPaint.textSize = CommonUtil.dp2px(context, 20f).toFloat()
        // Centres each glyph: half the width of "1" moves it left, and the font metrics move the
        // baseline so the text sits around centerY.
        textOffsetX = -textPaint.measureText("1", 0, 1) / 2
        val metrics = textPaint.fontMetrics
        textOffsetY = -(metrics.top + metrics.bottom) / 2
    }
}
