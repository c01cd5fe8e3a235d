package com.neo.superpet.feeder

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.contrarywind.view.WheelView
import com.amazonaws.mobileconnectors.iot.LocalMqttBroker
import com.neo.superpet.App
import com.neo.superpet.MainActivity
import com.neo.superpet.R
import com.neo.superpet.TestSession
import com.neo.superpet.nextScreen
import com.neo.superpet.aws.iot.AWSIotOperation
import com.neo.superpet.aws.service.AWSFeederService
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.ui.activity.DeviceFeedActivity
import com.neo.superpet.ui.dialog.SingleWheelDialog
import com.neo.superpet.ui.dialog.TimeDialog
import com.neo.superpet.utils.DataManager
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.util.concurrent.atomic.AtomicInteger

/**
 * A Wi-Fi feeder bound to a new account and reached from the device list, with the IoT broker
 * stand-in playing the feeder: [up] publishes as the device, [sent] reads what the app published.
 * The service starts the app asks for are handed to one AWSFeederService, as the system would.
 */
class FeederSession {
    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private var service: ServiceController<AWSFeederService>? = null
    private var startId = 0
    val broker: LocalMqttBroker = AWSIotMqttManager.deviceBroker()
    val mac = MACS.incrementAndGet().let { "A0:B1:C2:00:%02X:%02X".format(it / 256, it % 256) }
    private val topic = "feeder/AWS/" + mac.replace(":", "").substring(6).lowercase()

    /** Logs in, binds the feeder and opens the main screen with its device list. */
    fun main(): MainActivity {
        TestSession.login()
        RetrofitHelper.service.bindUserDevice("WIFI_FEEDER", mac, deviceKey = "key").blockingFirst()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Storage is granted already, so the start goes straight on to ask for Bluetooth.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).nextStartedActivity?.action)
        val list = main.findViewById<RecyclerView>(R.id.home_device_list)
        TestSession.waitUntil { AWSIotOperation.instance?.getKeyStore() != null && list.count() > 0 }
        runServices()
        TestSession.waitUntil { AWSIotOperation.instance?.isMqttConnected(mac) == true }
        return main
    }

    /** From the device list, with the feeder reporting online, opens the feeder dashboard. */
    fun dashboard(): DeviceFeedActivity {
        val main = main()
        up("""{"type":4,"status":1}""")
        TestSession.waitUntil { DataManager.getAWSFeederOnLine(mac)?.status == 1 }
        main.findViewById<RecyclerView>(R.id.home_device_list).row(0).performClick()
        val feed = open<DeviceFeedActivity>(main)
        // its controls answer once its index has come (updateFeedIndex sets their clicks)
        TestSession.waitUntil { feed.findViewById<View>(R.id.feed_aline).hasOnClickListeners() }
        return feed
    }

    /** Builds the activity [from] started last, as the system would. */
    fun <T : Activity> open(from: Activity): T = nextScreen<T>(from).get()

    /** Publishes [json] as the feeder and lets the app handle it. */
    fun up(json: String) {
        broker.publish("$topic/up", json)
        broker.awaitIdle()
        TestSession.waitUntil { true }
        runServices()
    }

    /** The last command [cmd] the app published to this feeder, after its pending service starts. */
    fun lastSent(cmd: Int): JSONObject? {
        runServices()
        broker.awaitIdle()
        return broker.published("$topic/down").map { JSONObject(it.text()) }.lastOrNull { it.optInt("cmd") == cmd }
    }

    /** Hands every pending start of AWSFeederService to the one running service. */
    fun runServices() {
        while (true) {
            val intent: Intent = shadowOf(app).nextStartedService ?: break
            if (intent.component?.className != AWSFeederService::class.java.name) continue
            val controller = service ?: Robolectric.buildService(AWSFeederService::class.java).create().also { service = it }
            controller.get().onStartCommand(intent, 0, ++startId)
        }
        TestSession.waitUntil { true }
    }

    /** Stops the service and forgets this feeder's connection. */
    fun close() {
        service?.destroy()
        AWSIotOperation.instance?.disconnectFromAWS(mac)
        broker.reset()
    }

    private companion object {
        val MACS = AtomicInteger()
    }
}

/** The app's own ApiService, to read back what the server stand-in holds. */
val api get() = RetrofitHelper.service

fun <T> Observable<HttpResult<T>>.get(): T = blockingFirst().data

fun RecyclerView.count() = adapter?.itemCount ?: 0

fun FragmentActivity.text(id: Int): String = findViewById<AppCompatTextView>(id).text.toString()

fun FragmentActivity.click(id: Int) = findViewById<View>(id).performClick()

fun View.click(id: Int) = findViewById<View>(id).performClick()

fun FragmentActivity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

fun View.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

/** Reloads the dashboard as its UpdateFeedPlanEvent does. */
fun DeviceFeedActivity.reload() {
    start()
    TestSession.waitUntil { true }
}

/** Lays the list out and gives the view of row [i]. */
fun RecyclerView.row(i: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
    layout(0, 0, 1080, Math.max(measuredHeight, 1920))
    return findViewHolderForAdapterPosition(i)!!.itemView
}

inline fun <reified T : Fragment> FragmentActivity.find(fm: FragmentManager = supportFragmentManager): T {
    TestSession.waitUntil { fm.fragments.any { it is T } }
    return fm.fragments.filterIsInstance<T>().last()
}

/** Turns the open wheel dialog to [position] and confirms. */
fun FragmentActivity.pickWheel(fm: FragmentManager, position: Int) {
    val wheel = find<SingleWheelDialog>(fm).requireView()
    wheel.findViewById<WheelView>(R.id.wheel_view).currentItem = position
    wheel.click(R.id.wheel_view_confirm)
    TestSession.waitUntil { true }
}

fun FragmentActivity.pickTime(fm: FragmentManager, hour: Int, minute: Int) {
    val time = find<TimeDialog>(fm).requireView()
    time.findViewById<WheelView>(R.id.dialog_picker_hour).currentItem = hour
    time.findViewById<WheelView>(R.id.dialog_picker_minute).currentItem = minute
    time.click(R.id.dialog_picker_confirm)
    TestSession.waitUntil { true }
}
