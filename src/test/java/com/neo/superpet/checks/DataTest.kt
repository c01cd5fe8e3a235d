/*
 * Checks the app's data paths outside the screens. Device rows are saved and read through
 * DeviceRepo and the Room DAO. Beans travel as Parcelable extras the way Intents carry them.
 * NetstrapPacket decodes a Wi-Fi scan report and builds the connect and key-write packets. The
 * Room test runs its suspending and Flow calls inside runBlocking, and each Flow read takes only
 * its first emission. The parcel checks rely on the beans' equals, so any field that does not
 * survive the parcel makes the equality fail.
 */
package com.neo.superpet.checks

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.test.core.app.ApplicationProvider
import com.neo.superpet.App
import com.neo.superpet.ble.NetstrapPacket
import com.neo.superpet.dao.DeviceRepo
import com.neo.superpet.dao.PetDatabase
import com.neo.superpet.mvp.model.bean.DeviceInfoBody
import com.neo.superpet.mvp.model.bean.PetCredentialBody
import com.neo.superpet.mvp.model.bean.PetInfoBody
import com.neo.superpet.mvp.model.bean.PetPhotoBody
import com.neo.superpet.mvp.model.bean.PetReferBody
import com.neo.superpet.mvp.model.bean.PetSpecieBody
import com.neo.superpet.mvp.model.bean.TodayFeedBody
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The device rows of Room, the beans the screens pass in Intents, the Wi-Fi scan packets. */
@RunWith(RobolectricTestRunner::class)
class DataTest {

    @Test
    fun devicesRoundTripThroughRoomByIdAndByMac() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<App>()
        val repo = DeviceRepo.getInstance(app)
        // Every field is given here, while the bowl below leaves most of its fields to their
        // defaults.
        val feeder = DeviceInfoBody(7001, "AA:BB:CC:00:00:01", "F1", "Feeder", "kitchen", "k1", 3, 1, 1, "url", 5)
        val bowl = DeviceInfoBody(7002, "AA:BB:CC:00:00:02", productCode = "B1")
        // The null entry is skipped, and both devices are still stored.
        repo.saveDevices(listOf(feeder, null, bowl))
        val dao = PetDatabase.getInstance(app).deviceInfoDao()
        // The DAO reads by id and the repository's Flow reads by MAC; both return a list.
        assertEquals(listOf(feeder), dao.getDeviceById(7001))
        assertEquals(listOf(bowl), repo.loadDeviceByMac("AA:BB:CC:00:00:02").first())
        // Saving a known device again replaces its row.
        repo.saveDevices(listOf(feeder.copy(deviceName = "hall")))
        assertEquals("hall", repo.loadDeviceByMac(feeder.mac).first().single().deviceName)
        repo.deleteDevice(bowl)
        // Deleting the bowl leaves no row for its id.
        assertTrue(dao.getDeviceById(7002).isEmpty())
    }

    @Test
    fun beansSurviveTheIntentParcel() {
        val device = DeviceInfoBody(1, "AA:BB:CC:DD:EE:FF", "F1", "Feeder", "name", "key", 2, 1, 0, null, 9)
        assertEquals(device, device.roundTrip())
        val specie = PetSpecieBody(3, 1, "Corgi", "C")
        assertEquals(specie, specie.roundTrip())
        val pet = PetInfoBody(
            petId = 5, petClassId = null, speciesId = 3, petName = "Momo", petGender = 10, weight = 4.5,
            images = listOf(PetPhotoBody(11, 5, "http://x/1.png", 2, 1700000000)),
            credentials = listOf(PetCredentialBody(8, "img", "vaccine", "C-1", "2024-01-02", "clinic")),
            referInfo = PetReferBody(4200), feedInfo = TodayFeedBody(120, 1700000000, 3, 150)
        )
        assertEquals(pet, pet.roundTrip())
        // A photo built from zeros and an empty URL reads back with itemType 0.
        assertEquals(0, PetPhotoBody(0, 0, "", 0, 0, 0).roundTrip().itemType)
    }

    @Test
    fun scanReportGivesOneAccessPointEachAndTheirBssidJoins() {
        val home = byteArrayOf(1, 2, 3, 4, 5, 6)
        val cafe = byteArrayOf(-1, -2, -3, -4, -5, -6)
        // Each entry is six BSSID bytes, a length byte and the SSID bytes; 5 is the UTF-8 length
        // of café, because é takes two bytes.
        val payload = home + byteArrayOf(4) + "home".toByteArray() + cafe + byteArrayOf(5) + "café".toByteArray()
        // The four-byte header carries the payload length in its third byte, here (6+1+4) +
        // (6+1+5) = 23.
        val report = byteArrayOf(0x00, 0x10, payload.size.toByte(), 0) + payload
        val aps = NetstrapPacket.decodePacket(report)
        assertEquals(listOf("home", "café"), aps.map { it.ssid })
        assertArrayEquals(cafe, aps[1].bssid)
        // A truncated entry ends the list; a packet of another type holds none.
        assertEquals(listOf("home"), NetstrapPacket.decodePacket(report.copyOf(report.size - 2)).map { it.ssid })
        // With a different first byte the packet is read as another type and yields no access
        // points.
        assertTrue(NetstrapPacket.decodePacket(byteArrayOf(0x01, 0x10, 0, 0)).isEmpty())

        val connect = NetstrapPacket.createConnectReqPacket(aps[1].bssid!!, "pw", 0).getBytes()
        // The third byte, 10, is the body length: six BSSID bytes, the two bytes 0 and 2, and the
        // two bytes of pw.
        assertArrayEquals(byteArrayOf(0x01, 0x00, 10, 0) + cafe + byteArrayOf(0, 2) + "pw".toByteArray(), connect)
        // In the key-write packet the third byte, 2, is the length of k1.
        assertArrayEquals(byteArrayOf(0x0A, 0x00, 2, 0) + "k1".toByteArray(),
            NetstrapPacket.createWriteDeviceKeyPacket("k1").getBytes())
    }

    /** Writes the bean into a Bundle parcel and reads it back, as an Intent extra travels. */
    private fun <T : Parcelable> T.roundTrip(): T {
        val parcel = Parcel.obtain()
        try {
            // Wrapping the bean in a Bundle sends it through the same writing that an Intent's
            // extras go through.
            parcel.writeBundle(Bundle().apply { putParcelable("bean", this@roundTrip) })
            // Rewinds the parcel before reading; otherwise the read would start past the written
            // data.
            parcel.setDataPosition(0)
            // The bean's class loader lets the Bundle find the Parcelable class when it unparcels.
            return parcel.readBundle(javaClass.classLoader)!!.getParcelable<T>("bean")!!
        } finally {
            // Parcels come from a pool, and this returns the one taken even when a read fails.
            parcel.recycle()
        }
    }
}
