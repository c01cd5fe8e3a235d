/*
 * Loads and uploads weighing records and fetches the feeding plan for a spoon device. Each model
 * request goes through subscribeRequest with false as the second argument and is registered with
 * addDisposable. Model access uses ?., so the whole call chain is skipped when mModel is null.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.DeviceSpoonContact
import com.neo.superpet.mvp.model.DeviceSpoonModel
import com.neo.superpet.mvp.model.bean.LogWeighBody

class DeviceSpoonPresenter : BasePresenter<DeviceSpoonContact.Model, DeviceSpoonContact.View>(),
        DeviceSpoonContact.Presenter{

    override fun createModel(): DeviceSpoonContact.Model = DeviceSpoonModel()

    override fun getWeighLog(page: Int, mac: String) {
        addDisposable(mModel?.getWeighLog(page, mac)
                ?.subscribeRequest(
                        mView,
                        false,
                        { it ->
                            if (page == 1)
                                // Paging works this way: page 1 replaces the view's list through
                                // updateWeightLogs, and any other page, such as 2, appends through
                                // addWeighLogs, so page 1 must be requested first to reset the
                                // list.
                                mView?.updateWeightLogs(it.data.list)
                            else
                                mView?.addWeighLogs(it.data.list)
                        },
                        {
                            mView?.showError(it.msg)
                        }
                ))
    }

    /**
     * Success is dropped; a failed upload is reported to the view.
     */
    override fun uploadLogs(lists: List<LogWeighBody>) {
        addDisposable(mModel?.uploadLogs(lists)
                ?.subscribeRequest(
                        mView,
                        false,
                        {
                            // Result is ignored
                        },
                        {
                            mView?.showError(it.msg)
                        }
                ))
    }

    override fun getPlanDetail(mac: String) {
        addDisposable(mModel?.getPlanDetail(mac)
                ?.subscribeRequest(
                        mView,
                        false,
                        {
                            // it.data is passed straight to updatePlanDetail without any check.
                            mView?.updatePlanDetail(it.data)
                        },
                        {
                            mView?.showError(it.msg)
                        }
                ))
    }
}
