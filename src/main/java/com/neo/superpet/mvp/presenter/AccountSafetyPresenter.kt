/*
 * Sends the account update and account logoff requests through the model. Each request reports its
 * result to the view, and each is registered with addDisposable. Every failure sends the error
 * message to showError.
 */
package com.neo.superpet.mvp.presenter

import android.annotation.SuppressLint
import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.AccountContact
import com.neo.superpet.mvp.model.AccountModel

class AccountSafetyPresenter : BasePresenter<AccountContact.Model, AccountContact.View>(), AccountContact.Presenter {

    override fun createModel(): AccountContact.Model? {
        return AccountModel()
    }

    @SuppressLint("CheckResult")
    override fun updateAccount(email: String?, phone: String?, code: String) {
        // On success, the view gets back the same email and phone that were passed in, either of
        // which may be null. The response body is ignored.
        addDisposable(
            mModel?.doUpdateAccount(email, phone, code)?.subscribeRequest(mView, true, { _ ->
                mView?.updateAccountDone(email, phone)
            }, { mView?.showError(it.msg) })
        )
    }

    @SuppressLint("CheckResult")
    override fun logoff() {
        // The logoff response payload is discarded; only completion is reported, through
        // updateLogoffDone.
        addDisposable(
            mModel?.doLogoff()?.subscribeRequest(mView, true, { _ ->
                mView?.updateLogoffDone()
            }, { mView?.showError(it.msg) })
        )
    }
}
