/*
 * Sends a user's feedback, with an optional mobile number and optional image files, through
 * FeedbackModel, and registers the subscription with addDisposable.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.FeedbackContact
import com.neo.superpet.mvp.model.FeedbackModel
import java.io.File

class FeedbackPresenter : BasePresenter<FeedbackContact.Model, FeedbackContact.View>(),
    FeedbackContact.Presenter {

    override fun createModel(): FeedbackContact.Model = FeedbackModel()

    override fun feedback(
        userId: Int,
        feedbackType: Int,
        mobile: String?,
        content: String,
        images: Array<File>?
    ) {
        addDisposable(
            mModel!!.feedback(userId, feedbackType, mobile, content, images).subscribeRequest(mView, true, {
                // The server message is shown first and feedbackSuccess follows; on failure only
                // showError runs.
                mView?.showMsg(it.msg)
                mView?.feedbackSuccess()
            }, {
                mView?.showError(it.msg)
            })
        )
    }
}
