/*
 * Contract for the device tab. The presenter loads the device list and ads and uploads daily
 * feeder logs for a MAC, and each call is backed by a model Observable of a wrapped result. The
 * view gets devices and ads as plain lists and has separate callbacks for an invalid token and an
 * invalid login.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.AdBody
import com.neo.superpet.mvp.model.bean.DayFeedPerLogBody
import com.neo.superpet.mvp.model.bean.DeviceInfoBody
import com.neo.superpet.mvp.model.bean.DeviceListResult
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult

import io.reactivex.rxjava3.core.Observable

interface BottomDeviceContact {
    interface View : IView {
        fun updateDevices(list: List<DeviceInfoBody>)
        fun updateAds(list: List<AdBody>)
        fun showTokenInvalid()
        fun loginInvalid()
    }

    interface Presenter : IPresenter<View> {
        fun loadDevice()
        fun loadAds()
        /**
         * Same signature as DeviceFeedContact.Presenter.uploadFeederLogs. No View method reports
         * its result here.
         */
        fun uploadFeederLogs(mac: String, list: List<DayFeedPerLogBody>)
    }

    interface Model : IModel {
        fun getDevices(): Observable<HttpResult<DeviceListResult<DeviceInfoBody>>>
        fun getAds(): Observable<HttpResult<ListResult<AdBody>>>
        fun uploadFeederLogs(
            mac: String,
            list: List<DayFeedPerLogBody>
        ): Observable<HttpResult<Map<String, String>>>
    }
}
