/*
 * Fetches and changes feed plan data for a view through the FeedPlanModel built in createModel.
 * Each method asks the model for a request, subscribes it with subscribeRequest and the current
 * view, and hands the subscription to addDisposable. Success handlers pass response data to one
 * view callback, and failures send the server message to showError, except the food
 * recommendation, which ignores errors. Stop, update and create all send plan requests, so the
 * view tells them apart only by which success callback fires.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.FeedPlanContact
import com.neo.superpet.mvp.model.FeedPlanModel
import com.neo.superpet.mvp.model.bean.FeedPlanTimeBody

class FeedPlanPresenter :
    BasePresenter<FeedPlanContact.Model, FeedPlanContact.View>(),
    FeedPlanContact.Presenter {
    override fun createModel(): FeedPlanContact.Model {
        return FeedPlanModel()
    }

    override fun getHealthDataChart(healthId: Int, mac: String) {
        addDisposable(
            mModel?.getHealthDataChart(healthId, mac)
                ?.subscribeRequest(mView, true, {
                    mView?.updateHealthDataChart(it.data)
                }, {
                    mView?.showError(it.msg)
                })
        )
    }

    override fun getFeedLogs(mac: String) {
        addDisposable(
            mModel?.getFeedLogs(mac)?.subscribeRequest(
                mView, true, {
                    mView?.updateFeedLog(it.data.list)
                }, {
                    mView?.showError(it.msg)
                }
            )
        )
    }

    /**
     * Reuses the model's update request with only planStatus set to -1, and reports through
     * updateStopPlanSuccess instead of updatePlanSuccess so the view can tell a stop apart from an
     * edit.
     */
    override fun stopFeedPlan(mac: String) {
        addDisposable(
            mModel?.updateFeedPlan(mac, planStatus = -1)?.subscribeRequest(
                mView,
                true,
                {
                    mView?.updateStopPlanSuccess()
                },
                {
                    mView?.showError(it.msg)
                }
            )
        )
    }

    override fun updateFeedPlan(
        mac: String,
        foodId: Int?,
        planStatus: Int?,
        timeList: List<FeedPlanTimeBody>?
    ) {
        addDisposable(
            mModel?.updateFeedPlan(mac, foodId, planStatus, timeList)?.subscribeRequest(
                mView,
                true,
                {
                    mView?.updatePlanSuccess()
                },
                {
                    mView?.showError(it.msg)
                }
            )
        )
    }

    override fun createFeedPlan(
        mac: String,
        foodId: Int?,
        timeList: List<FeedPlanTimeBody>?
    ) {
        addDisposable(
            mModel?.createFeedPlan(mac, foodId, timeList)?.subscribeRequest(
                mView,
                true,
                {
                    // Creation uses the same success callback as an update, and it also shows the
                    // server message, which the update path does not.
                    mView?.updatePlanSuccess()
                    mView?.showMsg(it.msg)
                },
                {
                    mView?.showError(it.msg)
                }
            )
        )
    }

    override fun getFoodRecommend(petId: Int, weight: Double?) {
        addDisposable(
            mModel!!.getFoodRecommend(petId, weight).subscribeRequest(mView, false, {
                // If reading the "recommend" entry fails in any way, such as a missing key hitting
                // !! or a failed conversion, the handler falls back to 0, so every successful
                // response still gives the view a weight.
                try {
                    mView?.updateFoodWeight(it.data["recommend"]!!.toInt())
                } catch (e: Exception) {
                    mView?.updateFoodWeight(0)
                }
            }, {
                // errors are ignored here
            })
        )
    }
}
