/*
 * Looks up the species belonging to one pet class through RetrofitHelper.service and returns the
 * resulting Observable.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.SpeciesContact
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult
import com.neo.superpet.mvp.model.bean.PetSpecieBody

import io.reactivex.rxjava3.core.Observable

class SpeciesModel : BaseModel(), SpeciesContact.Model {
    /**
     * classId selects which class's species are returned.
     */
    override fun getPetSpeciesList(classId: Int): Observable<HttpResult<ListResult<PetSpecieBody>>> {
        return RetrofitHelper.service.getPetSpecies(classId)
    }
}
