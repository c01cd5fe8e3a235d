/*
 * Lists BLE scan results, labelling each device with the product name and the last four hex digits
 * of its MAC. Every row loads the same product image URL given to the constructor.
 */
package com.neo.superpet.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clj.fastble.data.BleDevice
import com.neo.superpet.R
import com.neo.superpet.glide.GlideUtils

class ScanResultAdapter(private val mProductName: String? = null, private val productImage: String) :
    BaseQuickAdapter<BleDevice, BaseViewHolder>(R.layout.item_scan_device) {


    override fun convert(helper: BaseViewHolder, item: BleDevice) {
        val mac = item.mac
        // The colons are removed first, so "AA:BB:CC:DD:EE:FF" gives "AABBCCDDEEFF", and the last
        // four characters are "EEFF".
        val cleanedMac = mac.replace(":", "")
        // Needs at least four characters after the colons are stripped, or substring throws.
        val lastFourChars = cleanedMac.substring(cleanedMac.length - 4)
        // When mProductName is null, the string template prints "null(EEFF)".
        helper.setText(R.id.item_scan_device_name, "$mProductName(${lastFourChars})")
        val deviceImage = helper.getView<AppCompatImageView>(R.id.item_scan_device_image)
        GlideUtils.loadImageView(productImage, deviceImage)
    }
}
