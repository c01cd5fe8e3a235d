/*
 * Contract for models that collect RxJava disposables and release them on detach.
 */
package com.neo.superpet.base

import io.reactivex.rxjava3.disposables.Disposable

interface IModel {
    /**
     * 清除所有注册
     */
    fun onDetach()

    /**
     * 保存所有注册
     */
    fun addDisposable(disposable : Disposable)
}
