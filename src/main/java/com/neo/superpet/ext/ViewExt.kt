package com.neo.superpet.ext

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView

/**
 * Shows strContent with characters start until end in textColor at textSize pixels.
 */
fun TextView.setColorSpan(strContent: String, start: Int, end: Int, textColor: Int, textSize: Int) {
    text = SpannableString(strContent).apply {
        setSpan(ForegroundColorSpan(textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(AbsoluteSizeSpan(textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Callers name the size (in pixels) either textSize or sizeSp; sizeSp wins when both are given.
 */
@JvmName("setColorSpanOn")
fun setColorSpan(
    textView: TextView,
    strContent: String,
    start: Int,
    end: Int,
    textColor: Int,
    textSize: Int = 0,
    sizeSp: Int = textSize
) = textView.setColorSpan(strContent, start, end, textColor, sizeSp)

/**
 * Shows strContent with characters start until end at textSize pixels.
 */
fun TextView.setSizeSpan(strContent: String, start: Int, end: Int, textSize: Int) {
    text = SpannableString(strContent).apply {
        setSpan(AbsoluteSizeSpan(textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

@JvmName("setSizeSpanOn")
fun setSizeSpan(textView: TextView, strContent: String, start: Int, end: Int, textSize: Int) =
    textView.setSizeSpan(strContent, start, end, textSize)

/**
 * Shakes the view sideways for half a second, e.g. to point at an unchecked box.
 */
fun View.shake() {
    startAnimation(TranslateAnimation(0f, 10f, 0f, 0f).apply {
        duration = 500
        interpolator = CycleInterpolator(3f)
    })
}

@JvmName("shakeView")
fun shake(view: View) = view.shake()

/**
 * Turns the view from one angle to another (default half a turn) and returns the started
 * animator.
 */
fun rotation(view: View, from: Float = 0f, to: Float = 180f): ObjectAnimator =
    ObjectAnimator.ofFloat(view, View.ROTATION, from, to).apply {
        duration = 300
        start()
    }

/**
 * Spins the view one turn per second, repeatCount more times (-1: until cancelled), and returns
 * the started animator.
 */
fun View.rotation(repeatCount: Int): ObjectAnimator =
    ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f).apply {
        duration = 1000
        interpolator = LinearInterpolator()
        this.repeatCount = if (repeatCount < 0) ValueAnimator.INFINITE else repeatCount
        start()
    }
