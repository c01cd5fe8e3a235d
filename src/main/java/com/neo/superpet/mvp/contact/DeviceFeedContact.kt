/*
 * Contract for the feeder screen, keyed by device MAC. The presenter loads index data, the feeding
 * plan and the history, adjusts the food amount, and uploads daily logs. Each presenter call has a
 * model counterpart that returns an Observable of a wrapped body. Every call except the upload has
 * a matching view update.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.DayFeedPerLogBody
import com.neo.superpet.mvp.model.bean.FeedIndexBody
import com.neo.superpet.mvp.model.bean.FeederPlanDetailBody
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.RecordListResult

import io.reactivex.rxjava3.core.Observable

/**
 * 食盆 Contract
 */
interface DeviceFeedContact {

    interface View : IView {
        /** 更新喂食计划 */
        fun updateFeedPlan(detail: FeederPlanDetailBody)

        fun updateAdjustSuccess(number: Int)

        fun updateFeedIndex(feedIndex: FeedIndexBody)
        /**
         * Receives the history as a plain list, while the model's getFeederHistory wraps it in a
         * RecordListResult.
         */
        fun updateFeederHistory(list: List<DayFeedPerLogBody>)
    }

    interface Presenter : IPresenter<View> {
        /**
         * 获取喂食首页数据
         */
        fun loadFeedIndex(mac: String)

        /**
         * 获取喂食计划
         */
        fun loadFeederPlanDetail(mac: String)

        /**
         * 调节食量
         */
        fun adjustFoodNumber(mac: String, number: Int)

        /**
         * 获取历史记录
         */
        fun loadFeederHistory(mac: String, showLoading: Boolean = false)
        /**
         * Has no view callback, unlike the calls above.
         */
        fun uploadFeederLogs(mac: String, list: List<DayFeedPerLogBody>)
    }

    interface Model : IModel {
        fun getFeedIndex(mac: String): Observable<HttpResult<FeedIndexBody>>
        fun getFeederPlanDetail(mac: String): Observable<HttpResult<FeederPlanDetailBody>>
        fun adjustFoodNumber(mac: String, number: Int): Observable<HttpResult<Map<String, String>>>
        /**
         * Takes only the MAC, so the presenter's showLoading flag never reaches the model.
         */
        fun getFeederHistory(mac: String): Observable<HttpResult<RecordListResult<DayFeedPerLogBody>>>

        fun uploadFeederLogs(
            mac: String,
            list: List<DayFeedPerLogBody>
        ): Observable<HttpResult<Map<String, String>>>
    }
}
