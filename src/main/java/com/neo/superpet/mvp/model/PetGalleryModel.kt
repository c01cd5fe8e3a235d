/*
 * Exposes the pet gallery endpoints of RetrofitHelper.service as RxJava Observables, which the
 * caller subscribes to. A single image upload wraps one file as a JPEG multipart part.
 * uploadGallery fans a list of picked media out into those single uploads. It then folds the
 * returned server paths into one list result, giving the String paths that addPetGallery accepts
 * as an array.
 */
package com.neo.superpet.mvp.model

import com.luck.picture.lib.entity.LocalMedia
import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.PetGalleryContact
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult
import com.neo.superpet.mvp.model.bean.PetPhotoBody
import com.neo.superpet.mvp.model.bean.UploadImageBody
import com.neo.superpet.utils.CommonUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PetGalleryModel : BaseModel(), PetGalleryContact.Model {


    override fun getPetGallery(petId: Int): Observable<HttpResult<ListResult<PetPhotoBody>>> {
        return RetrofitHelper.service.getPetGallery(petId)
    }

    override fun uploadImage(file: File): Observable<HttpResult<UploadImageBody>> {
        // The part is always typed image/jpeg, whatever the file's real extension or format.
        val imageBody: RequestBody = RequestBody.create(
            MediaType.parse("image/jpeg"),
            file
        )
        // Both the form field name and the separate name part use the file name without its
        // extension. So "dog.png" goes as field "dog" with filename "dog.png".
        val part = MultipartBody.Part.createFormData(
            file.nameWithoutExtension,
            file.name, imageBody
        )

        // The first and third parts keep the service's default values
        return RetrofitHelper.service.uploadImage(
            lang = RequestBody.create(MediaType.parse("text/plain"), CommonUtil.country),
            name = RequestBody.create(MediaType.parse("text/plain"), file.nameWithoutExtension),
            imageFile = part
        )
    }

    override fun uploadGallery(paths: List<LocalMedia>): Observable<HttpResult<ListResult<String>>> {
        return Observable
            .fromIterable(paths)
            .flatMap { item ->
                if (item != null && !item.compressPath.isNullOrEmpty()) {
                    // flatMap merges the uploads as they finish, so the order of the final path
                    // list need not match the order of the picks.
                    return@flatMap uploadImage(File(item.compressPath)).map { result->
                        return@map result
                    }
                }else {
                    // An item that is null or has no compressPath is not dropped here. It yields
                    // an empty UploadImageBody with a null path, so collect skips it later.
                    return@flatMap Observable.create<HttpResult<UploadImageBody>> {
                        it.onNext(HttpResult(UploadImageBody(null, null)))
                        it.onComplete()
                    }
                }
            }.collect({
                return@collect ArrayList<String>()
            }, { list, item ->
                if (item.code==200 && !item.data.path.isNullOrEmpty()){
                    list.add(item.data.path!!)
                }
            })
            .flatMapObservable {list->
                return@flatMapObservable  Observable.create<HttpResult<ListResult<String>>> {
                    val result = ListResult(list)
                    it.onNext(HttpResult(result))
                    it.onComplete()
                }
            }
            .subscribeOn(Schedulers.io())
    }

    override fun addPetGallery(
        petId: Int,
        list: Array<String>
    ): Observable<HttpResult<Map<String, String>>> {
        return RetrofitHelper.service.addPetGallery(petId, list)
    }

    override fun deleteGallery(imageId: Int): Observable<HttpResult<Map<String, String>>> {
        return RetrofitHelper.service.deleteGallery(imageId)
    }
}
