/*
 * Robolectric tests of the login screen and of token expiry, against the TestSession server. The
 * first test logs in by phone and has a wrong code refused before the right one succeeds. The
 * second is refused for an unticked agreement, a bad phone and a bad e-mail, then logs in by
 * e-mail; on the way it checks the resend button and the four-box limit of the code view. The
 * third sets a token the server does not know and checks that the dialog leads back to login and
 * clears the session. The e-mail test replaces RxJava's computation scheduler, and tearDown undoes
 * that after each test.
 */
package com.neo.superpet

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.google.android.material.checkbox.MaterialCheckBox
import com.neo.superpet.aws.service.AWSFeederService
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.ui.activity.LoginActivity
import com.neo.superpet.ui.dialog.DefaultDialog
import com.neo.superpet.ui.fragment.VerifyCodeFragment
import com.neo.superpet.widget.VerifyCodeView
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Log in with a phone number or an e-mail and a code; an expired token goes back to login. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    /**
     * Resets the RxJava plugins so no later test runs on the test clock installed by the e-mail
     * test.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun phoneLoginRefusesAWrongCodeThenLogsInAndRoutesToMain() {
        val phone = TestSession.newPhone()
        TestSession.server
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val page = login.supportFragmentManager.findFragmentById(R.id.login_container)!!.requireView()
        // The agreement box must be ticked, or the button only shows a toast, as the e-mail test
        // checks.
        page.findViewById<MaterialCheckBox>(R.id.login_phone_check).isChecked = true
        page.findViewById<EditText>(R.id.login_phone_input).setText(phone)
        page.findViewById<View>(R.id.login_phone_btn).performClick()

        val code = verifyPage(login)
        // The code page names the number the code went to.
        assertEquals(login.getString(R.string.text_code_send_to) + phone, code.text(R.id.verify_code_desc))
        val right = TestSession.server.lastCode(phone)
        // Picks a code sure to differ from the real one: 1111 when the real code is 0000, else
        // 0000.
        code.findViewById<VerifyCodeView>(R.id.verify_code_input).type(if (right == "0000") "1111" else "0000")
        // The loading dialog covers the code field until the request has ended.
        val verify = login.supportFragmentManager.fragments.first { it is VerifyCodeFragment } as VerifyCodeFragment
        // Waits both for the server's error toast and for the loading dialog to close, so that the
        // retype below reaches the field.
        TestSession.waitUntil { ShadowToast.getTextOfLatestToast() == "verification code wrong" && verify.statusDialog?.isAdded != true }
        // A wrong code must not start any screen.
        assertTrue(started(login).isEmpty())

        code.findViewById<VerifyCodeView>(R.id.verify_code_input).type(right, clear = true)
        // Success requires both the login flag and the finishing login screen, and MainActivity
        // must be the only screen started.
        TestSession.waitUntil { App.hasLogin && login.isFinishing }
        assertEquals(listOf(MainActivity::class.java.name), started(login))
        assertEquals(phone, App.userInfo?.mobile)
        // The kept token is the server's session.
        assertEquals(phone, RetrofitHelper.service.getUserInfo().blockingFirst().data.info.mobile)
    }

    @Test
    fun wrongInputIsRefusedAndTheEmailToggleLogsIn() {
        TestSession.server
        // A unique address built from a fresh number, so no earlier account owns it.
        val email = "u" + TestSession.newPhone() + "@example.com"
        // The resend countdown runs on this clock.
        val clock = TestScheduler()
        // The handler returns the test clock for the computation scheduler, so the countdown only
        // moves when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val page = login.supportFragmentManager.findFragmentById(R.id.login_container)!!.requireView()
        val button = page.findViewById<View>(R.id.login_phone_btn)
        // The agreement must be ticked first.
        page.findViewById<EditText>(R.id.login_phone_input).setText("13912345678")
        button.performClick()
        assertEquals(login.getString(R.string.text_read_policy_agreement), ShadowToast.getTextOfLatestToast())
        // No code was issued for the number while the agreement was unticked.
        assertNull(TestSession.server.lastCode("13912345678"))

        page.findViewById<MaterialCheckBox>(R.id.login_phone_check).isChecked = true
        // Seven digits fail the phone format check, and the error shows in the error line.
        page.findViewById<EditText>(R.id.login_phone_input).setText("1391234")
        button.performClick()
        assertEquals(login.getString(R.string.login_phone_format_error), page.text(R.id.login_phone_error_msg))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.login_phone_error_msg).visibility)

        // Switches the form to e-mail input. The same button and the same error line serve both
        // modes.
        page.findViewById<View>(R.id.login_other_email_container).performClick()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.login_email_input).visibility)
        // An address with nothing after the at sign fails the e-mail check.
        page.findViewById<EditText>(R.id.login_email_input).setText("someone@")
        button.performClick()
        assertEquals(login.getString(R.string.login_email_format_error), page.text(R.id.login_phone_error_msg))

        page.findViewById<EditText>(R.id.login_email_input).setText(email)
        button.performClick()
        val code = verifyPage(login)
        // The title shows that the code page is in e-mail mode.
        assertEquals(login.getString(R.string.text_enter_email_code), code.text(R.id.verify_code_title))
        // Once the countdown is over, "Resend code" sends a new code to the e-mail and counts down again.
        val retry = code.findViewById<View>(R.id.verify_input_retry)
        // Sixty seconds on the test clock end the countdown that keeps resend disabled.
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        TestSession.waitUntil { retry.isEnabled }
        retry.performClick()
        val verify = login.supportFragmentManager.fragments.first { it is VerifyCodeFragment } as VerifyCodeFragment
        // After a resend the button is disabled again by the new countdown, and the loading dialog
        // must close before typing.
        TestSession.waitUntil { !retry.isEnabled && verify.statusDialog?.isAdded != true }
        // A longer code set through accessibility fills only the four boxes, and they still draw.
        val box = code.findViewById<VerifyCodeView>(R.id.verify_code_input)
        // Sets six digits through ACTION_SET_TEXT. The getText check below shows the view keeps
        // only the first four, and drawing into a 400 by 100 bitmap shows it draws with them.
        box.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SET_TEXT,
            Bundle().apply { putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, "123456") })
        box.draw(Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)))
        assertEquals("1234", box.getText())
        // Types the latest code issued for the e-mail, which logs in.
        box.type(TestSession.server.lastCode(email), clear = true)
        TestSession.waitUntil { App.hasLogin && login.isFinishing }
        assertEquals(listOf(MainActivity::class.java.name), started(login))
        assertEquals(email, App.userInfo?.email)
    }

    @Test
    fun anExpiredTokenShowsTheDialogAndGoesBackToLogin() {
        TestSession.login()
        // The server no longer knows this token: every call that needs a login answers 101.
        App.token = "expired"
        // setup runs the screen's start requests, and their 101 answer opens the token dialog.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        TestSession.waitUntil { main.supportFragmentManager.findFragmentByTag("TokenInvalidDialog") != null }
        // A further expired answer while the screen is paused keeps the one dialog.
        controller.pause()
        // A second call while paused must not add another dialog, so the lookup below finds the
        // one dialog.
        main.showTokenInvalid()
        controller.resume()
        val dialog = main.supportFragmentManager.findFragmentByTag("TokenInvalidDialog") as DefaultDialog
        // Confirming stops AWSFeederService, clears the token, the login flag and the user, and
        // hands over to LoginActivity.
        dialog.requireView().findViewById<View>(R.id.default_dialog_btn_confirm).performClick()

        assertEquals(AWSFeederService::class.java.name, shadowOf(main).nextStoppedService.component?.className)
        assertEquals("", App.token)
        assertFalse(App.hasLogin)
        assertNull(App.userInfo)
        assertTrue(started(main).contains(LoginActivity::class.java.name))
        assertTrue(main.isFinishing)
    }

    /** Waits for the code page that follows a code request. */
    private fun verifyPage(activity: FragmentActivity): View {
        // The page appears only after the asynchronous code request, so the test waits for the
        // fragment before reading its view.
        TestSession.waitUntil { activity.supportFragmentManager.fragments.any { it is VerifyCodeFragment } }
        return activity.supportFragmentManager.fragments.first { it is VerifyCodeFragment }.requireView()
    }
}

