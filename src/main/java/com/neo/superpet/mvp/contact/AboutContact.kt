/*
 * Contract for an app version check. The presenter's checkAppVersion takes no argument, but the
 * model needs a version string. The view receives the resulting VersionBody, possibly null,
 * through updateVersion.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.VersionBody

import io.reactivex.rxjava3.core.Observable

interface AboutContact {
    interface View : IView {
        fun updateVersion(bean: VersionBody?)
    }

    interface Presenter : IPresenter<View> {
        fun checkAppVersion()
    }

    interface Model : IModel {
        fun checkAppVersion(version: String): Observable<HttpResult<VersionBody>>
    }
}
