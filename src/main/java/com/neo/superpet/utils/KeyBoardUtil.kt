/*
 * Wraps `InputMethodManager` calls that show or hide the soft keyboard, plus a check for whether a
 * touch landed outside an `EditText`.
 */
package com.neo.superpet.utils

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyBoardUtil {


    /**
     * True only when `v` is an `EditText` and the touch lies outside its rectangle in window
     * coordinates; any other view or null gives false.
     */
    fun isHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.width
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * 强制隐藏输入法键盘
     */
    fun hideKeyBoard(context: Context, view: View?) {
        // `view` must not be null; the `!!` below throws if it is.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //强制隐藏键盘
        imm.hideSoftInputFromWindow(view!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * 强制弹出输入法键盘
     */
    fun openKeyBoard(
        mEditText: EditText,
        mContext: Context
    ) {
        // Asks to show the soft input for the field and then toggles it with forced flags.
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //强制显示键盘
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED)
        //强制显示键盘
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /**
     * 强制隐藏输入法键盘
     */
    fun closeKeyBoard(
        mEditText: EditText,
        mContext: Context
    ) {
        // 隐藏软键盘
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard whether it was shown implicitly or explicitly.
        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }
}
