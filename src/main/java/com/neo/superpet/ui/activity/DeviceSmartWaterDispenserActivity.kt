/*
 * Drives the screen for one smart water dispenser, identified by the DeviceInfoBody passed in the
 * launching intent and matched everywhere by its mac. initView first draws what is already cached:
 * filter life, online state and the device picture. Then start asks the presenter for the index
 * data, which comes back through updateSmartWaterIndex and fills mode, power and the log list.
 * Mode and power taps send commands straight to the device through WaterAWSManager, start a
 * countdown that hides the loading state, and report the change to the presenter, whose success
 * callbacks redraw the view. EventBus events from AWS redraw online state, power and filter life,
 * all sharing the power and currentMode fields.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cxz.multipleview.MultipleStatusView
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.neo.superpet.R
import com.neo.superpet.adapter.WaterLogAdapter
import com.neo.superpet.aws.AWSEvent
import com.neo.superpet.aws.WaterAWSManager
import com.neo.superpet.aws.bean.AWSUpWaterStatusBean
import com.neo.superpet.base.BaseMvpActivity
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.showDefaultDialog
import com.neo.superpet.ext.showRecommendGoodsDialog
import com.neo.superpet.ext.showToast
import com.neo.superpet.mvp.contact.DeviceSmartWaterContact
import com.neo.superpet.mvp.model.bean.DeviceInfoBody
import com.neo.superpet.mvp.model.bean.EnumProductCode
import com.neo.superpet.mvp.model.bean.GoodsInfoBody
import com.neo.superpet.mvp.model.bean.LogInfoBody
import com.neo.superpet.mvp.model.bean.SmartWaterDispenserIndexBody
import com.neo.superpet.mvp.model.bean.SmartWaterFilterTotalLogBody
import com.neo.superpet.mvp.presenter.DeviceSmartWaterPresenter
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.DataManager
import com.neo.superpet.utils.Preference
import com.neo.superpet.widget.SpaceItemDecoration
import com.neo.superpet.widget.VerticalProgressBar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

/**
 * Implements the contract's View so the presenter built in createPresenter can push results back
 * into the callbacks below.
 */
class DeviceSmartWaterDispenserActivity :
    BaseMvpActivity<DeviceSmartWaterContact.View, DeviceSmartWaterContact.Presenter>(),
    DeviceSmartWaterContact.View {

    /**
     * Device this screen controls, read from the intent in initView; every AWS call and every
     * event filter uses its mac.
     */
    private var mDeviceInfo: DeviceInfoBody? = null
    private var mLogAdapter: WaterLogAdapter? = null
    /**
     * Latest index payload from the presenter; updateView and updateCleanWaterLogs read mode,
     * power and logs from it.
     */
    private var mSmartWaterBody: SmartWaterDispenserIndexBody? = null
    /**
     * Holds the running countdowns; it is cleared when any AWS device status event arrives and
     * disposed in onDestroy.
     */
    private val mDisposable = CompositeDisposable()

    /**
     * Power as drawn by switchPowerStatus: 1 draws on and any other value draws off; -1 means
     * nothing has been loaded yet.
     */
    private var power = -1
    /**
     * Holds a screen mode constant (MODE_DAY, MODE_NIGHT, MODE_AUTO or MODE_UNKNOWN), not the
     * device's own mode code; getDeviceMode converts between them.
     */
    private var currentMode = -1

    override fun createPresenter(): DeviceSmartWaterContact.Presenter {
        return DeviceSmartWaterPresenter()
    }

    /**
     * Result of getSmartWaterDispenserIndex from start; the payload is stored first because
     * updateView reads only the field.
     */
    override fun updateSmartWaterIndex(data: SmartWaterDispenserIndexBody) {
        mSmartWaterBody = data
        updateView()
    }

    /**
     * Left empty, so this summary payload is ignored; the list is filled from the index payload
     * instead.
     */
    override fun updateSmartWaterLogs(totalLogBody: SmartWaterFilterTotalLogBody) {
    }

    override fun updateDeviceModelSuccess(
        mac: String,
        model: Int,
        nightStart: String?,
        nightEnd: String?
    ) {
        // model is the screen constant that was passed to updateDeviceModel, so it goes into
        // currentMode unchanged; the night window arguments are not used.
        currentMode = model
        switchMode(currentMode)
    }

    override fun updateResetFilterSuccess(mac: String, resetTime: Int?) {
        // Shows a fixed 20 days after a reset, whatever resetTime holds; 20 is also the highest
        // value updateFilterTime can display.
        findViewById<AppCompatTextView>(R.id.smart_water_day).text =
            "20${this.getString(R.string.text_unit_day)}"
        findViewById<VerticalProgressBar>(R.id.smart_water_day_residue_progress)
            .setProgress(20)
    }

    /**
     * Callback after updatePowerStatus on the presenter; the click handler has already flipped
     * power, so this only redraws.
     */
    override fun updatePowerStatus() {
        switchPowerStatus()
    }

    /**
     * Sends the reset to the device and zeroes the cached filterTime, so a later updateFilterTime
     * from the cache computes the full 20 days; the safe call skips this when no status is cached
     * for the mac.
     */
    fun startResetFilter() {
        WaterAWSManager.resetFilter(mDeviceInfo?.mac)
        DataManager.getAWSWaterStatus(mDeviceInfo?.mac)?.filterTime = 0
    }

    /**
     * A missing deviceModel becomes 0, which matches no case in switchMode and leaves the
     * selection unchanged; a missing isOn becomes 1 and is drawn as on.
     */
    private fun updateView() {
        currentMode = mSmartWaterBody?.deviceModel ?: 0
        power = mSmartWaterBody?.isOn ?: 1
        switchMode(currentMode)
        // Power is redrawn only while online, because offline switchNetStatus hides the power
        // button and owns the offline look.
        if (WaterAWSManager.isOnline(mDeviceInfo?.mac)) {
            switchPowerStatus()
        }
        updateCleanWaterLogs()
    }

    /**
     * Enables or disables the three mode boxes together with the power icon; when off, the mode
     * group is dimmed to 0.6 alpha.
     */
    private fun switchPowerStatus() {
        if (power == 1) {
            findViewById<AppCompatImageView>(R.id.smart_water_device_on)
                .setImageResource(R.mipmap.ic_power_on)
            // 自动
            findViewById<ConstraintLayout>(R.id.smart_water_mode_auto_box).isEnabled = true
            // Day
            findViewById<LinearLayout>(R.id.smart_water_mode_day_box).isEnabled = true
            // Night
            findViewById<LinearLayout>(R.id.smart_water_mode_night_box).isEnabled = true
            // mode
            findViewById<ConstraintLayout>(R.id.smart_water_mode_box).alpha = 1f
        } else {
            findViewById<AppCompatImageView>(R.id.smart_water_device_on)
                .setImageResource(R.mipmap.ic_power_off)
            // 自动
            findViewById<ConstraintLayout>(R.id.smart_water_mode_auto_box).isEnabled = false
            // Day
            findViewById<LinearLayout>(R.id.smart_water_mode_day_box).isEnabled = false
            // Night
            findViewById<LinearLayout>(R.id.smart_water_mode_night_box).isEnabled = false
            // mode
            findViewById<ConstraintLayout>(R.id.smart_water_mode_box).alpha = 0.6f
        }
    }

    /**
     * Sets the status text from the if expression: each branch first makes its view changes, and
     * its last line, the string, becomes the text.
     */
    private fun switchNetStatus() {
        val isOnline = WaterAWSManager.isOnline(mDeviceInfo?.mac)
        findViewById<AppCompatTextView>(R.id.smart_water_device_online)
            .text = if (isOnline) {
            // Right after initView, before the index arrives, currentMode is still MODE_UNKNOWN,
            // so mode and power are left untouched.
            if (currentMode != MODE_UNKNOWN) {
                switchMode(currentMode)
                switchPowerStatus()
            }
            findViewById<AppCompatImageView>(R.id.smart_water_device_on).visibility =
                View.VISIBLE
            findViewById<AppCompatImageView>(R.id.smart_water_device_power).visibility =
                View.VISIBLE
            findViewById<AppCompatTextView>(R.id.smart_water_offline_todo).visibility =
                View.GONE
            findViewById<AppCompatTextView>(R.id.smart_water_device_battery_label).text =
                getString(R.string.text_power_supply)
            getString(R.string.text_online)
        } else {
            // Offline clears the selection and dims the group, but the boxes stay enabled, so taps
            // still reach the handlers, which show the offline toast.
            switchMode(MODE_UNKNOWN)
            findViewById<ConstraintLayout>(R.id.smart_water_mode_box).alpha = 0.6f
            findViewById<AppCompatImageView>(R.id.smart_water_device_on).visibility =
                View.GONE

            findViewById<AppCompatTextView>(R.id.smart_water_offline_todo).visibility =
                View.VISIBLE
            findViewById<AppCompatImageView>(R.id.smart_water_device_power).visibility =
                View.INVISIBLE
            // The battery label is blank while offline; online it reads as power supply.
            findViewById<AppCompatTextView>(R.id.smart_water_device_battery_label).text = ""
            getString(R.string.text_offline)
        }
    }

    /**
     * Fills the log list from the index payload and shows the empty state when logs are null or
     * empty.
     */
    private fun updateCleanWaterLogs() {
        if ((mSmartWaterBody?.logs?.size ?: 0) > 0) {
            findViewById<MultipleStatusView>(R.id.smart_water_multiple_status_view).showContent()
            mLogAdapter?.setList(
                mSmartWaterBody?.logs!!
            )
            // When the mac is known, the first log is saved as JSON in Preference under the key
            // log followed by the mac, with the unit fixed to L and createTime converted to Long.
            mDeviceInfo?.mac?.apply {
                val log = mSmartWaterBody!!.logs[0]
                val json = Gson().toJson(
                    LogInfoBody(
                        log.logId,
                        log.waterNumber,
                        "L",
                        log.createTime.toLong()
                    )
                )
                Preference.put(String.format("log%s", this), json)
            }
        } else {
            findViewById<MultipleStatusView>(R.id.smart_water_multiple_status_view).showEmpty()
        }
    }

    /**
     * Asks for the index only when a non-empty mac was passed in; otherwise the screen keeps the
     * empty log state set in initView.
     */
    override fun start() {
        mDeviceInfo?.mac?.let { mac ->
            if (mac.isNotEmpty()) {
                mPresenter?.getSmartWaterDispenserIndex(mac)
            }
        }
    }

    override fun initView() {
        setLightStatBar(true, true)
        super.initView()
        // Read after super.initView; every step below that touches the mac depends on this value.
        mDeviceInfo = intent?.getParcelableExtra(EXTRA_DEVICE_KEY)
        findViewById<AppCompatTextView>(R.id.public_title_text).text = mDeviceInfo?.productName ?: ""
        mLogAdapter = WaterLogAdapter()
        findViewById<RecyclerView>(R.id.smart_water_logs).adapter = mLogAdapter

        findViewById<RecyclerView>(R.id.smart_water_logs).layoutManager =
            LinearLayoutManager(this)
        // Spaces the log rows by 16 dp, converted to pixels.
        SpaceItemDecoration(this, CommonUtil.dp2px(this, 16f), 0).apply {
            this.setDrawOver(true)
            findViewById<RecyclerView>(R.id.smart_water_logs).addItemDecoration(this)
        }


        // Starts in the empty state until updateCleanWaterLogs gets logs.
        findViewById<MultipleStatusView>(R.id.smart_water_multiple_status_view).showEmpty()

        // Uses the cached AWS status for this mac, if there is one, so filter life shows before
        // any new event arrives.
        DataManager.getAWSWaterStatus(mDeviceInfo?.mac)?.let {
            updateFilterTime(it)
        }
        switchNetStatus()
        switchDeviceCover()
    }

    /**
     * Chooses the product picture by product code; any other code keeps the layout's default
     * image.
     */
    private fun switchDeviceCover() {
        when (mDeviceInfo?.productCode) {
            EnumProductCode.WIFI_WATER.code -> findViewById<AppCompatImageView>(R.id.smart_water_device)
                .setImageResource(R.mipmap.img_device_smart_water_dispenser)
            EnumProductCode.WIFI_WATER2.code -> findViewById<AppCompatImageView>(R.id.smart_water_device)
                .setImageResource(R.mipmap.img_device_wifi_water2)
            else -> {
            }
        }
    }

    /**
     * Marks exactly one mode box as selected; MODE_UNKNOWN clears all three, re-enables them and
     * dims the group; values outside the four constants, such as 0, change nothing.
     */
    private fun switchMode(mode: Int) {
        when (mode) {
            MODE_UNKNOWN -> {
                findViewById<ConstraintLayout>(R.id.smart_water_mode_auto_box).isSelected = false
                findViewById<LinearLayout>(R.id.smart_water_mode_day_box).isSelected = false
                findViewById<LinearLayout>(R.id.smart_water_mode_night_box).isSelected = false

                // 自动
                findViewById<ConstraintLayout>(R.id.smart_water_mode_auto_box).isEnabled = true
                // Day
                findViewById<LinearLayout>(R.id.smart_water_mode_day_box).isEnabled = true
                // Night
                findViewById<LinearLayout>(R.id.smart_water_mode_night_box).isEnabled = true
                // mode
                findViewById<ConstraintLayout>(R.id.smart_water_mode_box).alpha = 0.6f
            }
            MODE_AUTO -> {
                findViewById<ConstraintLayout>(R.id.smart_water_mode_auto_box).isSelected = true
                findViewById<LinearLayout>(R.id.smart_water_mode_day_box).isSelected = false
                findViewById<LinearLayout>(R.id.smart_water_mode_night_box).isSelected = false
            }
            MODE_DAY -> {
                findViewById<ConstraintLayout>(R.id.smart_water_mode_auto_box).isSelected = false
                findViewById<LinearLayout>(R.id.smart_water_mode_day_box).isSelected = true
                findViewById<LinearLayout>(R.id.smart_water_mode_night_box).isSelected = false
            }
            MODE_NIGHT -> {
                findViewById<ConstraintLayout>(R.id.smart_water_mode_auto_box).isSelected = false
                findViewById<LinearLayout>(R.id.smart_water_mode_day_box).isSelected = false
                findViewById<LinearLayout>(R.id.smart_water_mode_night_box).isSelected = true
            }
        }
    }

    /**
     * Wires the click handlers; each mode handler sends the device's own code first, then reports
     * the screen constant to the presenter.
     */
    override fun initData() {
        findViewById<ShapeableImageView>(R.id.public_title_back).setOnClickListener { onBackPressed() }
        findViewById<ShapeableImageView>(R.id.public_title_right_icon).setOnClickListener {
            mDeviceInfo?.run {
                DeviceSettingActivity.start(
                    this@DeviceSmartWaterDispenserActivity,
                    this
                )
            }
        }
        // 自动
        findViewById<ConstraintLayout>(R.id.smart_water_mode_auto_box).setOnClickListener {
            // Offline taps only show a toast and send nothing.
            if (!WaterAWSManager.isOnline(mDeviceInfo?.mac)) {
                showToast(applicationContext, getString(R.string.text_device_offline))
                return@setOnClickListener
            }
            // 2 is the device's code for auto, while MODE_AUTO is 3 on the screen side; see
            // getDeviceMode.
            sendDeviceMode(2)
            // An unknown mac is passed as an empty string instead of skipping the call.
            mPresenter?.updateDeviceModel(
                mDeviceInfo?.mac ?: "",
                MODE_AUTO
            )
        }
        // Day
        findViewById<LinearLayout>(R.id.smart_water_mode_day_box).setOnClickListener {
            if (!WaterAWSManager.isOnline(mDeviceInfo?.mac)) {
                showToast(applicationContext, getString(R.string.text_device_offline))
                return@setOnClickListener
            }
            // Device code 0 for day, reported to the presenter as MODE_DAY, which is 1.
            sendDeviceMode(0)
            mPresenter?.updateDeviceModel(
                mDeviceInfo?.mac ?: "",
                MODE_DAY
            )
        }
        // Night
        findViewById<LinearLayout>(R.id.smart_water_mode_night_box).setOnClickListener {
            if (!WaterAWSManager.isOnline(mDeviceInfo?.mac)) {
                showToast(applicationContext, getString(R.string.text_device_offline))
                return@setOnClickListener
            }
            // Device code 1 for night, reported to the presenter as MODE_NIGHT, which is 2.
            sendDeviceMode(1)
            mPresenter?.updateDeviceModel(
                mDeviceInfo?.mac ?: "",
                MODE_NIGHT
            )
        }
        // ON/OFF
        findViewById<AppCompatImageView>(R.id.smart_water_device_on).setOnClickListener {
            // Power taps have no online check; along with the new status, the current mode from
            // getDeviceMode and a water status request are sent, so the device gets the full state
            // at once.
            mDeviceInfo?.mac?.let {
                // A power of 2 (off) sends 1 (on) and anything else sends 0 (off). Power then
                // toggles between 1 and 2, so the initial -1 becomes 2. switchPowerStatus draws only 1 as on.
                WaterAWSManager.requestWorkStatus(it, if (power == 2) 1 else 0)
                // 设置工作模式
                WaterAWSManager.requestWorkMode(it, getDeviceMode())
                // 设置信息上传模式 上传水流
                WaterAWSManager.requestWaterStatus(it)
                // Loading is hidden when this countdown ends or when the next device status event
                // clears it.
                startCountdown()
                // power is flipped only after the commands above were built from the old value;
                // the new value is then reported, and the presenter's callback redraws.
                power = if (power == 2) 1 else 2
                mPresenter?.updatePowerStatus(it, power)
            }
        }
        // 历史日志
        findViewById<ShapeableImageView>(R.id.smart_water_log_arrow).setOnClickListener {
            // Uses let rather than ?.let, so a null mac reaches the isNullOrEmpty check and opens
            // nothing.
            this@DeviceSmartWaterDispenserActivity.mDeviceInfo?.mac.let {
                if (!it.isNullOrEmpty()) {
                    HistoryCleanWaterActivity.start(
                        this@DeviceSmartWaterDispenserActivity,
                        it
                    )
                }
            }
        }
        // The offline hint dialog has only a confirm button.
        findViewById<AppCompatTextView>(R.id.smart_water_offline_todo).setOnClickListener {
            showDefaultDialog(
                supportFragmentManager,
                getString(R.string.text_offline),
                getString(R.string.hint_check_offline_reason),
                confirmText = getString(R.string.text_i_know),
            )
        }

        // Tapping the remaining-days label offers a manual filter reset, and only while online.
        findViewById<AppCompatTextView>(R.id.smart_water_day_residue_label).setOnClickListener {
            if (!WaterAWSManager.isOnline(mDeviceInfo?.mac)) {
                showToast(applicationContext, getString(R.string.text_device_offline))
                return@setOnClickListener
            }
            showDefaultDialog(
                supportFragmentManager,
                getString(R.string.title_reset_filter),
                getString(R.string.hint_reset_filter_result),
                cancelText = getString(R.string.text_ignore),
                confirmText = getString(R.string.text_reset),
                confirmAction = {
                    mDeviceInfo?.mac?.let { mac ->
                        if (mac.isNotEmpty()) {
                            // Both the presenter and the device are told; the presenter's success
                            // callback then sets the display to 20 days.
                            mPresenter?.resetFilter(mDeviceInfo?.mac!!)
                            startResetFilter()
                        }
                    }
                }
            )
        }
    }

    /**
     * Converts the screen mode to the device code: MODE_DAY gives 0, MODE_NIGHT gives 1, and
     * MODE_AUTO or MODE_UNKNOWN give 2, so a power tap before any mode is known sends auto.
     */
    private fun getDeviceMode(): Int {
        return when (currentMode) {
            MODE_DAY -> 0
            MODE_NIGHT -> 1
            else -> 2
        }
    }

    // Hides the loading state once the 20 second countdown ends
    private fun startCountdown() {
        // With start 0, count 20, no initial delay and a 1 second period, the interval emits 20
        // ticks, the last about 19 seconds after subscribing. Ticks do nothing; completion or an
        // error hides loading. Each call adds another countdown to mDisposable.
        mDisposable.add(
            Observable.intervalRange(
                0,
                20,
                0,
                1,
                TimeUnit.SECONDS
            )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                    },
                    {
                        hideLoading()
                    },
                    {
                        hideLoading()
                    }
                )
        )
    }

    /**
     * Sends the device code and starts a countdown; it does nothing when the mac is null.
     */
    private fun sendDeviceMode(model: Int) {
        mDeviceInfo?.mac?.let {
            WaterAWSManager.requestWorkMode(it, model)
            startCountdown()
        }
    }

    /**
     * Opened by updateFilterTime when the computed days reach 0; its confirm action resets the
     * filter the same way as the reset dialog.
     */
    private fun showReplaceInnerDialog() {
        if (!WaterAWSManager.isOnline(mDeviceInfo?.mac)) {
            showToast(applicationContext, getString(R.string.text_device_offline))
            return
        }
        showRecommendGoodsDialog(
            supportFragmentManager,
            getString(R.string.title_replace_filter),
            getString(R.string.hint_replace_filter),
            okBtn = getString(R.string.text_i_know),
            goodsList = buildTestGoods()
        ) {
            mDeviceInfo?.mac?.let { mac ->
                if (mac.isNotEmpty()) {
                    mPresenter?.resetFilter(mDeviceInfo?.mac!!)
                    startResetFilter()
                }
            }
        }
    }

    /**
     * Returns a list holding one fixed entry with id 0, price 49.0 and an empty last field.
     */
    private fun buildTestGoods(): List<GoodsInfoBody> {
        val result = mutableListOf<GoodsInfoBody>()
        result.add(GoodsInfoBody(0, "活性炭PP棉花净化滤芯3片装", 49.0, ""))
        return result
    }

    private fun updateFilterTime(data: AWSUpWaterStatusBean) {
        // Example: filterTime 100 gives num (241 - 100) * 2 = 282, a = 282 / 24 = 11 and b = 282 %
        // 24 = 18, so 12 days show. filterTime 0 gives 482, a = 20 and b = 2; because a is not
        // below 20, it shows 20. A null filterTime counts as 0.
        val num = (241 - (data.filterTime ?: 0)) * 2
        // A negative num gives 0 days, and b stays negative then: filterTime 250 gives num -18 and
        // b -18, so no day is added.
        val a: Int = if (num < 0) 0 else num / 24
        val b: Int = num % 24
        // A remainder rounds up below 20: filterTime 235 gives num 12, a 0 and b 12, shown as 1
        // day; filterTime 241 gives 0 and 0, shown as 0, which opens the replace dialog.
        findViewById<AppCompatTextView>(R.id.smart_water_day).text =
            "${((if ((a < 20) && (b > 0)) a + 1 else a))}${getString(R.string.text_unit_day)}"
        // The progress bar uses the same day count as the text.
        findViewById<VerticalProgressBar>(R.id.smart_water_day_residue_progress)
            .setProgress((if ((a < 20) && (b > 0)) a + 1 else a))

        // 检测滤芯时间是否为0，弹框提示更换滤芯
        if ((if ((a < 20) && (b > 0)) a + 1 else a) <= 0) {
            showReplaceInnerDialog()
        }
    }

    /**
     * A new status indication reported by aws
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAwsUpWaterNetStatusEvent(event: AWSEvent.AWSUpWaterNetStatusEvent) {
        // Only events for this screen's mac redraw.
        if (mDeviceInfo?.mac == event.mac) {
            switchNetStatus()
        }
    }

    /**
     * AWS device status events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAwsWaterDeviceStatusEvent(event: AWSEvent.AWSUpWaterStatueEvent) {
        // Any device status event hides loading and cancels all countdowns, even when it belongs
        // to another mac; only the filter time update below is limited to this mac.
        hideLoading()
        // 清除倒计时
        mDisposable.clear()

        if (event.mac != null && event.mac == mDeviceInfo?.mac) {
            updateFilterTime(event.bean)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDeviceNicknameEvent(event: EventConstant.UpdateDeviceNameEvent) {
        // Updates the held device name for any such event without checking which device it names,
        // so a DeviceSettingActivity opened later receives the new name.
        mDeviceInfo?.deviceName = event.name
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAwsConnectStatus(event: AWSEvent.AWSConnectedStatus) {
        // Redraws online state, then power; switchPowerStatus runs here even when offline, so it
        // sets the mode boxes' enabled state again.
        if (event.mac != null && event.mac == mDeviceInfo?.mac) {
            switchNetStatus()
            switchPowerStatus()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing, then disposing stops every countdown, and any later add to the disposed
        // container is disposed at once instead of running.
        mDisposable.clear()
        mDisposable.dispose()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_device_smart_water_dispenser_layout
    }

    companion object {
        private const val EXTRA_DEVICE_KEY = "extra_device_key"
        /**
         * Screen mode constants; they differ from the device codes 0, 1 and 2 that WaterAWSManager
         * receives.
         */
        private const val MODE_UNKNOWN = -1
        private const val MODE_DAY = 1
        private const val MODE_NIGHT = 2
        private const val MODE_AUTO = 3

        /**
         * Entry point that passes the device as a parcelable extra, which initView reads back.
         */
        fun start(context: Context, info: DeviceInfoBody) {
            val intent =
                Intent(context, DeviceSmartWaterDispenserActivity::class.java).apply {
                    putExtra(EXTRA_DEVICE_KEY, info)
                }
            context.startActivity(intent)
        }
    }

}
