/*
 * Builds multipart requests for a device's custom voices and forwards them to
 * RetrofitHelper.service, alongside plain list, detail and delete calls. Creating a voice sends a
 * complete form with fixed platform fields. Updating a voice sends only the fields the caller
 * supplied, keyed by voice_id.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.VoiceContact
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult
import com.neo.superpet.mvp.model.bean.VoiceDetailBody
import com.neo.superpet.mvp.model.bean.VoiceInfoBody
import com.neo.superpet.utils.CommonUtil

import io.reactivex.rxjava3.core.Observable

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class VoiceModel : BaseModel(), VoiceContact.Model {
    override fun addCustomVoice(
        mac: String,
        voiceName: String?,
        file: File,
        dateJsonArray: String
    ): Observable<HttpResult<Map<String, String>>> {
        // The audio is typed multipart/form-data rather than an audio media type.
        val fileBody: RequestBody =
            RequestBody.create(
                MediaType.parse("multipart/form-data"),
                file
            )
        // os and timeZone are fixed values, and lang is read from CommonUtil.country at call time.
        // The custom_voice filename and the fallback voice_name both drop the extension. So
        // "bark.mp3" with no name given sends voice_name "bark" and filename "bark".
        val body = MultipartBody.Builder()
            .setType(MediaType.parse("multipart/form-data"))
            .addFormDataPart("os", "Android")
            .addFormDataPart("lang", CommonUtil.country)
            .addFormDataPart("timeZone", "Asia/Shanghai")
            .addFormDataPart("mac_code", mac)
            .addFormDataPart("voice_name", voiceName ?: file.nameWithoutExtension)
            .addFormDataPart("custom_voice", file.nameWithoutExtension, fileBody)
            .addFormDataPart("clock_list", dateJsonArray)
            .build()
        return RetrofitHelper.service.addCustomVoice(body)
    }

    override fun getConfigVoice(
        mac: String,
        type: Int
    ): Observable<HttpResult<ListResult<VoiceInfoBody>>> {
        return RetrofitHelper.service.getVoiceList(mac, type)
    }

    override fun getVoiceDetail(voiceId: Int): Observable<HttpResult<VoiceDetailBody>> {
        return RetrofitHelper.service.getVoiceDetail(voiceId)
    }

    override fun updateVoiceConfig(
        voiceId: Int,
        onOff: Boolean?,
        customVoiceFile: File?,
        voiceName: String?,
        isDefault: Boolean?
    ): Observable<HttpResult<Map<String, String>>> {
        // Only voice_id is always present. Every other field is added only when its argument is
        // non-null.
        val body = MultipartBody.Builder()
            .setType(MediaType.parse("multipart/form-data"))
            .addFormDataPart("voice_id", voiceId.toString())
        onOff?.let {
            // Booleans are encoded as "1" for true and "99" for false. The same encoding is used
            // for is_default.
            body.addFormDataPart("on_off", if(onOff) "1" else "99")
        }
        // When a new file is given, its full name, extension included, becomes voice_name and the
        // voiceName argument is ignored. For example, "bark.mp3" sends voice_name "bark.mp3".
        customVoiceFile?.let { file ->
            val fileBody: RequestBody =
                RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    file
                )
            body.addFormDataPart("custom_voice", file.name, fileBody)
                .addFormDataPart("voice_name", file.name)
        }?: run {
            if (!voiceName.isNullOrEmpty()){
                body.addFormDataPart("voice_name", voiceName)
            }
        }

        isDefault?.let {
            body.addFormDataPart("is_default", if(isDefault) "1" else "99")
        }

        return RetrofitHelper.service.updateVoice(body.build())
    }

    override fun deleteVoice(voiceId: Int): Observable<HttpResult<Map<String, String>>> {
        return RetrofitHelper.service.deleteVoice(voiceId)
    }
}
