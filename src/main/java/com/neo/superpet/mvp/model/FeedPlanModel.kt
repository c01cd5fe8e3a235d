/*
 * Creates and edits feeder plans, and reads food recommendations, feed logs and health charts
 * through the shared Retrofit service. Plan update and plan creation both turn the optional time
 * list into a JSON string first, and send null when there are no times. The other methods forward
 * their arguments unchanged.
 */
package com.neo.superpet.mvp.model

import com.google.gson.Gson
import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.FeedPlanContact
import com.neo.superpet.mvp.model.bean.FeedPlanTimeBody
import com.neo.superpet.mvp.model.bean.HealthDataChartBody
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult
import com.neo.superpet.mvp.model.bean.MonthFeedLogBody
import io.reactivex.rxjava3.core.Observable

class FeedPlanModel : BaseModel(), FeedPlanContact.Model {

    override fun updateFeedPlan(
        mac: String,
        foodId: Int?,
        planStatus: Int?,
        timeList: List<FeedPlanTimeBody>?
    ): Observable<HttpResult<Map<String, String>>> {
        // A null or empty timeList is sent as null, not as "[]". Otherwise timeListJson holds the JSON
        // array of FeedPlanTimeBody.
        val timeListJson = if (timeList.isNullOrEmpty()) null else Gson().toJson(timeList)
        // foodId and planStatus may be null and are forwarded exactly as given, next to the
        // converted time list.
        return RetrofitHelper.getService().updateFeederPlan(mac, foodId, planStatus, timeListJson)
    }

    override fun createFeedPlan(
        mac: String,
        foodId: Int?,
        timeList: List<FeedPlanTimeBody>?
    ): Observable<HttpResult<Map<String, String>>> {
        // Creation uses the same rule as the update. A null or empty list sends timeListJson as
        // null, and a list of three times sends a three-element JSON array.
        val timeListJson = if (timeList.isNullOrEmpty()) null else Gson().toJson(timeList)
        return RetrofitHelper.getService().createFeederPlan(mac, foodId, timeListJson)
    }

    override fun getFoodRecommend(
        petId: Int,
        weight: Double?
    ): Observable<HttpResult<Map<String, String>>> {
        // weight may be null and is forwarded unchanged together with petId.
        return RetrofitHelper.getService().getFoodRecommend(petId, weight)
    }

    override fun getFeedLogs(mac: String): Observable<HttpResult<ListResult<MonthFeedLogBody>>> {
        return RetrofitHelper.getService().getFeedLog(mac)
    }

    override fun getHealthDataChart(
        healthId: Int,
        mac: String
    ): Observable<HttpResult<HealthDataChartBody>> {
        return RetrofitHelper.getService().getHealthDataChart(healthId, mac)
    }
}
