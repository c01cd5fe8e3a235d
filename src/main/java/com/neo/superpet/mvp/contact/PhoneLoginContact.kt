/*
 * Defines the phone login contract. The model returns Rx Observables for requesting a verification
 * code and for logging in. The presenter takes the user's input, and the view then receives either
 * the confirmed code request or the logged-in user info.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.InfoResult
import com.neo.superpet.mvp.model.bean.UserInfoBody

import io.reactivex.rxjava3.core.Observable

interface PhoneLoginContact {

    interface Model : IModel {
        /**
         * Both contact fields default to null, so a caller passes only whichever of mobile or
         * email applies.
         */
        fun getVerifyCode(mobile: String? = null, email: String? = null): Observable<HttpResult<Map<String, String>>>
        fun loginPhone(mobile: String, verifyCode: String): Observable<HttpResult<InfoResult<UserInfoBody>>>
    }

    interface View : IView {
        fun showGetVerifyDone(phone: String?, email: String?)
        fun showLoginSuccess(info: UserInfoBody)

    }

    interface Presenter : IPresenter<View> {
        fun getVerifyCode(mobile: String)
        fun doPhoneLogin(mobile: String, verifyCode: String)
    }
}
