/*
 * Sends device profile updates and user–device bindings to the shared Retrofit service and returns
 * each call's Observable unchanged.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.DeviceContact
import com.neo.superpet.mvp.model.bean.HttpResult
import io.reactivex.rxjava3.core.Observable

class DeviceModel : BaseModel(), DeviceContact.Model {

    override fun updateDeviceInfo(
        mac: String,
        deviceNickname: String?,
        voice: Int?
    ): Observable<HttpResult<Any>> {
        // A null voice is sent as 99, so this request always carries a voice value.
        return RetrofitHelper.getService().updateDeviceInfo(mac, deviceNickname, voice ?: 99)
    }

    override fun bindUserDevice(
        productCode: String,
        mac: String,
        deviceNickname: String?,
        deviceKey: String,
        petId: Int?
    ): Observable<HttpResult<Map<String, String>>> {
        // petId is passed ahead of deviceNickname, which differs from this method's own parameter
        // order.
        return RetrofitHelper.getService()
            .bindUserDevice(productCode, mac, petId, deviceNickname, deviceKey)
    }
}
