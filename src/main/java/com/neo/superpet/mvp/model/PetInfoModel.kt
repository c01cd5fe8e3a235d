/*
 * Forwards pet class, detail, delete and edit requests to RetrofitHelper.service and returns the
 * Observables for the caller to subscribe to. The avatar upload reuses the same uploadImage
 * endpoint as gallery uploads but under a fixed field name. updatePetInfo passes every field by
 * name, nulls included, together with CommonUtil.country as the language.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.PetInfoContact
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult
import com.neo.superpet.mvp.model.bean.PetClassBody
import com.neo.superpet.mvp.model.bean.PetDetailBody
import com.neo.superpet.mvp.model.bean.UploadImageBody
import com.neo.superpet.utils.CommonUtil

import io.reactivex.rxjava3.core.Observable

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * No state is held. Each method builds its request from its arguments and CommonUtil.country at
 * the moment it is called. In updatePetInfo, a null field is handed to the service as null, and
 * the model never fills in earlier values.
 */
class PetInfoModel : BaseModel(), PetInfoContact.Model {
    override fun getPetClass(): Observable<HttpResult<ListResult<PetClassBody>>> {
        return RetrofitHelper.service.getPetClass()
    }

    override fun getPetDetail(petId: Int): Observable<HttpResult<PetDetailBody>> {
        return RetrofitHelper.service.getPetDetail(petId)
    }

    /**
     * The reply is typed Any, so callers can rely only on the HttpResult envelope, such as its
     * code, and not on a body shape.
     */
    override fun deletePetInfo(petId: Int): Observable<HttpResult<Any>> {
        return RetrofitHelper.service.deletePet(petId)
    }

    /**
     * 宠物图片上传
     */
    override fun uploadPetAvatar(file: File): Observable<HttpResult<UploadImageBody>> {
        val imageBody: RequestBody
        // The avatar is always typed image/jpeg, even for a PNG file.
        imageBody = RequestBody.create(
            MediaType.parse("image/jpeg"),
            file
        )
        // Unlike gallery uploads, the form field and the name part are both the fixed name
        // pet_avatar. So "cat.png" goes as field pet_avatar with filename "cat.png".
        val part = MultipartBody.Part.createFormData(
            "pet_avatar",
            file.name,imageBody
        )

        // The first and third parts keep the service's default values
        return RetrofitHelper.service.uploadImage(
            lang = RequestBody.create(MediaType.parse("text/plain"), CommonUtil.country),
            name = RequestBody.create(MediaType.parse("text/plain"), "pet_avatar"),
            imageFile = part
        )
    }

    /**
     * 新增宠物信息
     */
    override fun updatePetInfo(
        petId: Int,
        avatar: String?,
        nickname: String?,
        gender: Int?,
        birthday: String?,
        weight: Float?,
        length: Float?,
        speciesId: Int?,
        classId: Int?,
        foodId: Int?
    ): Observable<HttpResult<Map<String, String>>> {
        // The first and third parameters keep the service's default values
        return RetrofitHelper.service.updatePetInfo(
            lang = CommonUtil.country,
            petId = petId,
            avatar = avatar,
            nickname = nickname,
            classId = classId,
            gender = gender,
            birthday = birthday,
            weight = weight,
            length = length,
            speciesId = speciesId,
            foodId = foodId
        )
    }
}
