/*
 * Forwards the create, update, delete, paged-list and detail calls for pet weight records to
 * RetrofitHelper.service. Each Observable comes back unsubscribed.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.PetWeighContact
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.PageListResult
import com.neo.superpet.mvp.model.bean.WeighDetailBody
import com.neo.superpet.mvp.model.bean.WeighHistoryBody

import io.reactivex.rxjava3.core.Observable

class PetWeighModel : BaseModel(), PetWeighContact.Model {
    override fun addWeighLog(
        petId: Int,
        weight: Number,
        date: String
    ): Observable<HttpResult<Any>> {
        // weight is a Number, so either an Int or a Float reaches the service. The date text is
        // passed exactly as the caller formats it.
        return RetrofitHelper.service.addWeighLog(petId, weight, date)
    }

    override fun deleteWeighLog(logId: Int): Observable<HttpResult<Any>> {
        return RetrofitHelper.service.deleteWeighLog(logId)
    }

    override fun updateWeighLog(
        logId: Int,
        weight: Number,
        date: String
    ): Observable<HttpResult<Any>> {
        return RetrofitHelper.service.updateWeighLog(logId, weight, date)
    }

    /**
     * page and limit are handed straight to the service, with no range checks here.
     */
    override fun getWeighLogs(
        petId: Int,
        page: Int,
        limit: Int
    ): Observable<HttpResult<PageListResult<WeighHistoryBody>>> {
        return RetrofitHelper.service.getWeighLogs(petId, page, limit)
    }

    override fun getWeighDetail(petId: Int): Observable<HttpResult<WeighDetailBody>> {
        return RetrofitHelper.service.getWeighDetail(petId)
    }
}
