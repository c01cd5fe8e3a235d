/*
 * Fetches knowledge-base listings from PetKnowledgeModel and routes them to the view. The full
 * paged index goes to updateKnowledge, while article lists for a module or a search go to
 * updateArticle. All three methods use the same model call with different arguments.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.PetKnowledgeContact
import com.neo.superpet.mvp.model.PetKnowledgeModel

class PetKnowledgePresenter :
    BasePresenter<PetKnowledgeContact.Model, PetKnowledgeContact.View>(),
    PetKnowledgeContact.Presenter {
    override fun createModel() = PetKnowledgeModel()

    override fun getKnowledgeIndex(
        page: Int?,
        limit: Int?,
        moduleId: Int?,
        classId: Int?,
        petCode: String,
        search: String?
    ) {
        // The search argument is passed on to the model.
        addDisposable(mModel?.getKnowledgeIndex(page, limit, moduleId, classId, petCode, search = search)
            ?.subscribeRequest(mView, true, {
                mView?.updateKnowledge(it.data)
            }, {
                mView?.showError(it.msg)
            }))
    }

    override fun getArticles(moduleId: Int, classId: Int?, petCode: String) {
        // Articles for a module always load page 1 with up to 40 items and no search term.
        addDisposable(mModel?.getKnowledgeIndex(1, 40, moduleId, classId, petCode)
            ?.subscribeRequest(mView, true, {
                mView?.updateArticle(it.data.list)
            }, {
                mView?.showError(it.msg)
            }))
    }

    override fun searchArticles(search: String) {
        // Only the search term is given, so the other filters keep the model's defaults.
        addDisposable(mModel?.getKnowledgeIndex(1, 40, search = search)
            ?.subscribeRequest(mView, true, {
                mView?.updateArticle(it.data.list)
            }, {
                mView?.showError(it.msg)
            }))
    }
}
