/*
 * Drives phone login by building a LoginModel, sending each request through it and routing the
 * outcome to the view through subscribeRequest. A successful code request echoes the number back
 * to the view. A successful login passes on the returned user info.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.LoginContact
import com.neo.superpet.mvp.contact.PhoneLoginContact
import com.neo.superpet.mvp.model.LoginModel

class PhoneLoginPresenter :
    BasePresenter<LoginContact.Model, PhoneLoginContact.View>(),
    PhoneLoginContact.Presenter {

    /**
     * Supplies the model that BasePresenter holds as mModel. The request methods below do nothing
     * while it is null.
     */
    override fun createModel(): LoginContact.Model? {
        return LoginModel()
    }

    override fun getVerifyCode(mobile: String) {
        // Only the mobile number is sent, so the view is given null for the email.
        mModel?.getVerifyCode(mobile)?.subscribeRequest(mView, true, {
            mView?.showGetVerifyDone(mobile, null)
        }, {
            mView?.showError(it.msg)
        })
    }

    override fun doPhoneLogin(mobile: String, verifyCode: String) {
        mModel?.loginPhone(mobile, verifyCode = verifyCode)?.subscribeRequest(mView, true, {
            mView?.showLoginSuccess(it.data.info)
        }, {
            // As in getVerifyCode, a failed login shows its message to the user.
            mView?.showError(it.msg)
        })
    }
}
