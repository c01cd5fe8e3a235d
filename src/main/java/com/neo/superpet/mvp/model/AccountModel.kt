/*
 * Passes account requests to the shared Retrofit service: logging off, and changing the account's
 * email or phone with a code. Each call returns the service's Observable without mapping it.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.AccountContact
import com.neo.superpet.mvp.model.bean.HttpResult

import io.reactivex.rxjava3.core.Observable

class AccountModel : BaseModel(), AccountContact.Model {

    override fun doLogoff(): Observable<HttpResult<Map<String, String>>> {
        return RetrofitHelper.service.logoff()
    }

    /**
     * email and phone may each be null and are forwarded as given; code is always required.
     */
    override fun doUpdateAccount(
        email: String?,
        phone: String?,
        code: String
    ): Observable<HttpResult<Any>> {
        return RetrofitHelper.service.updateUserAccount(
            email,
            phone,
            code
        )
    }


}
