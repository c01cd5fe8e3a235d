package com.neo.superpet.ext

import com.orhanobut.logger.Logger

fun loge(msg: String) {
    Logger.e(msg)
}

/**
 * Logs under the simple class name of tag.
 */
fun loge(tag: Any, msg: String) {
    Logger.t(tag.javaClass.simpleName).e(msg)
}
