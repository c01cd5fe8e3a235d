/*
 * Shows the settings for one device passed in as a parcelable extra, and lets the user rename it,
 * unbind it or view its firmware version. start() puts the DeviceInfoBody into the intent, and
 * initView() reads it back into deviceInfo, which every later handler reads. A new name comes back
 * from EditActivity through editNicknameLauncher, goes to the presenter, and is applied locally in
 * updateSuccess. Unbinding also goes to the presenter first. The device-side unbind, the cache
 * cleanup and the return to MainActivity happen only in updateUnbindSuccess.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import com.neo.superpet.MainActivity
import com.neo.superpet.R
import com.neo.superpet.aws.WaterAWSManager
import com.neo.superpet.aws.service.AWSFeederService
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.showDefaultDialog
import com.neo.superpet.mvp.contact.DeviceSettingContact
import com.neo.superpet.mvp.model.bean.DeviceInfoBody
import com.neo.superpet.mvp.model.bean.EnumProductCode
import com.neo.superpet.mvp.presenter.DeviceSettingPresenter
import com.neo.superpet.utils.DataManager
import com.neo.superpet.utils.Preference
import com.neo.superpet.widget.CellView
import org.greenrobot.eventbus.EventBus

class DeviceSettingActivity : BaseToolbarActivity<DeviceSettingContact.View, DeviceSettingContact.Presenter>(),
    DeviceSettingContact.View {
    companion object {
        /**
         * The same key is written by start() and read back by initView(), so the two must stay in
         * step.
         */
        const val EXTRA_DEVICE_INFO = "extra_device_info"
        fun start(context: Context, deviceInfoBody: DeviceInfoBody) {
            val intent = Intent(context, DeviceSettingActivity::class.java)
            intent.putExtra(EXTRA_DEVICE_INFO, deviceInfoBody)
            context.startActivity(intent)
        }
    }

    /**
     * This is null until initView() reads the extra, or if the extra is missing. updateSuccess
     * changes deviceName in place, so a later rename is compared against the new name.
     */
    private var deviceInfo: DeviceInfoBody? = null

    /**
     * The launcher is registered as a property initializer because the activity result API
     * requires registration before the activity reaches STARTED.
     */
    private val editNicknameLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val resultCode = result.resultCode
        val data: Intent? = result.data
        if (resultCode == RESULT_OK) {
            val nickname = data?.getStringExtra(EditActivity.EXTRA_INPUT_RETURN_KEY)
            nickname?.let {
                // Only a changed name reaches the presenter. If the current name is "Tom" and
                // "Tom" comes back, no request is made.
                if (it != deviceInfo?.deviceName) {
                    mPresenter?.updateDeviceInfo(deviceInfo?.mac ?: "", nickname)
                }
            }
        }
    }

    override fun createPresenter(): DeviceSettingContact.Presenter {
        return DeviceSettingPresenter()
    }

    override fun getContentView() = R.layout.activity_device_setting_layout

    override fun initView() {
        super.initView()
        setLightStatBar(true, false)
        setToolBarCenterTitle(getString(R.string.text_setting))
        deviceInfo = intent?.getParcelableExtra(EXTRA_DEVICE_INFO)
        findViewById<CellView>(R.id.device_setting_nickname).setSubTitle(deviceInfo?.deviceName)
        findViewById<CellView>(R.id.device_setting_mac).setSubTitle(deviceInfo?.mac)
    }

    override fun start() {

    }

    override fun initData() {
        findViewById<CellView>(R.id.device_setting_nickname).setOnClickListener {
            // The rule passed here replaces EditActivity's default and allows one to eight
            // characters from a Unicode range, ASCII letters, digits and underscore.
            EditActivity.start(
                editNicknameLauncher,
                this,
                getString(R.string.text_device_name),
                deviceInfo?.deviceName,
                getString(R.string.text_input_device_name),
                getString(R.string.text_input_device_desc),
                "[\\u4e00-\\u9fa5_a-zA-Z0-9]{1,8}"
            )
        }
        findViewById<AppCompatButton>(R.id.device_setting_unbind).setOnClickListener {
            // Only the request starts here. The device-side unbind and local cleanup wait for the
            // presenter to call updateUnbindSuccess.
            mPresenter?.unbindDevice(deviceInfo?.mac)
        }
        findViewById<CellView>(R.id.device_setting_firmware).setOnClickListener {
            showNoUpdateDialog()
        }

    }

    private fun showNoUpdateDialog() {
        val deviceStatus = DataManager.getAWSFeederStatus(deviceInfo?.mac)
        val title = getString(R.string.text_already_newest_version)
        // If there is no cached status for this mac, or its ver is null, the dialog shows
        // "v1.0.0".
        val version = deviceStatus?.ver ?:"v1.0.0"
        showDefaultDialog(
            supportFragmentManager,
            title,
            version,
            null,
            getString(R.string.text_i_know),
            null,
            false,
            null
        ) {
        }
    }

    override fun updateSuccess(nickname: String?) {
        findViewById<CellView>(R.id.device_setting_nickname).setSubTitle(nickname)
        // The name is stored on deviceInfo too, so the next edit opens with this name and the
        // comparison in the launcher callback uses it.
        deviceInfo?.deviceName = nickname
        deviceInfo?.mac?.let {mac->
            EventBus.getDefault().post(EventConstant.UpdateDeviceNameEvent(mac, nickname ?: ""))
            DataManager.updateDeviceName(mac, nickname)
        }
    }

    override fun updateUnbindSuccess() {
      val productCode = deviceInfo?.productCode
       // The device-side unbind depends on the product. Water devices go through WaterAWSManager,
       // and feeders go through AWSFeederService. Any other code skips this step but still gets
       // the cleanup below.
       if(productCode== EnumProductCode.WIFI_WATER.code ||
           productCode== EnumProductCode.WIFI_WATER2.code) {
           deviceInfo?.mac?.let {
               // The unbind request is sent before the disconnect, so it goes out while the
               // connection is still open.
               WaterAWSManager.requestUnbind(it, deviceInfo?.deviceKey ?: "")
               WaterAWSManager.disconnect(it)
           }
       } else if(productCode== EnumProductCode.WIFI_FEEDER2.code ||
           productCode== EnumProductCode.WIFI_FEEDER.code) {
           val intent = Intent(this, AWSFeederService::class.java)
           intent.putExtra("extra_mac_feeder", deviceInfo?.mac)
           // command 11: request unbind
           intent.putExtra("extra_aws_cmd", AWSFeederService.CMD_TO_UNBIND)
           startService(intent)
       }

        deviceInfo?.mac?.let {
            // The key is the mac with "log" in front. For mac "AA:BB" it is "logAA:BB".
            val logKey = String.format("log%s", it)
            Preference.clearPreference(logKey)
            DataManager.clearData(it)
        }
        // MainActivity is singleTask, so this brings the existing one to the front and clears this
        // screen and the device screen above it from the back stack.
        startActivity(Intent(this@DeviceSettingActivity, MainActivity::class.java))
    }

}
