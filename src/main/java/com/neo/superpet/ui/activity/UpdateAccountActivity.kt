/*
 * Runs the flow for changing a phone number or an email inside one container. initData reads mode
 * and value from the intent, sets a phone title when mode is 0 and an email title otherwise, and
 * shows InputNewPhoneEmailFragment with both values. getVerifyCode and doUpdateAccount pass
 * requests on to the presenter. Its showGetVerifyDone callback swaps in VerifyCodeFragment, and
 * updateAccountDone patches the cached user info, broadcasts it over EventBus and closes the
 * screen.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.neo.superpet.R
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.mvp.contact.UpdateAccountContact
import com.neo.superpet.mvp.presenter.UpdateAccountPresenter
import com.neo.superpet.ui.fragment.InputNewPhoneEmailFragment
import com.neo.superpet.ui.fragment.VerifyCodeFragment
import com.neo.superpet.utils.DataManager
import org.greenrobot.eventbus.EventBus

class UpdateAccountActivity : BaseToolbarActivity<UpdateAccountContact.View, UpdateAccountContact.Presenter>(), UpdateAccountContact.View, FragmentManager.OnBackStackChangedListener {

    companion object {
        fun start(ctx: Context, mode: Int, value: String) {
            val intent = Intent(ctx, UpdateAccountActivity::class.java)
            intent.putExtra("mode", mode)
            intent.putExtra("value", value)
            ctx.startActivity(intent)
        }
    }

    override fun createPresenter(): UpdateAccountContact.Presenter {
        return UpdateAccountPresenter()
    }

    override fun getContentView(): Int {
        return R.layout.activity_update_account
    }

    override fun start() {
    }

    override fun initData() {
        // A missing mode falls back to 0, so the screen then gets the phone title.
        val mode = intent?.getIntExtra("mode", 0) ?: 0
        val value = intent?.getStringExtra("value") ?: ""

        setToolBarCenterTitle(
                if (mode == 0) {
                    // phone
                    getString(R.string.text_input_new_phone)
                } else {
                    // email
                    getString(R.string.text_input_new_email)
                }
        )

        // The fragment is built through the manager's FragmentFactory, and its arguments are set
        // before the replace is committed, so they are already present when it attaches.
        InputNewPhoneEmailFragment::class.java.classLoader?.let {
            supportFragmentManager.fragmentFactory.instantiate(it, InputNewPhoneEmailFragment::class.java.name)
        }?.let {
            val bundle = Bundle()
            bundle.putInt("mode", mode)
            bundle.putString("value", value)
            it.arguments = bundle
            supportFragmentManager.addOnBackStackChangedListener(this)
            // replace without addToBackStack discards the previous fragment instead of stacking
            // it. commitAllowingStateLoss does not throw after state has been saved, but the
            // change can then be lost on restore.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.update_account_container, it)
                    .commitAllowingStateLoss()
        }
    }

    override fun showGetVerifyDone(phone: String?, email: String?) {
        VerifyCodeFragment::class.java.classLoader?.let {
            supportFragmentManager.fragmentFactory.instantiate(it, VerifyCodeFragment::class.java.name)
        }?.let {
            val bundle = Bundle()
            bundle.putInt("action", 1)
            // Email takes priority. A non-empty email gives type 0 with the email as the value;
            // otherwise type 1 carries the phone. For example, phone "123" with email "" yields
            // type 1 and value "123".
            val type = if (email.isNullOrEmpty()) {
                1
            } else {
                0
            }
            bundle.putInt("type", type)
            bundle.putString("value", if (type == 0) email else phone)
            it.arguments = bundle
            supportFragmentManager.addOnBackStackChangedListener(this)
            supportFragmentManager.beginTransaction()
                    .replace(R.id.update_account_container, it)
                    .commitAllowingStateLoss()
        }
    }

    override fun updateAccountDone(mobile: String?, email: String?) {
        val userInfoBody = DataManager.userInfo
        if (userInfoBody != null) {
            // Only non-null arguments overwrite the cached fields. When no user info is cached, no
            // event is posted, but the screen still finishes.
            if (mobile != null) {
                userInfoBody.mobile = mobile
            }
            if (email != null) {
                userInfoBody.email = email
            }
            EventBus.getDefault().post(EventConstant.UpdateUserInfoEvent(userInfoBody))
        }
        finish()
    }

    override fun onBackStackChanged() {

    }

    fun getVerifyCode(phone: String?, email: String?) {
        mPresenter?.getVerifyCode(phone, email)
    }

    /**
     * verifyCode follows two parameters that have defaults, so callers must pass it by name unless
     * they also pass mobile and email by position.
     */
    fun doUpdateAccount(mobile: String? = null, email: String? = null, verifyCode: String) {
        mPresenter?.fetchUpdateAccount(mobile, email, verifyCode)
    }
}
