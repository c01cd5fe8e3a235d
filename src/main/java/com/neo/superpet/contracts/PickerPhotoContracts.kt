/*
 * Opens the gallery picker for images, allowing several when input is true, and turns the returned
 * Intent into a list of Uris. Cancellation or a failed read yields an empty list.
 */
package com.neo.superpet.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContract

class PickerPhotoContracts : ActivityResultContract<Boolean, List<Uri>>() {

    private var multiple = false

    override fun createIntent(context: Context, input: Boolean): Intent {
        // Kept for parseResult, which gets no input. The flag from the most recent createIntent
        // decides how the result is read.
        multiple = input
        return Intent(Intent.ACTION_PICK)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
            .apply { type = "image/*" }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
        val uriList = mutableListOf<Uri>()
        if (resultCode == Activity.RESULT_OK){
            try {
                // Multi-select results arrive in clipData. If clipData is absent even in multiple
                // mode, the single data Uri is used instead.
                if (multiple && intent?.clipData != null){
                    val clipData = intent?.clipData
                    for (i in 0 until (clipData?.itemCount ?: 0)){
                        val item = clipData?.getItemAt(i)
                        uriList.add(item?.uri!!)
                    }

                } else {
                    intent!!.data!!
                        .let { uriList.add(it) }
                }
            } catch (e : Exception){
                e.printStackTrace()
            }
        }

        return uriList
    }
}
