/*
 * Verification-code login contract: the Presenter requests a code and then logs in with it. The
 * View is told when the code was sent and when login returns user info.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.InfoResult
import com.neo.superpet.mvp.model.bean.UserInfoBody
import io.reactivex.rxjava3.core.Observable

interface LoginContact {
    interface View : IView {
        fun showGetVerifyDone(phone: String?, email: String?)
        fun showLoginSuccess(info: UserInfoBody)
    }

    interface Model : IModel {
        fun getVerifyCode(mobile: String? = null, email: String? = null): Observable<HttpResult<Map<String, String>>>
        /**
         * mobile and email both default to null, and nothing in the types demands either one.
         * verifyCode follows them, so a caller that omits either must name verifyCode.
         */
        fun loginPhone(
            mobile: String? = null,
            email: String? = null,
            verifyCode: String
        ): Observable<HttpResult<InfoResult<UserInfoBody>>>
    }

    interface Presenter : IPresenter<View> {
        fun getVerifyCode(mobile: String? = null, email: String? = null)
        fun doPhoneLogin(mobile: String? = null, email: String? = null, verifyCode: String)
    }
}
