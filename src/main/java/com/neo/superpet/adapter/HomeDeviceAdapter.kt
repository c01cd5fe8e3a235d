/*
 * Binds home-screen device cards with the product and device names, a connection state shown
 * through an icon, a label and the row's alpha, and the device image loaded with Glide. The card
 * also shows the device's last reading, which is read back as JSON from Preference under the key
 * "log" followed by the MAC. Any exception while reading, casting or parsing that entry switches
 * the card to its empty-log box. parseDate turns the reading's time into a "today" or "yesterday"
 * label with the hour, or into a full formatted date.
 */
package com.neo.superpet.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.neo.superpet.R
import com.neo.superpet.ext.format
import com.neo.superpet.ext.formatNumber
import com.neo.superpet.ext.getEndTimestamp
import com.neo.superpet.ext.getFirstTimestamp
import com.neo.superpet.mvp.model.bean.DeviceInfoBody
import com.neo.superpet.mvp.model.bean.LogInfoBody
import com.neo.superpet.utils.Preference
import com.neo.superpet.utils.TypefaceHelper

/**
 * A different layout can be passed in, as long as it has the same view ids that convert looks up.
 */
class HomeDeviceAdapter(val layoutId: Int = R.layout.item_home_device) :
    BaseQuickAdapter<DeviceInfoBody, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: DeviceInfoBody) {
        holder.setText(R.id.item_device_name, item.productName)
            .setText(R.id.item_device_nickname, item.deviceName)

        val onlineView = holder.getView<AppCompatTextView>(R.id.item_device_online)
        val statusView = holder.getView<AppCompatImageView>(R.id.item_device_status)
        // Only devices with isIOT 1 show online state. Any other value shows the disconnected icon
        // at full row alpha.
        when (item.isIOT) {
            1 -> {
                statusView.setImageResource(R.mipmap.ic_home_power_on)
                // Online 0 shows the offline label, hides the icon while keeping its space, and
                // dims the row to 0.6. Online 1 shows the icon at full alpha. Any other value dims
                // the row and shows neither.
                when (item.online) {
                    0 -> {
                        onlineView.visibility = View.VISIBLE
                        statusView.visibility = View.INVISIBLE
                        holder.itemView.alpha = 0.6f
                    }
                    1 -> {
                        holder.itemView.alpha = 1f
                        onlineView.visibility = View.GONE
                        statusView.visibility = View.VISIBLE
                    }
                    else -> {
                        holder.itemView.alpha = 0.6f
                        onlineView.visibility = View.GONE
                        statusView.visibility = View.INVISIBLE
                    }
                }
            }
            else -> {
                holder.itemView.alpha = 1f
                statusView.setImageResource(R.mipmap.ic_disconnected)
                onlineView.visibility = View.GONE
                statusView.visibility = View.VISIBLE
            }
        }

        Glide.with(context).load(item.onlineUrl)
            .into(holder.getView<AppCompatImageView>(R.id.item_device_image))

        // The log views are reset to their "has log" state on every bind, so a recycled holder
        // that last showed the empty box switches back. The catch block reverses this, while the
        // estimate view stays hidden in both paths.
        try {
            holder.getView<View>(R.id.item_device_empty_log_box).visibility = View.GONE
            holder.getView<View>(R.id.item_device_estimate).visibility = View.GONE
            holder.getView<View>(R.id.item_device_log_box).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.item_device_number).typeface =
                TypefaceHelper.get(context)

            val gson = Gson()
            val keyName = String.format("log%s", item.mac)
            // A missing key gives null, the cast to String then throws, and control falls into the
            // catch, which shows the empty-log box.
            val json = Preference.getAll()[keyName] as String
            val body: LogInfoBody = gson.fromJson(json, LogInfoBody::class.java)
            // The reading is fixed to two decimals before formatNumber runs, so 12.5 becomes
            // "12.50".
            val formatNumber = String.format("%.2f", body.number?.toFloat())
            // deviceTime is in seconds and is multiplied by 1000 for parseDate. A null time
            // becomes 0.
            holder.setText(R.id.item_device_number, formatNumber(formatNumber))
                .setText(R.id.item_device_unit, body.unit)
                .setText(
                    R.id.item_device_date,
                    parseDate((body.deviceTime ?: 0) * 1000L)
                )
        } catch (e: Exception) {
            holder.getView<View>(R.id.item_device_empty_log_box).visibility = View.VISIBLE
            holder.getView<View>(R.id.item_device_log_box).visibility = View.GONE
        }
    }

    /**
     * Today's window runs from getFirstTimestamp() to getEndTimestamp(). Yesterday uses the same
     * pair with offset -1, and today is tested first. A reading at 08:15 today gives the today
     * text plus "08:15"; anything outside both windows uses format's default pattern.
     */
    private fun parseDate(date: Long): String {
        val time = format(date, "HH:mm")
        val todayTime = getFirstTimestamp()
        val yesterdayTime = getFirstTimestamp(-1)

        return when {
            date <= getEndTimestamp() && todayTime <= date -> {
                "${context.getString(R.string.text_today)} $time"
            }
            //昨天
            date <= getEndTimestamp(-1) && yesterdayTime <= date -> {
                "${context.getString(R.string.text_yesterday)} $time"
            }
            else -> {
                format(date)
            }
        }
    }
}
