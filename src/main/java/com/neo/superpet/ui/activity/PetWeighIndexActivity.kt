/*
 * Shows one pet's weight dashboard: the latest logged weight, the change against last week and
 * last year, and a scrollable line chart of weigh logs. The pet arrives as a parcelable extra set
 * by start, and the screen closes without it. start asks the presenter for detail, and the answer
 * comes back through updatePetWeighDetail, which stores it in weighDetail and redraws through
 * updateView. updateView fills the numbers and then rebuilds the chart: initLogCharts sets up
 * axes, marker and listener, and setupLogCharts sorts the logs by date and plots them with the
 * list index as x. An intent carrying refresh=true fetches again.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.neo.superpet.R
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.ext.format
import com.neo.superpet.ext.showDefaultDialog
import com.neo.superpet.mvp.contact.PetWeighContact
import com.neo.superpet.mvp.model.bean.PetInfoBody
import com.neo.superpet.mvp.model.bean.WeighDetailBody
import com.neo.superpet.mvp.model.bean.WeighHistoryBody
import com.neo.superpet.mvp.presenter.PetWeighPresenter
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.TypefaceHelper
import com.neo.superpet.widget.SubsectionProgressView
import com.neo.superpet.widget.WeighMarkerView
import kotlin.math.abs

class PetWeighIndexActivity : BaseToolbarActivity<PetWeighContact.View,
        PetWeighContact.Presenter>(), PetWeighContact.View {

    companion object {
        /**
         * Key shared by start and initData; both sides must use this same constant or the pet
         * arrives null and the screen finishes at once.
         */
        private const val EXTRA_PET_INFO_KEY = "extra_pet_info_key"
        /**
         * Puts the pet into the intent as a parcelable, so PetInfoBody must stay parcelable for
         * initData to read it back.
         */
        fun start(context: Context, petInfoBody: PetInfoBody) {
            val intent = Intent(context, PetWeighIndexActivity::class.java)
            intent.putExtra(EXTRA_PET_INFO_KEY, petInfoBody)
            context.startActivity(intent)
        }
    }

    private var petInfo: PetInfoBody? = null
    /**
     * Null until the presenter answers, so the first updateView run from initData plots no data.
     */
    private var weighDetail: WeighDetailBody? = null
    /**
     * Filled in initData before updateView runs, and used for both the line and the circles in
     * setupLogCharts.
     */
    var lineColor: Int = 0
    private var mRateUpDrawable: Drawable? = null
    private var mRateDownDrawable: Drawable? = null

    override fun createPresenter(): PetWeighContact.Presenter = PetWeighPresenter()

    override fun initView() {
        super.initView()
        // The four number views get the same custom typeface from TypefaceHelper.
        findViewById<AppCompatTextView>(R.id.weigh_log_number).typeface = TypefaceHelper.get(applicationContext)
        findViewById<AppCompatTextView>(R.id.weigh_refer_desc_number).typeface = TypefaceHelper.get(applicationContext)
        findViewById<AppCompatTextView>(R.id.weigh_compare_last_week_number).typeface = TypefaceHelper.get(applicationContext)
        findViewById<AppCompatTextView>(R.id.weigh_compare_last_year_number).typeface = TypefaceHelper.get(applicationContext)
        mRateUpDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_triangle_up_blue)
        mRateDownDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_triangle_down_blue)
        // Bounds are required because updateView attaches the arrows with setCompoundDrawables,
        // which draws a drawable at its own bounds; without setBounds the 8dp triangles would have
        // zero size.
        val size = CommonUtil.dp2px(this, 8f)
        mRateUpDrawable?.setBounds(0, 0, size, size)
        mRateDownDrawable?.setBounds(0, 0, size, size)
    }

    override fun initData() {
        petInfo = intent?.getParcelableExtra(EXTRA_PET_INFO_KEY)
        // With no pet there is nothing to fetch or show, so the activity ends before any view is
        // filled.
        if (null == petInfo) {
            finish()
            return
        }
        lineColor = ContextCompat.getColor(this, R.color.pieBlue)
        setCenterAvatar(getString(R.string.text_weight), petInfo?.petAvatar)
        updateView()
        initEvent()
    }

    private fun initEvent() {
        findViewById<AppCompatImageView>(R.id.weigh_refer_title_info).setOnClickListener {
            showDefaultDialog(supportFragmentManager, getString(R.string.text_reminder),
                    getString(R.string.text_reminder_desc), null, getString(R.string.text_i_know),
                    null, false, null) {}
        }
    }

    override fun start() {
        mPresenter?.getWeighDetail(petInfo?.petId!!)
        setFab {
            if (null != petInfo?.petId) {
                PetWeighAddActivity.start(this, petInfo?.petId!!)
            }
        }
        setRightIcon {
            if (null != petInfo?.petId) {
                PetWeighHistoryActivity.start(this, petInfo?.petId!!)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only an intent with refresh set to true fetches again; the new detail then redraws the
        // screen through updatePetWeighDetail.
        if (intent?.getBooleanExtra("refresh", false) == true) {
            mPresenter?.getWeighDetail(petInfo?.petId!!)
        }
    }

    override fun updatePetWeighDetail(weighDetail: WeighDetailBody) {
        this.weighDetail = weighDetail
        updateView()
    }

    override fun updateWeightLogs(logs: ArrayList<WeighHistoryBody>, page: Int, more: Boolean) {
    }

    override fun addWeighSuccess() {

    }

    override fun getContentView(): Int = R.layout.activity_pet_weigh_index_layout

    private fun updateView() {
        weighDetail?.logs?.let {
            // Shows the first log's number in the order the presenter delivered it, because the
            // date sort happens later in updateLogCharts; an empty list shows "--" and leaves the
            // label and progress view unchanged.
            findViewById<AppCompatTextView>(R.id.weigh_log_number).text = if (it.isNotEmpty()) {
                val number = it[0].number
                findViewById<AppCompatTextView>(R.id.weigh_log_label).visibility =
                        if (number.toFloat() > 60f) View.VISIBLE else View.GONE
                // The progress view takes an Int, so a fractional weight is truncated, e.g. 12.8
                // becomes 12.
                findViewById<SubsectionProgressView>(R.id.weigh_refer_progress).setProgress(number.toInt())
                number.toString()
            } else "--"
        }
        findViewById<AppCompatTextView>(R.id.weigh_refer_desc_number).text = "10 ~ 22"
        weighDetail?.petInfo?.run {
            // Both changes are current minus past weight, so a positive value means a gain; they
            // are printed as raw doubles, e.g. 12 - 10 gives "2.0".
            val weekChange = nowWeigh.toDouble() - weekWeigh.toDouble()
            val yearChange = nowWeigh.toDouble() - yearWeigh.toDouble()
            findViewById<AppCompatTextView>(R.id.weigh_compare_last_week_number).text =
                    "$weekChange"
            findViewById<AppCompatTextView>(R.id.weigh_compare_last_year_number).text =
                    "$yearChange"
            // Zero shows the "same" text with no arrow; a gain shows the up triangle; a loss shows
            // the down triangle with the absolute change.
            when {
                weekChange == 0.0 -> {
                    findViewById<AppCompatTextView>(R.id.weigh_compare_last_week_offset).text =
                            getString(R.string.text_the_same)
                    findViewById<AppCompatTextView>(R.id.weigh_compare_last_week_offset).setCompoundDrawables(null, null, null, null)
                }
                weekChange > 0 -> {
                    findViewById<AppCompatTextView>(R.id.weigh_compare_last_week_offset).setCompoundDrawables(mRateUpDrawable, null, null, null)
                    findViewById<AppCompatTextView>(R.id.weigh_compare_last_week_offset).text =
                            if (weekWeigh.toDouble() > 0) "${(weekChange / weekWeigh.toDouble() * 100).toInt()}%" else "100%"
                }
                else -> {
                    findViewById<AppCompatTextView>(R.id.weigh_compare_last_week_offset).setCompoundDrawables(mRateDownDrawable, null, null, null)
                    findViewById<AppCompatTextView>(R.id.weigh_compare_last_week_offset).text =
                            if (weekWeigh.toDouble() > 0) "${(abs(weekChange) / weekWeigh.toDouble() * 100).toInt()}%" else "100%"
                }
            }
            when {
                yearChange == 0.0 -> {
                    findViewById<AppCompatTextView>(R.id.weigh_compare_last_year_offset).text =
                            getString(R.string.text_the_same)
                    findViewById<AppCompatTextView>(R.id.weigh_compare_last_year_offset).setCompoundDrawables(null, null, null, null)
                }
                yearChange > 0 -> {
                    findViewById<AppCompatTextView>(R.id.weigh_compare_last_year_offset).setCompoundDrawables(mRateUpDrawable, null, null, null)
                    findViewById<AppCompatTextView>(R.id.weigh_compare_last_year_offset).text =
                            if (yearWeigh.toDouble() > 0) "${(yearChange / yearWeigh.toDouble() * 100).toInt()}%" else "100%"
                }
                else -> {
                    findViewById<AppCompatTextView>(R.id.weigh_compare_last_year_offset).setCompoundDrawables(mRateDownDrawable, null, null, null)
                    findViewById<AppCompatTextView>(R.id.weigh_compare_last_year_offset).text =
                            if (yearWeigh.toDouble() > 0) "${(abs(yearChange) / yearWeigh.toDouble() * 100).toInt()}%" else "100%"
                }
            }
        }
        // Runs on every update, including the first one with no detail, so the chart is always set
        // up before any data is plotted.
        updateLogCharts()
    }

    private fun updateLogCharts() {
        // Setup must come first: it installs the WeighMarkerView that setupLogCharts then looks up
        // and fills, and each call replaces the marker and the selection listener.
        initLogCharts()
        setupLogCharts()
    }

    private fun setupLogCharts() {
        val weighDetail = weighDetail
        if (null != weighDetail) {
            val logs = weighDetail.logs
            if (!logs.isNullOrEmpty()) {
                weighDetail.logs?.apply {
                    if (this.size > 1) {
                        // The list is sorted in place, so weighDetail.logs itself is put in date
                        // order, which lets the marker and the x-axis formatter index it by the
                        // same x value as the entries.
                        this.sortBy { it.date }
                    }
                    val values = ArrayList<Entry>()
                    for ((i, date) in this.withIndex()) {
                        date.date
                        // x is the list position, not the date, so the points are evenly spaced
                        // whatever the time between logs; the log object rides along as the
                        // entry's data.
                        val entry = Entry((i * 1F), date.number.toFloat(), null, date)
                        values.add(entry)
                    }
                    val set1: LineDataSet
                    set1 = LineDataSet(values, "")
                    set1.color = lineColor
                    set1.setCircleColor(lineColor)
                    set1.lineWidth = 2f
                    set1.circleRadius = 5f
                    set1.circleHoleRadius = 3f
                    set1.setDrawCircleHole(true)
                    set1.highlightLineWidth = 1f
                    val data = LineData(set1)
                    data.setDrawValues(false)
                    data.isHighlightEnabled = true
                    // set data
                    findViewById<LineChart>(R.id.weigh_log_line_chart).data = data
                    findViewById<LineChart>(R.id.weigh_log_line_chart).invalidate()
                    // The marker is the WeighMarkerView installed by initLogCharts; the type check
                    // leaves any other marker alone.
                    val weighMarkerView = findViewById<LineChart>(R.id.weigh_log_line_chart).marker
                    if (weighMarkerView is WeighMarkerView) {
                        weighMarkerView.updateData(weighDetail.logs)
                    }
                    // The view drops the earlier zoom and scrolls to the last index so the newest log is visible.
                    findViewById<LineChart>(R.id.weigh_log_line_chart).fitScreen()
                    findViewById<LineChart>(R.id.weigh_log_line_chart).moveViewToX(((weighDetail.logs?.size
                            ?: 0) - 1).toFloat())
                    // zoom so that about six entries fit on screen
                    val scaleX = 1.0f * (weighDetail.logs?.size ?: 0) / 6
                    findViewById<LineChart>(R.id.weigh_log_line_chart).zoom(scaleX, 1f, 0f, 0f)
                }
            }
        }
    }

    private fun initLogCharts() {
        findViewById<LineChart>(R.id.weigh_log_line_chart).apply {
            // Also hides the chart description in the lower right.
            description.isEnabled = false//关闭右下角描述
            // enable touch gestures
            setTouchEnabled(true)
            // enable dragging, disable scaling
            isDragEnabled = true
            // Scaling by gesture is off, so the only zoom the user sees is the one that
            // setupLogCharts applies.
            setScaleEnabled(false)
            // Dragging a finger across the chart moves the highlight from point to point.
            isHighlightPerDragEnabled = true
            // if disabled, scaling can be done on x- and y-axis separately
            setPinchZoom(true)

            // The cell data box is hidden while a point is selected and shown again when the
            // selection clears.
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    this@PetWeighIndexActivity.findViewById<ConstraintLayout>(R.id.weigh_log_cell_data_box).visibility = View.INVISIBLE
                }

                override fun onNothingSelected() {
                    this@PetWeighIndexActivity.findViewById<ConstraintLayout>(R.id.weigh_log_cell_data_box).visibility = View.VISIBLE
                }
            })
            // Adds 100 of extra offset above the plotted area and none on the other sides.
            setExtraOffsets(0f, 100f, 0f, 0f)
            // A new marker tied to this chart replaces the previous one on each rebuild.
            val weighMarkerView = WeighMarkerView(this@PetWeighIndexActivity)
            marker = weighMarkerView
            weighMarkerView.chartView = this
        }
        findViewById<LineChart>(R.id.weigh_log_line_chart).apply {
            axisRight.isEnabled = false // no right axis
            val l = legend  //图例
            l.isEnabled = false
            xAxis.apply {
                setDrawAxisLine(true)
                setDrawGridLines(false)
                // 设置 X 轴只显示 6 个标签
                granularity = 6.0f
                // With force set to true, exactly 6 evenly spaced labels are drawn, so label
                // positions can fall between indices; the formatter truncates them to an index.
                setLabelCount(6, true)
                position = XAxis.XAxisPosition.BOTTOM // x轴显示位置
                valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // log dates are in seconds
                        val date = if (value.toInt() < weighDetail!!.logs.size
                                && value.toInt() >= 0)
                            // The index matches the sorted logs from setupLogCharts, so each label
                            // is that log's date shown as month/day.
                            format(weighDetail!!.logs[value.toInt()].date * 1000, "MM/dd") else ""
                        return date
                    }
                }
            }
            axisLeft.apply {
                // The left-axis grid is drawn as dashes: 10 drawn, 10 skipped, with no phase
                // shift.
                enableGridDashedLine(10f, 10f, 0f)
            }
        }
    }
}
