/*
 * Contract for creating, updating, deleting and loading a pet credential. The presenter takes the
 * image as a File, while the model's create and update take it as a String, and uploadImage is the
 * only model method that accepts a File. For create, update and delete, the view gets a success
 * flag plus a nullable credential.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.PetCredentialBody
import com.neo.superpet.mvp.model.bean.UploadImageBody

import io.reactivex.rxjava3.core.Observable

import java.io.File

interface CertificateContact {
    interface View : IView {
        fun showCreateView(success: Boolean, credential: PetCredentialBody?)
        fun showUpdateView(success: Boolean, credential: PetCredentialBody?)
        fun showDeleteView(success: Boolean, credential: PetCredentialBody?)
    }

    interface Presenter : IPresenter<View> {
        /**
         * Creation needs petId, a name and an image file; date, code and organization may be null.
         */
        fun doCreateCertificate(
            petId: Int,
            credentialName: String,
            credentialImage: File,
            date: String? = null,
            code: String? = null,
            organization: String? = null
        )
        /**
         * Every field except credentialId defaults to null, the image included, so callers can
         * pass only the fields they change.
         */
        fun doUpdateCertificate(
            credentialId: Int,
            credentialName: String? = null,
            credentialImage: File? = null,
            date: String? = null,
            code: String? = null,
            organization: String? = null
        )
        fun doDeleteCredential(credentialId: Int)
        /**
         * No View method is dedicated to the result of this detail load.
         */
        fun loadCredentialDetail(petId: Int, credentialInt: Int)
    }

    interface Model : IModel {
        fun uploadImage(file: File): Observable<HttpResult<UploadImageBody>>
        /**
         * Here credentialImage is a nullable String, not the required File that the presenter's
         * doCreateCertificate takes.
         */
        fun createPetCredential(
            petId: Int,
            credentialName: String,
            credentialImage: String? = null,
            date: String? = null,
            code: String? = null,
            organization: String? = null
        ): Observable<HttpResult<PetCredentialBody>>

        fun updatePetCredential(
            credentialId: Int,
            credentialName: String? = null,
            credentialImage: String? = null,
            date: String? = null,
            code: String? = null,
            organization: String? = null
        ): Observable<HttpResult<PetCredentialBody>>

        /**
         * Returns HttpResult<Any>, unlike create and update, which return a PetCredentialBody;
         * showDeleteView still takes a nullable credential.
         */
        fun deletePetCredential(credentialId: Int): Observable<HttpResult<Any>>
    }
}
