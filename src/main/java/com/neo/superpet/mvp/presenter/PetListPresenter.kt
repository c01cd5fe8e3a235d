/*
 * Loads the pet list, shows it in the view and broadcasts it through EventBus so other screens get
 * the same list.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.PetListContact
import com.neo.superpet.mvp.model.PetListModel
import org.greenrobot.eventbus.EventBus

class PetListPresenter :
    BasePresenter<PetListContact.Model, PetListContact.View>(),
    PetListContact.Presenter {
    override fun createModel() = PetListModel()

    override fun getPetLists() {
        addDisposable(mModel?.getPetLists()?.subscribeRequest(mView, true, { result ->
            mView?.updatePetLists(result.data.list)
            // toMutableList copies the list, so event subscribers get a list separate from the one
            // given to the view.
            EventBus.getDefault().post(EventConstant.UpdatePetListEvent(result.data.list.toMutableList()))
        }, { result ->
            mView?.showError(result.msg)
        }))
    }
}
