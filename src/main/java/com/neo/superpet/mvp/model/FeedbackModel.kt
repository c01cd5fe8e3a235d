/*
 * Submits user feedback as one multipart request. Text fields are wrapped as plain-text request
 * bodies, a null mobile becomes empty text, and each attached image file becomes its own form
 * part.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.FeedbackContact
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.utils.CommonUtil
import io.reactivex.rxjava3.core.Observable
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FeedbackModel : BaseModel(), FeedbackContact.Model {

    override fun feedback(
        userId: Int,
        feedbackType: Int,
        mobile: String?,
        content: String,
        images: Array<File>?
    ): Observable<HttpResult<Map<String, String>>> {
        // country always comes from CommonUtil.country, not from the caller. Null images send
        // no image part.
        return RetrofitHelper.getService().feedback(
            lang = RequestBody.create(MediaType.parse("text/plain"), CommonUtil.country),
            userId = userId,
            feedbackType = feedbackType,
            mobile = RequestBody.create(MediaType.parse("text/plain"), mobile ?: ""),
            content = RequestBody.create(MediaType.parse("text/plain"), content),
            images = images?.map {
                // Every file is marked image/jpeg whatever its real format and is sent under the
                // part name "images" with its own file name. For example, three files give three
                // parts that share that name.
                MultipartBody.Part.createFormData("images", it.name, RequestBody.create(MediaType.parse("image/jpeg"), it))
            } ?: listOf()
        )
    }
}
