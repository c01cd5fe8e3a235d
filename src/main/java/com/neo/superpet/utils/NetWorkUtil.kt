package com.neo.superpet.utils

import android.content.Context
import android.net.ConnectivityManager

object NetWorkUtil {

    /**
     * True when there is an active network that is connected.
     */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context): Boolean {
        val manager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
