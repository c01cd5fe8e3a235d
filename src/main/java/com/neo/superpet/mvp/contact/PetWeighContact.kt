/*
 * Contracts for tracking a pet's weight: a summary WeighDetailBody, a paged history of weigh logs,
 * and adding, deleting and updating single logs. The model's history call returns a
 * PageListResult, while the view receives an ArrayList plus the page number and a more flag for
 * paging. The add, delete and update calls return HttpResult<Any>, and only adding has its own
 * view callback.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.PageListResult
import com.neo.superpet.mvp.model.bean.WeighDetailBody
import com.neo.superpet.mvp.model.bean.WeighHistoryBody

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList

interface PetWeighContact {

    interface View : IView {
        fun updatePetWeighDetail(weighDetail: WeighDetailBody)

        fun updateWeightLogs(logs: ArrayList<WeighHistoryBody>, page: Int, more: Boolean)

        fun addWeighSuccess()
    }

    interface Model : IModel {
        fun getWeighDetail(petId: Int): Observable<HttpResult<WeighDetailBody>>
        /**
         * limit defaults to 20 both here and in the presenter's getWeighLogs, so both layers use
         * the same page size.
         */
        fun getWeighLogs(
            petId: Int, page: Int,
            limit: Int = 20
        ): Observable<HttpResult<PageListResult<WeighHistoryBody>>>

        fun addWeighLog(
            petId: Int, weight: Number, date: String
        ): Observable<HttpResult<Any>>

        fun deleteWeighLog(
            logId: Int
        ): Observable<HttpResult<Any>>

        fun updateWeighLog(
            logId: Int, weight: Number, date: String
        ): Observable<HttpResult<Any>>
    }

    interface Presenter : IPresenter<View> {

        fun getWeighDetail(petId: Int)
        fun getWeighLogs(petId: Int, page: Int, limit: Int = 20)

        fun addWeighLog(petId: Int, weight: Number, date: String)
        fun deleteWeighLog(logId: Int)
        fun updateWeighLog(logId: Int, weight: Number, date: String)
    }

}
