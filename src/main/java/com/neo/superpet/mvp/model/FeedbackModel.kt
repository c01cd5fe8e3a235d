package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.FeedbackContact
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.utils.CommonUtil
import io.reactivex.rxjava3.core.Observable
import java.io.File

class FeedbackModel : BaseModel(), FeedbackContact.Model {

    override fun feedback(
        userId: Int,
        feedbackType: Int,
        mobile: String?,
        content: String,
        images: Array<File>?
    ): Observable<HttpResult<Map<String, String>>> {
        // country always comes from CommonUtil.country, not from the caller. images may be null
        // and is passed through.
        return RetrofitHelper.getService().feedback(
            lang = CommonUtil.country,
            userId = userId,
            feedbackType = feedbackType,
            mobile = mobile ?: "",
            content = content,
            images = images ?: arrayOf()
        )
    }
}
