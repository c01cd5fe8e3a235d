/*
 * Hosts the app's main screen: a bottom navigation bar drives a ViewPager2 whose four tabs change
 * only by tapping or through showPage. On start it checks storage permissions first and Bluetooth
 * second, and the presenter loads user info and checks for a new app version. Logout events and
 * token expiry clear the session and return to LoginActivity. A new version is downloaded with
 * DownloadManager; onDownloadDone matches the finished download by id, may first send the user to
 * the unknown-sources settings, and installApp opens the installer only when the file's package
 * name and signatures match the installed app.
 */
package com.neo.superpet

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.viewpager2.widget.ViewPager2
import com.clj.fastble.BleManager
import com.neo.superpet.adapter.MainNavigationAdapter
import com.neo.superpet.aws.iot.AWSIotOperation
import com.neo.superpet.aws.service.AWSFeederService
import com.neo.superpet.base.BaseMvpActivity
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.contracts.LocationContracts
import com.neo.superpet.ext.loge
import com.neo.superpet.ext.showDefaultDialog
import com.neo.superpet.mvp.contact.MainContact
import com.neo.superpet.mvp.model.bean.UserInfoBody
import com.neo.superpet.mvp.model.bean.VersionBody
import com.neo.superpet.mvp.presenter.MainPresenter
import com.neo.superpet.ui.activity.LoginActivity
import com.neo.superpet.ui.dialog.DefaultDialog
import com.neo.superpet.ui.dialog.NewVersionDialog
import com.neo.superpet.utils.DataManager
import kotlinx.android.synthetic.main.activity_main.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class MainActivity : BaseMvpActivity<MainContact.View, MainContact.Presenter>(),
    MainContact.View {

    /**
     * Distinct request codes let onRequestPermissionsResult tell the storage request from the
     * Bluetooth request.
     */
    companion object {
        const val REQUEST_CODE_PERMISSION_STORAGE = 273
        const val REQUEST_BLUETOOTH_CONNECT = 274
    }

    /**
     * showOpenGpsLocationDialog launches this launcher and this callback can reopen that dialog,
     * so the prompt repeats while GPS stays off and the user keeps confirming.
     */
    private val launcherLocation: ActivityResultLauncher<Void?> =
        registerForActivityResult(LocationContracts()) {
            if (!checkGPSIsOpen()) {
                showOpenGpsLocationDialog()
            }
        }

    // Retry the install once the user returns from the unknown-sources settings screen having
    // allowed it
    private val installLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // canRequestPackageInstalls exists only from API 26, so the version check must come
            // before it.
            if (it.resultCode == RESULT_OK || (Build.VERSION.SDK_INT >= 26 && packageManager.canRequestPackageInstalls())) {
                downloadUri?.let { uri ->
                    installApp(uri)
                }
            }
        }

    /**
     * Fetched lazily on the first downloadApk call and reused after that.
     */
    private var mDownloadManager: DownloadManager? = null
    /**
     * Kept as a field so showTokenInvalid reuses one dialog and can tell whether it is already
     * showing.
     */
    var tokenInvalidDialog: DefaultDialog? = null

    override fun createPresenter(): MainContact.Presenter {
        return MainPresenter()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_main
    }

    override fun initData() {
        // A null tint list shows the menu icons in their own colours instead of a tint.
        main_bottom_navigation.itemIconTintList = null
        // Swiping is off, so the page changes only through the bottom bar or showPage.
        main_viewpager.isUserInputEnabled = false
        main_viewpager.adapter = MainNavigationAdapter(this)
        // ViewPager2 keeps up to this many pages alive on each side of the current one, so tab
        // fragments are not recreated on switch.
        main_viewpager.offscreenPageLimit = 15
        // Keeps the bottom bar in step with page changes made in code, such as showPage. This
        // assumes page position equals menu item index.
        main_viewpager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    main_bottom_navigation.menu.getItem(position).isChecked = true
                }
            }
        )
        main_bottom_navigation.setOnItemSelectedListener { item ->
            item.isChecked = true
            when (item.itemId) {
                R.id.main_bottom_device -> {
                    main_viewpager.currentItem = 0
                    item.isChecked = true
                }
                R.id.main_bottom_pet -> {
                    main_viewpager.currentItem = 1
                }
                R.id.main_bottom_scene -> {
                    main_viewpager.currentItem = 2
                }
                R.id.main_bottom_profile -> {
                    main_viewpager.currentItem = 3
                }
            }
            // Returning false tells BottomNavigationView not to mark the item as selected itself.
            // Selection then comes from the manual isChecked calls and the page callback.
            false
        }

        // Starts the permission chain; the Bluetooth check runs only after the storage step ends.
        checkPermissions()

    }

    /**
     * Acts only while Bluetooth is off. API 31+ needs the BLUETOOTH_CONNECT runtime permission and
     * older versions use BLUETOOTH. If the permission is held, Bluetooth is enabled at once;
     * otherwise onRequestPermissionsResult enables it after the user grants.
     */
    private fun checkBluetoothPermission() {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Manifest.permission.BLUETOOTH_CONNECT
        } else {
            Manifest.permission.BLUETOOTH
        }
        if (!BleManager.getInstance().isBlueEnable) {
            if (ContextCompat.checkSelfPermission(
                    this@MainActivity,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this@MainActivity,
                    arrayOf(permission),
                    REQUEST_BLUETOOTH_CONNECT
                )
            } else {
                BleManager.getInstance().enableBluetooth()
            }
        }
    }

    /**
     * Each storage permission already granted goes straight to onPermissionGranted, and the
     * missing ones are requested together after an explanatory dialog. With both already granted,
     * AWSIotOperation init runs twice, once for each.
     */
    private fun checkPermissions() {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val applyPermissions: MutableList<String> = ArrayList()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this@MainActivity,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                onPermissionGranted(permission)
            } else {
                applyPermissions.add(permission)
            }
        }
        if (applyPermissions.isNotEmpty()) {
            showDefaultDialog(
                supportFragmentManager,
                getString(R.string.title_apply_permission),
                getString(R.string.text_iot_permission_info),
                getString(R.string.text_holdon),
                getString(R.string.confirm)
            ) {
                ActivityCompat.requestPermissions(
                    this@MainActivity,
                    applyPermissions.toTypedArray(),
                    REQUEST_CODE_PERMISSION_STORAGE
                )
            }
        } else {
            // Reached only when nothing was missing. Otherwise the Bluetooth check comes from
            // onRequestPermissionsResult.
            checkBluetoothPermission()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSION_STORAGE) {
            // An empty result array means the request was interrupted. The Bluetooth check is then
            // skipped too.
            if (grantResults.isNotEmpty()) {
                for (i in grantResults.indices) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        // grantResults and permissions are parallel arrays, so index i pairs each
                        // result with its permission.
                        onPermissionGranted(permissions[i])
                    }
                }
                checkBluetoothPermission()
            }
        } else if (requestCode == REQUEST_BLUETOOTH_CONNECT) {
            if (grantResults.isNotEmpty()) {
                // Only one permission was requested under this code, so the first result is the
                // only one.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    BleManager.getInstance().enableBluetooth()
                } else {
                    showError(getString(R.string.text_open_bluetooth))
                }
            }
        }
    }

    private fun onPermissionGranted(permission: String) {
        when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!checkGPSIsOpen()) {
                        showOpenGpsLocationDialog()
                    }
                }
            }
            // Either storage permission triggers the same IoT init.
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE -> {
                AWSIotOperation.getInstance()?.init()
            }
        }
    }

    private fun showOpenGpsLocationDialog() {
        showDefaultDialog(
            supportFragmentManager,
            getString(R.string.title_open_location),
            getString(R.string.text_open_location_remind),
            confirmText = getString(R.string.text_to_open)
        ) {
            launcherLocation.launch(null)
        }
    }

    private fun checkGPSIsOpen(): Boolean {
        val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider counts; network-based location does not make this true.
        return locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
    }

    override fun initView() {
        super.initView()
        setLightStatBar(isLightMode = true, isClearAll = true)
    }

    override fun start() {
        // Both calls go through the presenter, which answers through updateUserInfo and
        // updateVersion.
        mPresenter?.loadUserInfo()
        mPresenter?.checkAppVersion()
    }

    // Back key sends the app to the background instead of closing it
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun showTokenInvalid() {
        // showNow commits at once, so isAdded is true right after the first show and repeated
        // token-expiry calls return here.
        tokenInvalidDialog?.let {
            if (it.isAdded) {
                return
            }
        }
        if (tokenInvalidDialog == null) {
            // Built once and not cancelable. Confirm stops the AWS service, disconnects IoT,
            // clears stored data and replaces this screen with login.
            tokenInvalidDialog = DefaultDialog(
                getString(R.string.text_token_timeout),
                getString(R.string.text_token_timeout_remind),
                confirmString = getString(R.string.text_relogin),
                onConfirmListener = {
                    val intent = Intent(this@MainActivity, AWSFeederService::class.java)
                    intent.putExtra("extra_aws_cmd", AWSFeederService.CMD_TO_DISCONNECT)
                    stopService(intent)
                    AWSIotOperation.getInstance()!!.disconnectAll()
                    DataManager.logout()
                    startActivity(Intent(this, LoginActivity::class.java))
                    finish()
                }).apply {
                setCancelable(false)
            }
        }
        tokenInvalidDialog?.showNow(supportFragmentManager, "TokenInvalidDialog")
    }

    fun showPage(index: Int) {
        // With no adapter the count is 0, so every index is rejected. With 4 pages, index 4 or -1
        // returns and index 3 shows the last page without animation.
        val count = main_viewpager.adapter?.itemCount ?: 0
        if (index >= count || index < 0) {
            return
        }
        main_viewpager.setCurrentItem(index, false)
    }

    override fun updateUserInfo(userInfoBody: UserInfoBody) {
        // The user info and token become app-wide state that later calls read through App.
        App.userInfo = userInfoBody
        App.token = userInfoBody.token
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: EventConstant.LogoutEvent) {
        // Clears the same App state that updateUserInfo sets, then opens login and finishes this
        // activity.
        App.token = ""
        App.userInfo = null
        App.hasLogin = false
        App.indexHealth = -1
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loge("on new intent")
    }

    override fun updateVersion(bean: VersionBody?) {
        // A null bean shows nothing. Confirming the dialog starts the download of the file at
        // bean.path.
        bean?.let {
            val newVersionDialog = NewVersionDialog(bean) {
                downloadApk("http://api.vendor.example/${bean.path}")
            }
            newVersionDialog
                .setCantCancel(false)
                .showNow(supportFragmentManager, "NewVersionDialog")
        }
    }

    /**
     * Holds the id returned by enqueue, or 0 before any download. onDownloadDone compares against
     * it to ignore other downloads.
     */
    private var downloadId: Long = 0
    /**
     * Allows Wi-Fi and mobile data, roaming included, and keeps the notification after completion.
     * The file goes to the public Downloads folder under the URL's last path segment.
     */
    private fun downloadApk(apkUrl: String) {
        if (mDownloadManager == null) {
            mDownloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        }
        val request = DownloadManager.Request(Uri.parse(apkUrl))
        request.setAllowedNetworkTypes(
            DownloadManager.Request.NETWORK_WIFI
                    or DownloadManager.Request.NETWORK_MOBILE
        )
        request.setAllowedOverRoaming(true)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setTitle(resources.getString(R.string.app_name))
        request.setDescription(getString(R.string.text_downlaoding_apk))
        request.setVisibleInDownloadsUi(true)
        request.allowScanningByMediaScanner()
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            parseName(apkUrl)
        )
        downloadId = mDownloadManager?.enqueue(request) ?: 0
    }

    private fun parseName(url: String): String {
        val list = url.split("/")
        // Splitting "host/files/app-2.apk" on "/" gives a last segment of "app-2.apk", which
        // becomes the file name.
        return if (list.isNotEmpty()) list[list.size - 1] else System.currentTimeMillis()
            .toString() + ".apk"
    }

    /**
     * Set only for a download whose id matches downloadId.
     */
    private var downloadUri: String? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadDone(event: EventConstant.DownloadDoneEvent) {
        loge("event: download done  $downloadId   ${event.downloadId}  ${event.localUri}")
        // The event carries the id of whichever download finished, so only this activity's own
        // download is acted on.
        if (event.downloadId == downloadId) {
            // Kept so installLauncher can retry the install after the settings screen returns.
            downloadUri = event.localUri
            // From API 26 the app needs the user's permission to install packages. If that is
            // missing, the settings screen opens and installLauncher retries with downloadUri.
            if (Build.VERSION.SDK_INT >= 26 && !packageManager.canRequestPackageInstalls()) {
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                installLauncher.launch(intent)
            } else {
                installApp(event.localUri)
            }
        }
    }

    /**
     * path is a URI string, and its path part becomes the File. Nothing happens unless external
     * storage is mounted, the file exists and hasSameSignature passes.
     */
    private fun installApp(path: String) {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            //apk文件的本地路径
            val oriFile = Uri.parse(path).path?.let {
                File(it)
            }
            if (oriFile != null && oriFile.exists() && hasSameSignature(oriFile)) {
                //会根据用户的数据类型打开android系统相应的Activity。
                val intent = Intent(Intent.ACTION_VIEW)

                intent.addCategory(Intent.CATEGORY_DEFAULT) //为这个Intent添加一个纯净的新的category

                //判读版本是否在7.0以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //临时添加一个读取uri的权限
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    val contentUri = FileProvider.getUriForFile(
                        this,
                        "$packageName.fileprovider",
                        oriFile
                    )
                    intent.setDataAndType(
                        contentUri,
                        "application/vnd.android.package-archive"
                    )
                } else {
                    intent.setDataAndType(
                        Uri.fromFile(oriFile),
                        "application/vnd.android.package-archive"
                    )
                    // Without a content URI there is nothing to grant, and the flag starts the
                    // installer as a new task.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Reads the package info of the APK file. A null result, for a file that cannot be parsed, or
     * a different package name gives false. Signatures are compared as sets, so their order does
     * not matter. An empty set from the APK gives false even if the installed set is also empty.
     */
    @Suppress("DEPRECATION")
    private fun hasSameSignature(apk: File): Boolean {
        val flags = PackageManager.GET_SIGNATURES
        val archive = packageManager.getPackageArchiveInfo(apk.path, flags) ?: return false
        if (archive.packageName != packageName) {
            return false
        }
        val archiveSignatures = archive.signatures?.toSet().orEmpty()
        val installedSignatures =
            packageManager.getPackageInfo(packageName, flags).signatures?.toSet().orEmpty()
        return archiveSignatures.isNotEmpty() && archiveSignatures == installedSignatures
    }
}
