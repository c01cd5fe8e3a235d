/*
 * Contract for updating the account's email or phone with a code, and for logoff. Each presenter
 * action has a model counterpart that returns an Observable, and a view callback that signals it
 * is done.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult

import io.reactivex.rxjava3.core.Observable

interface AccountContact {
    interface View : IView {
        fun updateAccountDone(email: String? = null, phone: String? = null)
        fun updateLogoffDone()
    }

    interface Presenter : IPresenter<View> {
        /**
         * Email and phone both default to null, while code has no default and must always be
         * given.
         */
        fun updateAccount(email: String? = null, phone: String? = null, code: String)
        fun logoff()
    }

    interface Model : IModel {
        fun doUpdateAccount(
            email: String? = null,
            phone: String? = null,
            code: String
        ): Observable<HttpResult<Any>>

        fun doLogoff(): Observable<HttpResult<Map<String, String>>>
    }
}
