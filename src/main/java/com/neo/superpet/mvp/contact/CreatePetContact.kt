/*
 * Contract for creating a pet. The view receives the pet class list and a completion signal. The
 * model offers separate uploads for an avatar, credential images and gallery paths, alongside
 * doCreatePet itself. The presenter passes the gallery as a List of paths, but the model's
 * doCreatePet takes an Array.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult
import com.neo.superpet.mvp.model.bean.PetClassBody
import com.neo.superpet.mvp.model.bean.PetCredentialBody
import com.neo.superpet.mvp.model.bean.PetInfoBody
import com.neo.superpet.mvp.model.bean.UploadImageBody

import io.reactivex.rxjava3.core.Observable

import java.io.File

interface CreatePetContact {
    interface View : IView {
        fun updatePetClass(array: List<PetClassBody>?)
        fun showCreateDone()
    }

    interface Presenter : IPresenter<View> {
        fun loadPetClass()
        /**
         * Only petInfoBody is required; the avatar path defaults to null, and credentials and
         * gallery default to a new empty list on each call.
         */
        fun doCreatePet(
            petInfoBody: PetInfoBody,
            petAvatarPath: String? = null,
            credentials: List<PetCredentialBody> = ArrayList(),
            gallery: List<String> = ArrayList()
        )
    }

    interface Model : IModel {
        fun loadPetCLass(): Observable<HttpResult<ListResult<PetClassBody>>>
        fun uploadCertificateImage(credentials: List<PetCredentialBody>): Observable<HttpResult<ListResult<PetCredentialBody>>>
        fun uploadGallery(paths: List<String>): Observable<HttpResult<ListResult<String>>>
        /**
         * Two overloads, one taking a nullable path String and one a File; both yield an
         * UploadImageBody.
         */
        fun uploadImage(path: String?): Observable<HttpResult<UploadImageBody>>
        fun uploadImage(file: File): Observable<HttpResult<UploadImageBody>>
        /**
         * Gallery is a nullable Array defaulting to null, whereas uploadGallery returns a
         * ListResult of String.
         */
        fun doCreatePet(petInfoBody: PetInfoBody, gallery: Array<String>? = null): Observable<HttpResult<Map<String, String>>>
    }
}
