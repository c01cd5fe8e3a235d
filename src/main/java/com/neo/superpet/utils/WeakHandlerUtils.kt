package com.neo.superpet.utils

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * Handler that holds its message callback only weakly, so a pending message never keeps the
 * owner of the callback alive. Posted runnables behave as with a plain Handler.
 */
class WeakHandlerUtils(looper: Looper, callback: Callback? = null) : Handler(looper) {

    private val mCallback = WeakReference(callback)

    override fun handleMessage(msg: Message) {
        mCallback.get()?.handleMessage(msg)
    }
}
