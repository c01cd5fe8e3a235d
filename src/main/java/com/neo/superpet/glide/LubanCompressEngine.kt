package com.neo.superpet.glide

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * The picture selector's compressor, backed by Luban. Each picture is compressed on its own into
 * the app's cache dir "compress", and its result reported under the key the selector gave it:
 * the path for a file Uri, the Uri text otherwise. A failed picture is reported with a null path,
 * so the selector keeps the original.
 */
class LubanCompressEngine : CompressFileEngine {

    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>?,
        call: OnKeyValueResultCallbackListener?
    ) {
        val targetDir = File(context.cacheDir, "compress").absolutePath
        source?.forEach { uri ->
            val key = if (uri.scheme == "file") uri.path else uri.toString()
            Luban.with(context)
                .load(uri)
                .ignoreBy(100)
                .setTargetDir(targetDir)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(file: File) {
                        call?.onCallback(key, file.absolutePath)
                    }

                    override fun onError(e: Throwable) {
                        call?.onCallback(key, null)
                    }
                })
                .launch()
        }
    }
}
