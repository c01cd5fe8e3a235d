/*
 * Contract for the spoon device screen: the Model fetches paged weigh logs and the plan detail as
 * Observables, and the Presenter forwards the results to the View callbacks.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.FeederPlanDetailBody
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.LogWeighBody
import com.neo.superpet.mvp.model.bean.PageListResult
import io.reactivex.rxjava3.core.Observable

interface DeviceSpoonContact {
    interface View : IView {
        /**
         * updateWeightLogs and addWeighLogs take the same list type, and which one a loaded page
         * goes to is left to the Presenter.
         */
        fun updateWeightLogs(lists: List<LogWeighBody>)
        fun addWeighLogs(lists: List<LogWeighBody>)
        fun updatePlanDetail(planDetail: FeederPlanDetailBody)
    }

    interface Model : IModel {
        fun getWeighLog(page: Int, mac: String): Observable<HttpResult<PageListResult<LogWeighBody>>>
        fun getPlanDetail(mac: String): Observable<HttpResult<FeederPlanDetailBody>>
        /**
         * Unlike the other calls, it takes no mac, and no View callback answers it.
         */
        fun uploadLogs(lists: List<LogWeighBody>): Observable<HttpResult<Map<String, String>>>
    }

    interface Presenter : IPresenter<View> {
        fun getWeighLog(page: Int, mac: String)
        fun getPlanDetail(mac: String)
        fun uploadLogs(lists: List<LogWeighBody>)
    }
}
