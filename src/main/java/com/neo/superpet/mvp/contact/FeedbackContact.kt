/*
 * Feedback submission contract: the Presenter passes the form to the Model and reports success
 * through feedbackSuccess, which carries no data.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult
import io.reactivex.rxjava3.core.Observable
import java.io.File

interface FeedbackContact {
    interface View : IView {
        fun feedbackSuccess()
    }

    interface Model : IModel {
        /**
         * content is the only required text, and mobile and images default to null, so a text-only
         * submission can omit both. Because content follows a defaulted parameter, a caller that
         * skips mobile has to name content.
         */
        fun feedback(
            userId: Int,
            feedbackType: Int,
            mobile: String? = null,
            content: String,
            images: Array<File>? = null
        ): Observable<HttpResult<Map<String,String>>>
    }

    interface Presenter : IPresenter<View> {
        fun feedback(
            userId: Int,
            feedbackType: Int,
            mobile: String? = null,
            content: String,
            images: Array<File>? = null
        )
    }
}
