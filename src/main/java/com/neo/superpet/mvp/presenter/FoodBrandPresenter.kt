/*
 * Loads food brands and the pet foods of a chosen brand for a view through FoodBrandModel. Both
 * methods subscribe the model request with subscribeRequest, pass only the response's list to the
 * view, send failures to showError, and register the subscription with addDisposable.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.FoodBrandContact
import com.neo.superpet.mvp.model.FoodBrandModel

class FoodBrandPresenter : BasePresenter<FoodBrandContact.Model, FoodBrandContact.View>(),
    FoodBrandContact.Presenter {
    override fun createModel(): FoodBrandContact.Model {
        return FoodBrandModel()
    }

    override fun loadFoodBrand() {
        addDisposable(
            mModel?.getFoodBrand()?.subscribeRequest(
                mView,
                true,
                {
                    mView?.updateFoodBrand(it.data.list)
                },
                {
                    mView?.showError(it.msg)
                }
            )
        )
    }

    /**
     * petId may be null and is passed to the model unchanged, together with the brand id.
     */
    override fun loadPetFood(brandId: Int, petId: Int?) {
        addDisposable(
            mModel?.getFoodList(brandId, petId)?.subscribeRequest(
                mView,
                true,
                {
                    mView?.updatePetFoods(it.data.list)
                },
                {
                    mView?.showError(it.msg)
                }
            )
        )
    }
}
