/*
 * Robolectric tests of the smart water dispenser screen. openOnline binds a dispenser to a new
 * account, links it to the IoT broker, marks it online with a status message on the device's up
 * topic and opens its screen in day mode. The tests then tap the screen or publish on the up
 * topic, and check both the server's index for the MAC and the JSON commands the app published on
 * the down topic, read back through sent() without the cmd 4 messages. Mode codes differ between
 * the two: the server holds day 1, night 2 and auto 3, while the device gets 0, 1 and 2.
 */
package com.neo.superpet.device

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.neo.superpet.R
import com.neo.superpet.TestSession
import com.neo.superpet.aws.WaterAWSManager
import com.neo.superpet.aws.iot.AWSIotOperation
import com.neo.superpet.feeder.row
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.model.bean.EnumProductCode
import com.neo.superpet.ui.activity.DeviceSmartWaterDispenserActivity
import com.neo.superpet.ui.activity.HistoryCleanWaterActivity
import com.neo.superpet.ui.dialog.DefaultDialog
import com.neo.superpet.ui.dialog.DefaultWithRecommendGoodsDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The water dispenser screen against the app server and the IoT broker stand-ins. */
@RunWith(RobolectricTestRunner::class)
class WaterJobsTest {
    /**
     * The broker whose published messages the tests read back, and through which they publish as
     * the device.
     */
    private val broker = AWSIotMqttManager.deviceBroker()

    @Test
    fun statusPowerAndNightModeReachServerAndDevice() {
        val mac = "A0:B1:C2:D3:E4:01"
        // openOnline returns the screen drawn in day mode and powered on.
        val screen = openOnline(mac)
        val night = screen.findViewById<View>(R.id.smart_water_mode_night_box)

        night.performClick()
        // Wait for the box to show selected before reading the server, where night is model 2.
        TestSession.waitUntil { night.isSelected }
        assertEquals(2, index(mac).deviceModel)
        val day = screen.findViewById<View>(R.id.smart_water_mode_day_box)
        screen.findViewById<View>(R.id.smart_water_device_on).performClick()
        // Powering off disables the day box; the server then holds isOn 2, and 1 once powered on
        // again.
        TestSession.waitUntil { !day.isEnabled }
        assertEquals(2, index(mac).isOn)
        screen.findViewById<View>(R.id.smart_water_device_on).performClick()
        TestSession.waitUntil { day.isEnabled }
        assertEquals(1, index(mac).isOn)
        // night goes to the device as its own code 1; power off is work 0, on is work 1
        val sent = sent(mac).map { it.toString() }
        assertEquals(
            listOf("""{"cmd":2,"mode":1}""", """{"cmd":1,"work":0}""", """{"cmd":2,"mode":1}""", """{"cmd":1,"work":1}""", """{"cmd":2,"mode":1}"""),
            sent
        )
    }

    @Test
    fun modesMapToDeviceCodesAndNeedTheDeviceOnline() {
        val mac = "A0:B1:C2:D3:E4:02"
        val screen = openOnline(mac)
        val auto = screen.findViewById<View>(R.id.smart_water_mode_auto_box)
        auto.performClick()
        TestSession.waitUntil { auto.isSelected }
        // Auto is model 3 on the server.
        assertEquals(3, index(mac).deviceModel)
        val day = screen.findViewById<View>(R.id.smart_water_mode_day_box)
        day.performClick()
        TestSession.waitUntil { day.isSelected }
        assertEquals(1, index(mac).deviceModel)
        // On the device each mode is one less than on the server: auto 3 goes as 2, day 1 as 0.
        assertEquals(listOf(2, 0), sent(mac).map { it.getInt("mode") })

        // A type 4 message with status 0 marks the dispenser offline.
        broker.publish(topic(mac, "up"), """{"type":4,"status":0}""")
        val online = screen.findViewById<TextView>(R.id.smart_water_device_online)
        TestSession.waitUntil { online.text == screen.getString(R.string.text_offline) }
        screen.findViewById<View>(R.id.smart_water_mode_night_box).performClick()
        // Offline, a night tap only shows a toast: no command is sent (still two) and the server
        // keeps day, model 1.
        assertEquals(screen.getString(R.string.text_device_offline), ShadowToast.getTextOfLatestToast())
        assertEquals(2, sent(mac).size)
        assertEquals(1, index(mac).deviceModel)
    }

    @Test
    fun resetTheUsedUpFilterAndFromTheFilterLabel() {
        val mac = "A0:B1:C2:D3:E4:03"
        val screen = openOnline(mac)
        val days = screen.findViewById<TextView>(R.id.smart_water_day)
        val unit = screen.getString(R.string.text_unit_day)
        // 241 hours of filter use: no days left, so the goods dialog asks to replace it
        broker.publish(topic(mac, "up"), """{"type":1,"filter_time":241,"ele_value":1}""")
        // The goods dialog appears once the report is handled.
        TestSession.waitUntil { screen.supportFragmentManager.fragments.any { it is DefaultWithRecommendGoodsDialog } }
        // With 241 hours reported the label shows 0 days.
        assertEquals("0$unit", days.text.toString())
        val goods = screen.supportFragmentManager.fragments.first { it is DefaultWithRecommendGoodsDialog }
        goods.requireView().findViewById<View>(R.id.dialog_recommend_btn_confirm).performClick()
        // Confirming the dialog resets the filter, and the label returns to 20 days.
        TestSession.waitUntil { days.text.toString() == "20$unit" }

        broker.publish(topic(mac, "up"), """{"type":1,"filter_time":120,"ele_value":1}""")
        // A report of 120 hours gives 11 days.
        TestSession.waitUntil { days.text.toString() == "11$unit" }
        screen.findViewById<View>(R.id.smart_water_day_residue_label).performClick()
        // Tapping the remaining-days label asks for confirmation in a DefaultDialog tagged with
        // its class name.
        TestSession.waitUntil { screen.supportFragmentManager.findFragmentByTag(DefaultDialog::class.java.name) != null }
        (screen.supportFragmentManager.findFragmentByTag(DefaultDialog::class.java.name) as DefaultDialog)
            .requireView().findViewById<View>(R.id.default_dialog_btn_confirm).performClick()
        TestSession.waitUntil { days.text.toString() == "20$unit" }
        // Both resets send the same cmd 3 with filter_time 0, and the server's counted total is
        // zero.
        assertEquals(listOf("""{"cmd":3,"filter_time":0}""", """{"cmd":3,"filter_time":0}"""), sent(mac).map { it.toString() })
        assertEquals(0, index(mac).filterCountedTotal)
    }

    @Test
    fun todaysLogsOnTheScreenAndTheWaterHistory() {
        val mac = "A0:B1:C2:D3:E4:04"
        val now = (System.currentTimeMillis() / 1000).toInt()
        // Two runs before now: from 20 to 10 minutes ago with 1.5, and from 500 to 200 seconds ago
        // with 0.5.
        val logs = """[{"work_start_time":${now - 1200},"work_end_time":${now - 600},"water_number":1.5},""" +
                """{"work_start_time":${now - 500},"work_end_time":${now - 200},"water_number":0.5}]"""
        // The upload runs in before: after bound has logged the new account in and before the
        // screen opens, so the first load has both runs.
        val screen = openOnline(mac) { RetrofitHelper.service.uploadSmartWaterLogs(mac, logs).blockingFirst() }
        val list = screen.findViewById<RecyclerView>(R.id.smart_water_logs)
        // Both of today's runs are listed, the newest in row 0.
        TestSession.waitUntil { list.adapter?.itemCount == 2 }
        // The newest ran five minutes.
        assertEquals("(5 min)", list.row(0).findViewById<TextView>(R.id.item_device_log_info).text.toString())

        screen.findViewById<View>(R.id.smart_water_log_arrow).performClick()
        // The arrow opened the water history, built here from its intent.
        val history = DeviceScreens.next<HistoryCleanWaterActivity>(screen)
        val total = history.findViewById<TextView>(R.id.history_water_count_number)
        // The total of both runs: 1.5 + 0.5 shown as "2.0".
        TestSession.waitUntil { total.text.toString() == "2.0" }
        // Their minutes summed: 10 + 5 = "15".
        assertEquals("15", history.findViewById<TextView>(R.id.history_water_count_time).text.toString())
        assertTrue((history.findViewById<RecyclerView>(R.id.history_water_recyclerview).adapter?.itemCount ?: 0) >= 1)
    }

    /** A bound dispenser linked to the broker as the device list links it, reported online, and its screen. */
    private fun openOnline(mac: String, before: () -> Unit = {}): DeviceSmartWaterDispenserActivity {
        // Bound first, since bound logs in the account that every later request uses.
        val device = DeviceScreens.bound(EnumProductCode.WIFI_WATER.code, mac)
        before()
        val iot = AWSIotOperation.getInstance()!!
        // init runs only while there is no key store yet; the key store may appear later, hence
        // the wait.
        if (iot.getKeyStore() == null) iot.init()
        TestSession.waitUntil { iot.getKeyStore() != null }
        // Connects this MAC's link and waits until the IoT side reports it connected.
        WaterAWSManager.connect(mac)
        TestSession.waitUntil { iot.isMqttConnected(mac) }
        // The device reports status 1 on its up topic, which marks it online.
        broker.publish(topic(mac, "up"), """{"type":4,"status":1}""")
        TestSession.waitUntil { WaterAWSManager.isOnline(mac) }
        // The screen opens only after the device is online.
        val screen = DeviceScreens.opened<DeviceSmartWaterDispenserActivity> { DeviceSmartWaterDispenserActivity.start(it, device) }
        // the index from the server (day mode, powered on) is drawn
        TestSession.waitUntil { screen.findViewById<View>(R.id.smart_water_mode_day_box).isSelected }
        return screen
    }

    /**
     * E.g. "A0:B1:C2:D3:E4:01" drops its colons to "A0B1C2D3E401", keeps from index 6 "D3E401" and
     * lowercases it: "water/AWS/d3e401/up".
     */
    private fun topic(mac: String, way: String) = "water/AWS/${mac.replace(":", "").substring(6).lowercase()}/$way"

    /** What the app sent to the device, without the status polls. */
    private fun sent(mac: String) = broker.published(topic(mac, "down")).map { JSONObject(it.text()) }.filter { it.getInt("cmd") != 4 }

    /**
     * Fetched anew on each call, so each assert sees the server's latest index.
     */
    private fun index(mac: String) = RetrofitHelper.service.getSmartWaterDispenserIndex(mac).blockingFirst().data
}
