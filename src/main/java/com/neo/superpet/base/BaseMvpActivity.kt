/*
 * Gives MVP activities a presenter lifecycle and shared view callbacks. initView creates the
 * presenter and attaches this activity to it, and onDestroy detaches the presenter and drops it.
 * The loading dialog is held only weakly. Errors that contain the login-timeout text log the user
 * out and restart at the login screen; all other messages become toasts.
 */
package com.neo.superpet.base

import android.content.Intent
import com.neo.superpet.R
import com.neo.superpet.ext.showTokenInvalidDialog
import com.neo.superpet.ext.showToast
import com.neo.superpet.ui.activity.LoginActivity
import com.neo.superpet.ui.dialog.StatusDialog
import com.neo.superpet.utils.DataManager
import java.lang.ref.WeakReference

/**
 *@Description MVP框架activity基类
 */
abstract class BaseMvpActivity<in V : IView, P : IPresenter<V>> : BaseActivity(), IView {

    protected var mPresenter: P? = null

    /**  加载状态对话框 */
    private var statusDialog: WeakReference<StatusDialog>? = null

    override fun initView() {
        mPresenter = createPresenter()
        mPresenter?.attachView(this as V)
    }

    /**
     * 创建presenter
     */
    protected abstract fun createPresenter(): P?

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.detachView()
        mPresenter = null
    }

    override fun showLoading() {
        if (statusDialog?.get() != null && statusDialog?.get()?.isAdded!!) {
            return
        }

        // A new dialog is built only when none exists or the weak reference was cleared; otherwise
        // the earlier instance that is not yet added is reused.
        if (statusDialog == null || statusDialog?.get() == null) {
            statusDialog = WeakReference(StatusDialog())
        }

        statusDialog?.get()?.showNow(supportFragmentManager, StatusDialog::class.java.name)
    }

    override fun hideLoading() {
        statusDialog?.get()?.dismissAllowingStateLoss()
    }

    override fun showError(errorMsg: String) {
        if (errorMsg.contains(getString(R.string.text_login_timeout))) {
            this.showTokenInvalidDialog {
                DataManager.logout()
                val intent = Intent(this, LoginActivity::class.java)
                // Clearing the task removes this activity and all others beneath it, so pressing
                // back cannot return to screens from the logged-out session.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                this.startActivity(intent)
                finish()
            }
        } else {
            showToast(applicationContext, errorMsg)
        }
    }

    override fun showDefaultMsg(msg: String) {
        showToast(applicationContext, msg)
    }

    override fun showMsg(msg: String) {
        showToast(applicationContext, msg)
    }

}
