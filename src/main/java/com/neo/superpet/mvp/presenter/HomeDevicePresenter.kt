/*
 * Fetches the home device list and ad list through the model and passes the results to the view,
 * and uploads a feeder's daily logs for a given mac. Each request's subscription goes to
 * addDisposable. A loaded device list is first cached in DataManager, then saved to DeviceRepo in
 * a coroutine on mScope, and then shown. The save is launched rather than awaited, so the view can
 * update before the database write finishes.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.App
import com.neo.superpet.base.BasePresenter
import com.neo.superpet.dao.DeviceRepo
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.BottomDeviceContact
import com.neo.superpet.mvp.model.BottomDeviceModel
import com.neo.superpet.mvp.model.bean.DayFeedPerLogBody
import com.neo.superpet.utils.DataManager
import kotlinx.coroutines.launch

/**
 * description：首页设备列表逻辑
 */
class HomeDevicePresenter : BasePresenter<BottomDeviceContact.Model, BottomDeviceContact.View>(),
    BottomDeviceContact.Presenter {

    override fun createModel(): BottomDeviceContact.Model {
        return BottomDeviceModel()
    }

    override fun loadDevice() {
        addDisposable(mModel?.getDevices()?.subscribeRequest(mView, false, {
            val devices = it.data.list
            DataManager.setDevices(devices)
            // The repository write runs in its own coroutine, so updateDevices below is called
            // without waiting for the save to complete.
            mScope.launch {
                DeviceRepo.getInstance(App.context).saveDevices(devices)
            }
            mView?.updateDevices(devices)
        }, {
            // An error code of 101 goes to showTokenInvalid; every other code shows the server
            // message through showError.
            if (it.code == 101) {
                mView?.showTokenInvalid()
            } else {
                mView?.showError(it.msg)
            }
        }
        ))
    }

    override fun loadAds() {
        addDisposable(mModel?.getAds()?.subscribeRequest(mView, false, {
            mView?.updateAds(it.data.list)
        }, {
            mView?.showError(it.msg)
        }
        ))
    }

    override fun uploadFeederLogs(mac:String, list: List<DayFeedPerLogBody>) {
        addDisposable(mModel?.uploadFeederLogs(mac,list)?.subscribeRequest(mView, false, {

        }, {

        }
        ))
    }
}
