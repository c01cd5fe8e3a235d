/*
 * Unbinds a device and renames it through the shared Retrofit service, passing the arguments
 * straight through.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.DeviceSettingContact
import com.neo.superpet.mvp.model.bean.HttpResult
import io.reactivex.rxjava3.core.Observable

/**
 * 设备设置功能
 */
class DeviceSettingModel : BaseModel(), DeviceSettingContact.Model {

    override fun unbindDevice(mac: String?): Observable<HttpResult<Map<String, String>>> {
        return RetrofitHelper.getService().unbindUserDevice(mac)
    }

    override fun updateDeviceInfo(
        mac: String,
        deviceNickname: String?
    ): Observable<HttpResult<Any>> {
        // No voice value is passed here. DeviceModel.updateDeviceInfo, by contrast, sends 99 when
        // voice is null.
        return RetrofitHelper.getService().updateDeviceInfo(mac, deviceNickname)
    }
}
