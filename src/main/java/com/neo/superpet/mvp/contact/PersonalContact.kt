/*
 * Profile editing contract whose View adds no callbacks, while the Presenter offers one method per
 * profile field.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.UploadImageBody
import io.reactivex.rxjava3.core.Observable
import java.io.File

interface PersonalContact {
    interface View : IView
    interface Model : IModel {
        /**
         * Every field defaults to null, so each Presenter setter can send only its own field by
         * name.
         */
        fun updateInfo(
            avatar: String? = null,
            nickname: String? = null,
            gender: Int? = null,
            birthday: String? = null,
            area: String? = null
        ): Observable<HttpResult<Any>>

        fun uploadAvatar(fileName: String, file: File): Observable<HttpResult<UploadImageBody>>
    }

    interface Presenter : IPresenter<View> {
        fun updateGender(gender: Int)
        fun updateNickname(nickname: String)
        fun updateBirthday(birthday: String)
        fun updateArea(area: String)
        /**
         * avatarFile may be null, yet the Model's uploadAvatar needs a non-null File and a
         * fileName, so both must be settled before the Model is called.
         */
        fun uploadAvatar(avatarFile: File?)
    }
}
