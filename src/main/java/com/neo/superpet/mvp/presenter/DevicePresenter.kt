/*
 * Sends device rename and device binding requests through DeviceModel. A success reaches the view
 * through its own callback and any failure reaches it through showError, and each subscription
 * goes to addDisposable.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.DeviceContact
import com.neo.superpet.mvp.model.DeviceModel

class DevicePresenter : BasePresenter<DeviceContact.Model, DeviceContact.View>(), DeviceContact.Presenter {
    override fun updateDeviceInfo(mac: String, nickname: String) {
        val disposable = mModel?.updateDeviceInfo(mac, nickname)
            ?.subscribeRequest(mView, true,{
                mView?.updateSuccess()
            },{
                mView?.showError(it.msg)
            })
        addDisposable(disposable)
    }

    override fun createModel(): DeviceContact.Model? = DeviceModel()

    /**
     * deviceNickname and petId may be null and are forwarded unchanged to the model.
     */
    override fun bindUserDevice(productCode: String, mac: String, deviceNickname: String?, deviceKey: String, petId: Int?) {
        val disposable = mModel?.bindUserDevice(productCode, mac, deviceNickname, deviceKey, petId)
            ?.subscribeRequest(mView, true,{
                // On success the view is told which mac was bound.
                mView?.updateBindDeviceSuccess(mac)
            },{
                mView?.showError(it.msg)
            })
        addDisposable(disposable)
    }
}
