/*
 * Fetches the pet list from RetrofitHelper.service and returns the request as an Observable, with
 * no caching or transformation.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.PetListContact
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult
import com.neo.superpet.mvp.model.bean.PetInfoBody

import io.reactivex.rxjava3.core.Observable

class PetListModel : BaseModel(), PetListContact.Model {
    override fun getPetLists(): Observable<HttpResult<ListResult<PetInfoBody>>> {
        return RetrofitHelper.service.getPetList()
    }
}
