package com.neo.superpet

import android.os.Looper
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.model.bean.UserInfoBody
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubserver.AppServer
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app server stand-in for the tests of this JVM (the app reaches it through
 * superpet.base_url), a login made through the app's own ApiService as VerifyCodePresenter does,
 * and a wait that keeps the main looper running while requests come back.
 */
object TestSession {
    private val accounts = AtomicInteger()

    val server: AppServer by lazy {
        AppServer.start(0).also { System.setProperty(RetrofitHelper.BASE_URL_PROPERTY, it.baseUrl()) }
    }

    /** A phone number no other test of this JVM uses, so each test starts with an empty account. */
    fun newPhone(): String = "139%08d".format(accounts.incrementAndGet())

    /** Logs a new account in and keeps the session in App, as a login through the screens does. */
    fun login(phone: String = newPhone()): UserInfoBody {
        server
        val service = RetrofitHelper.service
        service.getVerifyCode(phone, null).blockingFirst()
        val info = service.login(phone, null, server.lastCode(phone)).blockingFirst().data.info
        App.hasLogin = true
        App.userInfo = info
        App.token = info.token
        return info
    }

    /** Runs the main looper until [done] holds, for at most [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
