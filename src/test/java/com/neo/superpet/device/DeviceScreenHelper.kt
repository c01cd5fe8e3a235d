package com.neo.superpet.device

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.neo.superpet.TestSession
import com.neo.superpet.nextScreen
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.model.bean.DeviceInfoBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Test helpers of the device screens: a device bound to a new account and read back from the
 * device list request, and the screen a caller's start() opens, built from the very intent it made.
 */
object DeviceScreens {

    /** Logs a new account in, binds a device of [productCode] and returns it as the device list has it. */
    fun bound(productCode: String, mac: String): DeviceInfoBody {
        TestSession.login()
        RetrofitHelper.service.bindUserDevice(productCode, mac, deviceKey = "key$mac").blockingFirst()
        return RetrofitHelper.service.getDevices().blockingFirst().data.list.first { it.mac == mac }
    }

    /** Runs [start] from a host activity as a caller does and builds the activity it asked for. */
    fun <T : Activity> opened(start: (Activity) -> Unit): T = openedController<T>(start).get()

    fun <T : Activity> openedController(start: (Activity) -> Unit): ActivityController<T> =
        nextScreen(Robolectric.buildActivity(Activity::class.java).setup().get().also(start))

    /** Builds the activity that [from] started last. */
    fun <T : Activity> next(from: Activity): T = nextScreen<T>(from).get()

    /** The row at [position] of [list] once a layout pass has made it. */
    fun row(list: RecyclerView, position: Int): View {
        TestSession.waitUntil { pass(20); list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Lets [ms] of main-looper time pass (coroutine delays, posted timeouts). */
    fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
