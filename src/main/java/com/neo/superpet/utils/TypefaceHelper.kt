/*
 * Loads fonts from the app's assets by file name and keeps each loaded Typeface in a shared map,
 * so later lookups for the same name reuse it.
 */
package com.neo.superpet.utils

import android.content.Context
import android.graphics.Typeface
import androidx.collection.SimpleArrayMap

object TypefaceHelper {

    private val cache: SimpleArrayMap<String, Typeface> = SimpleArrayMap()

    operator fun get(c: Context, name: String = "DINCond-Medium.otf"): Typeface {
        val typeface: Typeface
        synchronized(cache) {
            typeface = if (!cache.containsKey(name)) {
                try {
                    Typeface.createFromAsset(c.assets, String.format("fonts/%s", name))
                        .also {
                            cache.put(name, it)
                        }
                } catch (e: RuntimeException) {
                    Typeface.DEFAULT
                }
            } else {
                cache[name] ?: Typeface.DEFAULT
            }
        }
        return typeface
    }
}
