/*
 * Member-free contract for screens that need only the base view, model and presenter types.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView

interface EmptyContact {
    interface View : IView
    interface Model : IModel
    interface Presenter : IPresenter<View>
}
