/*
 * Drives the device tab end to end under Robolectric. Each test logs in through TestSession, binds
 * devices on the server with RetrofitHelper, opens MainActivity's HomeDeviceFragment through
 * DeviceTab and polls with DeviceTab.until until the list, local storage or the broker catch up.
 * The test reads what the app published on a device's down topic and publishes device reports on
 * its up topic. Screens started by taps are read back through Robolectric shadows, and the helpers
 * settingsOf and unbind chain the list, DeviceSettingActivity and MainActivity. tearDown closes
 * the tab after each test.
 */
package com.neo.superpet.devicetab

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cn.bingoogolapple.bgabanner.BGABanner
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager
import com.neo.superpet.App
import com.neo.superpet.MainActivity
import com.neo.superpet.R
import com.neo.superpet.TestSession
import com.neo.superpet.adapter.HomeDeviceAdapter
import com.neo.superpet.aws.iot.AWSIotOperation
import com.neo.superpet.dao.DeviceRepo
import com.neo.superpet.ext.buildDeviceKey
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.model.bean.EnumProductCode
import com.neo.superpet.ui.activity.DeviceFeedActivity
import com.neo.superpet.ui.activity.DeviceSettingActivity
import com.neo.superpet.ui.activity.DeviceSmartWaterDispenserActivity
import com.neo.superpet.ui.activity.DeviceSpoonActivity
import com.neo.superpet.ui.activity.EditActivity
import com.neo.superpet.ui.activity.SelectedDeviceActivity
import com.neo.superpet.ui.fragment.HomeDeviceFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The device list of the device tab, renaming a device and unbinding it. */
@RunWith(RobolectricTestRunner::class)
class DeviceListJobsTest {
    /**
     * Owns every screen and service the test opens, so tearDown can close them; each test gets a
     * new one.
     */
    private val tab = DeviceTab()
    /**
     * Broker on which the test reads the messages the app published to a topic and publishes
     * messages as a device would.
     */
    private val broker = AWSIotMqttManager.deviceBroker()
    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * Destroys the opened screens, newest first, and the services the tab created, so none lives
     * on into the next test.
     */
    @After
    fun tearDown() = tab.close()

    @Test
    fun listKeptInRoomWithLiveStatusRoutesPetsAndBanners() {
        // The database outlives each test, so rows that earlier tests stored go first.
        runBlocking { DeviceRepo.getInstance(app).deleteAllDevice() }
        TestSession.login()
        // Two Wi-Fi devices and one Bluetooth spoon; each call returns the mac, which later finds
        // the row and builds the topics.
        val feeder = bind(EnumProductCode.WIFI_FEEDER, "0A:B1:0C:01:01:01")
        val water = bind(EnumProductCode.WIFI_WATER, "0A:B1:0C:01:01:02")
        val spoon = bind(EnumProductCode.BLE_SPOON, "0A:B1:0C:01:01:03")
        // One pet on the account, which the pets strip at the end is expected to show.
        RetrofitHelper.service.createPet(petName = "Milo", petClassId = 1, weight = 4.0).blockingFirst()
        // Storage is granted here so the IoT links can start; the spoon test above needs no link.
        val home = linkedHome()
        val list = home.requireView().findViewById<RecyclerView>(R.id.home_device_list)
        tab.until { list.adapter!!.itemCount == 3 }
        // The list is also kept in local storage: the stored macs must equal the three bound ones,
        // with no duplicates.
        tab.until { runBlocking { DeviceRepo.getInstance(app).allDevices.first() }.map { it.mac }.toSet() == setOf(feeder, water, spoon) }

        // the feeder service and the water manager link their devices; the devices' status shows
        val iot = AWSIotOperation.getInstance()!!
        // Only the Wi-Fi devices get an MQTT link; the spoon is never waited on.
        tab.until { iot.isMqttConnected(feeder) && iot.isMqttConnected(water) }
        // The device reports below are sent only after the app has published to the feeder at
        // least once.
        tab.until { broker.published(topic("feeder", feeder, "down")).isNotEmpty() }
        // A type 4 message with status 0 on each up topic is expected to make the row's
        // item_device_online mark visible.
        broker.publish(topic("feeder", feeder, "up"), """{"type":4,"status":0}""")
        broker.publish(topic("water", water, "up"), """{"type":4,"status":0}""")
        fun offline(mac: String) = row(list, mac).findViewById<View>(R.id.item_device_online).visibility == View.VISIBLE
        tab.until { offline(feeder) && offline(water) }
        // The spoon got no such message, so its mark stays hidden.
        assertFalse(offline(spoon))

        // a tap opens the screen of the device's product
        mapOf(feeder to DeviceFeedActivity::class.java, water to DeviceSmartWaterDispenserActivity::class.java,
            spoon to DeviceSpoonActivity::class.java).forEach { (mac, screen) ->
            row(list, mac).performClick()
            // nextStartedActivity removes the start it returns, so each check sees only the start
            // that this tap made.
            assertEquals(screen.name, shadowOf(home.requireActivity()).nextStartedActivity.component?.className)
        }

        // The banner is expected to hold one child whether or not devices are bound.
        tab.until { home.requireView().findViewById<BGABanner>(R.id.home_device_banner).childCount == 1 }
        // the pets strip fills once the pet tab has loaded the pets
        home.requireActivity().findViewById<View>(R.id.main_bottom_pet).performClick()
        val pets = home.requireView().findViewById<RecyclerView>(R.id.home_device_pet_box)
        tab.until { pets.adapter!!.itemCount == 1 }
    }

    @Test
    fun emptyListAndPlusLeadToTheProducts() {
        TestSession.login()
        val home = tab.home()
        tab.until { home.requireView().findViewById<BGABanner>(R.id.home_device_banner).childCount == 1 }
        // The empty view's retry and the plus button both lead to the product picker.
        home.requireView().findViewById<View>(R.id.empty_retry_view).performClick()
        assertEquals(SelectedDeviceActivity::class.java.name, shadowOf(home.requireActivity()).nextStartedActivity.component?.className)
        home.requireView().findViewById<View>(R.id.home_device_add).performClick()
        assertEquals(SelectedDeviceActivity::class.java.name, shadowOf(home.requireActivity()).nextStartedActivity.component?.className)
    }

    @Test
    fun renameInTheSettingsReachesServerAndList() {
        TestSession.login()
        val spoon = bind(EnumProductCode.BLE_SPOON, "0A:B1:0C:01:02:01")
        val home = tab.home()
        val list = home.requireView().findViewById<RecyclerView>(R.id.home_device_list)
        tab.until { list.adapter!!.itemCount == 1 }
        val settings = settingsOf(home, spoon)
        settings.findViewById<View>(R.id.device_setting_nickname).performClick()
        val request = shadowOf(settings).nextStartedActivityForResult
        val edit = tab.open(EditActivity::class.java, request.intent)
        val input = edit.findViewById<EditText>(R.id.edit_input)
        // a device name is 1-8 letters, digits or _
        input.setText("Food bowl")
        edit.findViewById<View>(R.id.edit_confirm).performClick()
        assertFalse(edit.isFinishing)
        // "Kitchen" has seven letters, so it passes and the screen finishes.
        input.setText("Kitchen")
        edit.findViewById<View>(R.id.edit_confirm).performClick()
        assertTrue(edit.isFinishing)
        // Hands EditActivity's result back to the settings screen, as Android would on return.
        shadowOf(settings).receiveResult(request.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        tab.until { row(list, spoon).findViewById<TextView>(R.id.item_device_nickname).text.toString() == "Kitchen" }
        // The server's single device must carry the new name too, not just the list row.
        assertEquals("Kitchen", RetrofitHelper.service.getDevices().blockingFirst().data.list.single().deviceName)
    }

    @Test
    fun unbindTellsTheDeviceAndLeavesTheList() {
        TestSession.login()
        val feeder = bind(EnumProductCode.WIFI_FEEDER, "0A:B1:0C:01:03:01")
        val water = bind(EnumProductCode.WIFI_WATER, "0A:B1:0C:01:03:02")
        val home = linkedHome()
        val list = home.requireView().findViewById<RecyclerView>(R.id.home_device_list)
        tab.until { list.adapter!!.itemCount == 2 }
        val iot = AWSIotOperation.getInstance()!!
        tab.until { iot.isMqttConnected(feeder) && iot.isMqttConnected(water) }

        // The feeder's unbind is expected to publish one cmd 11 message on its down topic.
        unbind(home, feeder)
        tab.until { list.adapter!!.itemCount == 1 }
        val toFeeder = broker.published(topic("feeder", feeder, "down")).map { JSONObject(it.text()) }
            .single { it.getInt("cmd") == 11 }
        // For mac 0A:B1:0C:01:03:01 the id is 010301: its last six hex digits, the same part the
        // topic uses.
        assertEquals("010301", toFeeder.getString("id"))

        unbind(home, water)
        tab.until { list.adapter!!.itemCount == 0 }
        val toWater = broker.published(topic("water", water, "down")).single { JSONObject(it.text()).getInt("cmd") == 11 }
        // The water dispenser's message uses the device key from bind as its id, is retained, and
        // the app drops that device's link afterwards.
        assertEquals(water.buildDeviceKey(), JSONObject(toWater.text()).getString("id"))
        assertTrue(toWater.retained)
        assertFalse(iot.isMqttConnected(water))
        // After both unbinds the server lists no device for the account.
        assertTrue(RetrofitHelper.service.getDevices().blockingFirst().data.list.isEmpty())
    }

    /** Binds a device to the logged-in account with the key a bind flow makes; its mac. */
    private fun bind(product: EnumProductCode, mac: String): String {
        // blockingFirst waits for the server's reply, so the device is on the account before any
        // screen loads the list.
        RetrofitHelper.service.bindUserDevice(product.code, mac, deviceKey = mac.buildDeviceKey()).blockingFirst()
        return mac
    }

    /** The device tab with storage granted, so MainActivity sets up the IoT keystore. */
    private fun linkedHome(): HomeDeviceFragment {
        // Without these grants MainActivity does not set up the IoT keystore, and no device link
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The start also requests Bluetooth permission; reading it with nextStartedActivity
        // removes it, so later tap checks see only their own start.
        return tab.home().also {
            // Storage is granted already, so the start goes straight on to ask for Bluetooth.
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(it.requireActivity()).nextStartedActivity?.action)
        }
    }

    /**
     * Finds the row by the mac's position in the adapter's data, which need not match the bind
     * order.
     */
    private fun row(list: RecyclerView, mac: String): View =
        tab.row(list, (list.adapter as HomeDeviceAdapter).data.indexOfFirst { it.mac == mac })

    /** The settings of a listed device, opened as its device screen's gear opens them. */
    private fun settingsOf(home: HomeDeviceFragment, mac: String): DeviceSettingActivity {
        val list = home.requireView().findViewById<RecyclerView>(R.id.home_device_list)
        // Passes the listed device's bean, as the device screen's gear does, then opens the
        // started activity from its intent.
        DeviceSettingActivity.start(home.requireActivity(), (list.adapter as HomeDeviceAdapter).data.first { it.mac == mac })
        return tab.next(home.requireActivity())
    }

    private fun unbind(home: HomeDeviceFragment, mac: String) {
        val settings = settingsOf(home, mac)
        settings.findViewById<View>(R.id.device_setting_unbind).performClick()
        // Unbinding waits on the server, so the test polls until the settings screen starts
        // something.
        tab.until { shadowOf(settings).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
    }

    /**
     * For kind feeder, mac 0A:B1:0C:01:01:01 and way down: colons go, giving 0AB10C010101, the
     * first six characters drop, leaving 010101, so the topic is feeder/AWS/010101/down.
     */
    private fun topic(kind: String, mac: String, way: String) =
        "$kind/AWS/${mac.replace(":", "").substring(6).lowercase()}/$way"
}
