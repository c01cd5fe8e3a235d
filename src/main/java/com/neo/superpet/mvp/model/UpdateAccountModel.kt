/*
 * Requests a verification code and submits an account change through RetrofitHelper.service. The
 * caller supplies either a mobile number or an email.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.UpdateAccountContact
import com.neo.superpet.mvp.model.bean.HttpResult

import io.reactivex.rxjava3.core.Observable

class UpdateAccountModel : BaseModel(), UpdateAccountContact.Model {
    /**
     * 获取验证码
     */
    override fun getVerifyCode(mobile:String?, email: String?): Observable<HttpResult<Map<String, String>>> {
        return RetrofitHelper.service.getVerifyCode(mobile, email)
    }

    /**
     * 修改用户邮箱或手机号
     */
    override fun doUpdateAccount(mobile:String?, email: String?, code: String): Observable<HttpResult<Any>> {
        // The service receives email as its first argument and mobile as its second, the reverse
        // of this method's parameter order.
        return RetrofitHelper.service.updateUserAccount(email,mobile, code)
    }
}
