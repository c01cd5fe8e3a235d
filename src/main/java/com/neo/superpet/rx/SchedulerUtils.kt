/*
 * Hands out a fresh IO-to-main-thread transformer for compose calls.
 */
package com.neo.superpet.rx

import com.neo.superpet.rx.scheduler.IoMainScheduler

/**
 * 调度转换器
 */
object SchedulerUtils {

    fun <T> ioToMain(): IoMainScheduler<T> {
        return IoMainScheduler()
    }

}
