/*
 * Contracts for listing QABody entries, where loadQAs and getQAs both take a userId. The model
 * returns the entries inside ListResult and HttpResult, and the view receives a plain List.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult
import com.neo.superpet.mvp.model.bean.QABody

import io.reactivex.rxjava3.core.Observable

interface QAContact {

    interface View : IView {

        fun updateQALists(lists: List<QABody>)

    }

    interface Model : IModel {

        fun getQAs(userId: Int): Observable<HttpResult<ListResult<QABody>>>

    }

    interface Presenter : IPresenter<View> {

        fun loadQAs(userId: Int)

    }

}
