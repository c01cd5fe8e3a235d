/*
 * Empty contract: View, Presenter and Model add nothing beyond IView, IPresenter and IModel.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView

interface ChooseCityContact {
    interface View : IView {
    }

    interface Presenter : IPresenter<View> {
    }

    interface Model : IModel {
    }
}
