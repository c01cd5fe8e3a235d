/*
 * Pins down the helper rules in ext/ and http/ that the screens depend on. The tests cover phone
 * and email validation and masking, date formatting and day bounds, the device key and byte
 * framing, the JSON converter's fallback for empty data, and the token check on requests. Most
 * checks are plain calls. The last test logs in through TestSession and talks to the local server,
 * then clears or replaces App.token to see the server refuse the request.
 */
package com.neo.superpet.checks

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.neo.superpet.App
import com.neo.superpet.TestSession
import com.neo.superpet.ext.buildDeviceKey
import com.neo.superpet.ext.format
import com.neo.superpet.ext.getEndTimestamp
import com.neo.superpet.ext.getFirstTimestamp
import com.neo.superpet.ext.isLeap
import com.neo.superpet.ext.isValidEmail
import com.neo.superpet.ext.isValidPhoneNumber
import com.neo.superpet.ext.parse2Time
import com.neo.superpet.ext.toByteArray
import com.neo.superpet.ext.toCalendar
import com.neo.superpet.ext.toSafeEmail
import com.neo.superpet.ext.toSafePhone
import com.neo.superpet.ext.xor
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.http.converter.PetGsonConverterFactory
import com.neo.superpet.mvp.model.bean.BaseBean
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.InfoResult
import com.neo.superpet.mvp.model.bean.UserInfoBody
import java.util.Calendar
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

/** The rules of ext/ and http/ that the jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    @Test
    fun accountChecksAndMasks() {
        assertTrue("13812345678".isValidPhoneNumber())
        // Each sample breaks one rule: it is empty, has 10 or 12 digits, has a 0 after the leading
        // 1, starts with a digit other than 1, or contains a letter.
        listOf("", "1381234567", "138123456789", "10812345678", "23812345678", "1381234567a")
            .forEach { assertFalse(it, it.isValidPhoneNumber()) }
        assertTrue("alice.b-c@mail.example.com".isValidEmail())
        // Each sample breaks one rule: it is empty, has no @, has no dot in the domain, has
        // nothing before the @, has text after the address, or has a space in the local part.
        listOf("", "alice", "alice@mail", "@mail.com", "alice@mail.com x", "a b@mail.com")
            .forEach { assertFalse(it, it.isValidEmail()) }
        // A phone keeps its first three and last four digits; an email keeps the first letter of
        // its local part and the whole domain.
        assertEquals("138****5678", "13812345678".toSafePhone())
        assertEquals("a****@mail.com", "alice@mail.com".toSafeEmail())
    }

    @Test
    fun datesAndTimestamps() {
        // February 29 of a leap year; Calendar months count from 0, hence the named constant.
        val time = Calendar.getInstance().apply { set(2024, Calendar.FEBRUARY, 29, 8, 5, 0) }.timeInMillis
        assertEquals("2024-02-29 08:05", time.format())
        assertEquals("08:05", time.format("HH:mm"))
        // A plan time goes through toCalendar and back to text unchanged.
        val cal = "23:30".toCalendar("HH:mm")!!
        assertEquals(23, cal.get(Calendar.HOUR_OF_DAY))
        assertEquals("23:30", cal.timeInMillis.format("HH:mm"))
        // Text that does not match the pattern gives null rather than throwing.
        assertNull("8h".toCalendar("HH:mm"))

        val today = getFirstTimestamp()
        val now = System.currentTimeMillis()
        // Today's bounds run from 00:00:00.000 to 23:59:59.999 in local time.
        assertTrue(now in today..getEndTimestamp())
        assertEquals("00:00:00.000", today.format("HH:mm:ss.SSS"))
        assertEquals("23:59:59.999", getEndTimestamp().format("HH:mm:ss.SSS"))
        // The argument shifts the bounds by days: the end of yesterday plus 1 ms is the start of
        // today, and the end of today plus 1 ms is the start of tomorrow.
        assertEquals(today, getEndTimestamp(-1) + 1)
        assertEquals(getFirstTimestamp(1), getEndTimestamp() + 1)
        assertTrue(now - 24 * 3600_000L in getFirstTimestamp(-1)..getEndTimestamp(-1))

        assertEquals("00:00", 0.parse2Time())
        // Minutes become HH:mm, so 75 is one hour and 15 minutes.
        assertEquals("01:15", 75.parse2Time())
        assertEquals("10:00", 600.parse2Time())
        assertTrue(2024.isLeap() && 2000.isLeap())
        // A century year is a leap year only when divisible by 400, so 2000 is one and 1900 is
        // not.
        assertFalse(2023.isLeap() || 1900.isLeap())
    }

    @Test
    fun deviceKeyAndFrames() {
        val key = "AA:BB:CC:DD:EE:0F".buildDeviceKey()
        // BleWifiServer and ConnectProgressFragment build it from the MAC as each one reads it.
        assertEquals(key, "aa-bb-cc-dd-ee-0f".buildDeviceKey())
        // The key is 32 lowercase hex characters, and a different MAC gives a different key.
        assertTrue(key.matches(Regex("[0-9a-f]{32}")))
        assertNotEquals(key, "AA:BB:CC:DD:EE:10".buildDeviceKey())

        // xor appends the XOR of all the bytes: 1^2^4 = 7, and two equal bytes give 0.
        assertArrayEquals(byteArrayOf(0x01, 0x02, 0x04, 0x07), byteArrayOf(0x01, 0x02, 0x04).xor())
        assertArrayEquals(byteArrayOf(0x5A, 0x5A, 0), byteArrayOf(0x5A, 0x5A).xor())
        // The least significant byte comes first; -1 becomes four 0xFF bytes.
        assertArrayEquals(byteArrayOf(0x78, 0x56, 0x34, 0x12), toByteArray(0x12345678))
        assertArrayEquals(byteArrayOf(-1, -1, -1, -1), toByteArray(-1))
    }

    @Test
    fun emptyDataFallsBackToTheBareResult() {
        val type = object : TypeToken<HttpResult<InfoResult<UserInfoBody>>>() {}.type
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").build()
        val converter = PetGsonConverterFactory.create(Gson())
            .responseBodyConverter(type, arrayOf(), retrofit)!!
        val json = MediaType.parse("application/json")
        // Data given as an empty string yields a bare BaseBean with the code and msg, not an
        // HttpResult.
        val empty = converter.convert(ResponseBody.create(json, """{"code":102,"msg":"none","data":""}""")) as BaseBean
        assertEquals(102, empty.code)
        assertEquals("none", empty.msg)
        assertFalse(empty is HttpResult<*>)
        // Object data parses into the HttpResult type that was asked for.
        val full = converter.convert(ResponseBody.create(json, """{"code":200,"msg":"ok","data":{"info":{}}}"""))
        assertTrue(full is HttpResult<*>)
    }

    @Test
    fun requestsCarryTheLoginToken() {
        TestSession.login()
        // With the login token the server answers 200; an empty or unknown token gets 101.
        assertEquals(200, RetrofitHelper.service.getUserInfo().blockingFirst().code)
        App.token = ""
        assertEquals(101, RetrofitHelper.service.getUserInfo().blockingFirst().code)
        App.token = "unknown"
        assertEquals(101, RetrofitHelper.service.getUserInfo().blockingFirst().code)
    }
}
