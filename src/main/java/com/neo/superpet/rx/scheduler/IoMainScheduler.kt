/*
 * Runs upstream work on the IO scheduler and delivers results on the Android main thread.
 */
package com.neo.superpet.rx.scheduler

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class IoMainScheduler<T> : BaseScheduler<T>(
    Schedulers.io(),
    AndroidSchedulers.mainThread()
)
