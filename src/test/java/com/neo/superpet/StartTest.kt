/*
 * Drives the launcher activity the manifest names through its first screens under Robolectric.
 * RxJava's computation scheduler is swapped for a TestScheduler, so the start countdown moves only
 * when a test advances it. Each test builds the activity through launch and either answers the
 * agreement dialog or skips it. It then steps the clock and idles the main looper before reading
 * which activity was started. The looper is idled after every clock step so that anything the
 * countdown queued on the main thread runs before the check.
 */
package com.neo.superpet

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.neo.superpet.ui.activity.LoginActivity
import com.neo.superpet.ui.dialog.DefaultDialog
import com.neo.superpet.utils.Preference
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The app starts from its manifest, asks for the agreement once, then routes after 3 s. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Shared by setUp and the tests; the countdown sees only the time advanced on this clock.
     */
    private val clock = TestScheduler()

    @Before
    fun setUp() {
        // Installed before each test so any timer the app runs on the computation scheduler reads
        // this clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun tearDown() {
        // RxJavaPlugins is global to the JVM; without the reset, later tests would keep this
        // frozen clock.
        RxJavaPlugins.reset()
    }

    @Test
    fun firstStartShowsTheAgreementThenRoutesToLoginAfterTheCountdown() {
        val app = ApplicationProvider.getApplicationContext<App>()
        assertTrue(app is App)
        val activity = launch()
        val dialog = activity.supportFragmentManager.findFragmentByTag("PrivacyCheckDialog") as DefaultDialog
        dialog.requireView().findViewById<View>(R.id.default_dialog_btn_confirm).performClick()

        // One of the three seconds has passed, so no activity may be started yet.
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // At 3 s in total the countdown ends: with no login the route is LoginActivity, and the
        // start screen finishes.
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun declineClosesAndALoggedInStartGoesToMain() {
        val declined = launch()
        val dialog = declined.supportFragmentManager.findFragmentByTag("PrivacyCheckDialog") as DefaultDialog
        dialog.requireView().findViewById<View>(R.id.default_dialog_btn_cancel).performClick()
        assertTrue(declined.isFinishing)

        // With a token and hasLogin set, the same countdown routes to MainActivity instead.
        App.token = "token"
        App.hasLogin = true
        // The policy is stored as accepted first, so no dialog is shown and the countdown runs
        // without a click.
        val agreed = launch(agreed = true)
        clock.advanceTimeBy(3, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(agreed).nextStartedActivity.component?.className)
    }

    /** Starts the launcher activity that the manifest names. */
    private fun launch(agreed: Boolean = false): AppCompatActivity {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Must be stored before the activity is built for the agreement dialog to be skipped.
        if (agreed) Preference.put("checked_policy", true)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup runs create, start and resume, so the dialog has already been added when this
        // returns.
        return Robolectric.buildActivity(type, intent).setup().get() as AppCompatActivity
    }
}
