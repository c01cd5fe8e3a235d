/*
 * Draws a vertical letter index bar at the right edge of the view and turns taps and drags on it
 * into letter selections. onSizeChanged splits the bar's height into one row rect per entry of
 * wordList and places the hint bubble. onDraw paints the bar, the bubble, the selection circle and
 * the letters from those rects. dispatchTouchEvent maps a touch point to a row, updates
 * selectIndex and selectTouchRectF, moves the bubble onto that row, calls the listener and
 * redraws. Layout must run before touches or drawing, because wordRectF and the lateinit
 * hintBgRectF are only filled there.
 */
package com.neo.superpet.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import com.neo.superpet.ext.loge
import kotlin.math.roundToInt

class LetterNavigationView @JvmOverloads constructor(
		context: Context?,
		attrs: AttributeSet?,
		defStyleAttr: Int = 0,
		defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

	private var selectIndex: Int = 0
	private val barWidth: Int = 60
	/**
	 * Scales a radius into the control-point distance of the cubic curves that round the bar's
	 * ends and the bubble's corners.
	 */
	private val magicNumber = 0.551784F
	private val paddingRightOffset = 10F
	private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		style = Paint.Style.FILL
	}
	private var barCenterX: Float = 0F
	private val bgPath = Path()
	private val barWordSize = 30F
	private val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
		textAlign = Paint.Align.CENTER
	}
	/**
	 * Default entries are "↑", A to Z and "#", 28 in all; setLetters replaces them in place.
	 */
	private val wordList by lazy {
		mutableListOf("↑").apply {
			('A'.toInt()..'Z'.toInt()).forEach {
				add(it.toChar().toString())
			}
			add("#")
		}
	}

	private val wordRectF = ArrayList<RectF>()
	private var bgSelect: Boolean = false
	private val fgColor = Color.parseColor("#FD7013")
	private val bgColor = Color.parseColor("#00000000")
	private var textHeight = 0F

	/**
	 * Rect of the selected row; drawSelectWord circles it, and the touch handlers compare its top
	 * to skip re-selecting the same row.
	 */
	private var selectTouchRectF: RectF? = null
	private lateinit var temporaryRectF: RectF

	private val hintBgSize =100F
	// sin(45°) rounded to four decimals
	private val sin45 = (Math.sin(Math.PI / 4) * 10000).roundToInt() * 0.0001F
	/**
	 * The bitmap side is 100 / 0.7071, about 141, so the rotated 100-unit bubble has room inside
	 * it.
	 */
	private val hintBgSizeRecF = Rect(0, 0, (hintBgSize / sin45).toInt(), (hintBgSize / sin45).toInt())
	private lateinit var hintBgRectF: Rect
	// Hint bubble: rounded on three sides with one sharp corner, rotated so the corner points at the bar
	private val hintBg by lazy {
		val width = hintBgSizeRecF.right
		val height = hintBgSizeRecF.bottom
		val centerX = width * 0.5F
		val centerY = height * 0.5F
		val half = hintBgSize * 0.5F
		val left = centerX - half
		val right = centerX + half
		val top = centerY - half
		val bottom = centerY + half
		val radian = half * magicNumber
		val hintBg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
		val canvas = Canvas(hintBg)
		val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
			style = Paint.Style.FILL
			isDither = true
			color = Color.parseColor("#90000000")
		}
		val path = Path()
		canvas.save()
		// Rotating by -135° turns the sharp bottom-left corner to point right, toward the bar.
		canvas.rotate(-135F, centerX, centerY)
		path.moveTo(left, centerY)
		path.cubicTo(left, centerY - radian, centerX - radian, top, centerX, top)
		path.cubicTo(centerX + radian, top, right, centerY - radian, right, centerY)
		path.cubicTo(right, centerY + radian, centerX + radian, bottom, centerX, bottom)
		// A straight edge here leaves (left, bottom) as the one unrounded corner.
		path.lineTo(left, bottom)
		path.close()
		canvas.drawPath(path, paint)
		canvas.restore()
		path.reset()
		paint.reset()
		hintBg
	}
	/**
	 * Half the bubble bitmap's height, used to centre the bubble vertically on the selected row.
	 */
	private var hintBgRectFOffset = 0F
	private var drawTips = false
	/**
	 * Tells a tap from a drag, so ACTION_UP only selects when no move came first.
	 */
	var hasMove = false
	private var letterSelectedListener: ((String, Int) -> Unit)? = null

	override fun onDraw(canvas: Canvas?) {
		super.onDraw(canvas)
		loge("onDraw")
		drawBackground(canvas!!)
		drawTips(canvas)
		drawSelectWord(canvas)
		drawBarWords(canvas)
	}

	private fun drawTips(canvas: Canvas) {
		// The bubble shows only while a drag is in progress, since drawTips is set on move and
		// cleared on down and up.
		if (drawTips && selectIndex in wordList.indices) {
			canvas.drawBitmap(hintBg, hintBgSizeRecF, hintBgRectF, null)
			textPaint.textSize = 45F
			textPaint.color = Color.WHITE
			val word = wordList[selectIndex]
			canvas.drawText(word, ((hintBgRectF.left + hintBgRectF.right) * 0.5F), textBaseLine((hintBgRectF.top + hintBgRectF.bottom) * 0.5F), textPaint)
		}
	}

	private fun drawSelectWord(canvas: Canvas) {
		selectTouchRectF?.also {
			paint.color = fgColor
			canvas.drawCircle(barCenterX, selectTouchRectF!!.top + (textHeight * 0.5F), (textHeight * 0.5F), paint)
		}
	}

	/**
	 * Only x inside the bar strip is handled: for width 1080 that is 1010 to 1070. The `return
	 * false` paths below leave the function before the trailing invalidate.
	 */
	override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
		return when {
			(event!!.x) < (width - barWidth - paddingRightOffset) -> {
				bgSelect = false
				false
			}
			(event.x) > (width - paddingRightOffset) -> {
				bgSelect = false
				false
			}
			else -> {
				when (event.action) {
					ACTION_DOWN -> {
						bgSelect = true
						hasMove = false
						drawTips = false
					}
					ACTION_MOVE -> {
						hasMove = true
						drawTips = true
						if (bgSelect) {
							// Linear hit test. If no row matches, temporaryRectF is left on the
							// last row and selectIndex keeps its old value.
							for (i in 0 until wordRectF.size) {
								temporaryRectF = wordRectF[i]
								if (temporaryRectF.left <= event.x && event.x <= temporaryRectF.right && temporaryRectF.top <= event.y && event.y <= temporaryRectF.bottom) {
									selectIndex = i
									break
								}
							}
							// Rejects points above or below the rows that the scan above did not
							// match.
							if (event.y < temporaryRectF.top || event.y > temporaryRectF.bottom) {
								return false
							}
							// A touch on the row that is already selected returns without calling
							// the listener again or redrawing.
							selectTouchRectF?.also { if (temporaryRectF.top == it.top) return false }
							if (selectIndex in wordList.indices) {
								selectTouchRectF = temporaryRectF
								letterSelectedListener?.invoke(wordList[selectIndex], selectIndex)
								((selectTouchRectF!!.top + selectTouchRectF!!.bottom) * 0.5F).let {
									hintBgRectF.top = (it - hintBgRectFOffset).toInt()
									hintBgRectF.bottom = (it + hintBgRectFOffset).toInt()
								}
							}
						}
					}
					ACTION_UP -> {
						// After a drag the selection was already made during the moves, so only a
						// plain tap selects on release.
						if (!hasMove) {
							for (i in 0 until wordRectF.size) {
								temporaryRectF = wordRectF[i]
								if (temporaryRectF.left <= event.x && event.x <= temporaryRectF.right && temporaryRectF.top <= event.y && event.y <= temporaryRectF.bottom) {
									selectIndex = i
									break
								}
							}
							if (event.y < temporaryRectF.top || event.y > temporaryRectF.bottom) {
								return false
							}
							selectTouchRectF?.also { if (temporaryRectF.top == it.top) return false }
							if (selectIndex in wordList.indices) {
								selectTouchRectF = temporaryRectF
								letterSelectedListener?.invoke(wordList[selectIndex], selectIndex)
								((selectTouchRectF!!.top + selectTouchRectF!!.bottom) * 0.5F).let {
									hintBgRectF.top = (it - hintBgRectFOffset).toInt()
									hintBgRectF.bottom = (it + hintBgRectFOffset).toInt()
								}
							}
						}
						// Lifting the finger hides the bubble and resets the drag flag for the
						// next gesture.
						drawTips = false
						hasMove = false
					}
					else -> {
					}
				}
				true
			}
		}.also { invalidate() }
	}

	/**
	 * The listener receives the selected entry's text and its index in wordList.
	 */
	fun setOnLetterSelectedListener(onLetterSelectedListener: ((String, Int) -> Unit)? = null) {
		letterSelectedListener = onLetterSelectedListener
	}

	private fun drawBackground(canvas: Canvas) {
		// The straight part of the bar runs from y = barWidth to height - barWidth, with a
		// half-round cap of radius barWidth / 2 at each end.
		val left = width - barWidth - paddingRightOffset
		val top = barWidth.toFloat()
		val right = width - paddingRightOffset
		val bottomAbstract = height.toFloat() - barWidth

		val ox = barWidth * 0.5F
		// With barWidth 60 the cap radius is 30 and the control offset is about 16.55.
		val radian = ox * magicNumber
		bgPath.let {
			it.moveTo(left, top)
			it.cubicTo(left, top - radian, barCenterX - radian, ox, barCenterX, top - ox)
			it.cubicTo(barCenterX + radian, ox, right, top - radian, right, top)
			it.lineTo(right, top)
			it.lineTo(right, bottomAbstract)
			it.cubicTo(right, bottomAbstract + radian, barCenterX + radian, bottomAbstract + ox, barCenterX, bottomAbstract + ox)
			it.cubicTo(barCenterX - radian, bottomAbstract + ox, left, bottomAbstract + radian, left, bottomAbstract)
			it.close()
		}
		paint.color = bgColor
		canvas.drawPath(bgPath, paint)
		// bgPath is reused on every draw, so it is reset here to keep the shapes from piling up.
		bgPath.reset()
	}

	private fun drawBarWords(canvas: Canvas) {
		textPaint.textSize = barWordSize
		for (i in 0 until wordList.size) {
			// The selected entry is drawn in white over the circle that drawSelectWord fills with
			// fgColor.
			textPaint.color = if (i == selectIndex) Color.WHITE else fgColor
			canvas.drawText(wordList[i],
					barCenterX,
					textBaseLine(wordRectF[i].bottom - (textHeight * 0.5F)),
					textPaint
			)
		}
	}

	/**
	 * Measures the first "A" at the current textSize and adds half its height to centerY, so a
	 * capital sits centred on centerY; callers set textSize first.
	 */
	private fun textBaseLine(centerY: Float): Float {
		val rect = Rect()
		textPaint.getTextBounds("AA", 0, 1, rect)
		return centerY + rect.height() * 0.5F
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		loge("onSizeChanged")
		// Rows start 2 × barWidth, which is 120, below the top edge. For h = 1920 and 28 entries
		// each row is (1920 - 240) / 28 = 60 tall, and row 0 spans y 120 to 180.
		val beginPadding = barWidth * 2F
		val left = w - barWidth - paddingRightOffset
		val right = w - paddingRightOffset
		// For w = 1080 the right edge is 1070 and the letters are centred at x 1040.
		barCenterX = right - (barWidth * 0.5F)
		textHeight = ((h - 2 * beginPadding) / wordList.size)
		// Row rects are rebuilt here, also when the letters change. drawBarWords reads wordRectF by word position, so the
		// word count must not be larger than the rect count from the last layout.
		wordRectF.clear()
		wordList.indices.forEach {
			wordRectF.add(RectF(
					left,
					it * textHeight + beginPadding,
					right,
					it * textHeight + beginPadding + textHeight)
			)
		}

		// After every layout the selection circle goes back to the first row.
		selectTouchRectF = wordRectF[0]
		hintBgRectFOffset = hintBg.height * 0.5F
		// The bubble sits 20 px left of the bar, with its x fixed here; its y is moved on touch.
		hintBgRectF = left.toInt().let { Rect(it - hintBg.width - 20, 0, it - 20, hintBg.height) }
	}

	/**
	 * Replaces the entries, sets the selection index back to 0 and reruns layout at the current
	 * size so the row rects match the new count.
	 */
	fun setLetters(letters: Collection<String>) {
		loge("setLetters")
		wordList.clear()
		wordList.addAll(letters)
		selectIndex = 0
		// Layout is skipped for an empty list because it reads wordRectF[0].
		if (wordList.isNotEmpty()) onSizeChanged(width, height, width, height)
		invalidate()
	}

	/**
	 * Selects a row from code: an index out of range is ignored, and the listener is not called.
	 */
	fun selectedIndex(indexOf: Int) {
		if (indexOf in wordList.indices) {
			selectIndex = indexOf
			selectTouchRectF = wordRectF[indexOf]
			invalidate()
		}
	}
}
