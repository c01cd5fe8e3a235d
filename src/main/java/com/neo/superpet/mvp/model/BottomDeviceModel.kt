/*
 * Backs the device tab. It fetches the device list and the ads for the "index_top" slot, and
 * uploads a feeder's daily logs, identified by MAC, as one JSON string. Every call goes through
 * the shared Retrofit service.
 */
package com.neo.superpet.mvp.model

import com.google.gson.Gson
import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.BottomDeviceContact
import com.neo.superpet.mvp.model.bean.AdBody
import com.neo.superpet.mvp.model.bean.DayFeedPerLogBody
import com.neo.superpet.mvp.model.bean.DeviceInfoBody
import com.neo.superpet.mvp.model.bean.DeviceListResult
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult

import io.reactivex.rxjava3.core.Observable

class BottomDeviceModel : BaseModel(), BottomDeviceContact.Model {

    override fun getDevices(): Observable<HttpResult<DeviceListResult<DeviceInfoBody>>> {
        return RetrofitHelper.service.getDevices()
    }

    override fun getAds(): Observable<HttpResult<ListResult<AdBody>>> {
        return RetrofitHelper.service.loadAds("index_top")
    }

    override fun uploadFeederLogs(
        mac: String,
        list: List<DayFeedPerLogBody>
    ): Observable<HttpResult<Map<String, String>>> {
        // An empty list is sent as "{}", not "[]". A list of two logs becomes a JSON array of two
        // objects.
        val json = if (list.isEmpty()) "{}" else Gson().toJson(list)
        return RetrofitHelper.service.uploadFeederLogs(mac, json)
    }

}
