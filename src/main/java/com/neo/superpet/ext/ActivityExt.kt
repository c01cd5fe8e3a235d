package com.neo.superpet.ext

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.clj.fastble.BleManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.neo.superpet.R
import com.neo.superpet.glide.GlideEngine
import com.neo.superpet.glide.LubanCompressEngine
import com.neo.superpet.ui.dialog.DefaultDialog
import com.tbruyelle.rxpermissions3.RxPermissions

/**
 * Tells the user a permission was refused and offers the app's system settings page.
 */
fun FragmentActivity.showOpenPermission(msg: String) {
    DefaultDialog(
        getString(R.string.title_apply_permission), msg, null,
        getString(R.string.cancel), getString(R.string.text_setting),
        onConfirmListener = {
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            )
        }
    ).show(supportFragmentManager, "OpenPermissionDialog")
}

@JvmName("showOpenPermissionIn")
fun showOpenPermission(activity: FragmentActivity, msg: String) = activity.showOpenPermission(msg)

/**
 * Says the login has expired; onRelogin runs on confirm. Back does not close it, and a dialog
 * already showing is not shown twice.
 */
fun FragmentActivity.showTokenInvalidDialog(onRelogin: () -> Unit) {
    if (supportFragmentManager.findFragmentByTag(TOKEN_INVALID_TAG) != null) return
    DefaultDialog(
        getString(R.string.text_token_timeout), getString(R.string.text_token_timeout_remind),
        confirmString = getString(R.string.text_relogin), onConfirmListener = onRelogin
    ).setCantCancel(false).show(supportFragmentManager, TOKEN_INVALID_TAG)
}

@JvmName("showTokenInvalidDialogIn")
fun showTokenInvalidDialog(activity: FragmentActivity, onRelogin: () -> Unit) =
    activity.showTokenInvalidDialog(onRelogin)

private const val TOKEN_INVALID_TAG = "TokenInvalidDialog"

/**
 * Gets what a Bluetooth scan needs, then runs onReady: the permissions (explained first, then
 * asked), location turned on (else the location settings open through locationLauncher) and
 * Bluetooth turned on (else bluetoothLauncher asks for it). The callers' launchers check again
 * when they return.
 */
fun requestBlePermission(
    activity: FragmentActivity,
    fm: FragmentManager,
    rxPermissions: RxPermissions,
    locationLauncher: ActivityResultLauncher<Void?>,
    bluetoothLauncher: ActivityResultLauncher<Void?>,
    onReady: () -> Unit
) {
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
    val checkDevice = {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            fm.showDefaultDialog(
                activity.getString(R.string.title_open_location),
                activity.getString(R.string.text_open_location_remind),
                activity.getString(R.string.cancel),
                activity.getString(R.string.text_to_open),
                confirmAction = { locationLauncher.launch(null) }
            )
        } else if (!BleManager.getInstance().isBlueEnable) {
            bluetoothLauncher.launch(null)
        } else {
            onReady()
        }
    }
    requestPermissions(
        activity, fm, rxPermissions, permissions,
        activity.getString(R.string.text_gps_bluetooth_permission_info), checkDevice
    )
}

/**
 * Gets the permission to read pictures (explained first, then asked) and runs onGranted.
 */
fun requestReadGallery(
    activity: FragmentActivity,
    fm: FragmentManager,
    rxPermissions: RxPermissions,
    onGranted: () -> Unit
) {
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    requestPermissions(
        activity, fm, rxPermissions, permissions,
        activity.getString(R.string.text_gallery_permission_info), onGranted
    )
}

/**
 * Runs onGranted at once when all permissions are held; else explains why in a dialog and asks.
 * A refusal offers the system settings.
 */
private fun requestPermissions(
    activity: FragmentActivity,
    fm: FragmentManager,
    rxPermissions: RxPermissions,
    permissions: Array<String>,
    reason: String,
    onGranted: () -> Unit
) {
    if (permissions.all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }) {
        onGranted()
        return
    }
    fm.showDefaultDialog(
        activity.getString(R.string.title_apply_permission),
        reason,
        activity.getString(R.string.text_holdon),
        activity.getString(R.string.confirm),
        confirmAction = {
            rxPermissions.request(*permissions).subscribe { granted ->
                if (granted) {
                    onGranted()
                } else {
                    activity.showOpenPermission(activity.getString(R.string.text_request_permission))
                }
            }
        }
    )
}

/**
 * Picks up to maxNum pictures from the gallery, compressed; onResultCallback gets them.
 */
fun FragmentActivity.selectPicture(
    maxNum: Int = 9,
    onResultCallback: (ArrayList<LocalMedia>?) -> Unit,
    onCancel: () -> Unit
) {
    PictureSelector.create(this)
        .openGallery(SelectMimeType.ofImage())
        .setImageEngine(GlideEngine.createGlideEngine())
        .setCompressEngine(LubanCompressEngine())
        .setMaxSelectNum(maxNum)
        .isDisplayCamera(false)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) = onResultCallback(result)

            override fun onCancel() = onCancel()
        })
}

@JvmName("selectPictureIn")
fun selectPicture(
    activity: FragmentActivity,
    maxNum: Int,
    onResultCallback: (ArrayList<LocalMedia>?) -> Unit,
    onCancel: () -> Unit
) = activity.selectPicture(maxNum, onResultCallback, onCancel)

/**
 * Picks one picture from the gallery; resultAction gets its file path (compressed when it
 * could be), denyAction runs when the user backs out.
 */
fun selectSinglePicture(
    activity: FragmentActivity,
    resultAction: (String?) -> Unit,
    denyAction: () -> Unit
) {
    PictureSelector.create(activity)
        .openGallery(SelectMimeType.ofImage())
        .setImageEngine(GlideEngine.createGlideEngine())
        .setCompressEngine(LubanCompressEngine())
        .setSelectionMode(SelectModeConfig.SINGLE)
        .isPreviewImage(false)
        .isDisplayCamera(false)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) =
                resultAction(result?.firstOrNull()?.filePath())

            override fun onCancel() = denyAction()
        })
}

/**
 * Takes a photo with the camera; resultAction gets its file path (compressed when it could be),
 * denyAction runs when no photo comes back.
 */
fun takePhoto(activity: FragmentActivity, resultAction: (String) -> Unit, denyAction: () -> Unit) {
    PictureSelector.create(activity)
        .openCamera(SelectMimeType.ofImage())
        .setCompressEngine(LubanCompressEngine())
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                val path = result?.firstOrNull()?.filePath()
                if (path.isNullOrEmpty()) denyAction() else resultAction(path)
            }

            override fun onCancel() = denyAction()
        })
}

private fun LocalMedia.filePath(): String? =
    if (compressPath.isNullOrEmpty()) realPath else compressPath
