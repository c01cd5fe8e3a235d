/*
 * Contracts for collecting and un-collecting an article by id: the model returns each server call
 * as an Observable of HttpResult with untyped data, and the view is told whether it succeeded.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult
import io.reactivex.rxjava3.core.Observable

/**
 * Members shared by several contracts: collecting and un-collecting an article.
 */
interface CommonContact {

    interface View : IView {
        fun showCollectSuccess(success: Boolean)

        fun showCancelCollectSuccess(success: Boolean)
    }

    /**
     * Bound to any View subtype, so contracts extending CommonContact.View can reuse this
     * presenter.
     */
    interface Presenter<V : View> : IPresenter<V> {
        fun addCollectArticle(id: Int)

        fun cancelCollectArticle(id: Int)
    }

    interface Model : IModel {
        fun addCollectArticle(id: Int): Observable<HttpResult<Any>>

        fun cancelCollectArticle(id: Int): Observable<HttpResult<Any>>
    }
}
