/*
 * Shows one pet feeder's dashboard: online state, power or battery, food left, the feeding plan
 * timeline and recent feed logs. It also lets the user add a meal, adjust the food count and open
 * plan, voice, log and settings screens. The device arrives as a DeviceInfoBody extra, and its mac
 * keys every presenter load, DataManager lookup and service command. Presenter results come back
 * through the View callbacks, which store mIndexBody or mFeederPlanDetail and redraw from them.
 * Device commands go out as AWSFeederService intents, and EventBus events from the device update
 * status, online state and logs on the main thread.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cxz.multipleview.MultipleStatusView
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.neo.superpet.R
import com.neo.superpet.adapter.FeedLogAdapter
import com.neo.superpet.aws.AWSEvent
import com.neo.superpet.aws.bean.AWSFeederStatusBean
import com.neo.superpet.aws.bean.FeederPlansBean
import com.neo.superpet.aws.bean.PlanItemBean
import com.neo.superpet.aws.service.AWSFeederService
import com.neo.superpet.base.BaseMvpActivity
import com.neo.superpet.constant.Constant
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.format
import com.neo.superpet.ext.setColorSpan
import com.neo.superpet.ext.setSizeSpan
import com.neo.superpet.ext.showDefaultDialog
import com.neo.superpet.ext.showSingleWheelDialog
import com.neo.superpet.ext.showToast
import com.neo.superpet.ext.toCalendar
import com.neo.superpet.mvp.contact.DeviceFeedContact
import com.neo.superpet.mvp.model.bean.DayFeedPerLogBody
import com.neo.superpet.mvp.model.bean.DeviceInfoBody
import com.neo.superpet.mvp.model.bean.FeedIndexBody
import com.neo.superpet.mvp.model.bean.FeederPlanDetailBody
import com.neo.superpet.mvp.presenter.DeviceFeedPresenter
import com.neo.superpet.ui.dialog.AdjustFoodDialog
import com.neo.superpet.ui.dialog.SingleWheelDialog
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.DataManager
import com.neo.superpet.utils.Preference
import com.neo.superpet.utils.TypefaceHelper
import com.neo.superpet.widget.SpaceItemDecoration
import com.neo.superpet.widget.StepView
import com.neo.superpet.widget.VerticalProgressBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.max

/**
 * Both the MVP view for DeviceFeedContact and an EventBus subscriber; its handlers update the same
 * views the presenter callbacks fill.
 */
class DeviceFeedActivity : BaseMvpActivity<DeviceFeedContact.View, DeviceFeedContact.Presenter>(),
    DeviceFeedContact.View {

    /**
     * Read from the launch intent in initView. A null value or null mac turns the mac-guarded
     * loads and launches into no-ops.
     */
    private var deviceInfoBody: DeviceInfoBody? = null
    private var logAdapter: FeedLogAdapter? = null
    /**
     * Set only by updateFeedIndex. A null planInfo makes the plan row offer creation; otherwise it
     * opens the detail screen.
     */
    private var mIndexBody: FeedIndexBody? = null
    /**
     * Set only by updateFeedPlan; both the timeline and the plan pushed to the device are built
     * from its planTimes.
     */
    private var mFeederPlanDetail: FeederPlanDetailBody? = null
    /**
     * Built in initView, so showAddFeederDialog must not run before initView.
     */
    private lateinit var feedUnitValues: List<String>
    private var feederAddDialog: SingleWheelDialog? = null
    /**
     * Wheel entries "1" to "10"; a picked position maps back to its count through this list.
     */
    private var feederAddValues: List<String> = (0 until 10).map { (it + 1).toString() }
    /**
     * Written by the wheel callback just before doAddFeeder reads it and sends it as
     * extra_add_meal.
     */
    private var feederAddCount: Int = 0
    override fun createPresenter(): DeviceFeedContact.Presenter {
        return DeviceFeedPresenter()
    }

    /**
     * The status bar is set before super.initView(), and the title, record icon and log list are
     * set up afterwards.
     */
    override fun initView() {
        setLightStatBar(true, true)
        super.initView()
        // Labels paired with the wheel values, each a multiple of 7: it = 0 gives 7 and it = 9
        // gives 70, placed into text_about_g.
        feedUnitValues = (0 until 10).map {
            String.format(
                getString(R.string.text_about_g),
                (it + 1).times(7).toString()
            )
        }
        // Null if the activity was started without the extra, which is why most uses below go
        // through ?. calls.
        deviceInfoBody = intent.getParcelableExtra(EXTRA_DEVICE_KEY)
        findViewById<AppCompatTextView>(R.id.public_title_text).text =
            deviceInfoBody?.productName ?: ""
        findViewById<ShapeableImageView>(R.id.public_title_right_icon2).visibility = View.VISIBLE
        findViewById<ShapeableImageView>(R.id.public_title_right_icon2).setImageResource(R.mipmap.ic_record)
        logAdapter = FeedLogAdapter()
        findViewById<RecyclerView>(R.id.feed_index_logs).adapter = logAdapter
        findViewById<RecyclerView>(R.id.feed_index_logs).layoutManager =
            LinearLayoutManager(this)
        // Added with setDrawOver(true), so the decoration draws over the list items.
        val decoration = SpaceItemDecoration(this, 0, 0)
        decoration.setDrawOver(true)
        findViewById<RecyclerView>(R.id.feed_index_logs).addItemDecoration(decoration)

        // Only the large food-count number gets the custom typeface from TypefaceHelper.
        findViewById<AppCompatTextView>(R.id.feed_food_number).typeface =
            TypefaceHelper.get(this.applicationContext)

    }


    /**
     * Wires every click listener. Actions that talk to the device first check DataManager's cached
     * online status.
     */
    override fun initData() {
        findViewById<ShapeableImageView>(R.id.public_title_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<AppCompatTextView>(R.id.feed_plan).setOnClickListener {
            // Only online status 1 lets the user go on; any other value or a missing entry shows
            // the offline toast.
            if (DataManager.getAWSFeederOnLine(deviceInfoBody?.mac)?.status == 1) {
                // With a plan but no detail loaded yet, mFeederPlanDetail is null and the click
                // does nothing.
                if (mIndexBody?.planInfo != null) {
                    mFeederPlanDetail?.let { detail ->
                        FeedPlanDetailActivity.start(this, detail)
                    }
                } else {
                    deviceInfoBody?.mac?.let {
                        FeedPlanCreateActivity.start(
                            this,
                            it
                        )
                    }
                }
            } else {
                showToast(this, getString(R.string.text_device_offline))
            }
        }
        // The status text beside the plan row reuses the plan row's click logic, including the
        // online check.
        findViewById<AppCompatTextView>(R.id.feed_plan_status).setOnClickListener {
            findViewById<AppCompatTextView>(R.id.feed_plan).performClick()
        }
        findViewById<ShapeableImageView>(R.id.public_title_right_icon).setOnClickListener {
            DeviceSettingActivity.start(this, deviceInfoBody!!)
        }
        findViewById<ShapeableImageView>(R.id.public_title_right_icon2).setOnClickListener {
            if (DataManager.getAWSFeederOnLine(deviceInfoBody?.mac)?.status == 1) {
                VoiceListActivity.start(this, deviceInfoBody?.mac ?: "")
            } else {
                showToast(this, getString(R.string.text_device_offline))
            }
        }
        // Info dialog explaining the food count in grams; it only has a confirm button.
        findViewById<AppCompatImageView>(R.id.feed_device_log_title_info).setOnClickListener {
            showDefaultDialog(
                supportFragmentManager,
                getString(R.string.text_feed_num),
                getString(R.string.text_feed_weigh_to_g),
                null,
                getString(R.string.text_i_know)
            )
        }
        findViewById<AppCompatTextView>(R.id.feed_offline_todo).setOnClickListener {
            showDefaultDialog(
                supportFragmentManager,
                getString(R.string.text_device_offline),
                getString(R.string.hint_check_offline_reason),
                null,
                getString(R.string.text_i_know)
            )
        }
        // The add icon is shown only while online (see switchOnLineStatus), so this dialog opens
        // only in that state.
        findViewById<AppCompatImageView>(R.id.feed_device_add).setOnClickListener {
            showAddFeederDialog()
        }
        // Opens the full log screen; a null mac is passed as an empty string.
        findViewById<ConstraintLayout>(R.id.feed_device_log_box).setOnClickListener {
            FeederLogActivity.start(this, deviceInfoBody?.mac ?: "")
        }

    }

    private fun startAwsConnectService() {
        val intent = Intent(this, AWSFeederService::class.java)
        intent.putExtra("extra_mac_feeder", deviceInfoBody?.mac)
        intent.putExtra("extra_aws_cmd", AWSFeederService.CMD_TO_CONNECT)
        startService(intent)
    }

    /**
     * Starts three independent loads. Their results arrive through updateFeedIndex,
     * updateFeederHistory and updateFeedPlan, in no set order. onUpdateFeedPlanEvent calls this
     * again, so a plan change reloads all three.
     */
    override fun start() {
        if (deviceInfoBody?.mac != null) {
            mPresenter?.loadFeedIndex(deviceInfoBody?.mac!!)
            // History loads without the loading indicator, unlike the other two calls.
            mPresenter?.loadFeederHistory(deviceInfoBody?.mac!!, showLoading = false)
            mPresenter?.loadFeederPlanDetail(deviceInfoBody?.mac!!)
        }
    }

    /**
     * The wheel shows feederAddValues with the gram labels beside them. Picking position 2 sets
     * feederAddCount to 3 and sends a meal command at once.
     */
    private fun showAddFeederDialog() {
        showSingleWheelDialog(
            this,
            supportFragmentManager,
            getString(R.string.title_choose_add_feed_fen),
            feederAddValues,
            getString(R.string.unit_fen),
            feedUnitValues,
            null
        ) { position, _, _ ->
            feederAddCount = feederAddValues[position].toInt()
            doAddFeeder()
            // The in-progress label stays visible until a matching log event hides it in
            // onAWSUpFeederLogListEvent.
            findViewById<AppCompatTextView>(R.id.feed_log_ing).visibility = View.VISIBLE
        }
    }

    /**
     * Asks AWSFeederService to dispense feederAddCount portions on this mac; no result comes back
     * here.
     */
    private fun doAddFeeder() {
        val intent = Intent(this, AWSFeederService::class.java)
        intent.putExtra("extra_mac_feeder", deviceInfoBody?.mac)
        intent.putExtra("extra_aws_cmd", AWSFeederService.CMD_TO_MEAL)
        intent.putExtra("extra_add_meal", feederAddCount)
        startService(intent)
    }

    /**
     * Turns the loaded plan detail into a FeederPlansBean and pushes it to the device through
     * AWSFeederService.
     */
    private fun setupPlans() {
        try {
            val bean = FeederPlansBean(2, ArrayList())
            mFeederPlanDetail?.planTimes?.forEach {
                // Splits "HH:mm", so "08:30" becomes PlanItemBean(8, 30, foodNumber). A null
                // timeStr gives 0 and 0, and a non-numeric part throws into the catch, which drops
                // the whole push.
                val split = it.timeStr?.split(":")
                val planItemBean: PlanItemBean =
                    PlanItemBean(
                        split?.get(0)?.toInt() ?: 0,
                        split?.get(1)?.toInt() ?: 0,
                        it.foodNumber
                    )
                bean.plan.add(planItemBean)
            }
            // Pads the list to five entries with zeroed items. Three plans gain two
            // PlanItemBean(0, 0, 0) entries, and five or more are sent unchanged.
            if (bean.plan.size < 5) {
                val loopCount = 5 - bean.plan.size
                for (index in 0 until loopCount) {
                    val planItemBean: PlanItemBean =
                        PlanItemBean(0, 0, 0)
                    bean.plan.add(planItemBean)
                }
            }
            //更新喂食计划
            val intent = Intent(this, AWSFeederService::class.java)
            // Same service and mac extra as the other commands; only extra_aws_cmd and the payload
            // extra differ.
            intent.putExtra("extra_mac_feeder", deviceInfoBody?.mac)
            intent.putExtra("extra_aws_cmd", AWSFeederService.CMD_TO_SET_PLANS)
            intent.putExtra("extra_setup_plans", bean)
            startService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Redraws the plan row, online and power state and food count from mIndexBody, and re-binds
     * the adjust click each time.
     */
    private fun updateView() {
        val rightIcon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_right_orange)
        // setCompoundDrawables uses the drawable's bounds as given, so they are set to 12 dp first
        // or the arrow would not show. The same drawable goes on both the plan status and adjust
        // views.
        rightIcon?.setBounds(0, 0, CommonUtil.dp2px(this, 12f), CommonUtil.dp2px(this, 12f))
        // No plan: orange "create" text with an arrow and the timeline hidden. With a plan: the
        // status text shows opened or stopped in grey.
        if (mIndexBody?.planInfo == null) {
            findViewById<AppCompatTextView>(R.id.feed_plan).text =
                getString(R.string.text_no_health_plan)
            findViewById<AppCompatTextView>(R.id.feed_plan_status).text =
                getString(R.string.text_to_crate)
            findViewById<AppCompatTextView>(R.id.feed_plan_status).setCompoundDrawables(
                null,
                null,
                rightIcon,
                null
            )
            findViewById<AppCompatTextView>(R.id.feed_plan_status).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.Orange
                )
            )
            findViewById<StepView>(R.id.feed_play_timeline).visibility = View.GONE
        } else {
            findViewById<AppCompatTextView>(R.id.feed_plan).text = getString(R.string.text_feed_plan)
            // planStatus 1 shows the opened text; any other value, null included, shows the stop
            // text.
            findViewById<AppCompatTextView>(R.id.feed_plan_status).text =
                if (mIndexBody?.planInfo?.planStatus == 1)
                    getString(R.string.radio_opened)
                else
                    getString(R.string.text_stop_using)
            findViewById<AppCompatTextView>(R.id.feed_plan_status).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.Grey700
                )
            )
            findViewById<StepView>(R.id.feed_play_timeline).visibility = View.VISIBLE
        }
        switchOnLineStatus()
        // Uses residueFood from the index response, or 0 when either level is null. Log events
        // later lower this value.
        updateAdjustSuccess(mIndexBody?.deviceInfoBody?.residueFood ?: 0)
        findViewById<AppCompatTextView>(R.id.feed_aline).setOnClickListener {
            showAdjustDialog()
        }
        findViewById<AppCompatTextView>(R.id.feed_aline).setCompoundDrawables(
            null,
            null,
            rightIcon,
            null
        )
    }

    /**
     * Rebuilds the StepView from plan times with a status code for each entry and replaces the
     * whole timeline.
     */
    private fun updatePlanTime() {
        val timeline = mutableListOf<StepView.StepBean>()
        mFeederPlanDetail?.planTimes?.forEach {
            val started = if (it.timeStr != null) {
                val calendar = it.timeStr!!.toCalendar("HH:mm")
                calendar?.timeInMillis
            } else {
                null
            }
            // Maps plan status to step state: -1 gives 2, 1 gives 1, and anything else, null
            // included, gives 0.
            val status = when (it.planStatus) {
                -1 -> 2
                1 -> 1
                else -> 0
            }
            timeline += StepView.StepBean(status, it.timeStr ?: "")
        }
        // An empty or null planTimes list still calls update, with an empty timeline.
        findViewById<StepView>(R.id.feed_play_timeline).update(timeline)
    }

    /**
     * Reads the cached online status for this mac again on every call, so online events only
     * trigger this redraw.
     */
    private fun switchOnLineStatus() {
        if (DataManager.getAWSFeederOnLine(deviceInfoBody?.mac)?.status == 1) {
            findViewById<AppCompatTextView>(R.id.feed_device_online).text =
                getString(R.string.text_online)
            findViewById<AppCompatTextView>(R.id.feed_offline_todo).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.feed_device_add).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.feed_device_battery_label).visibility =
                View.VISIBLE
            // Online: battery or power details come from the cached status bean. Offline hides all
            // power views and the add icon.
            updatePowerSupply(DataManager.getAWSFeederStatus(deviceInfoBody?.mac))
        } else {
            findViewById<AppCompatTextView>(R.id.feed_device_online).text =
                getString(R.string.text_offline)
            findViewById<AppCompatTextView>(R.id.feed_offline_todo).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.feed_device_add).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.feeder_device_power).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.feed_device_battery).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.feed_device_battery_label).visibility = View.GONE
        }
    }

    /**
     * Shared by the online redraw and live status events, so both keep the same power and battery
     * rules.
     */
    private fun updatePowerSupply(statusBean: AWSFeederStatusBean?) {
        // externpower 1 shows the plug icon and hides the percentage; any other value or a null
        // bean shows the battery.
        if (statusBean?.externpower == 1) {
            findViewById<AppCompatImageView>(R.id.feeder_device_power).visibility =
                View.VISIBLE
            findViewById<AppCompatTextView>(R.id.feed_device_battery).visibility =
                View.GONE
            findViewById<AppCompatTextView>(R.id.feed_device_battery_label).text =
                getString(R.string.text_power_supply)
        } else {
            findViewById<AppCompatImageView>(R.id.feeder_device_power).visibility =
                View.GONE
            findViewById<AppCompatTextView>(R.id.feed_device_battery).visibility =
                View.VISIBLE
            // A null bean or battery prints "-%". The colour check below treats null as 0, so that
            // case is also coloured deep orange.
            val battery = statusBean?.battery?.toString() ?: "-"
            if ((statusBean?.battery ?: 0) < 10) {
                findViewById<AppCompatTextView>(R.id.feed_device_battery).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.Deep_Orange
                    )
                )
            } else {
                findViewById<AppCompatTextView>(R.id.feed_device_battery).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.text_black
                    )
                )
            }
            // Enlarges only the number part: for "85%" the span covers indices 0 to 2, leaving the
            // % sign small.
            setSizeSpan(
                findViewById(R.id.feed_device_battery),
                "${battery}%",
                0,
                battery.length,
                CommonUtil.sp2px(this, 20f)
            )
            findViewById<AppCompatTextView>(R.id.feed_device_battery_label).text =
                getString(R.string.text_battery)
        }
    }


    /**
     * The dialog returns the typed text. Nothing is sent when the mac is empty or the text is not
     * a positive integer.
     */
    private fun showAdjustDialog() {
        val dialog = AdjustFoodDialog(
            getString(R.string.title_pet_food),
            getString(R.string.hint_enter_weigh_g),
            confirmString = getString(R.string.text_adjust_now),
            onConfirm = {
                try {
                    // Integer division: 50 g sends 7 portions and 20 g sends 2.
                    deviceInfoBody?.mac?.let { mac ->
                        if (mac.isNotEmpty() && it.toIntOrNull() ?: 0 > 0) {
                            // the entered weight in grams is converted to portions of 7 g
                            mPresenter?.adjustFoodNumber(mac, (it.toIntOrNull() ?: 0) / 7)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    mPresenter?.adjustFoodNumber(deviceInfoBody?.mac!!, 0)
                }
            }
        )
        dialog.show(supportFragmentManager)
    }


    /**
     * Also called locally by updateView and the log handler. The progress bar value set here is
     * read back as the current food count when feed logs arrive.
     */
    override fun updateAdjustSuccess(number: Int) {
        // Only the digits are coloured and enlarged: for 12 the span covers 0 to 2, and the unit
        // text keeps its default style.
        setColorSpan(
            findViewById(R.id.feed_food_number),
            "$number${getString(R.string.unit_fen)}",
            0, number.toString().length,
            ContextCompat.getColor(this, R.color.text_black),
            sizeSp = CommonUtil.sp2px(this, 30f)
        )
        findViewById<VerticalProgressBar>(R.id.feed_food_residue_number).setProgress(number)
    }

    /**
     * An empty list shows the empty state but leaves the adapter's existing items and the stored
     * entry unchanged.
     */
    override fun updateFeederHistory(list: List<DayFeedPerLogBody>) {
        if (list.isEmpty()) {
            findViewById<MultipleStatusView>(R.id.feed_multiple_status_view).showEmpty()
        } else {
            findViewById<MultipleStatusView>(R.id.feed_multiple_status_view).showContent()
            logAdapter?.setList(list)
            deviceInfoBody?.mac?.let {
                // Stores the first day's entry as JSON under "log" followed by the mac, using the
                // portion unit text.
                Preference.put(
                    String.format("log%s", it),
                    Gson().toJson(list[0].toLogInfoBody(getString(R.string.unit_fen)))
                )
            }
        }

    }

    /**
     * The timeline is drawn before the plan is pushed, and every plan-detail load, reloads
     * included, resends the plan to the device.
     */
    override fun updateFeedPlan(detail: FeederPlanDetailBody) {
        this.mFeederPlanDetail = detail
        updatePlanTime()
        setupPlans()
    }

    /**
     * Stores the index and redraws from it at once; the plan row's click reads the stored value
     * later.
     */
    override fun updateFeedIndex(feedIndex: FeedIndexBody) {
        this.mIndexBody = feedIndex
        updateView()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_device_feed_layout
    }

    /**
     * Each of the three alerts is shown or hidden on its own, and the outer box is visible when
     * any of them applies.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAWSUpFeederStatusEvent(event: AWSEvent.AWSUpFeederStatusEvent) {
        // The box condition repeats the three row conditions below, so the box is never shown with
        // all rows hidden.
        findViewById<LinearLayoutCompat>(R.id.feeder_device_status_box).visibility =
            if (event.bean.food == 1 || event.bean.moto == 2
                || (event.bean.externpower == 0 && event.bean.battery < 10)
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        if (event.bean.food == 1) {
            findViewById<LinearLayoutCompat>(R.id.feeder_device_lack).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayoutCompat>(R.id.feeder_device_lack).visibility = View.GONE
        }

        if (event.bean.moto == 2) {
            findViewById<LinearLayoutCompat>(R.id.feeder_device_jam).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayoutCompat>(R.id.feeder_device_jam).visibility = View.GONE
        }

        // Low battery counts only without external power (externpower 0) and below 10: battery 9
        // shows it, battery 10 does not.
        if (event.bean.externpower == 0 && event.bean.battery < 10) {
            findViewById<LinearLayoutCompat>(R.id.feeder_device_low_battery).visibility =
                View.VISIBLE
        } else {
            findViewById<LinearLayoutCompat>(R.id.feeder_device_low_battery).visibility = View.GONE
        }
        // The same bean also refreshes the power icon or battery text.
        updatePowerSupply(event.bean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAWSUpFeederOnLineEvent(event: AWSEvent.AWSUpFeederOnLineEvent) {
        // Re-reads online state from DataManager and does not use the event's own fields.
        switchOnLineStatus()
    }

    /**
     * Adds new device feed records to the top of the log list and lowers the food count by each
     * record's success number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAWSUpFeederLogListEvent(event: AWSEvent.AWSUpFeederLogListEvent) {
        // Handles only record types 5 and 3, and only while this screen has a non-empty mac.
        if (!deviceInfoBody?.mac.isNullOrEmpty() && (event.bean.type == 5 || event.bean.type == 3)) {
            if (deviceInfoBody?.mac == event.mac) {
                //log_ing
                findViewById<AppCompatTextView>(R.id.feed_log_ing).visibility = View.GONE
                val logList = mutableListOf<DayFeedPerLogBody>()
                event.bean.record.forEach {
                    // device timestamps are shifted back by 8 hours
                    if (!logAdapter?.hasTimestamp(it.timestamp - Constant.TIME_ZONE_OFFSET_SECOND)!!) {
                        // Lowers the count by successNum and clamps at zero: 12 minus 3 shows 9,
                        // and 2 minus 5 shows 0.
                        updateAdjustSuccess(
                            max(
                                findViewById<VerticalProgressBar>(
                                    R.id.feed_food_residue_number
                                ).getProgress() - it.successNum, 0
                            )
                        )
                        // time is in shifted seconds for matching; timeStr is built from
                        // milliseconds with the same shift and formatted as HH:mm.
                        logList += DayFeedPerLogBody(
                            it.planNum,
                            it.successNum,
                            lackNumber = it.lackNum,
                            jamNumber = it.stallNum,
                            feedType = it.feedtype,
                            time = it.timestamp - Constant.TIME_ZONE_OFFSET_SECOND,
                            timeStr = (it.timestamp * 1000 - Constant.TIME_ZONE_OFFSET_MILL).format("HH:mm"),
                            status = it.feedresult
                        )
                    }
                }
                // Prepends the batch in record order. An empty batch still switches to content and
                // scrolls to the top.
                logAdapter?.addData(0, logList)
                findViewById<MultipleStatusView>(R.id.feed_multiple_status_view).showContent()
                findViewById<RecyclerView>(R.id.feed_index_logs).scrollToPosition(0)
            }
        }

    }

    /**
     * Posted when a plan changes elsewhere; this reloads the index, history and plan detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateFeedPlanEvent(event: EventConstant.UpdateFeedPlanEvent) {
        start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDeviceNicknameEvent(event: EventConstant.UpdateDeviceNameEvent) {
        deviceInfoBody?.deviceName = event.name
    }

    private val feedPlanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }

    /**
     * The extra key is private, so start() is the only way to pass the device in.
     */
    companion object {
        private const val EXTRA_DEVICE_KEY = "extra_device_key"
        /**
         * Sends the device as a Parcelable extra that initView reads back with the same key.
         */
        fun start(context: Context, info: DeviceInfoBody) {
            val intent = Intent(context, DeviceFeedActivity::class.java)
            intent.putExtra(EXTRA_DEVICE_KEY, info)
            context.startActivity(intent)
        }

    }
}
