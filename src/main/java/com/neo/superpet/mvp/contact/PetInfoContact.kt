/*
 * Defines the model, view and presenter contracts for one pet's profile screen: loading its
 * detail, editing its fields, changing its avatar, deleting the pet and listing pet classes. Model
 * methods return RxJava Observables wrapping HttpResult, while presenter methods return Unit, so
 * any outcome can reach the screen only through the View callbacks. The model handles the avatar
 * in two calls: uploadPetAvatar sends a File, and updatePetInfo takes the avatar as a String.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult
import com.neo.superpet.mvp.model.bean.PetClassBody
import com.neo.superpet.mvp.model.bean.PetDetailBody
import com.neo.superpet.mvp.model.bean.UploadImageBody

import io.reactivex.rxjava3.core.Observable

import java.io.File

interface PetInfoContact {
    interface View : IView {

        fun updatePetInfo(petInfo: PetDetailBody)
        fun updatePetAvatar(avatar: File)

        fun showDeleteDone()


        fun updatePetClass(list: List<PetClassBody>)
    }

    interface Model : IModel {
        fun getPetDetail(petId: Int): Observable<HttpResult<PetDetailBody>>

        /**
         * Every field after petId is nullable with a null default, so a caller can name only the
         * fields it changes. Kotlin overrides inherit these defaults and may not redeclare them.
         */
        fun updatePetInfo(
            petId: Int,
            avatar: String? = null,
            nickname: String? = null,
            gender: Int? = null,
            birthday: String? = null,
            weight: Float? = null,
            length: Float? = null,
            speciesId: Int? = null,
            classId: Int? = null,
            foodId: Int? = null,
        ): Observable<HttpResult<Map<String, String>>>


        fun uploadPetAvatar(file: File): Observable<HttpResult<UploadImageBody>>
        fun deletePetInfo(petId: Int): Observable<HttpResult<Any>>

        fun getPetClass(): Observable<HttpResult<ListResult<PetClassBody>>>

    }

    interface Presenter : IPresenter<View> {
        fun loadPetDetail(petId: Int)
        fun updatePetInfo(
            petId: Int,
            avatar: String? = null,
            nickname: String? = null,
            gender: Int? = null,
            birthday: String? = null,
            weight: Float? = null,
            length: Float? = null,
            speciesId: Int? = null,
            classId: Int? = null,
            foodId: Int? = null
        )

        /**
         * Unlike the model's deletePetInfo, petId is nullable here, so a null has to be dealt with
         * before it can reach the model's Int parameter.
         */
        fun deletePetInfo(petId: Int?)

        fun updateAvatar(petId: Int, avatar: File)
        fun loadPetClass()

    }
}
