/*
 * Contracts for listing pets. The model returns PetInfoBody items inside ListResult and
 * HttpResult, while the view takes a plain List, so the results are unwrapped somewhere between
 * the two.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult
import com.neo.superpet.mvp.model.bean.PetInfoBody

import io.reactivex.rxjava3.core.Observable

interface PetListContact {

    interface View : IView {

        fun updatePetLists(data: List<PetInfoBody>)

    }

    interface Model : IModel {

        fun getPetLists(): Observable<HttpResult<ListResult<PetInfoBody>>>

    }

    interface Presenter : IPresenter<View> {

        fun getPetLists()

    }

}
