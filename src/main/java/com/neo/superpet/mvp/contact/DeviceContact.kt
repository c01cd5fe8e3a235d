/*
 * Contract for binding a device by product code and for renaming a device by MAC. The view gets a
 * generic success callback and a bind success that carries the MAC.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult

import io.reactivex.rxjava3.core.Observable

interface DeviceContact {
    interface View : IView {
        fun updateSuccess()
        fun updateBindDeviceSuccess(mac: String)
    }

    interface Presenter : IPresenter<View> {
        /**
         * DeviceNickname is nullable but has no default, so it must be passed explicitly; petId
         * defaults to null.
         */
        fun bindUserDevice(
            productCode: String,
            mac: String,
            deviceNickname: String?,
            deviceKey: String,
            petId: Int? = null
        )

        fun updateDeviceInfo(mac: String, nickname: String)
    }

    interface Model : IModel {
        fun bindUserDevice(
            productCode: String,
            mac: String,
            deviceNickname: String?,
            deviceKey: String,
            petId: Int? = null
        ): Observable<HttpResult<Map<String, String>>>

        /**
         * Adds voice, defaulting to 0, which the presenter's updateDeviceInfo does not take;
         * nickname is non-null in the presenter but nullable here.
         */
        fun updateDeviceInfo(
            mac: String,
            deviceNickname: String?,
            voice: Int? = 0
        ): Observable<HttpResult<Any>>
    }
}
