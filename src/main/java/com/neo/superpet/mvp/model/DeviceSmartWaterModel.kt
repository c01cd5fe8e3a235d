/*
 * Handles the water dispenser requests for one device: reading its index data and logs, changing
 * its working model and night window, uploading logs, resetting the filter and switching power.
 * Each method forwards its arguments to one call on the shared Retrofit service and returns that
 * Observable. No method keeps state in this class, so the class itself places no order on the
 * calls.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.DeviceSmartWaterContact
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.SmartWaterDispenserIndexBody
import com.neo.superpet.mvp.model.bean.SmartWaterFilterTotalLogBody
import io.reactivex.rxjava3.core.Observable

class DeviceSmartWaterModel : BaseModel(), DeviceSmartWaterContact.Model {

    override fun getSmartWaterDispenserIndex(mac: String): Observable<HttpResult<SmartWaterDispenserIndexBody>> {
        return RetrofitHelper.getService().getSmartWaterDispenserIndex(mac)
    }

    override fun getSmartWaterLogs(mac: String): Observable<HttpResult<SmartWaterFilterTotalLogBody>> {
        return RetrofitHelper.getService().getSmartWaterLog(mac)
    }

    override fun updateDeviceModel(
        mac: String,
        model: Int,
        nightStart: String?,
        nightEnd: String?
    ): Observable<HttpResult<Map<String, String>>> {
        // nightStart and nightEnd may be null and are forwarded as given. Nothing here checks that
        // they are set together.
        return RetrofitHelper.getService().updateDeviceModel(mac, model, nightStart, nightEnd)
    }

    override fun uploadWaterLogs(
        mac: String,
        logList: String
    ): Observable<HttpResult<Map<String, String>>> {
        // logList arrives already serialized as a string, so no Gson conversion happens here.
        return RetrofitHelper.getService().uploadSmartWaterLogs(mac, logList)
    }

    override fun resetFilter(
        mac: String,
        resetTime: Int?
    ): Observable<HttpResult<Map<String, String>>> {
        // resetTime may be null and is forwarded unchanged.
        return RetrofitHelper.getService().resetFilter(mac, resetTime)
    }

    override fun updateDevicePower(
        mac: String,
        power: Int
    ): Observable<HttpResult<Map<String, String>>> {
        return RetrofitHelper.getService().switchPowerStatus(mac, power)
    }
}
