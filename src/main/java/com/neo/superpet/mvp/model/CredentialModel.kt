/*
 * Creates, updates and deletes a pet's credentials through the shared Retrofit service, and
 * uploads a credential image. Create and update do not pass on the server's data. They build a
 * PetCredentialBody from the values the caller sent, copy the reply's code, message, timestamp,
 * sign and nonce onto a new HttpResult, and emit that single result. Create takes only the new id
 * from the reply; update reuses the id it was given.
 */
package com.neo.superpet.mvp.model

import com.neo.superpet.base.BaseModel
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.contact.CertificateContact
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.PetCredentialBody
import com.neo.superpet.mvp.model.bean.UploadImageBody
import com.neo.superpet.utils.CommonUtil

import io.reactivex.rxjava3.core.Observable

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CredentialModel : BaseModel(), CertificateContact.Model {

    override fun createPetCredential(
        petId: Int,
        credentialName: String,
        credentialImage: String?,
        date: String?,
        code: String?,
        organization: String?
    ): Observable<HttpResult<PetCredentialBody>> {
        return RetrofitHelper.service.createPetCredential(
            petId,
            credentialName,
            credentialImage,
            date,
            code,
            organization
        ).flatMap { ret ->
            val map = ret.data
            // The new id comes back as a string under "credential_id". "42" gives 42, a missing
            // key leaves 0, and text that does not parse, such as "abc", gives -1.
            val strId = map["credential_id"]
            var id = 0
            if (strId != null) {
                id = try {
                    strId.toInt()
                } catch (e: Exception) {
                    -1
                }
            }

            // A null image, date, code or organization becomes an empty string in the returned
            // body.
            val data = PetCredentialBody(
                credentialId = id,
                credentialImage = credentialImage ?: "",
                credentialDate = date ?: "",
                credentialName = credentialName,
                credentialCode = code ?: "",
                credentialOrg = organization ?: ""
            )
            // Copying the envelope fields lets callers check code and msg just as they would on a
            // direct server reply.
            val result = HttpResult(data)
            result.code = ret.code
            result.msg = ret.msg
            result.timeStamp = ret.timeStamp
            result.sign = ret.sign
            result.nonce = ret.nonce
            // Emits exactly one item and completes, so each server reply maps to one result.
            Observable.create { emitter ->
                emitter.onNext(result)
                emitter.onComplete()
            }
        }
    }

    override fun updatePetCredential(
        credentialId: Int,
        credentialName: String?,
        credentialImage: String?,
        date: String?,
        code: String?,
        organization: String?
    ): Observable<HttpResult<PetCredentialBody>> {
        // Only the reply's envelope is kept. The body echoes the arguments, and credentialName,
        // nullable here unlike in createPetCredential, is stored as given.
        return RetrofitHelper.service.updatePetCredential(
            credentialId,
            credentialName,
            credentialImage,
            date,
            code,
            organization
        ).flatMap { ret ->
            val data = PetCredentialBody(
                credentialId = credentialId,
                credentialImage = credentialImage ?: "",
                credentialDate = date ?: "",
                credentialName = credentialName,
                credentialCode = code ?: "",
                credentialOrg = organization ?: ""
            )
            val result = HttpResult(data)
            result.code = ret.code
            result.msg = ret.msg
            result.timeStamp = ret.timeStamp
            result.sign = ret.sign
            result.nonce = ret.nonce
            Observable.create { emitter ->
                emitter.onNext(result)
                emitter.onComplete()
            }
        }
    }

    /**
     * Returned without mapping; its data is not read here.
     */
    override fun deletePetCredential(credentialId: Int): Observable<HttpResult<Any>> {
        return RetrofitHelper.service.deletePetCredential(credentialId)
    }

    override fun uploadImage(file: File): Observable<HttpResult<UploadImageBody>> {
        // Same upload as CreatePetModel: always sent as JPEG, with the part name and the name part
        // set to the file name without its extension.
        val photoRequestBody: RequestBody =
            RequestBody.create(MediaType.parse("image/jpeg"), file)
        val photo =
            MultipartBody.Part.createFormData(file.nameWithoutExtension, file.name, photoRequestBody)
        // The country from CommonUtil is sent as the lang part.
        return RetrofitHelper.service.uploadImage(
            lang = RequestBody.create(MediaType.parse("text/plain"), CommonUtil.country),
            name = RequestBody.create(
                MediaType.parse("text/plain"),
                file.nameWithoutExtension
            ),
            imageFile = photo,
        )
    }



}
