/*
 * Fetches the question-and-answer list for one user id from RetrofitHelper.service and returns its
 * Observable untouched.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.QAContact
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult
import com.neo.superpet.mvp.model.bean.QABody

import io.reactivex.rxjava3.core.Observable

class QAModel : BaseModel(), QAContact.Model {
    override fun getQAs(userId: Int): Observable<HttpResult<ListResult<QABody>>> {
        return RetrofitHelper.service.getQA(userId)
    }
}
