/*
 * Drives the feeder screens by turning each view request into a model call keyed by the device
 * mac, subscribed through subscribeRequest with a success and a failure callback. Each resulting
 * disposable is handed to addDisposable from the base presenter. Success handlers pass the
 * response data to a matching View update method, and every failure passes its message to
 * showError.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.DeviceFeedContact
import com.neo.superpet.mvp.model.DeviceFeedPlanModel
import com.neo.superpet.mvp.model.bean.DayFeedPerLogBody

class DeviceFeedPresenter : BasePresenter<DeviceFeedContact.Model, DeviceFeedContact.View>(),
    DeviceFeedContact.Presenter {

    /**
     * Supplies the DeviceFeedPlanModel that the base presenter stores as mModel.
     */
    override fun createModel(): DeviceFeedContact.Model? {
       return DeviceFeedPlanModel()
    }

    override fun loadFeedIndex(mac: String) {
        val disposable = mModel?.getFeedIndex(mac)
            ?.subscribeRequest( mView, false, {
                mView?.updateFeedIndex(it.data)
            }, {
                mView?.showError(it.msg)
            })
        addDisposable(disposable)
    }

    override fun adjustFoodNumber(mac: String, number: Int) {
        val disposable = mModel?.adjustFoodNumber(mac,number)
            ?.subscribeRequest(mView, true, {
                // The view gets the requested number, not a value read back from the response.
                mView?.updateAdjustSuccess(number)
            }, {
                mView?.showError(it.msg)
            })
        addDisposable(disposable)
    }

    /**
     * showLoading is passed straight through as the flag that the other loads fix to false and
     * adjustFoodNumber fixes to true.
     */
    override fun loadFeederHistory(mac: String, showLoading: Boolean) {
        val disposable = mModel?.getFeederHistory(mac)
                ?.subscribeRequest(mView, showLoading, {
                    // Only the list inside the response data reaches the view.
                    mView?.updateFeederHistory(it.data.list)
                }, {
                    mView?.showError(it.msg)
                })
        addDisposable(disposable)
    }

    override fun loadFeederPlanDetail(mac: String) {
        val disposable = mModel?.getFeederPlanDetail(mac)
                ?.subscribeRequest(mView, false, {
                    mView?.updateFeedPlan(it.data)
                }, {
                    mView?.showError(it.msg)
                })
        addDisposable(disposable)
    }

    override fun uploadFeederLogs(mac: String, list: List<DayFeedPerLogBody>) {
        val disposable = mModel?.uploadFeederLogs(mac, list)
                ?.subscribeRequest(mView, false, {
                }, {
                    mView?.showError(it.msg)
                })
        addDisposable(disposable)
    }
}
