/*
 * Handles login by verification code. It requests a code, then logs in and, on success, stores the
 * session in App and chains straight into fetching health records. Both outcomes flow through one
 * subscribeRequest call, so a failed login is repackaged as an empty health list that carries the
 * login's code and msg.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.App
import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.VerifyCodeContact
import com.neo.superpet.mvp.model.VerifyCodeModel
import com.neo.superpet.mvp.model.bean.HealthInfoBody
import com.neo.superpet.mvp.model.bean.HealthListResult
import com.neo.superpet.mvp.model.bean.HttpResult

import io.reactivex.rxjava3.core.Observable

class VerifyCodePresenter : BasePresenter<VerifyCodeContact.Model, VerifyCodeContact.View>(),VerifyCodeContact.Presenter {

    override fun createModel(): VerifyCodeContact.Model? {
        return VerifyCodeModel()
    }

    override fun getVerifyCode(mobile: String?, email: String?) {
        addDisposable(mModel?.getVerifyCode(mobile, email)?.subscribeRequest(mView, true, {
            mView?.showGetVerifyDone(mobile, email)
        }, {
            mView?.showError(it.msg)
        }))
    }

    override fun doLogin(mobile: String?, email: String?, verifyCode: String) {
        // With neither mobile nor email given, no request is made and the view gets no callback.
        if (mobile.isNullOrEmpty() && email.isNullOrEmpty()) {
            return
        }
        addDisposable(mModel?.login(mobile, email, verifyCode)?.flatMap {
            // Only code 200 counts as a successful login, and App is updated before the health
            // list request is created.
            if(it.code == 200){
                App.hasLogin = true
                App.userInfo = it.data.info
                App.token = it.data.info.token
                // This observable replaces the login result downstream, so the success callback
                // receives only health data.
                mModel!!.getHealthLists()
            }else{
                // Pass the login failure on as an empty health list result
                val listResult = HealthListResult(mutableListOf<HealthInfoBody>())
                val result = HttpResult(listResult)
                result.code = it.code
                result.msg = it.msg
                result.data = listResult
                // This keeps the login code and msg, so the same subscribeRequest callbacks receive the
                // failure.
                Observable.create { emitter ->
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            }
        }?.subscribeRequest(mView, true, {
            mView?.showHealthList(it.data.list)
        }, {
            mView?.showError(it.msg)
        }))
    }
}
