package com.neo.superpet.utils

import android.content.res.Configuration
import com.neo.superpet.App

/**
 * Display settings of the app.
 */
object SettingUtil {

    /**
     * True when the app currently runs with the night (dark) UI mode.
     */
    fun getIsNightMode(): Boolean {
        val uiMode = App.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return uiMode == Configuration.UI_MODE_NIGHT_YES
    }
}
