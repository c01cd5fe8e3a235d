/*
 * Shows the installed version, asks the presenter for a newer one and, when the user accepts,
 * downloads the package through the system download manager and installs it. A click on the update
 * box calls checkAppVersion, and the presenter answers through updateVersion. The dialog's action
 * enqueues the download and records its id. A download-done event carrying that id stores the
 * file's URI and either starts the install or first opens the unknown-sources settings, whose
 * result retries the install from the stored URI. The install goes ahead only when the file exists
 * and carries this app's package name and signatures.
 */
package com.neo.superpet.ui.activity

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.FileProvider

import com.neo.superpet.R
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.loge
import com.neo.superpet.mvp.contact.AboutContact
import com.neo.superpet.mvp.model.bean.VersionBody
import com.neo.superpet.mvp.presenter.AboutPresenter
import com.neo.superpet.ui.dialog.NewVersionDialog

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AboutActivity : BaseToolbarActivity<AboutContact.View, AboutContact.Presenter>(),
    AboutContact.View {

    /**
     * Local URI of the last matching finished download, set in onDownloadDone so that
     * installLauncher's callback can retry the install.
     */
    private var downloadUri: String? = null
    /**
     * Id returned by enqueue; download-done events with any other id are ignored. It stays 0 until
     * a download is enqueued.
     */
    private var downloadId = 0L
    private var mDownloadManager: DownloadManager? = null

    /**
     * Registered as a property initializer because registration must happen before the activity is
     * started. An OK result from the unknown-sources settings screen, or the install allowed there,
     * retries the install with the last completed download.
     */
    private val installLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.canRequestPackageInstalls())) {
            if (downloadUri != null) {
                installApp(downloadUri!!)
            }
        }
    }

    override fun getContentView() = R.layout.activity_about_layout

    override fun createPresenter() = AboutPresenter()

    override fun start() {}

    override fun initData() {
        setToolBarCenterTitle(getString(R.string.text_about))
        initEvents()
    }

    private fun initEvents() {
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
        findViewById<AppCompatTextView>(R.id.about_version_name).text =
            "${getString(R.string.text_current_version)}：v${info.versionName}"

        findViewById<LinearLayoutCompat>(R.id.setting_update_box).setOnClickListener {
            mPresenter?.checkAppVersion()
        }
    }

    /**
     * While the tips view is not yet visible, a result only reveals it and returns. A dialog
     * appears for a non-null result only once the tips are showing.
     */
    override fun updateVersion(bean: VersionBody?) {
        if (findViewById<AppCompatTextView>(R.id.about_version_tips).visibility != View.VISIBLE) {
            findViewById<AppCompatTextView>(R.id.about_version_tips).visibility = View.VISIBLE
            return
        }
        if (bean != null) {
            NewVersionDialog(bean) {
                startDownloadApk("http://api.vendor.example/${bean.path}")
            }.setCantCancel(false).showNow(supportFragmentManager, "AboutNewVersionDialog")
        }
    }

    private fun startDownloadApk(apkUrl: String) {
        // init downloader
        if (mDownloadManager == null) {
            mDownloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        }
        // Wi-Fi and mobile networks are allowed, roaming included. The notification stays after
        // completion, and the file lands in the public Downloads folder under the URL's last path
        // segment.
        val request = DownloadManager.Request(Uri.parse(apkUrl))
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setAllowedOverRoaming(true)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        request.setTitle(resources.getString(R.string.app_name))
        request.setDescription(getString(R.string.text_downloading_apk))
        request.setVisibleInDownloadsUi(true)
        request.allowScanningByMediaScanner()
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, parseName(apkUrl))
        // Keeping the id is what lets onDownloadDone recognise this download among others.
        downloadId = mDownloadManager?.enqueue(request) ?: 0L
    }

    /**
     * Takes the text after the last slash; for example, a URL ending in /files/app-2.apk gives
     * app-2.apk.
     */
    private fun parseName(url: String): String {
        val list = url.split("/")
        if (list.isNotEmpty()) {
            return list[list.size - 1]
        }
        return "${System.currentTimeMillis()}.apk"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadDone(event: EventConstant.DownloadDoneEvent) {
        loge("event: download done  $downloadId   ${event.downloadId}  ${event.localUri}")
        if (event.downloadId == downloadId) {
            downloadUri = event.localUri
            // From Android 8, installing another package needs the per-app unknown-sources
            // permission. Without it the settings screen opens and the install waits for
            // installLauncher's result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !packageManager.canRequestPackageInstalls()) {
                installLauncher.launch(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES))
                return
            }
            installApp(event.localUri)
        }
    }

    private fun installApp(path: String) {
        // Installs only when external storage is mounted, the downloaded file is present on disk
        // and hasSameSignature passes; otherwise it does nothing.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val file = Uri.parse(path).path?.let { File(it) }
            if (file != null && file.exists() && hasSameSignature(file)) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // From Android 7 a file URI may not leave the app, so the file goes out as a
                // FileProvider content URI with a read grant, and the authority must match the
                // provider the app declares. Older versions take the plain file URI and a new-task
                // flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    val contentUri = FileProvider.getUriForFile(
                        this,
                        packageName + ".fileprovider",
                        file
                    )
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Accepts the archive only when it parses, names this same package, and has a non-empty
     * signature set equal to the installed app's; any null along the way gives false.
     */
    @Suppress("DEPRECATION")
    private fun hasSameSignature(file: File): Boolean {
        val archive = packageManager.getPackageArchiveInfo(file.path, PackageManager.GET_SIGNATURES) ?: return false
        if (archive.packageName != packageName) return false
        val installed = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        val archiveSignatures = archive.signatures ?: return false
        val installedSignatures = installed.signatures ?: return false
        return archiveSignatures.isNotEmpty() && archiveSignatures.toSet() == installedSignatures.toSet()
    }

}
