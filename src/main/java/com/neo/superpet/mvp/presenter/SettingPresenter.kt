/*
 * Clears local account state on a coroutine in mScope. It deletes the stored pet devices, posts a
 * logout event on EventBus, resets the login fields held in App, and then tells the view it is
 * done.
 */
package com.neo.superpet.mvp.presenter

import com.neo.superpet.App
import com.neo.superpet.base.BasePresenter
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.dao.DeviceRepo
import com.neo.superpet.mvp.contact.SettingContact
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SettingPresenter : BasePresenter<SettingContact.Model, SettingContact.View>(), SettingContact.Presenter {

    override fun clearData() {
        mScope.launch {
            DeviceRepo.getInstance(App.context).deleteAllDevice()//清除数据库的宠物设备
            EventBus.getDefault().post(EventConstant.LogoutEvent())
            App.hasLogin = false
            App.userInfo = null
            App.token = String()
            App.indexHealth = -1
            // Runs last, after every App field has been reset.
            mView?.clearDone()
        }
    }
}
