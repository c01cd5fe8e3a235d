package com.neo.superpet.base

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Presenter base: holds the view and the model between attachView and detachView. The model is
 * made by createModel on attach; on detach the Rx subscriptions and the coroutines end.
 */
abstract class BasePresenter<M : IModel, V : IView> : IPresenter<V> {

    protected var mModel: M? = null

    protected var mView: V? = null

    /** Coroutines on the main thread, cancelled on detach. */
    protected val mScope: CoroutineScope = MainScope()

    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Null means the presenter has no model.
     */
    open fun createModel(): M? = null

    override fun attachView(mView: V) {
        this.mView = mView
        mModel = createModel()
    }

    override fun detachView() {
        mCompositeDisposable.clear()
        mModel?.onDetach()
        mScope.cancel()
        mModel = null
        mView = null
    }

    /**
     * A null disposable (no request was made) is ignored.
     */
    fun addDisposable(disposable: Disposable?) {
        disposable?.let { mCompositeDisposable.add(it) }
    }
}
