/*
 * Uploads a new pet's images and creates the pet. uploadGallery and uploadCertificateImage fan
 * each file out to uploadImage, gather the replies into one list and wrap it in a single
 * HttpResult, subscribed on the io scheduler. uploadImage builds the multipart request from a
 * File; for a null or empty path it emits an empty result without any request. doCreatePet takes
 * the gallery paths and credentials as already prepared and sends them with the pet's fields.
 * loadPetCLass fetches the pet classes.
 */
package com.neo.superpet.mvp.model

import com.google.gson.Gson
import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.CreatePetContact
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.ListResult
import com.neo.superpet.mvp.model.bean.PetClassBody
import com.neo.superpet.mvp.model.bean.PetCredentialBody
import com.neo.superpet.mvp.model.bean.PetInfoBody
import com.neo.superpet.mvp.model.bean.UploadImageBody
import com.neo.superpet.utils.CommonUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CreatePetModel : BaseModel(), CreatePetContact.Model {

    /**
     * Uploads every path and keeps only the server path from replies with code 200 and a non-empty
     * path. For example, three paths where one reply has code 500 give a list of two paths, and an
     * empty input gives an empty list. If any upload errors, the whole Observable errors and no
     * list is emitted.
     */
    override fun uploadGallery(paths: List<String>): Observable<HttpResult<ListResult<String>>> {
        return Observable.fromIterable(paths)
            .flatMap { path ->
                uploadImage(File(path)).map { ret ->
                    ret
                }
            }
            .collect(
                {
                    // The supplier makes a fresh list for each subscription, so subscribing again
                    // does not mix in earlier results.
                    mutableListOf<String>()
                },
                { list: MutableList<String>, ret: HttpResult<UploadImageBody> ->
                    if (ret.code == 200) {
                        val path = ret.data.path
                        if (!path.isNullOrEmpty()) {
                            list.add(path)
                        }
                    }
                },
            )
            .flatMapObservable {
                // collect yields a Single. This turns it back into an Observable holding one
                // HttpResult, so the return type matches the other model calls.
                Observable.create { emitter ->
                    emitter.onNext(HttpResult(ListResult(it)))
                    emitter.onComplete()
                }
            }.subscribeOn(Schedulers.io())
    }

    override fun uploadCertificateImage(credentials: List<PetCredentialBody>): Observable<HttpResult<ListResult<PetCredentialBody>>> {
        // With no credentials no request is made. An empty list is still emitted, so the caller
        // always gets exactly one result.
        if (credentials.isNullOrEmpty()) {
            return Observable.create { emitter ->
                emitter.onNext(HttpResult(ListResult(mutableListOf())))
                emitter.onComplete()
            }
        }
        // Each credential's credentialImage must hold a local file path. After the upload it is
        // overwritten in place with the server path, or "" when none comes back. Unlike
        // uploadGallery, the reply code is not checked, so every credential is kept.
        return Observable.fromIterable(credentials)
            .flatMap { body ->
                uploadImage(File(body.credentialImage)).map { ret ->
                    body.credentialImage = ret.data.path ?: ""
                    return@map body
                }
            }
            .collect(
                {
                    mutableListOf<PetCredentialBody>()
                },
                { list: MutableList<PetCredentialBody>, body: PetCredentialBody ->
                    list.add(body)
                },
            )
            .flatMapObservable {
                Observable.create { emitter ->
                    emitter.onNext(HttpResult(ListResult(it)))
                    emitter.onComplete()
                }
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Sends the file as an image/jpeg part whose form name is the file name without its extension,
     * plus text parts for the country from CommonUtil and that same bare name. For example,
     * /x/cat.png goes out as part "cat" with file name "cat.png" and name "cat".
     */
    override fun uploadImage(file: File): Observable<HttpResult<UploadImageBody>> {
        val photoRequestBody: RequestBody =
            RequestBody.create(MediaType.parse("image/jpeg"), file)
        val photo =
            MultipartBody.Part.createFormData(file.nameWithoutExtension, file.name, photoRequestBody)
        return RetrofitHelper.service.uploadImage(
            lang = RequestBody.create(MediaType.parse("text/plain"), CommonUtil.country),
            name = RequestBody.create(
                MediaType.parse("text/plain"),
                file.nameWithoutExtension
            ),
            imageFile = photo,
        )
    }

    override fun uploadImage(path: String?): Observable<HttpResult<UploadImageBody>> {
        // A null or empty path skips the network call. Instead one result is emitted, wrapping an
        // UploadImageBody built from "" and null.
        return if (path.isNullOrEmpty()) {
            Observable.create { emitter ->
                emitter.onNext(HttpResult(UploadImageBody("", null)))
                emitter.onComplete()
            }
        } else {
            uploadImage(File(path))
        }
    }


    override fun loadPetCLass(): Observable<HttpResult<ListResult<PetClassBody>>> {
        return RetrofitHelper.service.getPetClass()
    }

    override fun doCreatePet(
        petInfoBody: PetInfoBody,
        gallery: Array<String>?
    ): Observable<HttpResult<Map<String, String>>> {
        // Credentials travel as one JSON string, or as null when there are none.
        val credentials = if (petInfoBody.credentials.isNullOrEmpty()) null else Gson().toJson(
            petInfoBody.credentials
        )
        // petName and petClassId must be set, or the !! throws before any request is made. A
        // missing avatar or birthday goes as "", a missing weight or length as 0.0, and a null
        // gallery as an empty array.
        return RetrofitHelper.service.createPet(
            petInfoBody.petAvatar ?: "",
            petInfoBody.petName!!,
            petInfoBody.petClassId!!,
            petInfoBody.petGender,
            petInfoBody.birthday ?: "",
            petInfoBody.weight ?: 0.0,
            petInfoBody.petLength ?: 0.0,
            petInfoBody.speciesId,
            gallery ?: arrayOf(),
            credentials
        )
    }

}
