/*
 * Runs three model requests for the health screen: loading the health list, loading ads, and
 * deleting one health entry. Each result goes to a matching view method, and each request is
 * passed to addDisposable. Errors from the list and delete requests reach showError.
 */
package com.neo.superpet.mvp.presenter

import android.annotation.SuppressLint
import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.BottomHealthContact
import com.neo.superpet.mvp.model.BottomHealthModel

class BottomHealthPresenter : BasePresenter<BottomHealthContact.Model, BottomHealthContact.View>(), BottomHealthContact.Presenter {

    override fun createModel(): BottomHealthContact.Model? {
        return BottomHealthModel()
    }

    @SuppressLint("CheckResult")
    override fun getHealthLists() {
        addDisposable(
            mModel?.getHealthLists()?.subscribeRequest(mView, false, {
                // Passes data.list from the response straight to the view.
                mView?.updateHealthLists(it.data.list)
            }, { mView?.showError(it.msg) })
        )
    }

    @SuppressLint("CheckResult")
    override fun getAds() {
        // An ad request failure shows no error to the user. Instead, the view gets an empty
        // ArrayList, so its ad list is cleared.
        addDisposable(mModel?.getAds()?.subscribeRequest(mView, false, { response ->
            mView?.updateAds(response.data.list)
        }, { mView?.updateAds(ArrayList()) }))
    }

    @SuppressLint("CheckResult")
    override fun deleteHealth(healthId: Int) {
        addDisposable(
            mModel?.deleteHealth(healthId)?.subscribeRequest(mView, true, {
                // Only updateDeleteSuccess is called here; the list is not requested again by this
                // method.
                mView?.updateDeleteSuccess()
            }, { mView?.showError(it.msg) })
        )
    }
}
