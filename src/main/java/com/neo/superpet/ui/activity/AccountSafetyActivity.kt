/*
 * Shows whether a phone number and an email are bound to the account, either masked or as an
 * unbound warning, and starts binding, changing or account deactivation. initView fills the rows
 * from DataManager.userInfo, and an update-user-info event later repaints them through the same
 * method. Deactivation asks for confirmation and calls the presenter. On updateLogoffDone it calls
 * DataManager.logout and restarts at the login screen in a fresh task.
 */
package com.neo.superpet.ui.activity

import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.neo.superpet.R
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.showDefaultDialog
import com.neo.superpet.ext.toSafeEmail
import com.neo.superpet.ext.toSafePhone
import com.neo.superpet.mvp.contact.AccountContact
import com.neo.superpet.mvp.presenter.AccountSafetyPresenter
import com.neo.superpet.utils.DataManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountSafetyActivity : BaseToolbarActivity<AccountContact.View, AccountContact.Presenter>(),
    AccountContact.View {

    override fun getContentView() = R.layout.activity_account_safety_layout

    override fun createPresenter() = AccountSafetyPresenter()

    override fun start() {}

    override fun initView() {
        super.initView()
        updateView()
        // updateAccountDone takes the email first and the phone second.
        updateAccountDone(DataManager.userInfo?.email, DataManager.userInfo?.mobile)
    }

    override fun initData() {
        setToolBarCenterTitle(getString(R.string.title_account_safety))
        // The presenter's logoff runs only through the dialog's callback, after the deactivation
        // warning is shown.
        findViewById<AppCompatTextView>(R.id.account_logoff).setOnClickListener {
            showDefaultDialog(
                supportFragmentManager,
                getString(R.string.text_logoff_remind),
                getString(R.string.text_logoff_remind_result),
                getString(R.string.text_holdon),
                getString(R.string.text_confirm_deactivate),
            ) {
                mPresenter?.logoff()
            }
        }

        findViewById<AppCompatTextView>(R.id.account_safety_phone_operation).setOnClickListener {
            // An unbound phone is passed as an empty string. The phone row passes 0 and the email
            // row passes 1 as the second argument.
            val phone = DataManager.userInfo?.mobile ?: ""
            UpdateAccountActivity.start(this, 0, phone)
        }

        findViewById<AppCompatTextView>(R.id.account_safety_email_operation).setOnClickListener {
            val email = DataManager.userInfo?.email ?: ""
            UpdateAccountActivity.start(this, 1, email)
        }
    }

    /**
     * Both branches set every view in the row, so calling this again after a change fully replaces
     * the previous state. Null or empty counts as unbound, which shows the warning icon, the bind
     * text and the primary button style with white text. A bound value is shown masked, with the
     * ic_right icon and the grey change button.
     */
    override fun updateAccountDone(email: String?, phone: String?) {
        if (phone.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.account_safety_phone_number)
                .text = getString(R.string.text_unbound_phone)
            findViewById<AppCompatImageView>(R.id.account_safety_phone_status_iv)
                .setImageResource(R.mipmap.ic_warning)
            findViewById<AppCompatTextView>(R.id.account_safety_phone_operation)
                .text = getString(R.string.text_bind_phone)
            findViewById<AppCompatTextView>(R.id.account_safety_phone_operation).setBackgroundResource(R.drawable.btn_primary_corner)
            findViewById<AppCompatTextView>(R.id.account_safety_phone_operation).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.White
                )
            )
        } else {
            findViewById<AppCompatTextView>(R.id.account_safety_phone_number)
                .text = phone.toSafePhone()
            findViewById<AppCompatImageView>(R.id.account_safety_phone_status_iv)
                .setImageResource(R.mipmap.ic_right)
            findViewById<AppCompatTextView>(R.id.account_safety_phone_operation)
                .text = getString(R.string.text_change_phone_number)
            findViewById<AppCompatTextView>(R.id.account_safety_phone_operation).setBackgroundResource(R.drawable.bg_search)
            findViewById<AppCompatTextView>(R.id.account_safety_phone_operation).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.Grey700
                )
            )
        }

        // The email row follows the same rules as the phone row, applied to the email views.
        if (email.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.account_safety_email)
                .text = getString(R.string.text_unbound_email)
            findViewById<AppCompatImageView>(R.id.account_safety_email_status_iv)
                .setImageResource(R.mipmap.ic_warning)
            findViewById<AppCompatTextView>(R.id.account_safety_email_operation)
                .text = getString(R.string.text_bind_email)
            findViewById<AppCompatTextView>(R.id.account_safety_email_operation).setBackgroundResource(R.drawable.btn_primary_corner)
            findViewById<AppCompatTextView>(R.id.account_safety_email_operation).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.White
                )
            )
        } else {
            findViewById<AppCompatTextView>(R.id.account_safety_email)
                .text = email.toSafeEmail()
            findViewById<AppCompatImageView>(R.id.account_safety_email_status_iv)
                .setImageResource(R.mipmap.ic_right)
            findViewById<AppCompatTextView>(R.id.account_safety_email_operation)
                .text = getString(R.string.text_change_email)
            findViewById<AppCompatTextView>(R.id.account_safety_email_operation).setBackgroundResource(R.drawable.bg_search)
            findViewById<AppCompatTextView>(R.id.account_safety_email_operation).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.Grey700
                )
            )
        }
    }

    /**
     * DataManager.logout runs before the login screen opens.
     */
    override fun updateLogoffDone() {
        DataManager.logout()
        toLoginActivity()
    }

    private fun toLoginActivity() {
        startActivity(Intent(this, LoginActivity::class.java).apply {
            // clearing the task only takes effect together with a new task
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        this.finish()
    }

    /**
     * This runs on the main thread because it touches views; the event's user info supplies both
     * values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUserInfo(event: EventConstant.UpdateUserInfoEvent) {
        updateAccountDone(event.userInfo.email, event.userInfo.mobile)
    }

    private fun updateView() {}

}
