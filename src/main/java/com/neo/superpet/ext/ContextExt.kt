package com.neo.superpet.ext

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.google.gson.GsonBuilder
import com.neo.superpet.R
import com.neo.superpet.adapter.CityListDeserializer
import com.neo.superpet.mvp.model.bean.CityList
import com.neo.superpet.ui.dialog.SingleWheelDialog
import com.neo.superpet.ui.dialog.TimeDialog
import java.io.IOException

fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

@JvmName("showToastIn")
fun showToast(context: Context, msg: String) = context.showToast(msg)

/**
 * Wheel of values with a unit; subDataArr holds the text shown beside each value and is passed
 * to onClose as the third argument. The defaults are the feeder's portions, 1 to 10, each about
 * 7 g.
 */
fun Context.showSingleWheelDialog(
    fm: FragmentManager,
    title: String = getString(R.string.text_choose_number),
    dataArr: List<String> = (1..10).map { it.toString() },
    unit: String = "",
    subDataArr: List<String> = (1..10).map { getString(R.string.text_about_g).format((it * 7).toString()) },
    tag: String? = null,
    onClose: ((position: Int, value: String, subValue: String) -> Unit)? = null
) {
    SingleWheelDialog(title, dataArr, unit, subDataArr, onClose)
        .show(fm, tag ?: SingleWheelDialog::class.java.name)
}

@JvmName("showSingleWheelDialogIn")
fun showSingleWheelDialog(
    context: Context,
    fm: FragmentManager,
    title: String,
    dataArr: List<String>,
    unit: String,
    subDataArr: List<String>,
    tag: String?,
    onClose: ((position: Int, value: String, subValue: String) -> Unit)?
) = context.showSingleWheelDialog(fm, title, dataArr, unit, subDataArr, tag, onClose)

/**
 * Hour, minute and second wheels; onConfirm gets the chosen (hour, minute, second).
 */
fun Context.showTimeDialog(
    fm: FragmentManager,
    title: String,
    tag: String? = null,
    onConfirm: (hour: Int, minute: Int, second: Int) -> Unit
) {
    TimeDialog(title, onConfirm = onConfirm).show(fm, tag ?: TimeDialog::class.java.name)
}

@JvmName("showTimeDialogIn")
fun showTimeDialog(
    context: Context,
    fm: FragmentManager,
    title: String,
    tag: String?,
    onConfirm: (hour: Int, minute: Int, second: Int) -> Unit
) = context.showTimeDialog(fm, title, tag, onConfirm)

/**
 * Reads the city list from a JSON file in assets; null when it can't be read.
 */
fun fromAssets(context: Context, fileName: String): CityList? {
    return try {
        val json = context.assets.open(fileName).bufferedReader().use { it.readText() }
        GsonBuilder().registerTypeAdapter(CityList::class.java, CityListDeserializer())
            .create()
            .fromJson(json, CityList::class.java)
    } catch (e: IOException) {
        null
    }
}
