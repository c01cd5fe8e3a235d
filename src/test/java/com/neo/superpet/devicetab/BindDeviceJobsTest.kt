/*
 * Robolectric tests of adding a device: from the home tab's add button to the product list,
 * through the permission, GPS and Bluetooth checks, into the BLE bind flow of the spoon and bowl
 * and the BLE-to-Wi-Fi flow of the feeder, ending with the device on the server. DeviceTab drives
 * the screens: it opens them, waits with until, taps rows and records started intents, and is
 * closed after each test along with the BleManager devices. Devices that answer the app are put on
 * BleManager; wifiFeeder answers the scan, join and key packets built by packet(), whose four-byte
 * header is the type and then the payload length, both low byte first. The last two tests call
 * NetstrapPacket and buildDeviceKey directly.
 */
package com.neo.superpet.devicetab

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.clj.fastble.BleManager
import com.clj.fastble.fake.FakeBleDevice
import com.neo.superpet.App
import com.neo.superpet.MainActivity
import com.neo.superpet.R
import com.neo.superpet.TestSession
import com.neo.superpet.adapter.OfficialDeviceAdapter
import com.neo.superpet.ble.BleWifiServer
import com.neo.superpet.ble.NetstrapPacket
import com.neo.superpet.dao.DeviceRepo
import com.neo.superpet.ext.buildDeviceKey
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.model.bean.EnumProductCode
import com.neo.superpet.mvp.model.bean.ProductInfoBody
import com.neo.superpet.ui.activity.BindFeederFailActivity
import com.neo.superpet.ui.activity.ConnectBleActivity
import com.neo.superpet.ui.activity.ConnectBleWifiDeviceActivity
import com.neo.superpet.ui.activity.SelectedDeviceActivity
import com.neo.superpet.ui.dialog.DefaultDialog
import com.neo.superpet.ui.fragment.ScanDeviceFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Picking the product to add, binding a BLE spoon or bowl and a Wi-Fi feeder over BLE. */
@RunWith(RobolectricTestRunner::class)
class BindDeviceJobsTest {
    /**
     * One DeviceTab per test instance, closed in tearDown.
     */
    private val tab = DeviceTab()
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val ble = BleManager.getInstance()
    /**
     * Six-byte BSSIDs of the two networks the feeder reports; packets carry them as raw bytes.
     */
    private val homeBssid = byteArrayOf(0x10, 0x20, 0x30, 0x40, 0x50, 0x60)
    private val guestBssid = byteArrayOf(0x11, 0x21, 0x31, 0x41, 0x51, 0x61)

    @After
    fun tearDown() {
        // @After runs whether the test passed or failed, so the next test never inherits this
        // one's tab or devices.
        tab.close()
        ble.clearDevices()
    }

    @Test
    fun productsAskForPermissionsThenGpsThenBluetooth() {
        TestSession.login()
        val home = tab.home()
        // The home add button opens the product list.
        home.requireView().findViewById<View>(R.id.home_device_add).performClick()
        val select = tab.next<SelectedDeviceActivity>(home.requireActivity())
        val products = select.findViewById<RecyclerView>(R.id.select_device_recyclerview)
        // Six products, as many as the routing test below goes through.
        tab.until { products.adapter?.itemCount == 6 }
        val gps = shadowOf(select.getSystemService(LocationManager::class.java))
        // GPS off and Bluetooth disabled, so each check in turn stops the flow.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        BluetoothAdapter.getDefaultAdapter().disable()

        tap(select, EnumProductCode.BLE_SPOON)
        // The first tap shows a DefaultDialog; confirming it requests the permissions.
        dialog(select).findViewById<View>(R.id.default_dialog_btn_confirm).performClick()
        val asked = shadowOf(select).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in asked.requestedPermissions)
        // The shadow records the request but delivers no result, so the grant is made and the
        // result passed back by hand.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        select.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // granted, but GPS is off: its dialog leads to the location settings
        dialog(select).findViewById<View>(R.id.default_dialog_btn_confirm).performClick()
        // Confirming the GPS dialog starts the location source settings for a result.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(select).nextStartedActivityForResult.intent.action)

        // With GPS on, the next tap stops at Bluetooth: an enable request.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        tap(select, EnumProductCode.BLE_SPOON)
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(select).nextStartedActivityForResult.intent.action)
        ble.enableBluetooth()
        // With all three in place the third tap goes to ConnectBleActivity, carrying the product.
        tap(select, EnumProductCode.BLE_SPOON)
        val bind = shadowOf(select).nextStartedActivity
        assertEquals(ConnectBleActivity::class.java.name, bind.component?.className)
        assertEquals("BLE_SPOON", bind.getParcelableExtra<ProductInfoBody>(ConnectBleActivity.EXTRA_PRODUCT_INFO_KEY)?.productCode)
    }

    @Test
    fun productCodesRouteToTheirBindFlow() {
        TestSession.login()
        // Permissions, GPS and Bluetooth are already set, so each tap goes straight to a flow.
        val select = readySelect()
        mapOf(
            EnumProductCode.BLE_SPOON to ConnectBleActivity::class.java, EnumProductCode.BLE_BOWL to ConnectBleActivity::class.java,
            EnumProductCode.WIFI_FEEDER to ConnectBleWifiDeviceActivity::class.java,
            EnumProductCode.WIFI_WATER to ConnectBleWifiDeviceActivity::class.java,
            EnumProductCode.WIFI_WATER2 to ConnectBleWifiDeviceActivity::class.java
        ).forEach { (code, flow) ->
            tap(select, code)
            // nextStartedActivity pops each intent, so every tap is checked against its own.
            assertEquals(flow.name, shadowOf(select).nextStartedActivity.component?.className)
        }
        // the second feeder model can't be bound from here
        tap(select, EnumProductCode.WIFI_FEEDER2)
        // WIFI_FEEDER2 starts nothing and shows one toast instead.
        assertNull(shadowOf(select).nextStartedActivity)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun bindABleSpoonFoundByTheScan() {
        TestSession.login()
        val mac = "0A:B1:0C:02:01:01"
        // a spoon already bound, in the Room cache as the device list keeps it, is not offered
        val bound = "0A:B1:0C:02:01:02"
        // The bound spoon is given a key built from its MAC, as a completed bind stores it.
        RetrofitHelper.service.bindUserDevice("BLE_SPOON", bound, deviceKey = bound.buildDeviceKey()).blockingFirst()
        // The server's device list goes into Room, where the scan reads the bound devices from.
        runBlocking { DeviceRepo.getInstance(app).saveDevices(RetrofitHelper.service.getDevices().blockingFirst().data.list) }
        val bind = openBind<ConnectBleActivity>(EnumProductCode.BLE_SPOON)
        // Ticking the box confirms bind mode; next then starts the scan.
        bind.findViewById<CheckBox>(R.id.ble_mode_open_check).isChecked = true
        bind.findViewById<View>(R.id.ble_mode_open_next).performClick()
        view<View>(bind, R.id.scan_result_recycler_view)
        // both come into range while the scan runs, once the bound list has come from Room
        val scan = bind.supportFragmentManager.fragments.filterIsInstance<ScanDeviceFragment>().single()
        val local = ScanDeviceFragment::class.java.getDeclaredField("mLocalDevice").apply { isAccessible = true }
        // Wait until the scan fragment has loaded the bound list, read by reflection from
        // mLocalDevice, before either device appears, so the bound one can be left out.
        TestSession.waitUntil { (local.get(scan) as List<*>).isNotEmpty() }
        ble.putDevice("superpet spoon", bound, null)
        ble.putDevice("superpet spoon", mac, null)
        // scanResults waits for exactly one row, so the bound spoon was left out and row 0 is the
        // new one.
        tab.tapRow(scanResults(bind), 0)
        view<EditText>(bind, R.id.input_device_edit).setText("Spoon1")
        bind.findViewById<View>(R.id.input_device_done).performClick()
        view<View>(bind, R.id.done_operation).performClick()
        // The last step returns to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(bind).nextStartedActivity.component?.className)
        // The server holds the spoon under the typed name, with the key built from its MAC.
        val device = RetrofitHelper.service.getDevices().blockingFirst().data.list.single { it.deviceName == "Spoon1" }
        assertEquals(listOf(mac, "BLE_SPOON", "Spoon1", mac.buildDeviceKey()),
            listOf(device.mac, device.productCode, device.deviceName, device.deviceKey))
    }

    @Test
    fun nothingFoundOffersAnotherScan() {
        TestSession.login()
        // No device is put, so the first scan finds nothing.
        val bind = openBind<ConnectBleActivity>(EnumProductCode.BLE_BOWL)
        bind.findViewById<CheckBox>(R.id.ble_mode_open_check).isChecked = true
        bind.findViewById<View>(R.id.ble_mode_open_next).performClick()
        view<View>(bind, R.id.scan_result_recycler_view)
        // the scan gives up after a minute
        tab.until(stepMs = 5_000) { child(bind, "NotFoundDevice") != null }
        // The bowl comes into range only after the scan gave up; confirming the dialog starts a
        // second scan that finds it.
        ble.putDevice("superpet bowl", "0A:B1:0C:02:02:01", null)
        child(bind, "NotFoundDevice")!!.requireView().findViewById<View>(R.id.default_dialog_btn_confirm).performClick()
        // Passes only when the second scan lists exactly one device.
        scanResults(bind)
    }

    @Test
    fun bindAWifiFeederOverBle() {
        TestSession.login()
        val mac = "0A:B1:0C:03:01:01"
        // joins = true makes the feeder answer the join with status 0.
        val feeder = wifiFeeder(mac, joins = true)
        val bind = chooseHomeNet()
        bind.findViewById<EditText>(R.id.choose_wifi_pwd).setText("secret-1")
        bind.findViewById<View>(R.id.choose_wifi_next).performClick()
        view<EditText>(bind, R.id.input_device_edit).setText("Feeder1")
        bind.findViewById<View>(R.id.input_device_done).performClick()
        // The done screen shows once the bind is complete.
        view<View>(bind, R.id.done_info)

        // the network's name, password and BSSID and then the key went to the device
        val join = tab.started.last { it.getIntExtra(BleWifiServer.EXTRA_STATUS, -1) == BleWifiServer.STATUS_TO_CONNECT_WIFI }
        assertEquals("HomeNet", join.getStringExtra(BleWifiServer.EXTRA_WIFI_NAME_KEY))
        val writes = feeder.writes.map { it.data }
        // The single join packet, type 1: the BSSID, a zero byte, the password length (8 for
        // "secret-1"), then the password bytes.
        assertArrayEquals(packet(0x0001, homeBssid + byteArrayOf(0, 8) + "secret-1".toByteArray()), writes.single { type(it) == 0x0001 })
        // Type 0x000A carries the key text; with the 32-character key its header is 0A 00 20 00.
        assertArrayEquals(packet(0x000A, mac.buildDeviceKey().toByteArray()), writes.single { type(it) == 0x000A })
        // The new account holds exactly one device, the feeder.
        val device = RetrofitHelper.service.getDevices().blockingFirst().data.list.single()
        assertEquals(listOf(mac, "WIFI_FEEDER", "Feeder1", mac.buildDeviceKey()),
            listOf(device.mac, device.productCode, device.deviceName, device.deviceKey))
    }

    @Test
    fun aFailedJoinGoesToTheFailScreen() {
        TestSession.login()
        // joins = false makes the feeder answer the join with status 1.
        wifiFeeder("0A:B1:0C:03:02:01", joins = false)
        val bind = chooseHomeNet()
        bind.findViewById<EditText>(R.id.choose_wifi_pwd).setText("wrong")
        bind.findViewById<View>(R.id.choose_wifi_next).performClick()
        // A failed join finishes the bind screen and starts the fail screen; nothing is bound.
        tab.until { bind.isFinishing }
        assertEquals(BindFeederFailActivity::class.java.name, shadowOf(bind).nextStartedActivity.component?.className)
        assertTrue(RetrofitHelper.service.getDevices().blockingFirst().data.list.isEmpty())
    }

    @Test
    fun wifiPacketsAreBuiltAndParsedAsTheDeviceSpeaks() {
        // Same layout as the join packet above: the BSSID, 0, 2, then "pw".
        assertArrayEquals(packet(0x0001, homeBssid + byteArrayOf(0, 2) + "pw".toByteArray()),
            NetstrapPacket.createConnectReqPacket(homeBssid, "pw", 0).getBytes())
        // Each entry is the BSSID, the SSID length and the SSID: 14 bytes for HomeNet, 12 for
        // Guest, after the header.
        val report = packet(0x1000, ap(homeBssid, "HomeNet") + ap(guestBssid, "Guest"))
        val found = NetstrapPacket.decodePacket(report)
        assertEquals(listOf("HomeNet", "Guest"), found.map { it.ssid })
        assertArrayEquals(guestBssid, found[1].bssid)
        // a cut entry ends the list; other packets hold no networks
        assertEquals(listOf("HomeNet"), NetstrapPacket.decodePacket(report.copyOf(report.size - 2)).map { it.ssid })
        // A 0x1002 packet decodes to an empty list.
        assertTrue(NetstrapPacket.decodePacket(packet(0x1002, byteArrayOf(0, 0))).isEmpty())
    }

    @Test
    fun deviceKeyDependsOnTheMacOnly() {
        val key = "0a:b1:0c:03:01:01".buildDeviceKey()
        // Lower case with colons and upper case with dashes give the same key, so neither case nor
        // separator counts.
        assertEquals(key, "0A-B1-0C-03-01-01".buildDeviceKey())
        // The key is 32 lower-case hex digits.
        assertTrue(key.matches(Regex("[0-9a-f]{32}")))
        assertNotEquals(key, "0A:B1:0C:03:01:02".buildDeviceKey())
    }

    /** The product list with the permissions held, GPS and Bluetooth on. */
    private fun readySelect(): SelectedDeviceActivity {
        // Granted up front so the product list goes straight to a flow.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION)
        ble.enableBluetooth()
        // Opened directly by the tab rather than from the home tab.
        val select = tab.open(SelectedDeviceActivity::class.java, Intent(app, SelectedDeviceActivity::class.java))
        // The GPS provider is on for this activity's LocationManager.
        shadowOf(select.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        tab.until { select.findViewById<RecyclerView>(R.id.select_device_recyclerview).adapter?.itemCount == 6 }
        return select
    }

    /** The bind flow the product list opens for [code]. */
    private fun <T : Activity> openBind(code: EnumProductCode): T {
        val select = readySelect()
        tap(select, code)
        return tab.next(select)
    }

    private fun tap(select: SelectedDeviceActivity, code: EnumProductCode) {
        val products = select.findViewById<RecyclerView>(R.id.select_device_recyclerview)
        // The row is found by product code in the adapter's data, not by a fixed position.
        tab.tapRow(products, (products.adapter as OfficialDeviceAdapter).data.indexOfFirst { it.productCode == code.code })
        tab.until { true }
    }

    /** The DefaultDialog shown last. */
    private fun dialog(a: FragmentActivity): View {
        // Waits until a DefaultDialog has its view; the last one in the list is the one added
        // last.
        tab.until { a.supportFragmentManager.fragments.any { it is DefaultDialog && it.view != null } }
        return a.supportFragmentManager.fragments.filterIsInstance<DefaultDialog>().last().requireView()
    }

    /** A dialog the current step shows under [tag]. */
    private fun child(a: FragmentActivity, tag: String) = a.supportFragmentManager.findFragmentById(R.id.operation_container)
        ?.childFragmentManager?.findFragmentByTag(tag) as DialogFragment?

    private fun <T : View> view(a: Activity, id: Int): T {
        // Each bind step adds its views later, so wait until the id is found.
        tab.until { a.findViewById<View>(id) != null }
        return a.findViewById(id)
    }

    private fun scanResults(bind: Activity): RecyclerView {
        val found = view<RecyclerView>(bind, R.id.scan_result_recycler_view)
        // The scan must list exactly one device.
        tab.until { found.adapter?.itemCount == 1 }
        return found
    }

    /** The feeder's Wi-Fi bind flow through bind mode, scan and link, up to HomeNet picked from the device's Wi-Fi scan. */
    private fun chooseHomeNet(): ConnectBleWifiDeviceActivity {
        val bind = openBind<ConnectBleWifiDeviceActivity>(EnumProductCode.WIFI_FEEDER)
        // Ticking the box confirms the feeder is in bind mode.
        bind.findViewById<CheckBox>(R.id.wifi_mode_open_check).isChecked = true
        bind.findViewById<View>(R.id.wifi_mode_open_next).performClick()
        // Picking the one feeder found links to it, and the networks it reports are shown in
        // WifiListDialog.
        tab.tapRow(scanResults(bind), 0)
        tab.until { child(bind, "WifiListDialog")?.view != null }
        val networks = child(bind, "WifiListDialog")!!.requireView().findViewById<RecyclerView>(R.id.dialog_wifi_list)
        // Both reported networks must be listed before one is picked.
        tab.until { (networks.adapter?.itemCount ?: 0) >= 2 }
        // The HomeNet row is found by its name rather than by position.
        val home = (0 until networks.adapter!!.itemCount)
            .first { tab.row(networks, it).findViewById<TextView>(R.id.item_wifi_name).text.toString() == "HomeNet" }
        tab.tapRow(networks, home)
        // Picking it fills the network name field.
        tab.until { bind.findViewById<EditText>(R.id.choose_wifi_name).text.toString() == "HomeNet" }
        return bind
    }

    /**
     * A Wi-Fi feeder in bind mode: a Wi-Fi scan gets one report per network and the scan end, a
     * join its status (0 joined), the key its acknowledgement.
     */
    private fun wifiFeeder(mac: String, joins: Boolean): FakeBleDevice = ble.putDevice("superpet feeder", mac) { device, _, _, data ->
        when (type(data)) {
            // A 0x0000 packet is answered with two network reports and the scan end.
            0x0000 -> {
                device.notify(packet(0x1000, ap(homeBssid, "HomeNet")))
                device.notify(packet(0x1000, ap(guestBssid, "Guest")))
                device.notify(packet(0x1001))
            }
            // The join reply's first byte is 0 when joins is true, 1 otherwise.
            0x0001 -> device.notify(packet(0x1002, byteArrayOf(if (joins) 0 else 1, 0)))
            // The key is acknowledged with an empty payload; any other type gets no reply.
            0x000A -> device.notify(packet(0x100A))
        }
    }

    /**
     * packet(0x1001) is 01 10 00 00; packet(0x000A, a 32-byte key) is 0A 00 20 00 followed by the
     * key.
     */
    private fun packet(type: Int, payload: ByteArray = byteArrayOf()): ByteArray =
        ByteBuffer.allocate(4 + payload.size).order(ByteOrder.LITTLE_ENDIAN)
            .putShort(type.toShort()).putShort(payload.size.toShort()).put(payload).array()

    /**
     * The type is read from the first two bytes, low first: 0A 00 gives 10.
     */
    private fun type(data: ByteArray) = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).getShort(0).toInt()

    /**
     * ap(homeBssid, "HomeNet") is 6 + 1 + 7 = 14 bytes with the length byte 7; the length is the
     * string's character count, which matches its bytes for ASCII names like these.
     */
    private fun ap(bssid: ByteArray, ssid: String) = bssid + ssid.length.toByte() + ssid.toByteArray()
}
