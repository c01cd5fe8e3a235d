/*
 * Shows a pet's feeding figures for one chosen feeder: today's amount against a recommended
 * amount, a daily bar chart, and month-over-month averages and reach rates. The health id,
 * recommended value and feeder list arrive as intent extras packed by start(...), and initView
 * reads them back before wiring listeners. Picking a feeder in the spinner stores it in
 * selectedDevice and calls start(), which asks the presenter for chart data by health id and the
 * feeder's mac. The presenter answers through updateHealthDataChart, which caches the body in
 * mHealthChartData and redraws the progress bars, chart and month figures from that cache.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.neo.superpet.R
import com.neo.superpet.base.BaseMvpActivity
import com.neo.superpet.ext.format
import com.neo.superpet.mvp.contact.FeedPlanContact
import com.neo.superpet.mvp.model.bean.DayLogBody
import com.neo.superpet.mvp.model.bean.HealthDataChartBody
import com.neo.superpet.mvp.model.bean.HealthPlanDeviceBody
import com.neo.superpet.mvp.model.bean.MonthFeedLogBody
import com.neo.superpet.mvp.presenter.FeedPlanPresenter
import com.neo.superpet.ui.fragment.FeedNutritionFragment
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.TypefaceHelper
import kotlinx.android.synthetic.main.activity_pet_feed_detail_layout.*

class PetFeedIndexActivity : BaseMvpActivity<FeedPlanContact.View, FeedPlanContact.Presenter>(),
    FeedPlanContact.View {

    // -1 marks that no health id extra was supplied.
    private var healthId = -1
    // Set only by the spinner listener; while it is null, the history icon and start() do nothing.
    private var selectedDevice: HealthPlanDeviceBody? = null
    private var mHealthChartData: HealthDataChartBody? = null
    private var mRateUpDrawable: Drawable? = null
    private var mRateDownDrawable: Drawable? = null
    // Refilled in initView before initEvent builds the spinner rows from it.
    private val devices = mutableListOf<HealthPlanDeviceBody>()
    // Bar entries in display order; the x-axis formatter reads them by index, so the list must be
    // refilled before the chart refreshes.
    private val mChartData = mutableListOf<BarEntry>()
    private var mRecommendValue = 0

    companion object{
        /**
         * Puts the arguments under the private extra keys that initView reads back, so callers
         * need not know the keys.
         */
        fun start(context: Context, healthId: Int, devices: ArrayList<HealthPlanDeviceBody>, recommendValue: Int) {
            val intent = Intent(context, PetFeedIndexActivity::class.java)
            intent.putExtra(EXTRA_HEALTH_ID_KEY, healthId)
            intent.putExtra(EXTRA_RECOMMEND_FEEDER_KEY, recommendValue)
            intent.putParcelableArrayListExtra(EXTRA_FEEDERS_KEY, devices)
            context.startActivity(intent)
        }
        private const val EXTRA_HEALTH_ID_KEY = "extra_health_id_key"
        private const val EXTRA_FEEDERS_KEY = "extra_feeders_key"
        private const val EXTRA_RECOMMEND_FEEDER_KEY = "extra_recommend_feeder_key"
    }

    override fun createPresenter(): FeedPlanContact.Presenter = FeedPlanPresenter()

    override fun attachLayoutRes(): Int = R.layout.activity_pet_feed_detail_layout

    override fun initView() {
        super.initView()
        setLightStatBar(true, false)
        window.statusBarColor = Color.WHITE
        // Missing extras fall back to -1 and 0, and a missing feeder list becomes empty, which
        // later hides the spinner.
        healthId = intent?.getIntExtra(EXTRA_HEALTH_ID_KEY, -1) ?: -1
        mRecommendValue = intent?.getIntExtra(EXTRA_RECOMMEND_FEEDER_KEY, 0) ?: 0
        this.devices.clear()
        this.devices.addAll(intent?.getParcelableArrayListExtra(EXTRA_FEEDERS_KEY) ?: arrayListOf())

        feed_month_average_number.typeface  = TypefaceHelper.get(applicationContext)
        feed_month_reach_number.typeface = TypefaceHelper.get(applicationContext)

        mRateUpDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_triangle_up_blue)
        mRateDownDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_triangle_down_blue)
        // Both arrows get the same 8dp square bounds, because setCompoundDrawables draws only
        // drawables whose bounds are set.
        val iconSize = CommonUtil.dp2px(this, 8f)
        mRateDownDrawable?.setBounds(0,0,iconSize,iconSize)
        mRateUpDrawable?.setBounds(0,0,iconSize,iconSize)
        // Must run after devices is filled, since the spinner is built from that list.
        initEvent()
    }

    override fun initData() {}

    private fun initEvent() {
        public_feed_title_back.setOnClickListener {
            onBackPressed()
        }

        public_feed_title_right_icon.setOnClickListener {
            // History opens only when a feeder with a mac has been chosen.
            selectedDevice?.mac?.let {
                FeedHistoryActivity.start(this,it)
            }
        }

        feed_history_chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Bar x values are list positions 0..size-1, so the label is the day of that
                // entry's DayLogBody; an out-of-range position or another payload gives a blank
                // label.
                val index = value.toInt()
                if (index in 0..mChartData.size -1) {
                    val data = mChartData[index].data
                    if (data is DayLogBody) {
                        return data.day
                    }
                }
                return ""
            }
        }
        val deviceNames = arrayListOf<String>()
        // Only named feeders get a spinner row, so spinner positions map onto namedDevices rather
        // than devices.
        val namedDevices = devices.filter { it.deviceName != null }
        devices.forEachIndexed { index, healthPlanDeviceBody ->
            healthPlanDeviceBody.deviceName?.let {
                deviceNames.add(it)
            }
        }
        // INVISIBLE rather than GONE keeps the spinner's space in the layout.
        public_spinner.visibility = if (deviceNames.isEmpty()) View.INVISIBLE else View.VISIBLE
        public_spinner.adapter = ArrayAdapter(
            this,
            R.layout.item_spinner_layout,
            R.id.spinner_text,
            deviceNames
        )
        public_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The label view inside the row that was just selected.
                val text = view?.findViewById<TextView?>(R.id.spinner_text)
                for (i in 0 until this@PetFeedIndexActivity.devices.size) {
                    if (i == position) {
                        // Choosing a row stores the feeder and immediately requests its chart
                        // data.
                        selectedDevice = namedDevices[position]
                        start()
                        text?.setTextColor(Color.BLACK)
                    } else  {
                        text?.setTextColor(ContextCompat.getColor(this@PetFeedIndexActivity, R.color.text_black))
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

    }

    override fun updatePlanSuccess() {

    }

    override fun updateStopPlanSuccess() {

    }

    override fun updateFeedLog(list: List<MonthFeedLogBody>) {

    }

    // Presenter callback; all later drawing reads from this cached body.
    override fun updateHealthDataChart(dataChart: HealthDataChartBody) {
        mHealthChartData = dataChart
        updateView()
    }

    override fun updateFoodWeight(
        recommend: Int
    ) {
    }

    override fun start() {
        selectedDevice?.let {
            device ->
            device.mac?.let {
                 // The result comes back through updateHealthDataChart.
                 mPresenter?.getHealthDataChart(healthId, it)
            }
        }
    }

    private fun updateView() {
        // Both bars share one maximum, the larger of today's counted amount and the recommended
        // value, so they use the same scale; counted 80 and recommended 120 give max 120, and
        // today's bar fills two thirds.
        val max = maxOf(mHealthChartData?.todayData?.counted?.toInt() ?: 0, mRecommendValue)
        // lastTime is multiplied by 1000 before format(), so it is read as seconds and passed on
        // as milliseconds; missing data becomes 0.
        feed_today_sub_title.text = String.format(getString(R.string.text_last_feed), ((mHealthChartData?.todayData?.lastTime ?: 0) * 1000L).format())

        feed_plan_progress.setMax(max)
        feed_today_progress.setMax(max)
        feed_today_progress.setValue(mHealthChartData?.todayData?.counted?.toInt() ?: 0)
        feed_plan_progress.setValue(mRecommendValue)

        updateChartData()
        updateMonthData()
    }

    private fun updateMonthData() {
        // Missing month data counts as 0 for both months.
        val monthWeighAverage = mHealthChartData?.monthData?.monthWeighAverage ?: 0
        feed_month_average_number.text = (mHealthChartData?.monthData?.monthWeighAverage?: 0).toString()
        val lastMonthWeighAverage = mHealthChartData?.monthData?.lastMonthWeighAverage?:0
        // The down arrow is shown only when this month is lower; equal values keep the up arrow
        // and show the "same" text instead of a percentage.
        feed_month_average_offset.setCompoundDrawables(if (monthWeighAverage < lastMonthWeighAverage) mRateDownDrawable else mRateUpDrawable,null,null,null)
        // Change is the absolute difference as a percentage of last month, using integer division
        // that truncates: last 40 and now 50 give 10*100/40 = 25%. A last-month value of 0 shows
        // 100% instead of dividing by zero.
        feed_month_average_offset.text = if (lastMonthWeighAverage == monthWeighAverage) getString(R.string.text_the_same) else { if (lastMonthWeighAverage == 0) "100%" else "${ (Math.abs(lastMonthWeighAverage - monthWeighAverage) * 100) / lastMonthWeighAverage}%" }

        // Reach rate follows the same arrow and percentage rules as the weight average above.
        val monthReachRate = mHealthChartData?.monthData?.monthReachRate ?: 0
        feed_month_reach_number.text = (mHealthChartData?.monthData?.monthReachRate?: 0).toString()
        val lastMonthReachRate = mHealthChartData?.monthData?.lastMonthReachRate?:0
        feed_month_reach_offset.setCompoundDrawables(if (monthReachRate < lastMonthReachRate) mRateDownDrawable else mRateUpDrawable,null,null,null)
        feed_month_reach_offset.text = if (lastMonthReachRate == monthReachRate) getString(R.string.text_the_same) else { if (lastMonthReachRate == 0) "100%" else "${ (Math.abs(lastMonthReachRate - monthReachRate) * 100) / lastMonthReachRate}%" }
    }

    private fun updateChartData() {
        mChartData.clear()
        var index = 0
        // The outer list and each dataLog are both reversed, and index keeps counting across
        // groups, so x values stay unique and consecutive; groups [a,b],[c] become c=0, b=1, a=2.
        mHealthChartData?.chartData?.let {
            if (it.isNotEmpty()) {
                it.asReversed().forEach {
                    it.dataLog?.asReversed()?.forEach { body ->
                        mChartData.add(
                            BarEntry(
                                index.toFloat(), body.realFeedWeigh,
                                null,
                                body
                            )
                        )
                        index ++
                    }
                }
            }
        }
        // At most six axis labels, fewer when there are fewer bars; no data gives 0.
        feed_history_chart.xAxis.labelCount = 6.coerceAtMost(mChartData.size)
        feed_history_chart.refresh(mChartData)
    }

    // Hands today's food elements to a FeedNutritionFragment in the container;
    // commitAllowingStateLoss lets the replace go through even after the activity's state has been
    // saved.
    private fun updateNutritionalView() {
        val foodElements = mHealthChartData?.todayData?.foodElement

        val bundle = Bundle()
        bundle.putParcelableArrayList("extra_food_element_key", foodElements)
        supportFragmentManager.beginTransaction()
            .replace(R.id.feed_data_container, FeedNutritionFragment::class.java, bundle)
            .commitAllowingStateLoss()
    }
}
