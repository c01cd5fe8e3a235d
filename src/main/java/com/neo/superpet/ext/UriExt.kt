package com.neo.superpet.ext

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import com.neo.superpet.App
import java.io.File

/**
 * The file behind the uri. A content uri is copied into the cache dir first, since its data may
 * have no path of its own; the copy is named after its MIME type (jpg when unknown).
 */
fun Uri.uri2File(): File {
    if (scheme == ContentResolver.SCHEME_FILE) return File(path!!)
    val resolver = App.context.contentResolver
    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(this)) ?: "jpg"
    val file = File(App.context.cacheDir, "upload_${System.currentTimeMillis()}.$extension")
    resolver.openInputStream(this)!!.use { input ->
        file.outputStream().use { input.copyTo(it) }
    }
    return file
}
