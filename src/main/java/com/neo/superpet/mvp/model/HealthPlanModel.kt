/*
 * Runs the health plan flow: loading ads, creating, reading, toggling and deleting a plan, binding
 * it to a device, and reading or creating that device's feeder plan. Each method is one call on
 * the shared Retrofit service, and only createFoodPlan serializes anything first. createHealth
 * returns a map of Int values, while the other write calls in this class return string maps.
 */
package com.neo.superpet.mvp.model

import com.google.gson.Gson
import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.HealthPlanContact
import com.neo.superpet.mvp.model.bean.AdBody
import com.neo.superpet.mvp.model.bean.FeedPlanTimeBody
import com.neo.superpet.mvp.model.bean.FeederPlanDetailBody
import com.neo.superpet.mvp.model.bean.HealthPlanDetailBody
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult
import io.reactivex.rxjava3.core.Observable

class HealthPlanModel : BaseModel(), HealthPlanContact.Model {

    override fun loadAds(): Observable<HttpResult<ListResult<AdBody>>> {
        // Ads are requested with the fixed placement key "health_top".
        return RetrofitHelper.getService().loadAds("health_top")
    }

    override fun updateHealthStatus(
        healthId: Int?,
        index: Boolean
    ): Observable<HttpResult<Map<String, String>>> {
        // The Boolean is turned into a number: true is sent as 1 and false as 99.
        return RetrofitHelper.getService().updateHealthStatus(healthId, if (index) 1 else 99)
    }

    override fun getHealthDetail(healthId: Int): Observable<HttpResult<HealthPlanDetailBody>> {
        return RetrofitHelper.getService().getHealthPlanDetail(healthId)
    }

    override fun deleteHealth(healthId: Int): Observable<HttpResult<Map<String, String>>> {
        return RetrofitHelper.getService().deleteHealth(healthId)
    }

    override fun getFoodPlan(mac: String): Observable<HttpResult<FeederPlanDetailBody>> {
        return RetrofitHelper.getService().getFeederPlanDetail(mac)
    }

    override fun createHealth(
        petId: Int,
        petLength: Float,
        petWeight: Float,
        mac: String?
    ): Observable<HttpResult<Map<String, Int>>> {
        // Weight is passed ahead of length, which is the reverse of this method's parameters. mac
        // may be null.
        return RetrofitHelper.getService().createHealthPlan(petId, petWeight, petLength, mac)
    }

    override fun bindDeviceWithMac(
        healthId: Int,
        mac: String
    ): Observable<HttpResult<Map<String, String>>> {
        // mac comes before healthId in the service call, which is the reverse of this method's
        // parameters.
        return RetrofitHelper.getService().bindDevice(mac, healthId)
    }

    override fun createFoodPlan(
        mac: String,
        foodId: Int,
        timeList: List<FeedPlanTimeBody>
    ): Observable<HttpResult<Map<String, String>>> {
        // timeList cannot be null here, but an empty list is still sent as null instead of "[]".
        val timeListJson = if (timeList.isEmpty()) null else Gson().toJson(timeList)
        return RetrofitHelper.getService().createFeederPlan(mac, foodId, timeListJson)
    }
}
