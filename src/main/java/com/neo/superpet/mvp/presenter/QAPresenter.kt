/*
 * Fetches the QA list for one user id from the model. On success it passes the response's list to
 * the view, and on failure it passes the error message to showError.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.QAContact
import com.neo.superpet.mvp.model.QAModel

class QAPresenter : BasePresenter<QAContact.Model, QAContact.View>(), QAContact.Presenter {
    override fun createModel(): QAContact.Model {
        return QAModel()
    }

    override fun loadQAs(userId: Int) {
        val disposable = mModel?.getQAs(userId)
            ?.subscribeRequest(mView, true, {
                mView?.updateQALists(it.data.list)
            }, {
                mView?.showError(it.msg)
            })
        addDisposable(disposable)
    }
}
