/*
 * Fetches the pet species for a class id and turns them into a sectioned list. The first item of
 * each speciesChar group is flagged as a header before the whole list goes to the view.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.SpeciesContact
import com.neo.superpet.mvp.model.SpeciesModel
import com.neo.superpet.mvp.model.bean.PetSpecieBody

class SpeciesPresenter : BasePresenter<SpeciesContact.Model, SpeciesContact.View>(), SpeciesContact.Presenter {

    override fun createModel(): SpeciesContact.Model? {
        return SpeciesModel()
    }

    override fun loadPetSpeciesList(classId: Int) {
        addDisposable(mModel?.getPetSpeciesList(classId)?.subscribeRequest(mView, true, {
            val allData = mutableListOf<PetSpecieBody>()
            var lastSection: PetSpecieBody? = null
            // Sorting first keeps equal speciesChar values next to each other, so one comparison
            // with the previous item finds each group start. For example, chars B, A, B become A,
            // B, B with header flags true, true, false.
            for(item in  it.data.list.sortedBy { bean-> bean.speciesChar }){
                item.header =  item.speciesChar != lastSection?.speciesChar
                allData.add(item)
                lastSection = item
            }
            mView?.updatePetSpeciesList(allData)
        }, {
            mView?.showError(it.msg)
        }))
    }
}
