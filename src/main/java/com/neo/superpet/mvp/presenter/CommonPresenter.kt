/*
 * An open, generic base presenter for collecting articles: each action calls the matching model
 * method, and through subscribeRequestInModel it reports success to the view with true. Subclasses
 * fix the concrete model and view types through M and V.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ext.subscribeRequestInModel
import com.neo.superpet.mvp.contact.CommonContact

open class CommonPresenter<M : CommonContact.Model, V : CommonContact.View> : BasePresenter<M, V>(),
    CommonContact.Presenter<V> {
    override fun addCollectArticle(id: Int) {
        // Only a success callback is given to subscribeRequestInModel; this method passes no failure handler.
        mModel?.addCollectArticle(id)?.subscribeRequestInModel(mModel, mView) {
            mView?.showCollectSuccess(true)
        }
    }

    /**
     * Mirrors addCollectArticle and reports cancellation through showCancelCollectSuccess.
     */
    override fun cancelCollectArticle(id: Int) {
        mModel?.cancelCollectArticle(id)?.subscribeRequestInModel(mModel, mView) {
            mView?.showCancelCollectSuccess(true)
        }
    }

}
