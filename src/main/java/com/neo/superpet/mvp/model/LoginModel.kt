/*
 * Requests a verification code and logs in with it through the shared Retrofit service. mobile and
 * email are both nullable and are forwarded as given. Nothing here checks that at least one of
 * them is set.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.LoginContact
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.InfoResult
import com.neo.superpet.mvp.model.bean.UserInfoBody
import io.reactivex.rxjava3.core.Observable

class LoginModel : BaseModel(), LoginContact.Model {

    override fun getVerifyCode(
        mobile: String?,
        email: String?
    ): Observable<HttpResult<Map<String, String>>> {
        return RetrofitHelper.getService().getVerifyCode(mobile, email)
    }

    override fun loginPhone(
        mobile: String?,
        email: String?,
        verifyCode: String
    ): Observable<HttpResult<InfoResult<UserInfoBody>>> {
        // Only verifyCode is non-null here. It is forwarded together with the same nullable mobile
        // and email pair.
        return RetrofitHelper.getService().login(mobile, email, verifyCode)
    }
}
