/*
 * Forwards the login, verification-code and health-list calls to RetrofitHelper.service. Each
 * Observable comes back for the caller to subscribe to. A login takes the code that getVerifyCode
 * sent to the same mobile number or email.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.VerifyCodeContact
import com.neo.superpet.mvp.model.bean.HealthInfoBody
import com.neo.superpet.mvp.model.bean.HealthListResult
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.InfoResult
import com.neo.superpet.mvp.model.bean.UserInfoBody

import io.reactivex.rxjava3.core.Observable

class VerifyCodeModel : BaseModel(), VerifyCodeContact.Model {

    /**
     * mobile and email are both nullable and are passed unchanged, so the caller decides which
     * account identifier is used.
     */
    override fun login(mobile:String?, email: String?, verifyCode: String): Observable<HttpResult<InfoResult<UserInfoBody>>> {
        return RetrofitHelper.service.login(mobile, email, verifyCode)
    }

    /**
     * Makes the same service call as UpdateAccountModel.getVerifyCode.
     */
    override fun getVerifyCode(mobile:String?, email: String?): Observable<HttpResult<Map<String, String>>> {
        return RetrofitHelper.service.getVerifyCode(mobile, email)
    }

    /**
     * 获取健康饮食
     */
    override fun getHealthLists(): Observable<HttpResult<HealthListResult<HealthInfoBody>>> {
        return RetrofitHelper.service.getHealthLists()
    }
}
