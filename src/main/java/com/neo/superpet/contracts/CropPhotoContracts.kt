/*
 * Starts an external crop activity for a chosen image and names where the cropped JPEG should be
 * written. createIntent creates the output target and stores it in three fields, and parseResult
 * later reads them, so both must run on the same instance in that order. On success the stored
 * CropResultEntry is returned; otherwise null is returned.
 */
package com.neo.superpet.contracts

import android.app.Activity
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.contentValuesOf

import com.neo.superpet.mvp.model.bean.CropEntry
import com.neo.superpet.mvp.model.bean.CropResultEntry

import java.io.File

class CropPhotoContracts : ActivityResultContract<CropEntry, CropResultEntry?>() {

    /**
     * Result built by createIntent and returned unchanged by parseResult on RESULT_OK.
     */
    private var output: CropResultEntry? = null

    /**
     * Set only on API 29+, where a MediaStore row exists before cropping and has to be removed if
     * the crop does not finish.
     */
    private var pendingUri: Uri? = null

    /**
     * Taken from the application Context so that parseResult, which receives no Context, can
     * delete the pending row.
     */
    private var resolver: ContentResolver? = null

    override fun createIntent(context: Context, input: CropEntry): Intent {
        val type = context.contentResolver.getType(input.uri!!)
        // The extension follows the source MIME type, for example image/png gives
        // IMG_<millis>.png.
        val fileName = "IMG_${System.currentTimeMillis()}.${MimeTypeMap.getSingleton().getExtensionFromMimeType(type)}"

        // API 29+ writes into DCIM through MediaStore with RELATIVE_PATH. Older versions use a
        // plain file in the app's external cache directory, which is not removed on cancel.
        val uri = if (Build.VERSION.SDK_INT >= 29) {
            val values = contentValuesOf(
                Pair(MediaStore.Images.Media.DISPLAY_NAME, fileName),
                Pair(MediaStore.Images.Media.MIME_TYPE, type),
                Pair(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            )
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        } else {
            Uri.fromFile(File(context.externalCacheDir!!.absolutePath, fileName))
        }

        output = CropResultEntry(uri, fileName)
        pendingUri = if (Build.VERSION.SDK_INT >= 29) uri else null
        resolver = context.applicationContext.contentResolver

        return Intent("com.android.camera.action.CROP")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setDataAndType(input.uri, "image/*")
            .putExtra("outputX", input.outputX)
            .putExtra("outputY", input.outputY)
            .putExtra("aspectX", input.aspectX)
            .putExtra("aspectY", input.aspectY)
            .putExtra("scale", true)
            .putExtra("crop", true)
            .putExtra("return-data", false)
            .putExtra("noFaceDetection", true)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            .apply {
                // On API 29+ the output Uri also goes in clipData with write permission, so the
                // crop app may write into the MediaStore row.
                if (Build.VERSION.SDK_INT >= 29) {
                    clipData = ClipData.newRawUri(null, uri)
                    addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                }
            }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CropResultEntry? {
        return if (resultCode == Activity.RESULT_OK){
            output
        } else {
            // Cancel or failure drops the pre-inserted row. Below API 29 pendingUri is null, so
            // nothing is deleted.
            pendingUri?.let { resolver?.delete(it, null, null) }
            null
        }
    }

}
