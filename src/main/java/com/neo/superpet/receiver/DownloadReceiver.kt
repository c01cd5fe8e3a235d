/*
 * Handles DownloadManager broadcasts. On a completed download it queries that download's row by
 * id. If the status is successful, it posts DownloadDoneEvent with the id and the local file URI.
 * Every other status is only logged. The DownloadManager is fetched on the first broadcast and
 * cached in dm for later broadcasts to the same receiver instance. Notification clicks are
 * accepted and ignored.
 */
package com.neo.superpet.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.loge
import org.greenrobot.eventbus.EventBus

class DownloadReceiver : BroadcastReceiver() {
    private var dm: DownloadManager? = null
    override fun onReceive(context: Context?, intent: Intent?) {
        if (dm == null) {
            dm = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        }
        when (intent?.action) {
            DownloadManager.ACTION_DOWNLOAD_COMPLETE -> {
                // If the id extra is missing, the id defaults to 0.
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
                checkDownloadStatus(downloadId)
            }
            DownloadManager.ACTION_NOTIFICATION_CLICKED -> {

            }
        }
    }

    private fun checkDownloadStatus(downloadId: Long) {
        val query = DownloadManager.Query().setFilterById(downloadId)

        // When the cursor has no row for the id, nothing is posted; the cursor is closed in both
        // cases.
        dm?.query(query)?.also { cursor ->
            if (cursor.moveToFirst()) {
                val statusColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                val fileUriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)

                when (cursor.getInt(statusColumnIndex)) {
                    DownloadManager.STATUS_PAUSED -> {
                        // 下载暂停
                        loge(this, ">>>下载暂停")
                    }
                    DownloadManager.STATUS_PENDING -> {
                        // 下载延迟
                        loge(this, ">>>下载延迟")
                    }
                    DownloadManager.STATUS_RUNNING -> {
                        // 正在下载
                        loge(this, ">>>正在下载")
                    }
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        // 下载完成
                        val uriString: String = cursor.getString(fileUriIndex)
                        // Listeners receive the URI string exactly as it is read from the
                        // COLUMN_LOCAL_URI column.
                        EventBus.getDefault().post(EventConstant.DownloadDoneEvent(downloadId, uriString))
                    }
                    DownloadManager.STATUS_FAILED -> {
                        // 下载失败
                        loge(this, ">>>下载失败")
                    }
                }
            }
            cursor.close()
        }
    }
}
