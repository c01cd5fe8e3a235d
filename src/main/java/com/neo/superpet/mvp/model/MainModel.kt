/*
 * Fetches user info with no arguments and sends a version string to the version check through the
 * shared Retrofit service. Neither method adds any logic of its own.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.MainContact
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.InfoResult
import com.neo.superpet.mvp.model.bean.UserInfoBody
import com.neo.superpet.mvp.model.bean.VersionBody
import io.reactivex.rxjava3.core.Observable

class MainModel : BaseModel(), MainContact.Model {

    override fun getUserInfo(): Observable<HttpResult<InfoResult<UserInfoBody>>> {
        return RetrofitHelper.getService().getUserInfo()
    }

    override fun checkAppVersion(version: String): Observable<HttpResult<VersionBody>> {
        // version is forwarded unchanged, and the reply is read as a VersionBody.
        return RetrofitHelper.getService().checkAppVersion(version)
    }
}
