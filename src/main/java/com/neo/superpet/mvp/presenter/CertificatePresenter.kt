/*
 * Drives the create, update and delete flows for a pet credential, sending each request through
 * the model and reporting the outcome to the view. Creating a credential, or updating one with a
 * new file, is a two-step chain: the image is uploaded first, and flatMap feeds the returned path
 * into the credential call. If the upload's code is not 200, a placeholder result carrying the
 * upload's status replaces that second call. A successful create or delete also posts an EventBus
 * event so other listeners can react.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.CertificateContact
import com.neo.superpet.mvp.model.CredentialModel
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.PetCredentialBody
import io.reactivex.rxjava3.core.Observable
import java.io.File
import org.greenrobot.eventbus.EventBus

class CertificatePresenter : BasePresenter<CertificateContact.Model, CertificateContact.View>(),
    CertificateContact.Presenter {
    /**
     * Supplies CredentialModel as the implementation behind mModel for every request in this
     * presenter.
     */
    override fun createModel(): CertificateContact.Model = CredentialModel()
    override fun doCreateCertificate(
        petId: Int,
        credentialName: String,
        credentialImage: File,
        date: String?,
        code: String?,
        organization: String?
    ) {
        // Registering the chain with addDisposable ties the subscription to the presenter so it
        // can be disposed with it; if mModel is null, null is passed and no request starts.
        addDisposable(
            mModel?.uploadImage(credentialImage)
                ?.flatMap { body ->
                    if (body.code == 200) {
                        // Uses the server-side path from the upload response as the credential's
                        // image, so the credential only refers to a file that was stored.
                        mModel!!.createPetCredential(
                            petId,
                            credentialName,
                            body.data.path,
                            date,
                            code,
                            organization
                        )
                    } else {
                        // On a non-200 upload the credential call is skipped, and a result with id
                        // -1 and an empty image path takes its place. Downstream code therefore
                        // gets a single HttpResult type from both branches.
                        HttpResult(
                            data = PetCredentialBody(
                                -1,
                                "",
                                credentialName,
                                code,
                                date,
                                organization
                            )
                        ).apply {
                            // The upload's code, msg, timeStamp, sign and nonce are copied so the
                            // subscriber sees the upload's status and message rather than
                            // defaults.
                            this.code = body.code
                            msg = body.msg
                            timeStamp = body.timeStamp
                            sign = body.sign
                            nonce = body.nonce
                        }.run {
                            // Emits the placeholder once and completes.
                            Observable.create { it.onNext(this); it.onComplete() }
                        }
                    }
                }?.let {
                    // The event is posted before the view is updated, so listeners of
                    // UpdatePetDetailEvent learn of the new credential on success only.
                    it.subscribeRequest(mView, true, {
                        //创建成功
                        EventBus.getDefault().post(EventConstant.UpdatePetDetailEvent())
                        mView?.showMsg(it.msg)
                        mView?.showCreateView(true, it.data)
                    }, {
                        mView?.showCreateView(false, null)
                        mView?.showError(it.msg)
                    })
                }
        )
    }

    /**
     * Nullable arguments let the caller change only some fields; whether a new image is supplied
     * decides between a single call and an upload-then-update chain.
     */
    override fun doUpdateCertificate(
        credentialId: Int,
        credentialName: String?,
        credentialImage: File?,
        date: String?,
        code: String?,
        organization: String?
    ) {
        if (credentialImage == null) {
            // the image path is left at its default value
            addDisposable(mModel?.updatePetCredential(
                credentialId, credentialName, date = date, code = code, organization = organization
            )?.subscribeRequest(mView, true, {
                mView?.showUpdateView(true, it.data)
                mView?.showMsg(it.msg)
            }, {
                mView?.showUpdateView(false, null)
                mView?.showError(it.msg)
            }))
        } else {
            // Same upload-then-call pattern as in create, but it ends in updatePetCredential with
            // the existing credentialId.
            mModel?.uploadImage(credentialImage)
                ?.flatMap {
                    if (it.code == 200) {
                        mModel!!.updatePetCredential(
                            credentialId,
                            credentialName,
                            it.data.path,
                            date,
                            code,
                            organization
                        )
                    } else {
                        // The placeholder body needs a name, so a null credentialName becomes an
                        // empty string, for example null gives "".
                        val record = if (credentialName == null) "" else credentialName
                        HttpResult(
                            data = PetCredentialBody(-1, "", record, code, date, organization)
                        ).apply {
                            this.code = it.code
                            this.msg = it.msg
                            this.timeStamp = it.timeStamp
                            this.sign = it.sign
                            this.nonce = it.nonce
                        }.run {
                            Observable.create { it.onNext(this); it.onComplete() }
                        }
                    }
                }?.subscribeRequest(mView, true, {
                    //更新成功
                    mView?.showUpdateView(true, it.data)
                    mView?.showMsg(it.msg)
                }, {
                    mView?.showUpdateView(false, null)
                    mView?.showError(it.msg)
                })
        }
    }

    override fun doDeleteCredential(credentialId: Int) {
        // On success the deleted id is posted in DeleteCredentialEvent so listeners can drop that
        // credential, and then the view is told.
        addDisposable(
            mModel?.deletePetCredential(credentialId)?.subscribeRequest(mView, true, {
                //删除成功
                EventBus.getDefault().post(EventConstant.DeleteCredentialEvent(credentialId))
                mView?.showDeleteView(true, null)
                mView?.showMsg(it.msg)
            }, {
                mView?.showDeleteView(false, null)
                mView?.showError(it.msg)
            })
        )
    }

    override fun loadCredentialDetail(petId: Int, credentialInt: Int) {

    }
}
