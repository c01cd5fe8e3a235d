/*
 * Posts NetworkChangeEvent from each connectivity broadcast. A lost connection is always posted. A
 * restored connection is posted only when the stored flag disagrees.
 */
package com.neo.superpet.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.neo.superpet.event.NetworkChangeEvent
import com.neo.superpet.utils.NetWorkUtil
import com.neo.superpet.utils.Preference
import org.greenrobot.eventbus.EventBus

class NetworkChangeReceiver : BroadcastReceiver() {

    private var hasNetwork: Boolean by Preference("has_network", true)

    override fun onReceive(context: Context, intent: Intent) {
        val isConnected = NetWorkUtil.isNetworkConnected(context)
        if (isConnected) {
            // The has_network preference defaults to true and is only read here, so a connection
            // is reported only after that preference is stored as false.
            if (hasNetwork != isConnected) {
                EventBus.getDefault().post(NetworkChangeEvent(isConnected))
            }
        } else {
            EventBus.getDefault().post(NetworkChangeEvent(isConnected))
        }
    }
}
