/*
 * Drives the pet detail screen: each method gets an Observable request from PetInfoModel,
 * subscribes it through subscribeRequest and registers the disposable with the base presenter.
 * Results go to the view, and deletes and edits are also announced through EventBus so other
 * screens can refresh. An avatar change is two requests chained with flatMap: upload the file,
 * then write the returned path onto the pet.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.PetInfoContact
import com.neo.superpet.mvp.model.PetInfoModel
import com.neo.superpet.mvp.model.bean.HttpResult
import io.reactivex.rxjava3.core.Observable
import org.greenrobot.eventbus.EventBus
import java.io.File

class PetInfoPresenter :
    BasePresenter<PetInfoContact.Model, PetInfoContact.View>(),
    PetInfoContact.Presenter {
    override fun createModel() = PetInfoModel()

    override fun deletePetInfo(petId: Int?) {
        // A null id means there is no saved pet to delete, so no request is sent and the view gets
        // no callback.
        if (petId == null) return
        addDisposable(mModel?.deletePetInfo(petId)?.subscribeRequest(mView, true, { result ->
            mView?.showMsg(result.msg)
            mView?.showDeleteDone()
            // The event carries the deleted id so listeners can drop that pet from their own data.
            EventBus.getDefault().post(EventConstant.DeletePetEvent(petId))
        }, {
            mView?.showError(it.msg)
        }))
    }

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
    ) {
        addDisposable(mModel?.updatePetInfo(
            petId,
            avatar,
            nickname,
            gender,
            birthday,
            weight,
            length,
            speciesId,
            classId,
            foodId
        )?.subscribeRequest(mView, true, {
            mView?.showMsg(it.msg)
            // This event carries no data, so listeners must reload whatever pet info they show.
            EventBus.getDefault().post(EventConstant.UpdatePetInfoEvent())
        }, {
            mView?.showError(it.msg)
        }))
    }

    override fun updateAvatar(petId: Int, avatar: File) {
        // The upload result decides the next step: with a path the pet record is updated to it,
        // otherwise the upload outcome itself is handed on.
        addDisposable(mModel?.uploadPetAvatar(avatar)?.flatMap { result ->
            if (result.data.path == null) {
                // No uploaded path: pass the upload result on without updating the pet
                val head = hashMapOf<String, String>()
                head["path"] = result.data.path ?: ""
                head["url"] = result.data.imgUrl ?: ""
                val httpResult = HttpResult<Map<String, String>>(head)
                httpResult.code = result.code
                httpResult.msg = result.msg
                // Wrapping the rebuilt result in a one-item Observable gives both flatMap branches
                // the same type, so the callbacks below handle either outcome.
                Observable.create<HttpResult<Map<String, String>>> { emitter ->
                    emitter.onNext(httpResult)
                    emitter.onComplete()
                }
            } else {
                mModel!!.updatePetInfo(petId, result.data.path)
            }
        }?.subscribeRequest(mView, true, {
            // The local file is shown as the new avatar rather than an image fetched from the
            // returned url.
            mView?.updatePetAvatar(avatar)
            mView?.showMsg(it.msg)
            EventBus.getDefault().post(EventConstant.UpdatePetInfoEvent())
        }, { result ->
            mView?.showError(result.msg)
        }))
    }

    override fun loadPetClass() {
        addDisposable(mModel?.getPetClass()?.subscribeRequest(mView, false, { result ->
            mView?.updatePetClass(result.data.list)
        }, { result ->
            mView?.showError(result.msg)
        }))
    }

    override fun loadPetDetail(petId: Int) {
        addDisposable(mModel?.getPetDetail(petId)?.subscribeRequest(mView, true, { result ->
            mView?.updatePetInfo(result.data)
        }, { result ->
            mView?.showError(result.msg)
        }))
    }
}
