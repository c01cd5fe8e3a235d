/*
 * Contracts for listing pet species under a class. loadPetSpeciesList and getPetSpeciesList both
 * take a classId, and the view receives the PetSpecieBody items as a plain List, without the
 * ListResult and HttpResult wrappers.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult
import com.neo.superpet.mvp.model.bean.PetSpecieBody

import io.reactivex.rxjava3.core.Observable

interface SpeciesContact {

    interface View : IView {

        fun updatePetSpeciesList(list: List<PetSpecieBody>)

    }

    interface Model : IModel {

        fun getPetSpeciesList(classId: Int): Observable<HttpResult<ListResult<PetSpecieBody>>>

    }

    interface Presenter : IPresenter<View> {

        fun loadPetSpeciesList(classId: Int)

    }

}
