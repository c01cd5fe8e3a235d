/*
 * Connects the voice screens to the voice model. Each method sends one model request through
 * subscribeRequest and registers the subscription with addDisposable. On success it updates the
 * view. On failure it shows the returned message. The add, update and delete calls also post
 * RefreshVoiceListEvent on EventBus so that other subscribers can reload their lists. createModel
 * supplies the VoiceModel that mModel holds.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.VoiceContact
import com.neo.superpet.mvp.model.VoiceModel
import java.io.File
import org.greenrobot.eventbus.EventBus

class VoicePresenter : BasePresenter<VoiceContact.Model, VoiceContact.View>(), VoiceContact.Presenter {
    override fun createModel(): VoiceContact.Model {
        return VoiceModel()
    }

    override fun addCustomAudio(
        mac: String,
        voiceName: String?,
        file: File,
        dateJsonArray: String,
    ) {
        addDisposable(
            mModel?.addCustomVoice(mac, voiceName, file, dateJsonArray)?.subscribeRequest(mView, true, {
                // The view gets the caller's own mac, file and dateJsonArray, not values from the
                // response.
                mView?.addCustomVoiceSuccess(mac, file, dateJsonArray)
                EventBus.getDefault().post(EventConstant.RefreshVoiceListEvent())
            }, {
                mView?.showError(it.msg)
            })
        )
    }

    override fun getVoiceList(mac: String, type: Int) {
        addDisposable(
            mModel?.getConfigVoice(mac, type)?.subscribeRequest(mView, true, {
                // Only the list inside the response data is passed on; the rest of the response is
                // not used.
                mView?.updateVoiceLists(it.data.list)
            }, {
                mView?.showError(it.msg)
            })
        )
    }

    override fun getVoiceDetail(voiceId: Int) {
        addDisposable(
            mModel?.getVoiceDetail(voiceId)?.subscribeRequest(mView, true, {
                mView?.updateVoiceDetail(it.data)
            }, {
                mView?.showError(it.msg)
            })
        )
    }

    override fun updateVoice(voiceId: Int, onOff: Boolean?, customVoiceFile: File?, voiceName: String?, isDefault: Boolean?) {
        addDisposable(
            mModel?.updateVoiceConfig(voiceId, onOff, customVoiceFile, voiceName, isDefault)?.subscribeRequest(mView, true, {
                // The requested values are echoed back to the view even when they are null, and
                // the response's message is shown afterwards.
                mView?.updateItem(voiceId, onOff, customVoiceFile, voiceName, isDefault)
                mView?.showMsg(it.msg)
                EventBus.getDefault().post(EventConstant.RefreshVoiceListEvent())
            }, {
                mView?.showMsg(it.msg)
                // Revert the switch state in the view when the update fails
                if (onOff != null) {
                    // The switch is inverted only when the request included it. For example, a
                    // failed request with onOff = true calls updateItem with false, and the other
                    // arguments pass through unchanged.
                    mView?.updateItem(voiceId, !onOff, customVoiceFile, voiceName, isDefault)
                }
            })
        )
    }

    override fun deleteVoice(voiceId: Int) {
        addDisposable(
            mModel?.deleteVoice(voiceId)?.subscribeRequest(mView, true, {
                // The view drops the item by id before the refresh event is posted.
                mView?.updateDelete(voiceId)
                mView?.showMsg(it.msg)
                EventBus.getDefault().post(EventConstant.RefreshVoiceListEvent())
            }, {
                mView?.showMsg(it.msg)
            })
        )
    }
}
