/*
 * Fetches and updates feeder data for one device identified by its mac. Each method makes one call
 * on the shared Retrofit service and returns that Observable unchanged. Only the log upload does
 * work before its request: it turns the log list into a JSON string.
 */
package com.neo.superpet.mvp.model

import com.google.gson.Gson
import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.DeviceFeedContact
import com.neo.superpet.mvp.model.bean.DayFeedPerLogBody
import com.neo.superpet.mvp.model.bean.FeedIndexBody
import com.neo.superpet.mvp.model.bean.FeederPlanDetailBody
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.RecordListResult
import io.reactivex.rxjava3.core.Observable

class DeviceFeedPlanModel : BaseModel(), DeviceFeedContact.Model {

    override fun getFeedIndex(mac: String): Observable<HttpResult<FeedIndexBody>> {
        return RetrofitHelper.getService().getFeedIndex(mac)
    }

    override fun adjustFoodNumber(mac: String, number: Int): Observable<HttpResult<Map<String, String>>> {
        return RetrofitHelper.getService().adjustResidueFoodNumber(mac, number)
    }

    override fun getFeederHistory(mac: String): Observable<HttpResult<RecordListResult<DayFeedPerLogBody>>> {
        return RetrofitHelper.getService().getFeederHistory(mac)
    }

    override fun getFeederPlanDetail(mac: String): Observable<HttpResult<FeederPlanDetailBody>> {
        return RetrofitHelper.getService().getFeederPlanDetail(mac)
    }

    override fun uploadFeederLogs(
        mac: String,
        list: List<DayFeedPerLogBody>
    ): Observable<HttpResult<Map<String, String>>> {
        // An empty list is sent as the text "{}" without calling Gson. A list of two logs becomes
        // a JSON array holding two objects.
        val arrayStr = if (list.isEmpty()) "{}" else Gson().toJson(list)
        return RetrofitHelper.getService().uploadFeederLogs(mac, arrayStr)
    }
}
