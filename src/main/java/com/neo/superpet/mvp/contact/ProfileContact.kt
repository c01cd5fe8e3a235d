/*
 * Contracts for the profile screen. User info is loaded with a model call that takes no arguments
 * and returns it inside InfoResult and HttpResult. The view either shows the UserInfoBody or
 * reports an invalid token, and the presenter is named ProfilePresenter here, not Presenter.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.InfoResult
import com.neo.superpet.mvp.model.bean.UserInfoBody

import io.reactivex.rxjava3.core.Observable

interface ProfileContact {
    interface View : IView {
        fun showUpdateUserInfo(userInfo: UserInfoBody)

        fun showInvalidToken()

    }

    interface Model : IModel{
        fun getUserInfo(): Observable<HttpResult<InfoResult<UserInfoBody>>>
    }

    interface ProfilePresenter : IPresenter<View> {
        fun loadUserInfo()
    }
}
