/*
 * Requests the product list from the model and passes its rows to the view, or shows the response
 * message as an error when the request fails.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.SelectedProductContact
import com.neo.superpet.mvp.model.SelectedProductModel

class SelectedProductPresenter : BasePresenter<SelectedProductContact.Model, SelectedProductContact.View>(), SelectedProductContact.Presenter {

    override fun createModel(): SelectedProductContact.Model {
        return  SelectedProductModel()
    }

    /**
     * The safe call on mModel means no request is made while it is null.
     */
    override fun loadProductList() {
        addDisposable(mModel?.getProductLists()?.subscribeRequest(mView, true, {
            mView?.updateProductList(it.data.list)
        }, {
            mView?.showError(it.msg)
        }))
    }
}
