/*
 * Sends the product info, MAC, optional name and key to the model to bind a device. The view is
 * told the outcome through updateBind(true) or updateBind(false).
 */
package com.neo.superpet.mvp.presenter

import android.annotation.SuppressLint
import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.BindContact
import com.neo.superpet.mvp.model.BindDeviceModel
import com.neo.superpet.mvp.model.bean.ProductInfoBody

class BindDevicePresenter : BasePresenter<BindContact.Model, BindContact.View>(), BindContact.Presenter {

    override fun createModel(): BindContact.Model? {
        return BindDeviceModel()
    }

    @SuppressLint("CheckResult")
    override fun bindDevice(productInfo: ProductInfoBody, mac: String, deviceName: String?, deviceKey: String) {
        addDisposable(
            mModel?.bindUserDevice(productInfo, mac, deviceName, deviceKey)?.subscribeRequest(mView, true, {
                // On failure, updateBind(false) is called before showError. The view therefore
                // gets a result on both paths, not only an error message.
                mView?.updateBind(true)
            }, { mView?.updateBind(false); mView?.showError(it.msg) })
        )
    }
}
