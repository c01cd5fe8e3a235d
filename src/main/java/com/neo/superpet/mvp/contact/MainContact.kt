/*
 * Main screen contract: the Presenter loads user info and checks the app version, and it passes
 * the results or an invalid-token signal to the View.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.InfoResult
import com.neo.superpet.mvp.model.bean.UserInfoBody
import com.neo.superpet.mvp.model.bean.VersionBody
import io.reactivex.rxjava3.core.Observable

interface MainContact {
    interface View : IView {
        fun updateUserInfo(userInfoBody: UserInfoBody)
        fun updateVersion(bean: VersionBody?)
        fun showTokenInvalid()
    }

    interface Model : IModel {
        fun getUserInfo(): Observable<HttpResult<InfoResult<UserInfoBody>>>
        fun checkAppVersion(version: String): Observable<HttpResult<VersionBody>>
    }

    interface Presenter : IPresenter<View> {
        fun loadUserInfo()
        /**
         * Takes no argument, while the Model needs a version string, so the Presenter supplies
         * that value itself. updateVersion accepts null.
         */
        fun checkAppVersion()
    }
}
