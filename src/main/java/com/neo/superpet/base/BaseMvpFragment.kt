/*
 * Fragment counterpart of the MVP activity base. onDestroyView detaches the presenter before
 * clearing it, so the presenter lives only as long as the fragment's view. The weakly held loading
 * dialog is shown through the child fragment manager, and every error is shown as a toast, with no
 * login-timeout handling.
 */
package com.neo.superpet.base

import android.view.View
import com.neo.superpet.ext.showToast
import com.neo.superpet.ui.dialog.StatusDialog
import java.lang.ref.WeakReference

/**
 * @Description MVP框架Fragment基类
 */
abstract class BaseMvpFragment<in V : IView, P : IPresenter<V>> : BaseFragment(),
    IView {
    protected var mPresenter: P? = null
    /** 加载动画对话框 */
    private var statusDialog: WeakReference<StatusDialog>? = null

    /**
     * 创建 Presenter
     */
    protected abstract fun createPresenter(): P?

    override fun initView(view: View) {
        mPresenter = createPresenter()
        mPresenter?.attachView(this as V)
    }

    override fun onDestroyView() {
        mPresenter?.detachView()
        super.onDestroyView()
        mPresenter = null
    }

    override fun showLoading() {
        if (statusDialog?.get() != null && statusDialog?.get()?.isAdded!!) {
            return
        }
        if (statusDialog == null  || statusDialog?.get() == null) {
            statusDialog = WeakReference(StatusDialog())
        }
        // showNow commits at once, so isAdded is already true on the next call and a repeated
        // showLoading is skipped.
        statusDialog?.get()?.showNow(childFragmentManager, StatusDialog::class.java.name)
    }

    override fun hideLoading() {
        statusDialog?.get()?.dismissAllowingStateLoss()
    }

    override fun showError(errorMsg: String) {
        showToast(this,errorMsg)
    }

    override fun showDefaultMsg(msg: String) {
        showToast(this,msg)
    }

    override fun showMsg(msg: String) {
        showToast(this,msg)
    }

}
