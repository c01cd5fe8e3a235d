/*
 * Feeding plan contract: the Presenter turns each Model Observable into a View callback for
 * creating, updating and stopping plans and for fetching a food recommendation, monthly feed logs
 * and a health chart. Every Model reply is wrapped in HttpResult, and plan writes reply only with
 * a string Map.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.FeedPlanTimeBody
import com.neo.superpet.mvp.model.bean.HealthDataChartBody
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult
import com.neo.superpet.mvp.model.bean.MonthFeedLogBody
import io.reactivex.rxjava3.core.Observable

interface FeedPlanContact {
    interface View : IView {
        fun updatePlanSuccess()
        fun updateStopPlanSuccess()
        /**
         * recommend is an Int, while getFoodRecommend replies with a Map of strings, so the
         * Presenter must convert the value before calling this.
         */
        fun updateFoodWeight(recommend: Int)
        /**
         * Takes a plain List, not the ListResult wrapper that getFeedLogs returns.
         */
        fun updateFeedLog(list: List<MonthFeedLogBody>)
        fun updateHealthDataChart(dataChart: HealthDataChartBody)
    }

    interface Model : IModel {
        fun getFoodRecommend(petId: Int, weight: Double? = null): Observable<HttpResult<Map<String, String>>>
        fun createFeedPlan(
            mac: String,
            foodId: Int? = null,
            timeList: List<FeedPlanTimeBody>? = null
        ): Observable<HttpResult<Map<String, String>>>

        /**
         * planStatus is the only status parameter the Model offers, and no Model method is named
         * for stopping a plan.
         */
        fun updateFeedPlan(
            mac: String,
            foodId: Int? = null,
            planStatus: Int? = null,
            timeList: List<FeedPlanTimeBody>? = null
        ): Observable<HttpResult<Map<String, String>>>

        fun getFeedLogs(mac: String): Observable<HttpResult<ListResult<MonthFeedLogBody>>>
        fun getHealthDataChart(healthId: Int, mac: String): Observable<HttpResult<HealthDataChartBody>>
    }

    interface Presenter : IPresenter<View> {
        fun getFoodRecommend(petId: Int, weight: Double? = null)
        fun createFeedPlan(mac: String, foodId: Int? = null, timeList: List<FeedPlanTimeBody>? = null)
        fun stopFeedPlan(mac: String)
        fun updateFeedPlan(
            mac: String,
            foodId: Int? = null,
            planStatus: Int? = null,
            timeList: List<FeedPlanTimeBody>? = null
        )

        fun getFeedLogs(mac: String)
        fun getHealthDataChart(healthId: Int, mac: String)
    }
}
