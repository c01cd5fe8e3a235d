/*
 * Forwards a filtered and paged knowledge-list query to RetrofitHelper.service and returns its
 * Observable for the caller to subscribe to.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.PetKnowledgeContact
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.KnowledgeListBody

import io.reactivex.rxjava3.core.Observable

class PetKnowledgeModel : BaseModel(), PetKnowledgeContact.Model {
    override fun getKnowledgeIndex(
        page: Int?,
        limit: Int?,
        moduleId: Int?,
        classId: Int?,
        petCode: String,
        search: String?
    ): Observable<HttpResult<KnowledgeListBody>> {
        // A null search becomes an empty string. The other nullable filters pass through
        // unchanged, including null.
        return RetrofitHelper.service.getKnowledgeIndex(
            page,
            limit,
            moduleId,
            classId,
            petCode,
            search.orEmpty()
        )
    }
}
