/*
 * Contracts for a product list screen. loadProductList takes no arguments, the model returns
 * ProductInfoBody items inside ProductListResult and HttpResult, and the view receives them as a
 * plain List.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ProductInfoBody
import com.neo.superpet.mvp.model.bean.ProductListResult

import io.reactivex.rxjava3.core.Observable

interface SelectedProductContact {

    interface Model : IModel {

        fun getProductLists(): Observable<HttpResult<ProductListResult<ProductInfoBody>>>

    }

    interface Presenter : IPresenter<View> {
        fun loadProductList()
    }

    interface View : IView {

        fun updateProductList(lists: List<ProductInfoBody>)

    }

}
