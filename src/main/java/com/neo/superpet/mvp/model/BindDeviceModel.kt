/*
 * Binds a device to the user by handing the product code, MAC, device key and optional nickname to
 * the shared Retrofit service in one request.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.BindContact
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ProductInfoBody

import io.reactivex.rxjava3.core.Observable

class BindDeviceModel : BaseModel(), BindContact.Model {


    /**
     * The product is sent by its productCode. The device name may be null.
     */
    override fun bindUserDevice(
        productInfo: ProductInfoBody,
        mac: String,
        deviceName: String?,
        deviceKey: String
    ): Observable<HttpResult<Map<String, String>>> {
        // Named arguments map this method's parameters onto the service's names: mac becomes
        // macCode and deviceName becomes deviceNickname.
        return RetrofitHelper.service.bindUserDevice(
            productCode = productInfo.productCode,
            macCode = mac,
            deviceNickname = deviceName,
            deviceKey = deviceKey
        )
    }
}
