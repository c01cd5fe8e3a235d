/*
 * Implements the clear-water-log presenter contract on the base presenter; both article-collect
 * handlers have empty bodies.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.base.BasePresenter
import com.neo.superpet.mvp.contact.ClearWaterLogContact

class ClearWaterLogPresenter : BasePresenter<ClearWaterLogContact.Model, ClearWaterLogContact.View>(), ClearWaterLogContact.Presenter {

    override fun addCollectArticle(id: Int) {
    }

    override fun cancelCollectArticle(id: Int) {
    }
}
