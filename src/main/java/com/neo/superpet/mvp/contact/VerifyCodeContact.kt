/*
 * Contracts for logging in with a verification code, requested for a mobile number or an email,
 * both nullable with null defaults. Login returns a UserInfoBody inside InfoResult and HttpResult,
 * and showLoginSuccess takes it without the wrappers. The model and view also carry a health list
 * pair, getHealthLists and showHealthList.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HealthInfoBody
import com.neo.superpet.mvp.model.bean.HealthListResult
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.InfoResult
import com.neo.superpet.mvp.model.bean.UserInfoBody

import io.reactivex.rxjava3.core.Observable

interface VerifyCodeContact {

    interface View : IView {

        fun showGetVerifyDone(phone: String?, email: String?)

        fun showLoginSuccess(userInfoBody: UserInfoBody)

        fun showHealthList(list: List<HealthInfoBody>)

    }

    interface Model : IModel {

        fun getVerifyCode(
            mobile: String? = null,
            email: String? = null
        ): Observable<HttpResult<Map<String, String>>>

        /**
         * verifyCode has no default but comes after two defaulted parameters, so a caller that
         * passes only one address must name verifyCode.
         */
        fun login(
            mobile: String? = null,
            email: String? = null,
            verifyCode: String
        ): Observable<HttpResult<InfoResult<UserInfoBody>>>

        fun getHealthLists(): Observable<HttpResult<HealthListResult<HealthInfoBody>>>

    }

    interface Presenter : IPresenter<View> {

        fun getVerifyCode(mobile: String? = null, email: String? = null)

        fun doLogin(mobile: String? = null, email: String? = null, verifyCode: String)

    }

}
