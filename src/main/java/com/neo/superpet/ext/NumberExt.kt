package com.neo.superpet.ext

import android.content.Context
import com.neo.superpet.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

private const val DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm"

/**
 * Formats a time in milliseconds with pattern, in the default time zone.
 */
fun Long.format(pattern: String = DEFAULT_DATE_PATTERN): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))

@JvmName("formatTime")
fun format(time: Long, pattern: String = DEFAULT_DATE_PATTERN): String = time.format(pattern)

/**
 * First millisecond (00:00:00.000) of the day offsetDay days from today, e.g. -1 for yesterday.
 */
fun getFirstTimestamp(offsetDay: Int = 0): Long = Calendar.getInstance().run {
    add(Calendar.DAY_OF_MONTH, offsetDay)
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    timeInMillis
}

/**
 * Last millisecond (23:59:59.999) of the day offsetDay days from today.
 */
fun getEndTimestamp(offsetDay: Int = 0): Long = getFirstTimestamp(offsetDay + 1) - 1

/**
 * Seconds as "mm:ss", e.g. 75 gives "01:15".
 */
fun Int.parse2Time(): String = "%02d:%02d".format(this / 60, this % 60)

fun Int.isLeap(): Boolean = (this % 4 == 0 && this % 100 != 0) || this % 400 == 0

/**
 * A person's gender code: 1 male, 2 female; any other code gives "".
 */
fun Int.parseGender(context: Context): String = when (this) {
    1 -> context.getString(R.string.text_human_male)
    2 -> context.getString(R.string.text_human_female)
    else -> ""
}

/**
 * A pet's gender code as the label of R.array.array_pet_gender: codes 1, 10, 2, 20 are the
 * entries 0 to 3; any other code gives "".
 */
fun Int.parsePetGender(context: Context): String {
    val index = when (this) {
        1 -> 0
        10 -> 1
        2 -> 2
        20 -> 3
        else -> return ""
    }
    return context.resources.getStringArray(R.array.array_pet_gender).getOrNull(index) ?: ""
}

@JvmName("parsePetGenderOf")
fun parsePetGender(gender: Int, context: Context): String = gender.parsePetGender(context)

/**
 * The 4 bytes of value, low byte first, as the devices read numbers.
 */
fun toByteArray(value: Int): ByteArray = ByteArray(4) { (value shr (8 * it) and 0xFF).toByte() }
