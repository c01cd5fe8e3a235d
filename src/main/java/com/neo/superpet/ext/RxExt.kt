package com.neo.superpet.ext

import com.google.gson.JsonParseException
import com.neo.superpet.App
import com.neo.superpet.R
import com.neo.superpet.base.IModel
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.BaseBean
import com.neo.superpet.rx.SchedulerUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.IOException

/**
 * Subscribes a server request on the io thread and answers on the main thread. A result with code
 * 200 goes to onSuccess, any other code to onError; a failed request goes to onError as a BaseBean
 * with code -1 and a readable msg. Without onError the view shows the msg. With showLoading the
 * view shows its loading state until the request ends.
 */
fun <T : BaseBean> Observable<T>.subscribeRequest(
    view: IView?,
    showLoading: Boolean = true,
    onSuccess: (T) -> Unit,
    onError: ((BaseBean) -> Unit)? = null
): Disposable {
    if (showLoading) view?.showLoading()
    val fail: (BaseBean) -> Unit = onError ?: { view?.showError(it.msg) }
    return compose(SchedulerUtils.ioToMain())
        .doFinally { if (showLoading) view?.hideLoading() }
        .subscribe({
            if (it.code == 200) onSuccess(it) else fail(it)
        }, {
            fail(BaseBean().apply {
                code = -1
                msg = errorMessage(it)
            })
        })
}

/**
 * Like subscribeRequest, with the subscription kept by the model (disposed of on its onDetach); failures are
 * shown by the view.
 */
fun <T : BaseBean> Observable<T>.subscribeRequestInModel(
    model: IModel?,
    view: IView?,
    showLoading: Boolean = true,
    onSuccess: (T) -> Unit
) {
    val disposable = subscribeRequest(view, showLoading, onSuccess)
    model?.addDisposable(disposable)
}

private fun errorMessage(e: Throwable): String = when (e) {
    is IOException -> App.context.getString(R.string.network_unavailable_tip)
    is JsonParseException -> App.context.getString(R.string.error_parse)
    else -> e.message ?: App.context.getString(R.string.text_unknown_error)
}
