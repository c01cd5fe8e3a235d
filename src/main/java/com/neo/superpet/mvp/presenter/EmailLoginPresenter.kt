/*
 * Joins the email login model and view through BasePresenter, and overrides the article collect
 * and cancel calls with empty bodies.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.mvp.contact.EmailLoginContact

class EmailLoginPresenter :
    BasePresenter<EmailLoginContact.Model, EmailLoginContact.View>(),
    EmailLoginContact.Presenter {

    override fun addCollectArticle(id: Int) {

    }

    override fun cancelCollectArticle(id: Int) {
    }

}
