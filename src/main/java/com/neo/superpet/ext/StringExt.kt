package com.neo.superpet.ext

import com.neo.superpet.utils.CommonUtil
import java.math.BigDecimal
import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Parses the text with pattern (e.g. "HH:mm") in the default time zone; null when it doesn't
 * match.
 */
fun String.toCalendar(pattern: String): Calendar? {
    return try {
        val date = SimpleDateFormat(pattern, Locale.getDefault()).parse(this) ?: return null
        Calendar.getInstance().apply { time = date }
    } catch (e: ParseException) {
        null
    }
}

/**
 * Hides the middle of a phone number: "13812345678" shows as "138****5678". Numbers shorter than
 * 8 digits are shown as they are.
 */
fun String.toSafePhone(): String {
    if (length < 8) return this
    return take(3) + "****" + takeLast(4)
}

/**
 * Hides the name of an e-mail address but its first character: "alice@mail.com" shows as
 * "a****@mail.com". Text without "@" is shown as it is.
 */
fun String.toSafeEmail(): String {
    val at = indexOf('@')
    if (at <= 0) return this
    return take(1) + "****" + substring(at)
}

fun String.isValidPhoneNumber(): Boolean = CommonUtil.isValidPhoneNumber(this)

@JvmName("isValidPhoneNumberOf")
fun isValidPhoneNumber(phone: String): Boolean = phone.isValidPhoneNumber()

fun String.isValidEmail(): Boolean = CommonUtil.isValidEmail(this)

@JvmName("isValidEmailOf")
fun isValidEmail(email: String): Boolean = email.isValidEmail()

/**
 * Drops trailing zeros of a decimal number: "3.50" gives "3.5", "3.00" gives "3". Text that is no
 * number is returned as it is.
 */
fun String.formatNumber(): String {
    return try {
        BigDecimal(this).stripTrailingZeros().toPlainString()
    } catch (e: NumberFormatException) {
        this
    }
}

@JvmName("formatNumberOf")
fun formatNumber(number: String): String = number.formatNumber()

/**
 * Key a device is bound with, made from its MAC address: the MD5 of the MAC without separators,
 * in upper case, as 32 lower-case hex digits. The same MAC always gives the same key, whether it
 * is written "aa:bb:.." or "AA-BB-..".
 */
fun String.buildDeviceKey(): String {
    val mac = filter { it.isLetterOrDigit() }.uppercase(Locale.US)
    return MessageDigest.getInstance("MD5").digest(mac.toByteArray())
        .joinToString("") { "%02x".format(it.toInt() and 0xFF) }
}
