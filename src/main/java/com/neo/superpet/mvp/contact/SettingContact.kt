/*
 * Contracts for a settings screen whose one action, clearData, is answered through clearDone. The
 * Model adds nothing to IModel.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView

interface SettingContact {

    interface Model : IModel

    interface Presenter : IPresenter<View> {

        fun clearData()

    }

    interface View : IView {

        fun clearDone()

    }

}
