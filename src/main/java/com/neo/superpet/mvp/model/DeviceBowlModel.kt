/*
 * Uploads scoop weigh logs as one JSON string and fetches a device's weigh logs page by page, both
 * through the shared Retrofit service.
 */
package com.neo.superpet.mvp.model

import com.google.gson.Gson
import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.DeviceBowlContact
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.LogWeighBody
import com.neo.superpet.mvp.model.bean.PageListResult

import io.reactivex.rxjava3.core.Observable

class DeviceBowlModel : BaseModel(), DeviceBowlContact.Model {

    override fun uploadWeightHistory(weight: List<LogWeighBody>): Observable<HttpResult<Map<String, String>>> {
        // An empty list is sent as "{}", not "[]", the same rule as the feeder log upload.
        val json = if (weight.isEmpty()) "{}" else Gson().toJson(weight)
        return RetrofitHelper.service.uploadScoopLogs(json)
    }

    override fun getWeighHistory(
        page: Int,
        mac: String
    ): Observable<HttpResult<PageListResult<LogWeighBody>>> {
        // mac is passed on as is. page selects which page of weigh logs to fetch.
        return RetrofitHelper.service.getWeighLogs(page, mac = mac)
    }


}
