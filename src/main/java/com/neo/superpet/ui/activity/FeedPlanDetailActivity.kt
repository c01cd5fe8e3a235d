/*
 * Shows and edits a feeder's daily feeding plan. The plan arrives as an intent extra and its times
 * fill a list adapter. Edits to times, amounts, food or the number of rows set hasChanged and
 * refresh the summary and buttons: switchAddButton recomputes the count and totals, and
 * switchButtonStatus picks between the stop and start buttons. Start and stop clicks go to the
 * presenter with the plan's mac, and its success callbacks set planStatus, clear hasChanged and
 * post an UpdateFeedPlanEvent. A chosen food comes back through an EventBus handler on the main
 * thread.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.ScrollView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.neo.superpet.R
import com.neo.superpet.adapter.FeederPlanTimeAdapter
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.format
import com.neo.superpet.ext.setColorSpan
import com.neo.superpet.ext.showDefaultDialog
import com.neo.superpet.ext.showSingleWheelDialog
import com.neo.superpet.ext.showTimeDialog
import com.neo.superpet.ext.showToast
import com.neo.superpet.ext.toCalendar
import com.neo.superpet.mvp.contact.FeedPlanContact
import com.neo.superpet.mvp.model.bean.EnumProductCode
import com.neo.superpet.mvp.model.bean.FeedPlanTimeBody
import com.neo.superpet.mvp.model.bean.FeederPlanDetailBody
import com.neo.superpet.mvp.model.bean.HealthDataChartBody
import com.neo.superpet.mvp.model.bean.MonthFeedLogBody
import com.neo.superpet.mvp.presenter.FeedPlanPresenter
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.TypefaceHelper
import com.neo.superpet.widget.CellView
import com.neo.superpet.widget.SpaceItemDecoration


import kotlinx.android.synthetic.main.activity_feed_plan_detail_layout.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own presenter view, so the presenter's results come back through the update
 * callbacks further down.
 */
class FeedPlanDetailActivity : BaseToolbarActivity<FeedPlanContact.View, FeedPlanContact.Presenter>(), FeedPlanContact.View {

    companion object {

        private const val EXTRA_PLAN_DETAIL_KEY = "extra_plan_detail_key"

        private const val EXTRA_PRODUCT_CODE_KEY = "extra_product_code_key"

        /**
         * Passes the plan as a parcelable extra and the product code as a serializable extra;
         * callers that omit the code get WIFI_FEEDER.
         */
        fun start(context: Context, detail: FeederPlanDetailBody, productCode: EnumProductCode = EnumProductCode.WIFI_FEEDER) {
            val i = Intent(context, FeedPlanDetailActivity::class.java)
            i.putExtra(EXTRA_PLAN_DETAIL_KEY, detail)
            i.putExtra(EXTRA_PRODUCT_CODE_KEY, productCode)
            context.startActivity(i)
        }

    }

    /**
     * BLE_SPOON plans are edited as gram weights; every other code is edited as portions with an
     * estimated weight. initView replaces this default with the intent's value.
     */
    private var mProductCode: EnumProductCode = EnumProductCode.WIFI_FEEDER

    var mPlanTimeAdapter: FeederPlanTimeAdapter? = null

    private var mPlanDetail: FeederPlanDetailBody? = null

    /**
     * True after any local edit, and false again after a successful start or stop. While true, the
     * start button is shown even for a running plan, with a different label.
     */
    var hasChanged = false

    override fun createPresenter(): FeedPlanContact.Presenter {
        return FeedPlanPresenter()
    }

    override fun getContentView(): Int {
        return R.layout.activity_feed_plan_detail_layout
    }

    override fun initView() {
        super.initView()

        // Read before the adapter is built, because updateView fills the adapter from this plan.
        mPlanDetail = intent.getParcelableExtra(EXTRA_PLAN_DETAIL_KEY)

        // Get product code
        mProductCode = intent.getSerializableExtra(EXTRA_PRODUCT_CODE_KEY) as EnumProductCode

        // The adapter gets the product code and must exist before updateView runs, since
        // updateView and the click setup in initData use it.
        mPlanTimeAdapter = FeederPlanTimeAdapter(mProductCode)
        plan_detail_time_box.adapter = mPlanTimeAdapter
        plan_detail_time_box.layoutManager = LinearLayoutManager(this)
        plan_detail_time_box.addItemDecoration(SpaceItemDecoration(this, 0, CommonUtil.dp2px(this, 4f)))

        updateView()
    }

    private fun updateView() {
        val typeface = TypefaceHelper.get(applicationContext)

        plan_detail_food_times.typeface = typeface
        plan_detail_food_weight.typeface = typeface
        plan_detail_food_num.typeface = typeface

        plan_detail_choose_food.setSubTitle(mPlanDetail?.planInfo?.brandName)
        plan_detail_choose_food.setSubTitleSub(mPlanDetail?.planInfo?.foodName)

        mPlanTimeAdapter?.apply {
            // A null or empty time list is replaced by one default entry at 08:00, so the screen
            // never starts with zero rows.
            this.setList(mPlanDetail?.planTimes?.takeIf { it.isNotEmpty() } ?: mutableListOf(FeedPlanTimeBody().apply {
                timeStr = "08:00"
            }))
        }

        // A missing recommendation becomes 0, which updateRecommendWeight shows as "--g".
        updateRecommendWeight(mPlanDetail?.planInfo?.recommend ?: 0)
        switchAddButton()
        switchButtonStatus()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Every focus change, gained or lost, scrolls the page to the bottom 400 ms later.
        plan_detail_scroll.postDelayed({
            plan_detail_scroll.fullScroll(ScrollView.FOCUS_DOWN)
        }, 400)
    }

    fun switchButtonStatus() {
        // Stop is offered only for a plan whose planStatus is 1 with no unsaved edits; anything
        // else shows the start button.
        val showStopButton = mPlanDetail?.planInfo?.planStatus == 1 && !hasChanged
        if (showStopButton) {
            plan_detail_stop_plan.isEnabled = true
            plan_detail_stop_plan.visibility = View.VISIBLE
            plan_detail_update_plan.visibility = View.GONE
        } else {
            plan_detail_stop_plan.visibility = View.GONE
            plan_detail_update_plan.visibility = View.VISIBLE
            plan_detail_update_plan.isEnabled = true
        }
        plan_detail_update_plan.text = if(hasChanged) getString(R.string.text_done_start_plan) else getString(R.string.text_start_plan)

        // return@forEach skips only the current row and does not end the loop, but once disable is
        // true it stays true. For example, BLE_SPOON rows with weights 50 and 0 disable start, and
        // for other codes a row with 0 portions does the same.
        var disable = false
        mPlanTimeAdapter?.data?.forEach {
            when (mProductCode) {
                EnumProductCode.BLE_SPOON -> {
                    if (it.foodWeight == 0) {
                        disable = true
                        return@forEach
                    }
                }

                else -> {
                    if(it.foodNumber == 0){
                        disable = true
                        return@forEach
                    }
                }
            }
        }
        if(disable){
            plan_detail_update_plan.isEnabled = false
        }else{
            plan_detail_update_plan.isEnabled = true
        }
    }

    override fun initData() {
        // Sends status 1 with the adapter's current rows; nothing is sent when the plan has no
        // mac.
        plan_detail_update_plan.setOnClickListener {
            val mac = mPlanDetail?.planInfo?.mac
            if (!mac.isNullOrEmpty()) {
                mPresenter?.updateFeedPlan(mac, mPlanDetail?.planInfo?.foodId, 1, mPlanTimeAdapter?.data)
            }
        }

        plan_detail_stop_plan.setOnClickListener {
            val mac = mPlanDetail?.planInfo?.mac
            if (!mac.isNullOrEmpty()) {
                mPresenter?.stopFeedPlan(mac)
            }
        }

        plan_detail_choose_food.setOnClickListener {
            FoodBrandActivity.start(this)
        }

        plan_detail_food_cell_add.setOnClickListener {
            // A new entry is the first free minute after the last entry's time, e.g. "08:00" gives
            // "08:01", and the list is sorted again. An empty list or an unparsable time falls back
            // to "08:00".
            val cal = mPlanTimeAdapter?.last()?.timeStr?.toCalendar("HH:mm")
            cal?.let { mPlanTimeAdapter?.nextFreeMinute(it) }
            mPlanTimeAdapter?.addData(FeedPlanTimeBody().apply {
                // format may return null, so "08:00" is the fallback on that path too.
                timeStr = if (cal == null) "08:00" else cal.timeInMillis.format("HH:mm") ?: "08:00"
            })
            mPlanTimeAdapter?.sortByTime()
            switchAddButton()
            hasChanged = true
            switchButtonStatus()
        }

        // The row is looked up by the clicked position before any change, and each branch writes
        // it back with setData.
        mPlanTimeAdapter?.setOnItemChildClickListener { _, view, position ->
            // Click child view
            mPlanTimeAdapter?.getItem(position)?.let {
                when (view.id) {
                    R.id.item_plan_title -> {
                        showTimeDialog(this, supportFragmentManager, getString(R.string.text_choose_time), "FeedPlanDetailDialog", { hour, minute, _ ->
                            val str = String.format("%02d:%02d", hour, minute)
                            // Only accept a time that is not already in the plan
                            if (mPlanTimeAdapter?.indexOfByTime(str) == -1) {
                                it.timeStr = str
                                // setData runs at the old position, and only then does sortByTime
                                // move the row to its place in time order.
                                mPlanTimeAdapter?.setData(position, it)
                                mPlanTimeAdapter?.sortByTime()
                                hasChanged = true
                                switchButtonStatus()
                            } else {
                                showDefaultDialog(supportFragmentManager, getString(R.string.text_reminder), getString(R.string.text_no_repeat_daily_feed),
                                        confirmText = getString(R.string.text_i_know))
                            }
                        })
                    }

                    R.id.item_plan_sub_title -> {
                        when (mProductCode) {
                            EnumProductCode.BLE_SPOON -> {
                                // Offers 50 to 500 g in steps of 50: "50", "100", … "500".
                                val weights = mutableListOf<String>()
                                (1..10).forEach { value ->
                                    weights.add((value * 50).toString())
                                }
                                // The chosen text becomes foodWeight. Text that is not a number
                                // gives 0, which leaves the start button disabled.
                                showSingleWheelDialog(supportFragmentManager, getString(R.string.title_feed_weigh_g), weights, "g", mutableListOf(),
                                        onClose = { _, s, _ ->
                                            it.foodWeight = s.toIntOrNull() ?: 0
                                            mPlanTimeAdapter?.setData(position, it)
                                            switchAddButton()
                                            hasChanged = true
                                            switchButtonStatus()
                                        })
                            }

                            else -> {
                                // The first value is the portion count. The weight comes from the
                                // second value, or is estimated as 7 g per portion when that value
                                // is not a number, so 3 portions give 21.
                                showSingleWheelDialog(supportFragmentManager, unit = getString(R.string.unit_fen),
                                        onClose = { _, s, s2 ->
                                            it.foodNumber = s.toIntOrNull() ?: 0
                                            it.foodWeight = s2.toIntOrNull() ?: it.foodNumber * 7
                                            mPlanTimeAdapter?.setData(position, it)
                                            switchAddButton()
                                            hasChanged = true
                                            switchButtonStatus()
                                        })
                            }
                        }
                    }

                    R.id.item_plan_left_icon -> {
                        // At least one row must remain; deleting the last one only shows a toast.
                        if ((mPlanTimeAdapter?.itemCount ?: 0) <= 1) {
                            showToast(this, getString(R.string.text_keep_one))
                            return@setOnItemChildClickListener
                        }
                        mPlanTimeAdapter?.remove(it)
                        switchAddButton()
                        hasChanged = true
                        switchButtonStatus()
                    }
                }
            }
        }
    }

    /**
     * Requests the food recommendation for the plan's pet; the result comes back through
     * updateFoodWeight.
     */
    override fun start() {
        mPlanDetail?.planInfo?.apply {
            mPresenter?.getFoodRecommend(petId)
        }
    }

    /**
     * Called after every change to the rows, so the add button, the row count and the totals stay
     * in step with the adapter.
     */
    fun switchAddButton() {
        // Limit feeder maximum set 5 time per day
        if ((mPlanTimeAdapter?.itemCount ?: 0) >= 5) {
            plan_detail_food_cell_add.visibility = View.GONE
        } else {
            plan_detail_food_cell_add.visibility = View.VISIBLE
        }

        plan_detail_food_times.text = "${mPlanTimeAdapter?.itemCount ?: 0}"

        var text: String
        var length: Int
        when (mProductCode) {
            // Spoon totals are plain grams: rows of 100 and 150 give "250", and the colored span
            // covers all 3 characters.
            EnumProductCode.BLE_SPOON -> {
                var totalFoodWeight = 0
                mPlanTimeAdapter?.data?.forEach {
                    totalFoodWeight += it.foodWeight
                }
                text = "$totalFoodWeight"
                length = text.length
                plan_detail_food_weight_label.text = getString(R.string.text_feed_total_g)
            }

            else -> {
                var totalFoodNum = 0
                var totalFoodWeight = 0
                mPlanTimeAdapter?.data?.forEach {
                    totalFoodNum += it.foodNumber
                    totalFoodWeight += it.foodWeight
                }
                // Rows with portions 2 and 3 and weights 14 and 21 give "5(" plus the formatted 35
                // g text plus ")", and length 1 colors only the portion count.
                text = "$totalFoodNum(${String.format(getString(R.string.text_about_g), "$totalFoodWeight")})"
                length = totalFoodNum.toString().length
                plan_detail_food_weight_label.text = getString(R.string.text_feed_fen)
            }
        }

        // Colors the first length characters orange at 40 sp; the rest of the text keeps the
        // view's own style.
        plan_detail_food_weight.setColorSpan(text, 0, length,
                ContextCompat.getColor(this, R.color.Orange), CommonUtil.sp2px(this, 40f))
    }

    /**
     * Left empty, because this screen shows no feed log or chart.
     */
    override fun updateFeedLog(list: List<MonthFeedLogBody>) {

    }

    override fun updateHealthDataChart(dataChart: HealthDataChartBody) {

    }

    /**
     * A planStatus of -1 makes switchButtonStatus show the start button. The event lets other
     * screens that listen for it reload their plan data.
     */
    override fun updateStopPlanSuccess() {
        mPlanDetail?.planInfo?.planStatus = -1
        hasChanged = false
        switchButtonStatus()
        EventBus.getDefault().post(EventConstant.UpdateFeedPlanEvent())
    }

    override fun updatePlanSuccess() {
        // A planStatus of 1 with hasChanged cleared brings the stop button back, and start is
        // re-enabled or disabled from the current rows.
        mPlanDetail?.planInfo?.planStatus = 1
        hasChanged = false
        switchButtonStatus()
        EventBus.getDefault().post(EventConstant.UpdateFeedPlanEvent())
    }

    override fun updateFoodWeight(recommend: Int) {
        updateRecommendWeight(recommend)
    }

    private fun updateRecommendWeight(recommendWeight: Int) {
        // When a recommendation exists, only its digits are colored: 120 gives "120g" with a span
        // of 3. A value of 0 shows "--g" with an empty span.
        plan_detail_food_num.setColorSpan(if (recommendWeight != 0) "${recommendWeight}g" else "--g", 0, if (recommendWeight != 0) recommendWeight.toString().length else 0,
                ContextCompat.getColor(this, R.color.Orange), CommonUtil.sp2px(this, 40f))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChoosePetFoodEvent(event: EventConstant.ChoosePetFoodEvent) {
        // Choosing a food counts as an edit, so the start button replaces stop until the plan is
        // saved.
        hasChanged = true
        mPlanDetail?.planInfo?.apply {
            // A null food body stores foodId 0. The totals are not recomputed here; only the
            // subtitle and the recommended weight change.
            foodId = event.petFoodBody?.foodId ?: 0
        }

        plan_detail_choose_food.setSubTitle(event.petFoodBody?.brandName, Typeface.DEFAULT_BOLD)
        plan_detail_choose_food.setSubTitleSub(event.petFoodBody?.foodName)
        updateRecommendWeight(event.petFoodBody?.recommend ?: 0)
        switchButtonStatus()
    }
}
