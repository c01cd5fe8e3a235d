/*
 * Connects a health plan screen to its model: each request method calls one model operation,
 * subscribes with subscribeRequest, and passes the result or error message to the view. Every
 * resulting subscription is handed to addDisposable. Successful create, delete and bind calls also
 * post EventBus events so other listeners can refresh plan or device lists. checkPlan2Create
 * chains a feeding-plan lookup into either a bind, a create, or a signal to build a feeding plan
 * first.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.HealthPlanContact
import com.neo.superpet.mvp.model.HealthPlanModel
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.utils.DataManager

import io.reactivex.rxjava3.core.Observable

import org.greenrobot.eventbus.EventBus

class HealthPlanPresenter : BasePresenter<HealthPlanContact.Model, HealthPlanContact.View>(), HealthPlanContact.Presenter {
    override fun createModel(): HealthPlanContact.Model {
        return HealthPlanModel()
    }

    override fun getAds() {
        // A failure still gives the view an empty list rather than an error message.
        mModel?.loadAds()?.subscribeRequest(mView, false, {
            mView?.updateAds(it.data.list)
        }, {
            mView?.updateAds(ArrayList())
        }).let { addDisposable(it) }
    }

    override fun getHealthPlanDetail(healthId: Int) {
        val disposable = mModel?.getHealthDetail(healthId)?.subscribeRequest(mView, true, {
            mView?.updateHealthPlanView(it.data)
        }, {
            // Code 101 goes to tokenInvalid instead of showError; only this method checks for it.
            if (it.code == 101) {
                mView?.tokenInvalid()
            } else mView?.showError(it.msg)
        })
        addDisposable(disposable)
    }

    override fun createHealth(petId: Int, petLength: Float, petWeight: Float, mac: String?) {
        val disposable = mModel?.createHealth(petId, petLength, petWeight, mac)?.subscribeRequest(mView, true, {
            // A response without health_id falls back to 0, and that value is posted and shown.
            val healthId = it.data["health_id"] ?: 0
            EventBus.getDefault().post(EventConstant.RefreshPlanListEvent(healthId))
            EventBus.getDefault().post(EventConstant.RefreshDeviceListEvent())
            mView?.showCreateHealthSuccess(healthId)
        }, { mView?.showError(it.msg) })
        addDisposable(disposable)
    }

    override fun deleteHealth(healthId: Int) {
        val disposable = mModel?.deleteHealth(healthId)?.subscribeRequest(mView, true, {
            // The event is posted before DataManager drops its local copy of the plan.
            EventBus.getDefault().post(EventConstant.DeleteHealthPlanEvent(healthId))
            DataManager.deleteHealth(healthId)
            mView?.showMsg(it.msg)
            mView?.showDelSuccess()
        }, {
            mView?.showError(it.msg)
        })
        addDisposable(disposable)
    }

    override fun updateHealthStatus(healthId: Int?, index: Boolean) {
        val disposable = mModel?.updateHealthStatus(healthId, index)?.subscribeRequest(mView, true, {
            mView?.showUpdateIndex(index)
        }, {
            mView?.showError(it.msg)
        })
        addDisposable(disposable)
    }

    override fun bindDeviceMac(mac: String?, healthId: Int) {
        // A null mac is sent as an empty string.
        val disposable = mModel?.bindDeviceWithMac(healthId, mac ?: "")?.subscribeRequest(mView, true, {
            EventBus.getDefault().post(EventConstant.BindDevicePlanListEvent(-1))
            EventBus.getDefault().post(EventConstant.RefreshDeviceListEvent())
            mView?.updateBindSuccess()
        }, {
            mView?.showError(it.msg)
        })
        addDisposable(disposable)
    }

    override fun checkPlan2Create(mac: String, healthId: Int, productCode:String, petId: Int, petLength: Float, petWeight: Float) {

        val disposable = mModel!!.getFoodPlan(mac).flatMap{
            if (it.code == 200){
                // With a non-empty planTimes list, a positive healthId binds the device to that
                // plan and a healthId of 0 creates a new plan. For example, 3 plan times and
                // healthId 5 bind; 3 plan times and healthId 0 create. A null or empty list, or a
                // negative healthId, falls to the 2001 branch.
                if(it.data.planTimes?.size?:0 > 0 && healthId > 0){
                    mModel!!.bindDeviceWithMac(healthId, mac)
                }else if (it.data.planTimes?.size?:0 > 0 && healthId == 0) {
                    mModel!!.createHealth(petId, petLength, petWeight, mac)
                }else{
                    // No feeding plan yet: emit code 2001 so the view opens food plan creation
                    val result = HttpResult<Map<String, String>>(hashMapOf())
                    result.code = 2001
                    Observable.create{
                        it.onNext(result)
                        it.onComplete()
                    }
                }
            }else{
                // Any non-200 lookup becomes a stream error carrying the server message.
                Observable.error(Throwable(it.msg))
            }
        }.subscribeRequest(mView, true, {
            EventBus.getDefault().post(EventConstant.BindDevicePlanListEvent(-1))
            EventBus.getDefault().post(EventConstant.RefreshDeviceListEvent())
            // healthId 0 means the create branch ran, so the new id is read from the map; a
            // missing or non-Int value yields 0.
            if (healthId == 0) mView?.showCreateHealthSuccess(it.data["health_id"] as? Int ?: 0) else mView?.updateBindSuccess()
        }, {
            // The synthetic 2001 result is handled here and opens food plan creation with the mac
            // and productCode.
            if (it.code == 2001){
                mView?.toCreateFoodPlan(mac, productCode)
            }else {
                mView?.showError(it.msg)
            }

        })
        addDisposable(disposable)
    }
}
