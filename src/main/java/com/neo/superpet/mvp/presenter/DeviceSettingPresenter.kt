/*
 * Handles unbinding and renaming a device from settings by calling DeviceSettingModel, with the
 * loading flag set to true for both.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.DeviceSettingContact
import com.neo.superpet.mvp.model.DeviceSettingModel

import org.greenrobot.eventbus.EventBus

class DeviceSettingPresenter : BasePresenter<DeviceSettingContact.Model, DeviceSettingContact.View>(),
    DeviceSettingContact.Presenter {
    override fun createModel(): DeviceSettingContact.Model? = DeviceSettingModel()

    override fun unbindDevice(mac: String?) {
        val disposable = mModel?.unbindDevice(mac)
            ?.subscribeRequest(mView, true,{
                // The device-list refresh event is posted before the view is touched, so EventBus
                // subscribers hear of the unbind even when mView is null.
                EventBus.getDefault().post(EventConstant.RefreshDeviceListEvent())
                mView?.showMsg(it.msg)
                mView?.updateUnbindSuccess()
            },{
                mView?.showError(it.msg)
            })
        addDisposable(disposable)
    }

    override fun updateDeviceInfo(mac: String, nickname: String?) {
        val disposable = mModel?.updateDeviceInfo(mac, nickname)
            ?.subscribeRequest(mView, true,{
                // The nickname that was sent, possibly null, is echoed back to the view.
                mView?.updateSuccess(nickname)

            },{
                mView?.showError(it.msg)
            })
        addDisposable(disposable)
    }

}
