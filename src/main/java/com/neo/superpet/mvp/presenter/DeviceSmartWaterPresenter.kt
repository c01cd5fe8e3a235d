/*
 * Drives the smart water dispenser screen. Each public method sends one request for a device,
 * identified by mac, to the model built in createModel, subscribes through subscribeRequest with
 * true as the second argument, and hands the subscription to addDisposable. A successful response
 * goes to a matching view callback, and every failure goes to showError with the response message.
 * mModel is dereferenced with !!, so a call made before the base class sets it throws instead of
 * doing nothing, while view callbacks are skipped when mView is null.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.DeviceSmartWaterContact
import com.neo.superpet.mvp.model.DeviceSmartWaterModel

class DeviceSmartWaterPresenter : BasePresenter<DeviceSmartWaterContact.Model, DeviceSmartWaterContact.View>(),
        DeviceSmartWaterContact.Presenter {

    override fun createModel(): DeviceSmartWaterContact.Model = DeviceSmartWaterModel()

    override fun getSmartWaterDispenserIndex(mac: String) {
        addDisposable(mModel!!.getSmartWaterDispenserIndex(mac)
                .subscribeRequest(
                        mView,
                        true,
                        {
                            mView?.updateSmartWaterIndex(it.data)
                        },
                        {
                            mView?.showError(it.msg)
                        }
                ))
    }

    override fun getSmartWaterLogs(mac: String) {
        addDisposable(mModel!!.getSmartWaterLogs(mac)
                .subscribeRequest(
                        mView,
                        true,
                        {
                            mView?.updateSmartWaterLogs(it.data)
                        },
                        {
                            mView?.showError(it.msg)
                        }
                ))
    }

    /**
     * Only mac and model reach the model call; nightStart and nightEnd are not sent and are only
     * handed back unchanged to updateDeviceModelSuccess.
     */
    override fun updateDeviceModel(mac: String, model: Int, nightStart: String?, nightEnd: String?) {
        addDisposable(mModel!!.updateDeviceModel(mac, model)
                .subscribeRequest(
                        mView,
                        true,
                        {
                            mView?.updateDeviceModelSuccess(mac, model, nightStart, nightEnd)
                        },
                        {
                            mView?.showError(it.msg)
                        }
                ))
    }

    override fun uploadWaterLogs(mac: String, logList: String) {
        // The success callback is empty, so the view hears about an upload only when it fails.
        addDisposable(mModel!!.uploadWaterLogs(mac, logList)
                .subscribeRequest(
                        mView,
                        true,
                        {
                            // Nothing to do on success
                        },
                        {
                            mView?.showError(it.msg)
                        }
                ))
    }

    /**
     * resetTime may be null; it is passed to the model and echoed unchanged to
     * updateResetFilterSuccess.
     */
    override fun resetFilter(mac: String, resetTime: Int?) {
        addDisposable(mModel!!.resetFilter(mac, resetTime)
                .subscribeRequest(
                        mView,
                        true,
                        {
                            mView?.updateResetFilterSuccess(mac, resetTime)
                        },
                        {
                            mView?.showError(it.msg)
                        }
                ))
    }

    override fun updatePowerStatus(mac: String, power: Int) {
        addDisposable(mModel!!.updateDevicePower(mac, power)
                .subscribeRequest(
                        mView,
                        true,
                        {
                            // The power value is not passed back, because updatePowerStatus is
                            // called with no arguments.
                            mView?.updatePowerStatus()
                        },
                        {
                            mView?.showError(it.msg)
                        }
                ))
    }
}
