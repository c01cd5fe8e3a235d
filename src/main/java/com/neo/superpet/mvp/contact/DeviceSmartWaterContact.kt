/*
 * Declares the smart water dispenser contract as three nested interfaces. The Model returns RxJava
 * Observables that wrap HttpResult, the Presenter exposes matching calls that return nothing, and
 * the View receives results through its update callbacks. So a Presenter call such as
 * updatePowerStatus can reach the screen only through View methods like updatePowerStatus, which
 * carries no data.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.SmartWaterDispenserIndexBody
import com.neo.superpet.mvp.model.bean.SmartWaterFilterTotalLogBody
import io.reactivex.rxjava3.core.Observable

interface DeviceSmartWaterContact {
    interface View : IView {
        fun updateSmartWaterIndex(data: SmartWaterDispenserIndexBody)
        fun updatePowerStatus()
        /**
         * Mirrors the mac and resetTime parameters of resetFilter rather than carrying the Model's
         * Map reply.
         */
        fun updateResetFilterSuccess(mac: String, resetTime: Int?)
        fun updateSmartWaterLogs(totalLogBody: SmartWaterFilterTotalLogBody)
        /**
         * Implementations cannot redeclare these null defaults, because Kotlin takes them from the
         * interface declaration.
         */
        fun updateDeviceModelSuccess(mac: String, model: Int, nightStart: String? = null, nightEnd: String? = null)
    }

    interface Model : IModel {
        fun updateDevicePower(mac: String, power: Int): Observable<HttpResult<Map<String, String>>>
        fun getSmartWaterDispenserIndex(mac: String): Observable<HttpResult<SmartWaterDispenserIndexBody>>
        fun resetFilter(mac: String, resetTime: Int? = null): Observable<HttpResult<Map<String, String>>>
        fun getSmartWaterLogs(mac: String): Observable<HttpResult<SmartWaterFilterTotalLogBody>>
        fun updateDeviceModel(
            mac: String,
            model: Int,
            nightStart: String? = null,
            nightEnd: String? = null
        ): Observable<HttpResult<Map<String, String>>>

        /**
         * logList is a single String, not a list, and no View callback in this contract
         * corresponds to it.
         */
        fun uploadWaterLogs(mac: String, logList: String): Observable<HttpResult<Map<String, String>>>
    }

    interface Presenter : IPresenter<View> {
        fun getSmartWaterDispenserIndex(mac: String)
        fun updatePowerStatus(mac: String, power: Int)
        fun resetFilter(mac: String, resetTime: Int? = null)
        fun updateDeviceModel(mac: String, model: Int, nightStart: String? = null, nightEnd: String? = null)
        fun getSmartWaterLogs(mac: String)
        fun uploadWaterLogs(mac: String, logList: String)
    }
}
