/*
 * Creates pets for the view and loads the pet classes it offers. The create flow uploads the
 * avatar, credential images and gallery, writes the returned avatar path and credentials into the
 * pet body, then sends the create request with the gallery paths. Results reach the view through
 * its callbacks, and each subscription is passed to addDisposable.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.CreatePetContact
import com.neo.superpet.mvp.model.CreatePetModel
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult
import com.neo.superpet.mvp.model.bean.PetCredentialBody
import com.neo.superpet.mvp.model.bean.PetInfoBody
import com.neo.superpet.mvp.model.bean.UploadImageBody
import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.BiFunction
import org.greenrobot.eventbus.EventBus

class CreatePetPresenter : BasePresenter<CreatePetContact.Model, CreatePetContact.View>(),
    CreatePetContact.Presenter {
    override fun createModel(): CreatePetContact.Model {
        return CreatePetModel()
    }

    override fun loadPetClass() {
        // When mModel is null the let is skipped, so addDisposable receives null and no request
        // starts.
        val disposable = mModel?.loadPetCLass()?.let { observable ->
            observable.subscribeRequest(mView, false, {
                mView?.updatePetClass(it.data.list)
            }, {
                // On failure the view gets null instead of a list, so updatePetClass has to handle
                // a missing result.
                mView?.updatePetClass(null)
            })
        }
        addDisposable(disposable)
    }

    override fun doCreatePet(
        petInfoBody: PetInfoBody,
        petAvatarPath: String?,
        credentials: List<PetCredentialBody>,
        gallery: List<String>
    ) {
        // Upload avatar, credentials and gallery in parallel, then create the pet with the uploaded paths
        val observable = mModel?.let {
            // This chain is built only when mModel is non-null; otherwise the elvis below returns
            // before any upload or view callback.
            mModel!!.uploadImage(petAvatarPath)
                .zipWith(mModel!!.uploadCertificateImage(credentials),
                    object :
                        BiFunction<HttpResult<UploadImageBody>, HttpResult<ListResult<PetCredentialBody>>, HttpResult<PetInfoBody>> {
                        override fun apply(
                            t1: HttpResult<UploadImageBody>,
                            t2: HttpResult<ListResult<PetCredentialBody>>
                        ): HttpResult<PetInfoBody> {
                            // Zip emits only after both uploads emit, and an error from either
                            // ends the chain in the error callback. The caller's petInfoBody is
                            // changed in place here.
                            petInfoBody.petAvatar = t1.data.path
                            petInfoBody.credentials = t2.data.list
                            return HttpResult(petInfoBody)
                        }
                    })
                .zipWith(
                    mModel!!.uploadGallery(gallery),
                    object : BiFunction<HttpResult<PetInfoBody>, HttpResult<ListResult<String>>, List<String>> {
                        override fun apply(t3: HttpResult<PetInfoBody>, t4: HttpResult<ListResult<String>>): List<String> {
                            // The merged body is dropped because the closure already holds
                            // petInfoBody; only the gallery paths move on.
                            return t4.data.list
                        }
                    })
                .flatMap { list ->
                    createPetSource(petInfoBody, list)

                }
        } ?: return

        addDisposable(
            observable.subscribeRequest(mView, true,
            {
                Logger.d(it.toString())
                mView?.showCreateDone()
                // Other listeners learn of the new pet through the event bus after the view is
                // told.
                EventBus.getDefault().post(EventConstant.CreatePetDone())
            },
            {
                Logger.e(it.toString())
                mView?.showError(it.msg)
            })
        )

    }

    private fun createPetSource(
        petInfoBody: PetInfoBody,
        list: List<String>
    ): ObservableSource<HttpResult<Map<String, String>>> {
        // The gallery paths become an array for the model call, so a list of two paths becomes an
        // array of two strings.
        return mModel!!.doCreatePet(petInfoBody, list.toTypedArray())
    }
}
