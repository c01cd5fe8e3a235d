/*
 * Reads the food brand list, and the foods under one brand, from the shared Retrofit service and
 * returns each Observable unchanged.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.FoodBrandContact
import com.neo.superpet.mvp.model.bean.FoodBrandBody
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult
import com.neo.superpet.mvp.model.bean.PetFoodBody
import io.reactivex.rxjava3.core.Observable

class FoodBrandModel : BaseModel(), FoodBrandContact.Model {

    override fun getFoodBrand(): Observable<HttpResult<ListResult<FoodBrandBody>>> {
        return RetrofitHelper.getService().getFoodBrand()
    }

    override fun getFoodList(
        brandId: Int,
        petId: Int?
    ): Observable<HttpResult<ListResult<PetFoodBody>>> {
        // petId may be null and is forwarded as given alongside brandId.
        return RetrofitHelper.getService().getFoodList(brandId, petId)
    }
}
