/*
 * Uploads an avatar image and updates profile fields. The avatar goes as a multipart request whose
 * text fields are plain-text bodies. Profile updates forward their nullable values straight to the
 * service.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.PersonalContact
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.UploadImageBody
import com.neo.superpet.utils.CommonUtil
import io.reactivex.rxjava3.core.Observable
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PersonalCenterModel : BaseModel(), PersonalContact.Model {

    override fun uploadAvatar(
        fileName: String,
        file: File
    ): Observable<HttpResult<UploadImageBody>> {
        val requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file)
        // The image is always sent as image/jpeg under the form name "user_icon" with the file's
        // own name. fileName travels separately as the name field.
        val body = MultipartBody.Part.createFormData("user_icon", file.name, requestFile)
        return RetrofitHelper.getService().updateAvatar(
            lang = RequestBody.create(MediaType.parse("text/plain"), CommonUtil.country),
            name = RequestBody.create(MediaType.parse("text/plain"), fileName),
            imageFile = body
        )
    }

    override fun updateInfo(
        avatar: String?,
        nickname: String?,
        gender: Int?,
        birthday: String?,
        area: String?
    ): Observable<HttpResult<Any>> {
        // nickname is passed ahead of avatar, which is the reverse of this method's parameters.
        // Every field may be null.
        return RetrofitHelper.getService().updateInfo(nickname, avatar, gender, birthday, area)
    }
}
