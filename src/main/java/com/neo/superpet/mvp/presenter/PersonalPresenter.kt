/*
 * Sends profile edits from the view to the model: an avatar upload, plus one request for each
 * single profile field. Each request runs through subscribeRequest with a loading indicator, and
 * its subscription is registered with addDisposable. On success the view shows the server message,
 * and an EventBus event carries the new value to other listeners. On failure the view shows the
 * error message. The four text and number fields share the updateInfo helper, which sends only the
 * field being changed.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.PersonalContact
import com.neo.superpet.mvp.model.PersonalCenterModel
import java.io.File
import org.greenrobot.eventbus.EventBus

class PersonalPresenter : BasePresenter<PersonalContact.Model, PersonalContact.View>(),
    PersonalContact.Presenter {

    override fun createModel() = PersonalCenterModel()

    // Only the fields that are passed are changed; the others stay null
    private fun updateInfo(
        avatar: String? = null, nickname: String? = null, gender: Int? = null,
        birthday: String? = null, area: String? = null
    ) = mModel?.updateInfo(avatar, nickname, gender, birthday, area)

    override fun uploadAvatar(avatarFile: File?) {
        // A null file ends the call with no request and no message to the view.
        if (avatarFile == null) return
        // If mModel is null, the safe calls yield null, so addDisposable receives null and nothing
        // is sent.
        addDisposable(mModel?.uploadAvatar(avatarFile.name, avatarFile)
            ?.subscribeRequest(mView, showLoading = true, {
                mView?.showMsg(it.msg)
                // The event carries both the local file and the image URL returned by the server,
                // or an empty string when the server returns none.
                EventBus.getDefault().post(
                    EventConstant.UpdateAvatarEvent(avatarFile, it.data.imgUrl ?: "")
                )
            }, {
                mView?.showError(it.msg)
            })
        )
    }

    override fun updateNickname(nickname: String) {
        addDisposable(updateInfo(nickname = nickname)
            ?.subscribeRequest(mView, showLoading = true, {
                mView?.showMsg(it.msg)
                // The event uses the nickname passed in, not a value read back from the response.
                EventBus.getDefault().post(EventConstant.UpdateNicknameEvent(nickname))
            }, {
                mView?.showError(it.msg)
            })
        )
    }

    override fun updateGender(gender: Int) {
        addDisposable(updateInfo(gender = gender)
            ?.subscribeRequest(mView, showLoading = true, {
                mView?.showMsg(it.msg)
                // The gender code is forwarded unchanged, so every listener must use the same
                // coding as the server.
                EventBus.getDefault().post(EventConstant.UpdateGenderEvent(gender))
            }, {
                mView?.showError(it.msg)
            })
        )
    }

    override fun updateBirthday(birthday: String) {
        addDisposable(
            updateInfo(birthday = birthday)
                ?.subscribeRequest(mView, showLoading = true, {
                    mView?.showMsg(it.msg)
                    EventBus.getDefault().post(EventConstant.UpdateBirthdayEvent(birthday))
                }, {
                    mView?.showError(it.msg)
                })
        )
    }

    override fun updateArea(area: String) {
        addDisposable(updateInfo(area = area)
            ?.subscribeRequest(mView, showLoading = true, {
                mView?.showMsg(it.msg)
                EventBus.getDefault().post(EventConstant.UpdateAreaEvent(area))
            }, {
                mView?.showError(it.msg)
            })
        )
    }

}
