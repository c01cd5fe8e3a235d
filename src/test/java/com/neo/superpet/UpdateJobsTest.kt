/*
 * Exercises the app's update check against the shared local server. Each test changes the release
 * the server advertises, then triggers the check by starting MainActivity or by clicking About's
 * update row. TestSession.waitUntil keeps the main looper running until the answer has produced
 * the NewVersionDialog. Confirming in the dialog queues one DownloadManager request, which the
 * test reads back through Robolectric's shadow; a completion broadcast then reaches the app's
 * receiver. The server lives for the whole JVM, so tearDown puts the release back to keep an
 * update from showing in other tests.
 */
package com.neo.superpet

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.neo.superpet.ui.activity.AboutActivity
import com.neo.superpet.ui.dialog.NewVersionDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The update check on start and from About, the download and its completion. */
@RunWith(RobolectricTestRunner::class)
class UpdateJobsTest {

    /**
     * Runs even when a test fails, so a newer release never carries over into the next test.
     */
    @After
    fun tearDown() {
        // Back to the release the app itself is.
        TestSession.server.releaseVersion("1.1.6", "Current release", "")
    }

    @Test
    fun aNewerVersionOnStartIsDownloadedAndTheReceiverLeadsToTheInstall() {
        TestSession.login()
        // Newer than 1.1.6, so the check MainActivity makes on start offers it.
        TestSession.server.releaseVersion("1.2.0", "Faster start", "apk/pet_120.apk")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The dialog appears only after the server answers; waiting until its view exists keeps
        // requireView below from throwing.
        TestSession.waitUntil { main.supportFragmentManager.findFragmentByTag("NewVersionDialog")?.view != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("NewVersionDialog") as NewVersionDialog
        // The space in the release note is shown as a line break.
        assertEquals("Faster\nstart", dialog.requireView().text(R.id.tv_upgrade_info))
        dialog.requireView().findViewById<View>(R.id.tv_upgrade_confirm).performClick()

        val downloads = shadowOf(main.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        // The request id is not handed to the test, so the first id from 0 to 9 that has a request
        // is taken; the count above proves there is just one.
        val id = (0L..9L).first { downloads.getRequest(it) != null }
        val request = shadowOf(downloads.getRequest(id))
        // The download URI ends in the file name from the release's apk path.
        assertEquals("pet_120.apk", request.uri.lastPathSegment)
        // The system reports the download done: the manifest's DownloadReceiver hands it on.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        ApplicationProvider.getApplicationContext<App>().sendBroadcast(
            Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)
        )
        shadowOf(Looper.getMainLooper()).idle()
        // Handing the finished download on to the install step first opens the unknown-sources
        // setting for a result.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(main).nextStartedActivityForResult?.intent?.action)
    }

    @Test
    fun aboutChecksOnDemandAndOffersOnlyANewerVersion() {
        TestSession.login()
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val check = about.findViewById<View>(R.id.setting_update_box)
        check.performClick()
        // The local server answers within this second.
        val answered = System.currentTimeMillis() + 1000
        // Here there is no dialog to wait for, so the answer is given a fixed second before its
        // absence is checked.
        TestSession.waitUntil { System.currentTimeMillis() > answered }
        assertNull(about.supportFragmentManager.findFragmentByTag("AboutNewVersionDialog"))

        // 1.1.7 is newer than the installed version, so the next click offers it.
        TestSession.server.releaseVersion("1.1.7", "Fixes", "apk/pet_117.apk")
        check.performClick()
        TestSession.waitUntil { about.supportFragmentManager.findFragmentByTag("AboutNewVersionDialog")?.view != null }
        val dialog = about.supportFragmentManager.findFragmentByTag("AboutNewVersionDialog") as NewVersionDialog
        dialog.requireView().findViewById<View>(R.id.tv_upgrade_confirm).performClick()
        // Confirming queues exactly one download.
        assertEquals(1, shadowOf(about.getSystemService(DownloadManager::class.java)).requestCount)

        // Once 1.1.7 is the version installed, it is no longer offered.
        shadowOf(about.packageManager).getInternalMutablePackageInfo(about.packageName).versionName = "1.1.7"
        // This is the same release as before; with versionName now equal to it, no dialog is
        // added.
        check.performClick()
        val answeredAgain = System.currentTimeMillis() + 1000
        TestSession.waitUntil { System.currentTimeMillis() > answeredAgain }
        assertNull(about.supportFragmentManager.findFragmentByTag("AboutNewVersionDialog"))
    }
}
