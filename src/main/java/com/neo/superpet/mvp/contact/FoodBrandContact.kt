/*
 * Food selection contract: loadFoodBrand and loadPetFood map onto the Model's getFoodBrand and
 * getFoodList, whose ListResult replies reach the View as plain lists.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.FoodBrandBody
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult
import com.neo.superpet.mvp.model.bean.PetFoodBody
import io.reactivex.rxjava3.core.Observable

interface FoodBrandContact {
    interface View : IView {
        fun updateFoodBrand(list: List<FoodBrandBody>)
        fun updatePetFoods(list: List<PetFoodBody>)
    }

    interface Model : IModel {
        fun getFoodBrand(): Observable<HttpResult<ListResult<FoodBrandBody>>>
        /**
         * petId defaults to null, so foods can be listed for a brand alone, while brandId is
         * always required.
         */
        fun getFoodList(brandId: Int, petId: Int? = null): Observable<HttpResult<ListResult<PetFoodBody>>>
    }

    interface Presenter : IPresenter<View> {
        fun loadFoodBrand()
        fun loadPetFood(brandId: Int, petId: Int? = null)
    }
}
