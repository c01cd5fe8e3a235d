/*
 * Settings screen that links each row to its destination: the About and account screens, web pages
 * for the privacy policy and user agreement, and logout. Logout asks for confirmation in a dialog,
 * then calls the presenter's clearData, and the screen closes only when the presenter reports back
 * through clearDone.
 */
package com.neo.superpet.ui.activity

import android.content.Intent

import com.neo.superpet.R
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.mvp.contact.SettingContact
import com.neo.superpet.mvp.presenter.SettingPresenter
import com.neo.superpet.ui.dialog.DefaultDialog
import kotlinx.android.synthetic.main.activity_setting_layout.*

class SettingActivity : BaseToolbarActivity<SettingContact.View, SettingContact.Presenter>(),
    SettingContact.View {

    override fun initView() {
        super.initView()

        setToolBarCenterTitle(getString(R.string.text_setting))

        initEvents()
    }

    private fun initEvents() {
        setting_about_box.setOnClickListener {
            startActivity(Intent(this,AboutActivity::class.java))
        }
        setting_logout.setOnClickListener {
            // The confirm lambda runs clearData; showNow adds the dialog at once, tagged with the
            // dialog class name.
            DefaultDialog(
                getString(R.string.text_dialog_logout_title),
                getString(R.string.text_logout_remind),
                null,
                getString(R.string.text_holdon),
                getString(R.string.text_logout),
                null){
                mPresenter?.clearData()
            }.showNow(supportFragmentManager, DefaultDialog::class.java.name)
        }

        setting_account_box.setOnClickListener {
            startActivity(Intent(this,AccountSafetyActivity::class.java))
        }

        setting_privacy_policy_box.setOnClickListener {
            // Opens the privacy policy page in WebActivity, titled with the policy string.
            WebActivity.start(this,"http://admin.vendor.example/#/PrivacyAgreement",getString(R.string.text_policy))
        }

        setting_user_agreement_box.setOnClickListener {
            WebActivity.start(this,"http://admin.vendor.example/#/ServiceAgreement",getString(R.string.text_agreement))
        }
    }

    override fun createPresenter(): SettingContact.Presenter {
        return SettingPresenter()
    }

    override fun getContentView()= R.layout.activity_setting_layout

    // Called by the presenter after clearData finishes, so the screen closes only once data is
    // cleared.
    override fun clearDone() {
        finish()
    }

    override fun start() {

    }

    override fun initData() {

    }
}
