/*
 * Handles main-screen requests: loading the user profile and checking for an app update. User info
 * does not go to the view directly. It is posted on the default EventBus as an
 * UpdateUserInfoEvent, so any subscribed screen can refresh. The version check reads the installed
 * versionName from the PackageManager and sends it to the model.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.App
import com.neo.superpet.base.BasePresenter
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.subscribeRequest
import com.neo.superpet.mvp.contact.MainContact
import com.neo.superpet.mvp.model.MainModel
import org.greenrobot.eventbus.EventBus

/**
 * description：主页处理
 */
class MainPresenter : BasePresenter<MainContact.Model, MainContact.View>(), MainContact.Presenter {

    override fun createModel(): MainContact.Model {
        return MainModel()
    }

    override fun loadUserInfo() {
        addDisposable(mModel?.getUserInfo()?.subscribeRequest(mView, false, {
            EventBus.getDefault().post(EventConstant.UpdateUserInfoEvent(it.data.info))
        }, {
            it.code
        }
        ))

    }

    override fun checkAppVersion() {
        val installedVersion = App.context.packageManager.getPackageInfo(App.context.packageName, 0).versionName
        addDisposable(mModel?.checkAppVersion(installedVersion)?.subscribeRequest(
            mView,
            false,
            { bean ->
                mView?.updateVersion(bean.data)
            },
            {
                // A failed check calls updateVersion with null, so the view's updateVersion has to
                // handle a null bean as well as a successful result.
                mView?.updateVersion(null)
            }
        ))
    }
}
