/*
 * Drives the login screen in two steps: ask the model to send a verification code to a mobile
 * number or an email, then log in with that code. Success goes to the view through
 * showGetVerifyDone or showLoginSuccess, and any failure message goes through showError.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.LoginContact
import com.neo.superpet.mvp.model.LoginModel

//登录
class LoginPresenter : BasePresenter<LoginContact.Model, LoginContact.View>(), LoginContact.Presenter {
    override fun createModel(): LoginContact.Model {
        return LoginModel()
    }

    /**
     * Mobile and email are both nullable. They go to the model and are echoed back to the view
     * unchanged.
     */
    override fun getVerifyCode( mobile: String?, email: String?) {
        addDisposable(mModel?.getVerifyCode(mobile, email)?.subscribeRequest(mView, true, {
            mView?.showGetVerifyDone(mobile, email)
        }, {
            mView?.showError(it.msg)
        }
        ))
    }

    override fun doPhoneLogin(mobile: String?, email: String?, verifyCode: String) {
        addDisposable(mModel?.loginPhone(mobile, email, verifyCode)?.subscribeRequest(mView, true, {
            mView?.showLoginSuccess(it.data.info)
        }, {
            mView?.showError(it.msg)
        }))
    }

}
