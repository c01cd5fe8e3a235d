/*
 * Backs the health tab: loads the ads for the "health_top" slot, lists health records and deletes
 * one record by id. Each method returns the shared Retrofit service's Observable as is; apart from
 * the other methods, only the slot key differs from the device tab's ad call.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.BottomHealthContact
import com.neo.superpet.mvp.model.bean.AdBody
import com.neo.superpet.mvp.model.bean.HealthInfoBody
import com.neo.superpet.mvp.model.bean.HealthListResult
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult

import io.reactivex.rxjava3.core.Observable

class BottomHealthModel : BaseModel(), BottomHealthContact.Model {

    override fun getAds(): Observable<HttpResult<ListResult<AdBody>>> {
        return RetrofitHelper.service.loadAds("health_top")
    }

    override fun getHealthLists(): Observable<HttpResult<HealthListResult<HealthInfoBody>>> {
        return RetrofitHelper.service.getHealthLists()
    }

    override fun deleteHealth(healthId: Int): Observable<HttpResult<Map<String, String>>> {
        return RetrofitHelper.service.deleteHealth(healthId)
    }


}
