/*
 * Turns the view's pet weight-log actions into model requests and sends each result back to the
 * view. Every method builds a request from mModel, subscribes to it with subscribeRequest, and
 * registers the returned disposable with addDisposable. When mModel is null, no request is made.
 * Every failure path passes the error message to showError.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.PetWeighContact
import com.neo.superpet.mvp.model.PetWeighModel
import org.greenrobot.eventbus.EventBus

class PetWeighPresenter : BasePresenter<PetWeighContact.Model, PetWeighContact.View>(), PetWeighContact.Presenter {
    override fun createModel(): PetWeighContact.Model {
        return PetWeighModel()
    }

    override fun addWeighLog(petId: Int, weight: Number, date: String) {
        val disposable = mModel?.addWeighLog(petId, weight, date)
            ?.subscribeRequest(mView, true, {
                // The update event is posted before the view is told, so other EventBus
                // subscribers learn of the new weight on a successful add.
                EventBus.getDefault().post(EventConstant.UpdatePetWeighEvent())
                mView?.showMsg(it.msg)
                mView?.addWeighSuccess()
            }, {
                mView?.showError(it.msg)
            })
        addDisposable(disposable)
    }

    override fun deleteWeighLog(logId: Int) {
        // Unlike addWeighLog, a successful delete posts no event and tells the view nothing. Only
        // a failure reaches the view.
        val disposable = mModel?.deleteWeighLog(logId)
            ?.subscribeRequest(mView, true, {
            }, {
                mView?.showError(it.msg)
            })
        addDisposable(disposable)
    }

    override fun updateWeighLog(logId: Int, weight: Number, date: String) {
        // A successful update, like a delete, is silent, and only errors are shown.
        val disposable = mModel?.updateWeighLog(logId, weight, date)
            ?.subscribeRequest(mView, true, {
            }, {
                mView?.showError(it.msg)
            })
        addDisposable(disposable)
    }

    override fun getWeighLogs(petId: Int, page: Int, limit: Int) {
        val disposable = mModel?.getWeighLogs(petId, page, limit)
            ?.subscribeRequest(mView, true, {
                // The list is copied into a new ArrayList. The third argument is true only when
                // count equals offset: count 40 with offset 40 gives true, and count 40 with
                // offset 20 gives false.
                mView?.updateWeightLogs(ArrayList(it.data.list), it.data.curPage, (it.data.count == it.data.offset))
            }, {
                mView?.showError(it.msg)
            })
        addDisposable(disposable)
    }

    override fun getWeighDetail(petId: Int) {
        val disposable = mModel?.getWeighDetail(petId)
            ?.subscribeRequest(mView, true, {
                mView?.updatePetWeighDetail(it.data)
            }, {
                mView?.showError(it.msg)
            })
        addDisposable(disposable)
    }


}
