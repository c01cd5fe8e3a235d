/*
 * Robolectric tests of three account flows against the test server reached through TestSession:
 * logging out from settings, binding a new phone number from account safety, and writing the
 * account off. Each test logs in first and drives the real activities by clicking their views.
 * Where the screen shows a DefaultDialog, confirm clicks its confirm button. Because the requests
 * finish asynchronously, each test waits with TestSession.waitUntil until the acting activity is
 * finishing, and only then checks the stored token, the login flag and the screens that were
 * started.
 */
package com.neo.superpet

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.neo.superpet.dao.DeviceRepo
import com.neo.superpet.ext.toSafePhone
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.model.bean.DeviceInfoBody
import com.neo.superpet.ui.activity.AccountSafetyActivity
import com.neo.superpet.ui.activity.LoginActivity
import com.neo.superpet.ui.activity.SettingActivity
import com.neo.superpet.ui.activity.UpdateAccountActivity
import com.neo.superpet.ui.dialog.DefaultDialog
import com.neo.superpet.ui.fragment.VerifyCodeFragment
import com.neo.superpet.utils.DataManager
import com.neo.superpet.widget.VerifyCodeView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Log out, change the bound phone, write the account off. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @Test
    fun logoutClearsTheDevicesAndGoesBackToLogin() {
        TestSession.login()
        val repo = DeviceRepo.getInstance(ApplicationProvider.getApplicationContext())
        // A saved device gives logout something to clear, so the empty check below means
        // something.
        runBlocking { repo.saveDevices(listOf(DeviceInfoBody(deviceId = 7, mac = "AA:BB:CC:DD:EE:07"))) }
        // MainActivity is built too, because logout must start LoginActivity from it and finish
        // it, not only close settings.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.setting_logout).performClick()
        confirm(setting)

        // Logout ends asynchronously, so the checks wait until settings is finishing.
        TestSession.waitUntil { setting.isFinishing }
        // The device table, the token and the login flag must all be reset.
        assertTrue(runBlocking { repo.allDevices.first() }.isEmpty())
        assertEquals("", App.token)
        assertFalse(App.hasLogin)
        assertTrue(started(main).contains(LoginActivity::class.java.name))
        assertTrue(main.isFinishing)
    }

    @Test
    fun aNewPhoneIsCheckedThenBoundWithItsCode() {
        val info = TestSession.login()
        // The profile tab keeps the user here once get_user_info answers.
        DataManager.userInfo = info
        val safety = Robolectric.buildActivity(AccountSafetyActivity::class.java).setup().get()
        // The number is shown masked by toSafePhone, not raw.
        assertEquals(info.mobile!!.toSafePhone(), safety.window.decorView.text(R.id.account_safety_phone_number))
        safety.findViewById<View>(R.id.account_safety_phone_operation).performClick()
        // The click starts UpdateAccountActivity. The test builds that activity from the intent
        // recorded on the shadow.
        val update = Robolectric.buildActivity(UpdateAccountActivity::class.java, shadowOf(safety).nextStartedActivity)
            .setup().get()
        val page = update.supportFragmentManager.findFragmentById(R.id.update_account_container)!!.requireView()
        // A four-digit number fails the local format check, so the error text shows.
        page.findViewById<EditText>(R.id.input_phone).setText("1234")
        page.findViewById<View>(R.id.input_get_verify_code).performClick()
        assertEquals(update.getString(R.string.login_phone_format_error), page.text(R.id.input_error_msg))

        // A fresh number from TestSession, so it does not belong to another account.
        val phone = TestSession.newPhone()
        page.findViewById<EditText>(R.id.input_phone).setText(phone)
        page.findViewById<View>(R.id.input_get_verify_code).performClick()
        TestSession.waitUntil { update.supportFragmentManager.fragments.any { it is VerifyCodeFragment } }
        // Types the code the test server last issued for this number into the code boxes.
        update.findViewById<VerifyCodeView>(R.id.verify_code_input).type(TestSession.server.lastCode(phone))

        TestSession.waitUntil { update.isFinishing }
        // The server now holds the new phone, and the still open safety screen shows it masked.
        assertEquals(phone, RetrofitHelper.service.getUserInfo().blockingFirst().data.info.mobile)
        assertEquals(phone.toSafePhone(), safety.window.decorView.text(R.id.account_safety_phone_number))
    }

    @Test
    fun writeOffEndsTheAccountAndGoesToLogin() {
        DataManager.userInfo = TestSession.login()
        // Kept so it can be put back after write-off to ask the server about it.
        val token = App.token
        val safety = Robolectric.buildActivity(AccountSafetyActivity::class.java).setup().get()
        safety.findViewById<View>(R.id.account_logoff).performClick()
        confirm(safety)

        TestSession.waitUntil { safety.isFinishing }
        // LoginActivity must be the only screen started.
        assertEquals(listOf(LoginActivity::class.java.name), started(safety))
        assertEquals("", App.token)
        App.token = token
        // With the old token restored, the server answers 101. That is the same code the
        // expired-token test relies on for a session the server no longer knows.
        assertEquals(101, RetrofitHelper.service.getUserInfo().blockingFirst().code)
    }

    /** Confirms the one DefaultDialog the screen shows. */
    private fun confirm(activity: FragmentActivity) {
        // Waits for the dialog to appear; single() then fails the test if more than one is open.
        TestSession.waitUntil { activity.supportFragmentManager.fragments.any { it is DefaultDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DefaultDialog>().single()
        dialog.requireView().findViewById<View>(R.id.default_dialog_btn_confirm).performClick()
    }
}
