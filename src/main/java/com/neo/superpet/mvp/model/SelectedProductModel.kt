/*
 * Fetches the product list from RetrofitHelper.service and returns the Observable as is, wrapped
 * in ProductListResult.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.SelectedProductContact
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ProductInfoBody
import com.neo.superpet.mvp.model.bean.ProductListResult

import io.reactivex.rxjava3.core.Observable

class SelectedProductModel : BaseModel(), SelectedProductContact.Model {
    override fun getProductLists(): Observable<HttpResult<ProductListResult<ProductInfoBody>>> {
        return RetrofitHelper.service.getProductList()
    }
}
