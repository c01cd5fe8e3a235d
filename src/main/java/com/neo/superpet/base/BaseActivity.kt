package com.neo.superpet.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.snackbar.Snackbar
import com.neo.superpet.R
import com.neo.superpet.constant.Constant
import com.neo.superpet.event.NetworkChangeEvent
import com.neo.superpet.utils.Preference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Activity base: sets the layout of attachLayoutRes, then runs initView, initData and start in
 * that order. It registers with EventBus while alive and shows a tip while the network is lost.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** Written here on every network change; NetworkChangeReceiver reads it. */
    private var hasNetwork: Boolean by Preference(Constant.HAS_NETWORK_KEY, true)

    private var mNetworkTip: Snackbar? = null

    /**
     * Layout of the screen. 0 is passed to setContentView too, for subclasses that build their
     * view another way (see BaseVBActivity).
     */
    @LayoutRes
    protected abstract fun attachLayoutRes(): Int

    abstract fun initView()

    abstract fun initData()

    /** Starts the first loading, after the views and data are set up. */
    abstract fun start()

    /** Whether this screen shows the tip when the network is lost. */
    open fun enableNetworkTip(): Boolean = true

    /** Whether this screen is registered with EventBus while it exists. */
    open fun useEventBus(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(attachLayoutRes())
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
        initView()
        initData()
        start()
    }

    /**
     * isLightMode draws dark status bar icons for a light background; isClearAll makes the bar
     * transparent and lays the content out under it.
     */
    fun setLightStatBar(isLightMode: Boolean, isClearAll: Boolean) {
        if (isClearAll) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
        }
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLightMode
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent(event: NetworkChangeEvent) {
        hasNetwork = event.isConnected
        if (!enableNetworkTip()) return
        if (event.isConnected) {
            mNetworkTip?.dismiss()
            mNetworkTip = null
        } else if (mNetworkTip == null) {
            val content = findViewById<View>(android.R.id.content) ?: return
            mNetworkTip = Snackbar.make(
                content,
                R.string.network_unavailable_tip,
                Snackbar.LENGTH_INDEFINITE
            ).also { it.show() }
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
