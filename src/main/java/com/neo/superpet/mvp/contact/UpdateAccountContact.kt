/*
 * Contracts for changing the account's mobile number or email through a verification code request
 * and an update that carries the code. In both calls mobile and email are nullable with null
 * defaults, and only code is required for the update. Each call has its own view callback, and
 * each callback takes a nullable mobile and email pair.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult

import io.reactivex.rxjava3.core.Observable

interface UpdateAccountContact {

    interface Model : IModel {
        fun getVerifyCode(
            mobile: String? = null,
            email: String? = null
        ): Observable<HttpResult<Map<String, String>>>

        /**
         * code has no default but follows two defaulted parameters, so a caller that passes only
         * one address must name code as an argument.
         */
        fun doUpdateAccount(
            mobile: String? = null,
            email: String? = null,
            code: String
        ): Observable<HttpResult<Any>>

    }

    interface View : IView {
        fun showGetVerifyDone(
            phone: String?, email: String?
        )

        /**
         * Either of mobile and email may be null, as the presenter receives them.
         */
        fun updateAccountDone(mobile: String?, email: String?)

    }

    interface Presenter : IPresenter<View> {
        fun getVerifyCode(mobile: String? = null, email: String? = null)
        fun fetchUpdateAccount(mobile: String? = null, email: String? = null, code: String)

    }
}
