/*
 * Contract for renaming and unbinding a device. On success the view gets back the nickname, or an
 * unbind signal.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult

import io.reactivex.rxjava3.core.Observable

interface DeviceSettingContact {
    interface View : IView {
        fun updateSuccess(nickname: String?)
        fun updateUnbindSuccess()
    }

    interface Presenter : IPresenter<View> {
        fun updateDeviceInfo(mac: String, deviceNickname: String?)
        /**
         * The MAC is nullable here and in the model's unbindDevice, unlike updateDeviceInfo, which
         * requires it.
         */
        fun unbindDevice(mac: String?)
    }

    interface Model : IModel {
        /**
         * Unlike DeviceContact.Model.updateDeviceInfo, this has no voice parameter.
         */
        fun updateDeviceInfo(mac: String, deviceNickname: String?): Observable<HttpResult<Any>>
        fun unbindDevice(mac: String?): Observable<HttpResult<Map<String, String>>>
    }
}
