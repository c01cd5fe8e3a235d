package com.neo.superpet.utils

import android.content.Context
import android.util.DisplayMetrics

/**
 * Screen size in pixels. Both values are null until init has run, so callers keep a fallback.
 */
object DisplayManager {

    private var displayMetrics: DisplayMetrics? = null

    fun init(context: Context) {
        displayMetrics = context.resources.displayMetrics
    }

    // Callers use both the property and the getter function, so the property gets its own JVM name.
    @get:JvmName("screenWidthPixels")
    val screenWidth: Int?
        get() = displayMetrics?.widthPixels

    @get:JvmName("screenHeightPixels")
    val screenHeight: Int?
        get() = displayMetrics?.heightPixels

    fun getScreenWidth(): Int? = screenWidth

    fun getScreenHeight(): Int? = screenHeight
}
