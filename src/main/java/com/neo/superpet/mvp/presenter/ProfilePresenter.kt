/*
 * Loads the user's info through the model and shows it on the view. A separate failure branch
 * handles an invalid token.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.ProfileContact
import com.neo.superpet.mvp.model.ProfileModel

class ProfilePresenter : BasePresenter<ProfileContact.Model, ProfileContact.View>(),
    ProfileContact.ProfilePresenter {

    override fun createModel(): ProfileContact.Model {
        return ProfileModel()
    }

    override fun loadUserInfo() {
        val disposable = mModel?.getUserInfo()
            ?.subscribeRequest(mView, false, {
                mView?.showUpdateUserInfo(it.data.info)
            }, {
                // Code 101 first triggers showInvalidToken. showError still runs afterwards for
                // every failure, including 101.
                if (it.code == 101) {
                    mView?.showInvalidToken()
                }
                mView?.showError(it.msg)
            })
        addDisposable(disposable)
    }
}
