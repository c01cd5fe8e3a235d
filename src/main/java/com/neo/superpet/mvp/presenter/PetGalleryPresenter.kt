/*
 * Manages a pet's photo gallery: it loads the list, deletes one image and uploads new ones. Each
 * action is a model request run through subscribeRequest with loading shown, and its subscription
 * is registered with addDisposable. Results go back to the view as the fetched list, the deleted
 * id or the added local media, and failures show the error message.
 */
package com.neo.superpet.mvp.presenter

import com.luck.picture.lib.entity.LocalMedia
import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.PetGalleryContact
import com.neo.superpet.mvp.model.PetGalleryModel

class PetGalleryPresenter :
    BasePresenter<PetGalleryContact.Model, PetGalleryContact.View>(), PetGalleryContact.Presenter {
    override fun createModel() = PetGalleryModel()

    override fun deleteGallery(imageId: Int) {
        addDisposable(mModel?.deleteGallery(imageId)
            ?.subscribeRequest(mView, showLoading = true, {
                // The view removes the image by the id it asked to delete, before the message is
                // shown.
                mView?.updateDeleteSuccess(imageId)
                mView?.showMsg(it.msg)
            }, {
                mView?.showError(it.msg)
            })
        )
    }

    override fun loadPetGallery(petId: Int) {
        addDisposable(mModel?.getPetGallery(petId)
            ?.subscribeRequest(mView, showLoading = true, {
                mView?.updateGallery(it.data.list)
            }, {
                mView?.showError(it.msg)
            })
        )
    }

    override fun uploadGallery(petId: Int, paths: List<LocalMedia>) {
        // Upload the images first, then attach the returned addresses to the pet
        addDisposable(mModel?.uploadGallery(paths)
            ?.flatMap {
                // The second request receives the upload response's list as an array; if the
                // upload fails, flatMap is skipped and the error callback runs.
                mModel!!.addPetGallery(petId, it.data.list.toTypedArray())
            }?.subscribeRequest(mView, true, {
                mView?.showMsg(it.msg)
                // The view appends the local media that were picked, not the addresses from the
                // server.
                mView?.addGallery(paths)
            }, {
                mView?.showError(it.msg)
            })
        )
    }
}
