package com.neo.superpet

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.clj.fastble.BleManager
import com.neo.superpet.constant.Constant
import com.neo.superpet.mvp.model.bean.UserInfoBody
import com.neo.superpet.receiver.NetworkChangeReceiver
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.DisplayManager
import com.neo.superpet.utils.Preference
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger

/**
 * Application: holds the login session. The token, the login flag and the home health plan are
 * persisted, so a later start skips login; the user info is loaded again after start.
 */
class App : Application() {

    companion object {
        lateinit var context: Context

        var userInfo: UserInfoBody? = null

        /** Sent as header "token" on every request, see RetrofitHelper. */
        var token: String by Preference(Constant.TOKEN_KEY, "")

        var hasLogin: Boolean by Preference(Constant.LOGIN_KEY, false)

        /** Id of the health plan shown as home page, -1 when there is none. */
        var indexHealth: Int by Preference(Constant.INDEX_HEALTH_KEY, -1)

        // Callers use both `indexHealth = id` and `setIndexHealth(id)`; the function gets its own
        // JVM name so it does not clash with the property setter.
        @JvmName("updateIndexHealth")
        fun setIndexHealth(healthId: Int) {
            indexHealth = healthId
        }
    }

    private val networkChangeReceiver = NetworkChangeReceiver()

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        Logger.addLogAdapter(AndroidLogAdapter())
        DisplayManager.init(this)
        CommonUtil.initCountryCode(this)
        BleManager.getInstance().init(this)
        // Since API 24 a manifest receiver no longer gets CONNECTIVITY_ACTION, so it is
        // registered here for the life of the process.
        @Suppress("DEPRECATION")
        registerReceiver(networkChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }
}
