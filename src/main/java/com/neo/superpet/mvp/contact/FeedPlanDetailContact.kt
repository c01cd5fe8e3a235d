/*
 * Member-free contract that gives the plan detail screen its own view, model and presenter types.
 */
package com.neo.superpet.mvp.contact

import com.neo.superpet.base.IModel
import com.neo.superpet.base.IPresenter
import com.neo.superpet.base.IView

interface FeedPlanDetailContact {
    interface View : IView
    interface Model : IModel
    interface Presenter : IPresenter<View>
}
