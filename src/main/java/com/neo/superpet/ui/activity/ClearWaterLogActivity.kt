/*
 * Hosts the clear water log screen in the toolbar base with a ClearWaterLogPresenter; every
 * callback and hook here is empty, so it only inflates its layout.
 */
package com.neo.superpet.ui.activity

import com.neo.superpet.R
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.mvp.contact.ClearWaterLogContact
import com.neo.superpet.mvp.presenter.ClearWaterLogPresenter

class ClearWaterLogActivity
    :BaseToolbarActivity<ClearWaterLogContact.View,ClearWaterLogContact.Presenter> (),ClearWaterLogContact.View{

    override fun start() {

    }

    override fun createPresenter(): ClearWaterLogContact.Presenter {
        return ClearWaterLogPresenter()
    }

    // Collect results from the presenter arrive here but change nothing on screen.
    override fun showCollectSuccess(success: Boolean) {

    }

    override fun showCancelCollectSuccess(success: Boolean) {

    }

    override fun getContentView(): Int {
        return R.layout.activity_clear_water_log_layout
    }

    override fun initData() {

    }

}
