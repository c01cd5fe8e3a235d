package com.neo.superpet.utils

import android.content.Context
import android.content.SharedPreferences
import com.neo.superpet.App
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * SharedPreferences delegate: `var x by Preference("key", default)`. The type of the default picks
 * the getter and setter, so only Int, Long, Float, Boolean and String are stored.
 */
class Preference<T>(private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {

    companion object {
        private const val FILE_NAME = "super_pet_file"

        /**
         * Looked up on each use rather than cached, so a new Application context (e.g. a new
         * test) never reads through an old one.
         */
        private val prefs: SharedPreferences
            get() = App.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

        /**
         * Stores value under key; the value's runtime type picks the setter.
         */
        fun put(key: String, value: Any) {
            with(prefs.edit()) {
                when (value) {
                    is Long -> putLong(key, value)
                    is Int -> putInt(key, value)
                    is Boolean -> putBoolean(key, value)
                    is Float -> putFloat(key, value)
                    is String -> putString(key, value)
                    else -> throw IllegalArgumentException("Preference can't store ${value.javaClass}")
                }
            }.apply()
        }

        fun clearPreference(key: String) {
            prefs.edit().remove(key).apply()
        }

        fun getAll(): Map<String, *> = prefs.all
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        @Suppress("UNCHECKED_CAST")
        return with(prefs) {
            when (default) {
                is Long -> getLong(name, default)
                is Int -> getInt(name, default)
                is Boolean -> getBoolean(name, default)
                is Float -> getFloat(name, default)
                is String -> getString(name, default)
                else -> throw IllegalArgumentException("Preference can't read ${property.name}")
            } as T
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        put(name, value as Any)
    }
}
