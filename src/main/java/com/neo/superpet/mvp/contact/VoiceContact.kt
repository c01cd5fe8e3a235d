/*
 * Contracts for managing voices tied to a mac string: listing them by type, loading one voice's
 * detail, toggling, renaming or defaulting it, replacing its file, deleting it, and adding a
 * custom voice file. Model calls return Observables of HttpResult, mostly with a Map<String,
 * String> payload. The view's updateItem mirrors updateVoice's optional fields, and
 * addCustomVoiceSuccess takes the added voice's mac, file and date JSON.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult
import com.neo.superpet.mvp.model.bean.VoiceDetailBody
import com.neo.superpet.mvp.model.bean.VoiceInfoBody

import io.reactivex.rxjava3.core.Observable

import java.io.File

interface VoiceContact {

    interface Model : IModel {

        fun getConfigVoice(mac: String, type: Int): Observable<HttpResult<ListResult<VoiceInfoBody>>>

        fun getVoiceDetail(voiceId: Int): Observable<HttpResult<VoiceDetailBody>>

        /**
         * Every field after voiceId is nullable and defaults to null, so a caller can pass just
         * the fields it needs, such as onOff alone.
         */
        fun updateVoiceConfig(
            voiceId: Int,
            onOff: Boolean? = null,
            customVoiceFile: File? = null,
            voiceName: String? = null,
            isDefault: Boolean? = null
        ): Observable<HttpResult<Map<String, String>>>

        fun deleteVoice(voiceId: Int): Observable<HttpResult<Map<String, String>>>

        /**
         * voiceName is nullable but has no default, so it must always be passed, even as null.
         * dateJsonArray is a plain String, not a parsed structure.
         */
        fun addCustomVoice(
            mac: String,
            voiceName: String?,
            file: File,
            dateJsonArray: String,
        ): Observable<HttpResult<Map<String, String>>>

    }

    interface Presenter : IPresenter<View> {

        fun getVoiceDetail(voiceId: Int)

        fun getVoiceList(mac: String, type: Int)

        fun updateVoice(
            voiceId: Int,
            onOff: Boolean? = null,
            customVoiceFile: File? = null,
            voiceName: String? = null,
            isDefault: Boolean? = null
        )

        fun deleteVoice(voiceId: Int)

        fun addCustomAudio(
            mac: String,
            voiceName: String?,
            file: File,
            dateJsonArray: String,
        )

    }

    interface View : IView {

        fun updateVoiceDetail(voiceDetail: VoiceDetailBody)

        fun updateVoiceLists(list: List<VoiceInfoBody>)

        fun updateItem(
            voiceId: Int,
            onOff: Boolean? = null,
            customVoiceFile: File? = null,
            voiceName: String? = null,
            isDefault: Boolean? = null
        )

        fun updateDelete(voiceId: Int)

        fun addCustomVoiceSuccess(
            mac: String,
            file: File,
            dateJsonArray: String,
        )

    }

}
