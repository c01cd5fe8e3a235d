/*
 * Forwards the app version check straight to the shared Retrofit service and returns its
 * Observable unchanged, so the caller does the subscribing and scheduling.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.AboutContact
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.VersionBody

import io.reactivex.rxjava3.core.Observable

class AboutModel : BaseModel(), AboutContact.Model {
    override fun checkAppVersion(version: String): Observable<HttpResult<VersionBody>> {
        return RetrofitHelper.service.checkAppVersion(version)
    }

}
