/*
 * Health plan contract: the Presenter loads ads and plan detail, deletes or re-indexes a plan,
 * creates one and binds a device to it, and reports each outcome through a View callback.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.AdBody
import com.neo.superpet.mvp.model.bean.FeedPlanTimeBody
import com.neo.superpet.mvp.model.bean.FeederPlanDetailBody
import com.neo.superpet.mvp.model.bean.HealthPlanDetailBody
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult
import io.reactivex.rxjava3.core.Observable

interface HealthPlanContact {
    interface View : IView {
        fun tokenInvalid()
        fun updateHealthPlanView(data: HealthPlanDetailBody)
        fun showDelSuccess()
        fun updateAds(list: List<AdBody>)
        fun showUpdateIndex(indexFlag: Boolean)
        /**
         * healthId is an Int, which matches createHealth, the only Model call whose Map holds Int
         * values.
         */
        fun showCreateHealthSuccess(healthId: Int)
        fun toCreateFoodPlan(mac: String, productCode: String)
        fun updateBindSuccess()
    }

    interface Model : IModel {
        fun loadAds(): Observable<HttpResult<ListResult<AdBody>>>
        /**
         * healthId is nullable here and in the Presenter, unlike in getHealthDetail and
         * deleteHealth.
         */
        fun updateHealthStatus(healthId: Int?, index: Boolean): Observable<HttpResult<Map<String,String>>>
        fun getHealthDetail(healthId: Int): Observable<HttpResult<HealthPlanDetailBody>>
        fun deleteHealth(healthId: Int): Observable<HttpResult<Map<String,String>>>
        fun getFoodPlan(mac: String): Observable<HttpResult<FeederPlanDetailBody>>
        fun createHealth(petId: Int, petLength: Float, petWeight: Float, mac: String? = null): Observable<HttpResult<Map<String,Int>>>
        /**
         * foodId and timeList are required here, unlike the nullable defaults in FeedPlanContact's
         * createFeedPlan.
         */
        fun createFoodPlan(mac: String, foodId: Int, timeList: List<FeedPlanTimeBody>): Observable<HttpResult<Map<String,String>>>
        fun bindDeviceWithMac(healthId: Int, mac: String): Observable<HttpResult<Map<String,String>>>
    }

    interface Presenter : IPresenter<View> {
        fun getAds()
        fun getHealthPlanDetail(healthId: Int)
        fun deleteHealth(healthId: Int)
        fun updateHealthStatus(healthId: Int?, index: Boolean)
        fun createHealth(petId: Int, petLength: Float, petWeight: Float, mac: String? = null)
        /**
         * Takes every createHealth argument plus mac, healthId and productCode. mac and
         * productCode are also the two values toCreateFoodPlan receives.
         */
        fun checkPlan2Create(mac: String, healthId: Int, productCode: String, petId: Int, petLength: Float, petWeight: Float)
        /**
         * mac is nullable here but required by bindDeviceWithMac, so the null case has to be
         * settled before the Model is called.
         */
        fun bindDeviceMac(mac: String?, healthId: Int)
    }
}
