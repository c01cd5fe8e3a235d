/*
 * Pet gallery contract: the Presenter loads, uploads and deletes photos for a pet. The View
 * receives server photos, newly picked media or the id of the deleted image.
 */
package com.neo.superpet.mvp.contact

import com.luck.picture.lib.entity.LocalMedia
import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult
import com.neo.superpet.mvp.model.bean.PetPhotoBody
import com.neo.superpet.mvp.model.bean.UploadImageBody
import io.reactivex.rxjava3.core.Observable
import java.io.File

interface PetGalleryContact {
    interface View : IView {
        fun updateGallery(list: List<PetPhotoBody>)
        /**
         * Takes the picker's LocalMedia items rather than server PetPhotoBody entries.
         */
        fun addGallery(list: List<LocalMedia>)
        fun updateDeleteSuccess(imageId: Int)
    }

    interface Model : IModel {
        fun getPetGallery(petId: Int): Observable<HttpResult<ListResult<PetPhotoBody>>>
        fun uploadImage(file: File): Observable<HttpResult<UploadImageBody>>
        /**
         * Takes its strings as an Array, while uploadGallery returns strings inside a ListResult,
         * so a conversion sits between the two.
         */
        fun addPetGallery(petId: Int, list: Array<String>): Observable<HttpResult<Map<String, String>>>
        fun deleteGallery(imageId: Int): Observable<HttpResult<Map<String, String>>>
        fun uploadGallery(paths: List<LocalMedia>): Observable<HttpResult<ListResult<String>>>
    }

    interface Presenter : IPresenter<View> {
        fun loadPetGallery(petId: Int)
        /**
         * The only Presenter method that receives both petId and paths, the inputs that
         * addPetGallery and uploadGallery need.
         */
        fun uploadGallery(petId: Int, paths: List<LocalMedia>)
        fun deleteGallery(imageId: Int)
    }
}
