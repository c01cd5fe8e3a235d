/*
 * Robolectric tests of the BLE bowl and spoon screens. The screen tests bind a device to a new
 * account with DeviceScreens.bound, open its screen and, where the device must answer, put a
 * device of that MAC on BleManager, then send it notify frames and check what the screen shows,
 * what the app wrote and what the server's weigh log holds. setUp grants the Bluetooth and
 * location permissions and turns GPS and Bluetooth on; tearDown stops the scan and drops the
 * devices, because the BleManager instance is shared between tests. Frames are built by frame()
 * and bytes() and times read by time(), multi-byte values low byte first, and the last test runs
 * the app's parsers on the same layouts.
 */
package com.neo.superpet.device

import android.Manifest
import android.app.Application
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.clj.fastble.BleManager
import com.neo.superpet.R
import com.neo.superpet.TestSession
import com.neo.superpet.ble.SpoonBleManager
import com.neo.superpet.ext.xor
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.model.bean.BleNotifyBean
import com.neo.superpet.mvp.model.bean.EnumProductCode
import com.neo.superpet.ui.activity.DeviceBowlActivity
import com.neo.superpet.ui.activity.DeviceSpoonActivity
import com.neo.superpet.ui.activity.FeedPlanCreateActivity
import com.neo.superpet.ui.activity.FeedPlanDetailActivity
import com.neo.superpet.ui.activity.SpoonLogActivity
import com.neo.superpet.ui.dialog.DefaultDialog
import com.neo.superpet.ui.fragment.FeedPlanCreateFragment
import com.neo.superpet.widget.DeviceStatusView
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bowl and the spoon over the FastBle stand-in, against the app server stand-in. */
@RunWith(RobolectricTestRunner::class)
class BowlSpoonJobsTest {
    /**
     * getInstance() returns the one shared manager, so devices put in one test stay until tearDown
     * clears them.
     */
    private val ble = BleManager.getInstance()
    /**
     * Seconds since the epoch, taken when JUnit builds the test instance, which it does once per
     * test method; frame times are set relative to it and the time the app writes is checked
     * against it with a 60 s margin.
     */
    private val now = (System.currentTimeMillis() / 1000).toInt()

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION
        )
        // The LocationManager shadow reports the GPS provider as on.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        ble.enableBluetooth()
    }

    @After
    fun tearDown() {
        // a scan left running would block the next test's scan
        ble.cancelScan()
        // Drops the devices putDevice added, so a MAC put in one test is not still there in the
        // next.
        ble.clearDevices()
    }

    @Test
    fun bowlConnectsWeighsAndUploadsItsHistory() {
        val mac = "B0:00:00:00:00:01"
        // bound logs a new account in, so the weigh log checked below holds only this test's
        // readings.
        val device = DeviceScreens.bound(EnumProductCode.BLE_BOWL.code, mac)
        val bowl = ble.putDevice("bowl", mac, null)
        val screen = DeviceScreens.opened<DeviceBowlActivity> { DeviceBowlActivity.start(it, device) }
        // The screen connects on its own once opened; wait until the manager reports the MAC
        // connected.
        TestSession.waitUntil { ble.isConnected(mac) }
        // A second of main-looper time lets the writes queued after connecting go out before they
        // are counted.
        DeviceScreens.pass(1000)
        // version, battery, the phone's time (low byte first), then whether logs wait
        assertEquals(4, bowl.writes.size)
        // writes[2] is the time write; its last four bytes, read low byte first by time(), must be
        // within a minute of now.
        assertTrue(Math.abs(time(bowl.writes[2].data.takeLast(4)) - now) < 60)

        // frame(0xBD, 8, 0x0E, t, 125, 1) is 10 bytes: BD 08 0E, four time bytes, 7D 00, then unit
        // 01; the length 8 counts every byte after itself. Unit 1 is grams, so the label reads
        // "125g" and 125 is uploaded.
        bowl.notify(frame(0xBD, 8, 0x0E, now - 60, 125, 1))
        val num = screen.findViewById<TextView>(R.id.device_bowl_num)
        TestSession.waitUntil { num.text.toString() == "125g" }
        // The live reading must reach the server as well as the screen.
        TestSession.waitUntil { weights(mac) == listOf(125) }

        // Past readings use command 0x10 with two pad bytes before the unit, so their length is
        // 10; the first is two hours old, the second one hour.
        bowl.notify(frame(0xBD, 10, 0x10, now - 7200, 40, 1, 2))
        bowl.notify(frame(0xBD, 10, 0x10, now - 3600, 30, 1, 2))
        // Only after this 0x19 frame with value 0 are the two past readings expected on the
        // server.
        bowl.notify(bytes(0xBD, 2, 0x19, 0))
        // The server's list comes back newest first: 125 (now − 60), 30 (now − 3600), 40 (now −
        // 7200).
        TestSession.waitUntil { weights(mac) == listOf(125, 30, 40) }
        TestSession.waitUntil { screen.findViewById<RecyclerView>(R.id.bowl_log_recyclerview).adapter?.itemCount == 3 }
        // The history exchange adds two writes to the four sent after connecting.
        assertEquals(6, bowl.writes.size)

        bowl.notify(bytes(0xBD, 1, 0x0A))
        // A one-byte 0x0A frame must bring up a DefaultDialog, which is tagged with its class
        // name.
        TestSession.waitUntil { screen.supportFragmentManager.findFragmentByTag(DefaultDialog::class.java.name) != null }
        bowl.notify(bytes(0xBD, 1, 0x14))
        // After a 0x14 frame the status view must report status 5.
        TestSession.waitUntil { screen.findViewById<DeviceStatusView>(R.id.device_bowl_status_view).getStatus() == 5 }
    }

    @Test
    fun weighLogOfTheBowlAndOfTheSpoon() {
        // The same check runs for both products; each pass binds under a new account, so the
        // second pass doesn't see the first's logs.
        for ((code, mac) in listOf(EnumProductCode.BLE_BOWL to "B0:00:00:00:00:02", EnumProductCode.BLE_SPOON to "C0:00:00:00:00:02")) {
            val device = DeviceScreens.bound(code.code, mac)
            // Two readings 100 s apart, 12 g and 15 g, joined into one JSON array with [ and ]
            // around it.
            val logs = listOf(1700000000 to 12, 1700000100 to 15).joinToString(",", "[", "]") { (t, w) ->
                """{"mac_code":"$mac","weight":$w,"unit":"g","date_time":$t,"device_time":$t}"""
            }
            // Uploaded straight to the server before the screen opens, so the log screen has them
            // on its first load.
            RetrofitHelper.service.uploadScoopLogs(logs).blockingFirst()
            val screen: FragmentActivity = if (code == EnumProductCode.BLE_BOWL) {
                DeviceScreens.opened<DeviceBowlActivity> { DeviceBowlActivity.start(it, device) }
                    .also { it.findViewById<View>(R.id.device_bowl_log_box).performClick() }
            } else {
                DeviceScreens.opened<DeviceSpoonActivity> { DeviceSpoonActivity.start(it, device) }
                    .also { it.findViewById<View>(R.id.device_spoon_log_box).performClick() }
            }
            // The log box click started SpoonLogActivity; next builds it from that intent.
            val log = DeviceScreens.next<SpoonLogActivity>(screen)
            // one day header; tapping it shows its two weighings
            val list = log.findViewById<RecyclerView>(R.id.recyclerView)
            TestSession.waitUntil { list.adapter?.itemCount == 1 }
            DeviceScreens.row(list, 0).performClick()
            // After the tap the header is followed by its two readings: three rows.
            assertEquals(3, list.adapter?.itemCount)
        }
    }

    @Test
    fun spoonSyncsTimeWeighsAndUploads() {
        val mac = "C0:00:00:00:00:01"
        val device = DeviceScreens.bound(EnumProductCode.BLE_SPOON.code, mac)
        val spoon = ble.putDevice("spoon", mac, null)
        val screen = DeviceScreens.opened<DeviceSpoonActivity> { DeviceSpoonActivity.start(it, device) }
        // The screen writes on its own after opening; waiting for exactly four lets every one of
        // them be checked.
        TestSession.waitUntil { spoon.writes.size == 4 }
        // time sync, status, version, whether logs wait; each ends in its xor checksum
        for (w in spoon.writes) assertEquals(w.data.dropLast(1).fold(0.toByte()) { a, b -> (a.toInt() xor b.toInt()).toByte() }, w.data.last())
        // The time write comes first here; with the checksum dropped its last four bytes are the
        // time, low byte first.
        assertTrue(Math.abs(time(spoon.writes[0].data.dropLast(1).takeLast(4)) - now) < 60)
        // The second write starts DB 01 03, the frame whose checksummed form the parse test
        // checks.
        assertArrayEquals(bytes(0xDB, 1, 0x03), spoon.writes[1].data.copyOf(3))

        // The spoon's live reading is command 0x0F with no pad, so length 8; unit 1 is grams.
        spoon.notify(frame(0xDB, 8, 0x0F, now - 60, 50, 1))
        TestSession.waitUntil { screen.findViewById<TextView>(R.id.device_spoon_num).text.toString() == "50g" }
        TestSession.waitUntil { weights(mac) == listOf(50) }
        // A 0x19 frame with value 1 draws one more write, the fifth.
        spoon.notify(bytes(0xDB, 2, 0x19, 1))
        TestSession.waitUntil { spoon.writes.size == 5 }
        // A past reading (0x10) one hour old, expected on the server after the live one.
        spoon.notify(frame(0xDB, 8, 0x10, now - 3600, 20, 1))
        TestSession.waitUntil { weights(mac) == listOf(50, 20) }
        // The list holds the live and the past reading and must be on screen.
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.weigh_log_recyclerview).adapter?.itemCount)
        assertTrue(screen.findViewById<RecyclerView>(R.id.weigh_log_recyclerview).isShown)
        spoon.notify(bytes(0xDB, 2, 0x03, 0))
        // A 0x03 frame with value 0 must set the status view to 9.
        TestSession.waitUntil { screen.findViewById<DeviceStatusView>(R.id.device_spoon_status_view).getStatus() == 9 }
    }

    @Test
    fun spoonFeedPlanIsCreatedThenShown() {
        val mac = "C0:00:00:00:00:03"
        val device = DeviceScreens.bound(EnumProductCode.BLE_SPOON.code, mac)
        ble.putDevice("spoon", mac, null)
        // The controller is kept so the screen can be paused and resumed later.
        val spoon = DeviceScreens.openedController<DeviceSpoonActivity> { DeviceSpoonActivity.start(it, device) }
        val screen = spoon.get()
        // The plan icon is only used once the status view reports the spoon connected.
        TestSession.waitUntil { screen.findViewById<DeviceStatusView>(R.id.device_spoon_status_view).isConnected() }
        val planIcon = screen.findViewById<View>(R.id.public_title_right_icon2)
        planIcon.performClick()
        val create = DeviceScreens.next<FeedPlanCreateActivity>(screen)
        // The first entry of the feed count group, then next, opens the form fragment.
        create.findViewById<android.view.ViewGroup>(R.id.feed_num_group).getChildAt(0).performClick()
        create.findViewById<View>(R.id.feed_num_next).performClick()
        TestSession.waitUntil { create.supportFragmentManager.fragments.any { it is FeedPlanCreateFragment } }
        val form = create.supportFragmentManager.fragments.first { it is FeedPlanCreateFragment }
        val times = form.requireView().findViewById<RecyclerView>(R.id.feed_create_food_cell_box)
        // Tapping a time row's subtitle opens the weight wheel as a child dialog of the form.
        DeviceScreens.row(times, 0).findViewById<View>(R.id.item_plan_sub_title).performClick()
        TestSession.waitUntil { form.childFragmentManager.fragments.any { it is DialogFragment } }
        // the spoon's plan is in grams: the wheel's first entry is 50 g
        (form.childFragmentManager.fragments.first { it is DialogFragment } as DialogFragment)
            .requireView().findViewById<View>(R.id.wheel_view_confirm).performClick()
        // Done saves the plan; the create screen finishing shows the save went through.
        form.requireView().findViewById<View>(R.id.feed_create_done).performClick()
        TestSession.waitUntil { create.isFinishing }
        // Read from the server directly: the plan's one time holds 50.
        val plan = RetrofitHelper.service.getFeederPlanDetail(mac).blockingFirst().data
        assertEquals(listOf(50), plan.planTimes?.map { it.foodWeight })

        // Pausing and resuming makes the screen read the plan again.
        spoon.pause().resume()
        // the plan is read again on resume; then the icon opens its detail in grams
        TestSession.waitUntil {
            planIcon.performClick()
            shadowOf(screen).nextStartedActivity?.component?.className == FeedPlanDetailActivity::class.java.name
        }
        // The loop popped that intent, so click again for a fresh one that next() can build.
        planIcon.performClick()
        val detail = DeviceScreens.next<FeedPlanDetailActivity>(screen)
        // The weight is shown without its unit: "50".
        assertEquals("50", detail.findViewById<TextView>(R.id.plan_detail_food_weight).text.toString())
    }

    @Test
    fun bleFramesParseByTheirCommandAndLength() {
        // bowl: 125 g live, oz in hundredths, history with length 10, battery
        val live = BleNotifyBean().parseBowlCmd(frame(0xBD, 8, 0x0E, 1700000000, 125, 1))!!
        assertEquals(listOf("125", "g", 1700000000L), listOf(live.data, live.dataUnit, live.dataTime))
        // Unit 2 is ounces in hundredths: 1234 gives "12.34".
        assertEquals("12.34", BleNotifyBean().parseBowlCmd(frame(0xBD, 8, 0x0E, 1, 1234, 2))!!.data)
        // A history frame of length 10 with unit 4 gives the raw weight "300".
        assertEquals("300", BleNotifyBean().parseBowlCmd(frame(0xBD, 10, 0x10, 1, 300, 4, 2))!!.data)
        // A 0x03 frame gives its one data byte: "80".
        assertEquals("80", BleNotifyBean().parseBowlCmd(bytes(0xBD, 2, 0x03, 80))!!.data)
        // spoon: a frame needs its command byte; live and past weighings share the layout
        assertNull(BleNotifyBean().parseSpoonCmd(bytes(0xDB, 1)))
        // parseByteArray reads a past 0x10 frame the same way as a live one.
        val past = SpoonBleManager.parseByteArray(frame(0xDB, 8, 0x10, 1700000000, 1234, 2))
        assertEquals(listOf("12.34", "oz", 1700000000L), listOf(past.data, past.dataUnit, past.dataTime))
        // The byte is read unsigned: 0xFF gives "255", not "-1".
        assertEquals("255", SpoonBleManager.parseByteArray(bytes(0xDB, 2, 0x03, 0xFF)).data)
        // checksum: the xor of all bytes is appended
        assertArrayEquals(bytes(0xDB, 1, 0x03, 0xD9), bytes(0xDB, 1, 0x03).xor())
        // Low byte first: 0x12345678 becomes 78 56 34 12.
        assertArrayEquals(bytes(0x78, 0x56, 0x34, 0x12), SpoonBleManager.intToBytes(0x12345678))
    }

    private fun weights(mac: String) =
        RetrofitHelper.service.getWeighLogs(1, mac = mac).blockingFirst().data.list.map { it.number.toInt() }

    /**
     * Each Int is cut to its low byte, so 0xFF becomes the Byte -1, and a shifted value in le()
     * keeps only its own byte.
     */
    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    /**
     * Four bytes, low first: le(0x12345678) gives 78 56 34 12.
     */
    private fun le(v: Int) = bytes(v, v shr 8, v shr 16, v shr 24)

    /** A weighing frame: header, length, command, time and weight low byte first, [pad] bytes, unit. */
    private fun frame(header: Int, length: Int, cmd: Int, time: Int, weight: Int, unit: Int, pad: Int = 0) =
        bytes(header, length, cmd) + le(time) + bytes(weight, weight shr 8) + ByteArray(pad) + bytes(unit)

    /**
     * The reverse of le(): foldRight starts at the last byte, so for 78 56 34 12 acc goes 0x12,
     * 0x1234, 0x123456, 0x12345678; masking with 0xFF keeps a negative Byte from spreading its
     * sign bits.
     */
    private fun time(b: List<Byte>) = b.foldRight(0) { x, acc -> (acc shl 8) or (x.toInt() and 0xFF) }
}
