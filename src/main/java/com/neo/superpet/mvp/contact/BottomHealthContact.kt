/*
 * Contract for the health page. The presenter fetches health records and ads and deletes a record
 * by id, and each action is mirrored by a model method that returns an Observable. The view gets
 * the lists and a callback when a deletion succeeds.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.AdBody
import com.neo.superpet.mvp.model.bean.HealthInfoBody
import com.neo.superpet.mvp.model.bean.HealthListResult
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult

import io.reactivex.rxjava3.core.Observable

/**
 * 健康页面
 */
interface BottomHealthContact {
    interface View : IView {
        fun updateHealthLists(lists: List<HealthInfoBody>)
        fun updateAds(list: List<AdBody>)
        /**
         * Carries no id or list, so a view that wants the remaining records has to request them
         * again through getHealthLists.
         */
        fun updateDeleteSuccess()
    }

    interface Presenter : IPresenter<View> {
        fun getHealthLists()
        fun deleteHealth(healthId: Int)
        fun getAds()
    }

    interface Model : IModel {
        fun getHealthLists(): Observable<HttpResult<HealthListResult<HealthInfoBody>>>
        fun deleteHealth(healthId: Int): Observable<HttpResult<Map<String, String>>>
        fun getAds(): Observable<HttpResult<ListResult<AdBody>>>
    }

}
