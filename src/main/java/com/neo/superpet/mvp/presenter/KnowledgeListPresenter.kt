/*
 * Presenter joining KnowledgeListContact's view and model, with handlers to add or cancel the
 * collection of an article given its integer id.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.mvp.contact.KnowledgeListContact

/**
 * description：知识列表处理
 */
class KnowledgeListPresenter : BasePresenter<KnowledgeListContact.Model, KnowledgeListContact.View>(),
    KnowledgeListContact.Presenter {

    override fun addCollectArticle(id: Int) {
    }

    override fun cancelCollectArticle(id: Int) {
    }

}
