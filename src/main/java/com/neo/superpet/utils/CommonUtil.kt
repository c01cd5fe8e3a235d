/*
 * Holds stateless helpers for the app's Android screens: locale-based region detection, unit and
 * status-bar conversions, random chip colours, input-method field clearing, process-name lookup,
 * format checks, hex conversion and external directory setup. The one piece of shared state is
 * `country`, which `initCountryCode` writes and `inChina` reads, so `inChina` only reflects the
 * device locale after `initCountryCode` has run. `randomColor` also depends on `SettingUtil`'s
 * night-mode flag.
 */
package com.neo.superpet.utils

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.neo.superpet.App
import com.orhanobut.logger.Logger
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.Locale
import java.util.Random

object CommonUtil {

    /**
     * Either "zh-cn" or "en-us"; it keeps the "zh-cn" default until `initCountryCode` succeeds.
     */
    var country: String = "zh-cn"

    fun inChina() = country == "zh-cn"

    fun initCountryCode(context: Context): String {
        // Resetting first means any exception below leaves the result at "zh-cn" rather than a
        // previous value.
        country = "zh-cn"
        try {
            var cc = ""
            val config = context.resources.configuration
            cc = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.locales.get(0).country
            } else {
                config.locale.country
            }
            // The check ignores case, so "CN", "TW" or a country string containing "zh" gives
            // "zh-cn", while "US" or "" gives "en-us".
            country = when {
                cc.contains("cn", true) ||
                        cc.contains("zh", true) ||
                        cc.contains("tw", true) -> "zh-cn"
                else -> "en-us"
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        return country
    }

    /**
     * dp单位转像素
     */
    fun dp2px(
        context: Context,
        dpValue: Float
    ): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * sp单位转像素
     */
    fun sp2px(
        context: Context,
        spValue: Float
    ): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            spValue,
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(context: Context): Int {
        // Reads the platform's own dimen resource by name, so the height comes from the system
        // rather than from an app resource.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }

    fun randomColor(): Int {
        val rnd = Random()
        // nextInt(190) gives each channel 0..189, which keeps day-mode colours away from the
        // brightest values.
        var r = rnd.nextInt(150 + 10 + 30)
        var g = rnd.nextInt(150 + 10 + 30)
        var b = rnd.nextInt(150 + 10 + 30)
        if (SettingUtil.getIsNightMode()) {
            // 黑夜模式加亮度, 30:丰富度
            r = rnd.nextInt(75 + 30) + 150
            g = rnd.nextInt(75 + 30) + 150
            b = rnd.nextInt(75 + 30) + 150
        }

        return Color.rgb(r, g, b)
    }

    /**
     * 修复InputMethodManager
     * @param context context
     */
    fun fixInputMethodManagerLeak(context: Context) {
        // Android versions above Q (API 29) skip the reflection entirely.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return
        }

        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // check all InputMethodManager fields
        val arr = arrayOf("mCurRootView", "mServedView", "mNextServedView")
        // Fields are handled in order; a missing field only prints its error, and the loop goes on
        // to the next name.
        for (i in arr.indices) {
            val param = arr[i]
            try {
                val field = imm.javaClass.getDeclaredField(param)
                if (!field.isAccessible) {
                    field.isAccessible = true
                }
                // 仅清除属于当前context的View, 遇到其他context的View则停止
                val obj_get = field.get(imm)
                if (obj_get != null && obj_get is View) {
                    // The first View found from a different context ends the whole method, so
                    // fields after it stay untouched.
                    if (obj_get.context != context) {
                        return
                    }
                    field.set(imm, null)
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    fun getProcessName(pid: Int): String {
        var reader: BufferedReader? = null
        try {
            // cmdline holds the process name followed by NUL padding.
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            processName?.let {
                if (it.isNotEmpty()) {
                    // The predicate `ch <= ' '` strips the trailing NUL characters as well as
                    // spaces.
                    processName = it.trim { ch -> ch <= ' ' }
                }
            }
            // A null first line (empty file) gives "", as does any read failure through the catch
            // below.
            return processName ?: ""
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (throwable: IOException) {
                throwable.printStackTrace()
            }
        }

        return ""
    }

    /**
     * 判断邮箱格式是否正确
     */
    fun isValidEmail(email: String): Boolean {
        if (TextUtils.isEmpty(email)) return false
        val regex = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*\$"
        return regex.toRegex().matches(email)
    }

    /**
     * 判断手机格式是否正确
     */
    fun isValidPhoneNumber(number: String): Boolean {
        if (TextUtils.isEmpty(number)) return false
        // The number must be exactly 11 digits, starting with 1 and then 2 to 9; for example
        // "13812345678" matches, while "11812345678" and a 10-digit number do not.
        val regex = "(12[0-9]|13[0-9]|14[0-9]|15[0-9]|16[0-9]|17[0-9]|18[0-9]|19[0-9])\\d{8}"
        return regex.toRegex().matches(number)
    }

    fun isValidIDCard(idCard: String): Boolean {
        if (TextUtils.isEmpty(idCard)) return false
        // Accepts 15 digits, 18 digits, or 17 digits followed by X or x.
        val regex = "(^\\d{15}\$)|(^\\d{18}\$)|(^\\d{17}(\\d|X|x)\$)"
        return regex.toRegex().matches(idCard)
    }

    /**
     * Expects an even number of hex digits; each pair makes one byte.
     */
    fun hexStringToByteArray(hexString: String): ByteArray {
        val len = hexString.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            // For "1F": digit('1')=1 shifted left 4 gives 16, plus digit('F')=15 gives 31.
            data[i / 2] = ((Character.digit(hexString[i], 16) shl 4) + Character.digit(hexString
            [i + 1], 16)).toByte()
            i += 2
        }
        return data
    }

    fun byteArrayToHexString(bytes: ByteArray): String {
        val result = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // Masking turns signed bytes into 0..255, so -1 becomes 255 and prints as "ff".
            val unsignedByte = b.toInt() and 0xFF
            // Pads single-digit values, so 10 gives "0a" and every byte takes two characters.
            if (unsignedByte < 16) {
                result.append("0")
            }
            result.append(Integer.toHexString(unsignedByte))
        }
        // Uppercasing with `Locale.US` gives "FF" and "0A" whatever the device locale is.
        return result.toString().uppercase(Locale.US)
    }

    /**
     * 获取存放项目文件文件夹，文件夹不存在则创建
     *
     * @return 文件或null
     */
    fun getExternalFileDirectory(aws: String): File? {
        // The result of `ensureFileDir` is ignored; callers get the directory, or null when
        // external storage gives none.
        return App.context.applicationContext.getExternalFilesDir(aws)
            ?.also { ensureFileDir(it) }
    }

    /**
     * Returns true only when this call created the directory; an existing directory or a null
     * argument gives false.
     */
    fun ensureFileDir(dir: File?): Boolean {
        if (dir == null) return false
        var mkdirs = false
        if (!dir.exists()) {
            mkdirs = dir.mkdirs()
            Logger.d("创建文件$mkdirs")
        } else if (dir.isFile) {
            val delete = dir.delete()
            Logger.e("删除同名文件$delete")
            mkdirs = dir.mkdirs()
            Logger.e("创建文件$mkdirs")
        }
        return mkdirs
    }

}
