/*
 * Contract for binding a device to the user. The presenter's bindDevice and the model's
 * bindUserDevice take the same arguments, and the model returns an Observable of a string map. The
 * view learns only success or failure, through updateBind.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ProductInfoBody

import io.reactivex.rxjava3.core.Observable

interface BindContact {
    interface View : IView {
        fun updateBind(success: Boolean)
    }

    interface Presenter : IPresenter<View> {
        /**
         * Only deviceName is optional and defaults to null; mac and deviceKey are required.
         */
        fun bindDevice(productInfo: ProductInfoBody, mac: String, deviceName: String? = null, deviceKey: String)
    }

    interface Model : IModel {
        fun bindUserDevice(productInfo: ProductInfoBody, mac: String, deviceName: String? = null, deviceKey: String): Observable<HttpResult<Map<String, String>>>
    }
}
