/*
 * Contract for a weighing bowl device reached over BLE. The presenter scans and connects from a
 * DeviceInfoBody, requests the battery level, fetches weigh history by page and MAC, and uploads
 * weigh logs. The view receives realtime and history BLE notifications, battery percent,
 * low-battery and overload warnings, and weigh logs for one day, a full list or an added list.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.BleNotifyBean
import com.neo.superpet.mvp.model.bean.DeviceInfoBody
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.LogWeighBody
import com.neo.superpet.mvp.model.bean.PageListResult
import com.neo.superpet.widget.DeviceStatusView

import io.reactivex.rxjava3.core.Observable

interface DeviceBowlContact {
    interface View : IView {
        /**
         * Status must be one of the values allowed by the DeviceStatusView.Status annotation.
         */
        fun updateStatusView(@DeviceStatusView.Status status: Int)
        fun updateWeighLog(weighBody: LogWeighBody)//更新某一天的体重记录
        /**
         * Both this and addWeighLogs accept a null list.
         */
        fun updateWeightLogs(lists: List<LogWeighBody>?)
        fun addWeighLogs(lists: List<LogWeighBody>?)

        fun updateRealtimeWeigh(bean: BleNotifyBean)
        /**
         * Unlike updateRealtimeWeigh, this carries the device MAC alongside the notification.
         */
        fun updateHistory(mac: String, bean: BleNotifyBean)
        fun updateBattery(percent: Int)
        fun updateLowBattery()
        fun updateOverload()
    }

    interface Presenter : IPresenter<View> {
        fun scanAndConnectBle(mDeviceInfo: DeviceInfoBody)
        fun requestBattery()
        fun getWeighHistory(page: Int, mac: String)
        fun uploadWeighHistory(weighBody: List<LogWeighBody>)
    }

    interface Model : IModel {
        fun getWeighHistory(
            page: Int,
            mac: String
        ): Observable<HttpResult<PageListResult<LogWeighBody>>>

        /**
         * The model names this uploadWeightHistory, while the presenter uses uploadWeighHistory;
         * both take a list of LogWeighBody.
         */
        fun uploadWeightHistory(weight: List<LogWeighBody>): Observable<HttpResult<Map<String, String>>>
    }
}
