/*
 * Drives an account change in two steps: it requests a verification code for a mobile number or
 * email, then submits that code to update the account. Each result or error message is forwarded
 * to the view.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.UpdateAccountContact
import com.neo.superpet.mvp.model.UpdateAccountModel

class UpdateAccountPresenter : BasePresenter<UpdateAccountContact.Model, UpdateAccountContact.View>(),UpdateAccountContact.Presenter {

    override fun createModel(): UpdateAccountContact.Model {
        return UpdateAccountModel()
    }

    override fun getVerifyCode(mobile: String?, email: String?) {
        // mModel!! throws while mModel is null. On success, the mobile and email passed in are
        // echoed back to the view.
        addDisposable(mModel!!.getVerifyCode(mobile, email).subscribeRequest(mView, true, {
            mView?.showGetVerifyDone(mobile, email)
        }, {
            mView?.showError(it.msg)
        }))
    }

    override fun fetchUpdateAccount(mobile: String?, email: String?, code: String) {
        addDisposable(mModel!!.doUpdateAccount(mobile, email, code).subscribeRequest(mView, true, {
            // A success both reports the changed mobile and email and shows the server's message.
            mView?.updateAccountDone(mobile, email)
            mView?.showMsg(it.msg)
        }, {
            mView?.showError(it.msg)
        }))
    }
}
