/*
 * Reads the installed app's version name and asks the model to check it. The returned data goes to
 * the view's updateVersion, and an error message goes to showError. The pending request is handed
 * to addDisposable.
 */
package com.neo.superpet.mvp.presenter

import android.annotation.SuppressLint
import com.neo.superpet.App
import com.neo.superpet.base.BasePresenter
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.AboutContact
import com.neo.superpet.mvp.model.AboutModel

class AboutPresenter : BasePresenter<AboutContact.Model, AboutContact.View>(), AboutContact.Presenter {

    override fun createModel(): AboutContact.Model? {
        return AboutModel()
    }

    @SuppressLint("CheckResult")
    override fun checkAppVersion() {
        // The version sent is the installed one, from the manifest's versionName.
        val installedVersion = App.context.packageManager.getPackageInfo(App.context.packageName, 0).versionName
        // If mModel is null, the safe call does nothing and no request is made. If mView is null,
        // both callbacks are silently skipped.
        addDisposable(mModel?.checkAppVersion(installedVersion)?.subscribeRequest(mView, false, { typeBean ->
            mView?.updateVersion(typeBean.data)
        }, { mView?.showError(it.msg) }))
    }
}
