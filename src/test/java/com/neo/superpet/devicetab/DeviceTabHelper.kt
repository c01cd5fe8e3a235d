package com.neo.superpet.devicetab

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.neo.superpet.MainActivity
import com.neo.superpet.TestSession
import com.neo.superpet.nextScreen
import com.neo.superpet.ui.fragment.HomeDeviceFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Steps of the device tab tests: the screens opened (closed after the test, so none stays on
 * EventBus), the service starts the app makes (each handed to one instance of its service, as
 * Android keeps it) and the main looper's clock.
 */
class DeviceTab {
    private val screens = mutableListOf<ActivityController<*>>()
    private val services = linkedMapOf<String, Service>()

    /** Every service start handed out so far, oldest first. */
    val started = mutableListOf<Intent>()

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { screens.add(it) }.get()

    /** Opens the activity that [from] started last, from the very intent it made. */
    fun <T : Activity> next(from: Activity): T = nextScreen<T>(from).also { screens.add(it) }.get()

    /** The device tab (page 0) of a new MainActivity. */
    fun home(): HomeDeviceFragment {
        val fragments = open(MainActivity::class.java).supportFragmentManager
        until { fragments.fragments.any { it is HomeDeviceFragment && it.view != null } }
        return fragments.fragments.filterIsInstance<HomeDeviceFragment>().first()
    }

    /** Hands every service start the app made to its service. */
    @Suppress("UNCHECKED_CAST")
    fun runServices() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        while (true) {
            val intent = app.nextStartedService ?: return
            started.add(intent)
            val name = intent.component!!.className
            services.getOrPut(name) {
                Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().get()
            }.onStartCommand(intent, 0, started.size)
        }
    }

    /** Waits for [done] while services run and [stepMs] of looper time pass on each turn. */
    fun until(stepMs: Long = 50, done: () -> Boolean) = TestSession.waitUntil {
        runServices()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        done()
    }

    /** Row [position] of [list], scrolled to and laid out. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        until { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun tapRow(list: RecyclerView, position: Int) = row(list, position).performClick()

    fun close() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        services.values.forEach { it.onDestroy() }
    }
}
