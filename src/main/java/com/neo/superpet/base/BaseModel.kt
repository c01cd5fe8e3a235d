package com.neo.superpet.base

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Model base: keeps the Rx subscriptions made for it until onDetach disposes of them.
 */
abstract class BaseModel : IModel {

    private val mCompositeDisposable = CompositeDisposable()

    override fun addDisposable(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    override fun onDetach() {
        mCompositeDisposable.clear()
    }
}
