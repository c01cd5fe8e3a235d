package com.neo.superpet.checks

import com.neo.superpet.App
import com.neo.superpet.R
import com.neo.superpet.TestSession

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Issue 5: every activity of the manifest opens and stays open, and every layout inflates. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /** The extras each screen is started with by the screen before it, by activity name. */
    private val needs: Map<String, Intent.() -> Unit> = mapOf()

    @Test
    fun everyScreenOpensAndEveryLayoutInflates() {
        val app = ApplicationProvider.getApplicationContext<App>()
        TestSession.login()
        val failed = mutableListOf<String>()
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        for (info in activities) {
            try {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(info.name) as Class<Activity>
                val intent = Intent(app, type).apply { needs[type.simpleName]?.invoke(this) }
                val controller = Robolectric.buildActivity(type, intent).setup()
                TestSession.waitUntil { true }
                if (controller.get().isFinishing) failed += "${type.simpleName}: finished at once"
                controller.pause().stop().destroy()
            } catch (e: Throwable) {
                failed += "${info.name}: ${generateSequence(e) { it.cause }.joinToString(" <- ")}"
            }
        }
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, app.applicationInfo.theme))
        for (field in R.layout::class.java.fields) {
            try {
                inflater.inflate(field.getInt(null), FrameLayout(inflater.context), true)
            } catch (e: Throwable) {
                failed += "layout ${field.name}: ${generateSequence(e) { it.cause }.joinToString(" <- ")}"
            }
        }
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }
}
