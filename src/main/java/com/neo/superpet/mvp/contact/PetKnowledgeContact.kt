/*
 * Contracts for the pet knowledge screen. The model fetches a KnowledgeListBody, and the view
 * receives either that whole body or a plain list of ArticleBody items.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.ArticleBody
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.KnowledgeListBody

import io.reactivex.rxjava3.core.Observable

interface PetKnowledgeContact {

    interface View : IView {

        fun updateKnowledge(data: KnowledgeListBody)
        fun updateArticle(list: List<ArticleBody>)

    }

    interface Model : IModel {

        fun getKnowledgeIndex(
            page: Int? = null, limit: Int? = null,
            moduleId: Int? = null, classId: Int? = null,
            petCode: String = "dog", search: String? = null
        ): Observable<HttpResult<KnowledgeListBody>>

    }

    interface Presenter : IPresenter<View> {

        /**
         * These defaults differ from the model's. Here page is 1, limit 40 and both ids 0, where
         * the model uses null. A call with no arguments therefore carries concrete values, and
         * only search stays null.
         */
        fun getKnowledgeIndex(
            page: Int? = 1, limit: Int? = 40,
            moduleId: Int? = 0, classId: Int? = 0,
            petCode: String = "dog", search: String? = null
        )

        fun getArticles(
            moduleId: Int, classId: Int? = null, petCode: String
        )

        fun searchArticles(search: String)

    }

}
