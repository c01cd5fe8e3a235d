/*
 * Loads a feeder plan, uploads weighing logs and pages through weigh history through the shared
 * Retrofit service.
 */
package com.neo.superpet.mvp.model

import com.google.gson.Gson
import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.DeviceSpoonContact
import com.neo.superpet.mvp.model.bean.FeederPlanDetailBody
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.LogWeighBody
import com.neo.superpet.mvp.model.bean.PageListResult
import io.reactivex.rxjava3.core.Observable

class DeviceSpoonModel : BaseModel(), DeviceSpoonContact.Model {

    override fun getPlanDetail(mac: String): Observable<HttpResult<FeederPlanDetailBody>> {
        // This is the same service call as DeviceFeedPlanModel.getFeederPlanDetail and
        // HealthPlanModel.getFoodPlan.
        return RetrofitHelper.getService().getFeederPlanDetail(mac)
    }

    override fun uploadLogs(lists: List<LogWeighBody>): Observable<HttpResult<Map<String, String>>> {
        // An empty list becomes the text "{}" instead of an array. Otherwise Gson writes one JSON
        // object for each LogWeighBody. Unlike the feeder log upload, no mac is sent with these
        // logs.
        val json = if (lists.isEmpty()) "{}" else Gson().toJson(lists)
        return RetrofitHelper.getService().uploadScoopLogs(json)
    }

    /**
     * mac is passed by name.
     */
    override fun getWeighLog(
        page: Int,
        mac: String
    ): Observable<HttpResult<PageListResult<LogWeighBody>>> {
        // page size keeps the service default
        return RetrofitHelper.getService().getWeighLogs(page, mac = mac)
    }
}
