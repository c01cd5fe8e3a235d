/*
 * Requests the current user's information from RetrofitHelper.service and returns the Observable
 * unchanged, with nothing cached in the model.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.ProfileContact
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.InfoResult
import com.neo.superpet.mvp.model.bean.UserInfoBody

import io.reactivex.rxjava3.core.Observable

class ProfileModel : BaseModel(), ProfileContact.Model {

    /**
     * 获取用户信息
     */
    override fun getUserInfo(): Observable<HttpResult<InfoResult<UserInfoBody>>> {
        return RetrofitHelper.service.getUserInfo()
    }

}
