/*
 * Binds a RecyclerView list of the devices on a health plan, choosing one of three row layouts
 * from each item's product code. getItemViewType maps the product code to a row type, and convert
 * fills the shared name and nickname fields. It then hands off to a per-type builder, loads the
 * device image and shows the latest log entry. Feeder and water rows read their online status from
 * DataManager by MAC address; spoon rows skip that lookup. Feeder and spoon rows also share one
 * recommended value, which setFeedRecommend stores for the whole adapter.
 */
package com.neo.superpet.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import com.neo.superpet.R
import com.neo.superpet.aws.bean.AWSUpWaterStatusBean
import com.neo.superpet.ext.format
import com.neo.superpet.ext.formatNumber
import com.neo.superpet.ext.getEndTimestamp
import com.neo.superpet.ext.getFirstTimestamp
import com.neo.superpet.glide.GlideUtils
import com.neo.superpet.mvp.model.bean.EnumProductCode
import com.neo.superpet.mvp.model.bean.FoodElementBody
import com.neo.superpet.mvp.model.bean.HealthPlanDeviceBody
import com.neo.superpet.utils.DataManager
import com.neo.superpet.utils.TypefaceHelper

class HealthDetailBindDeviceAdapter :
    BaseMultiItemQuickAdapter<HealthPlanDeviceBody, BaseViewHolder>(null) {

    private var TYPE_FEEDER = 0
    private val TYPE_SPOON = 1
    private val TYPE_WATER = 2

    /**
     * Recommended daily amount shared by every feeder and spoon row; it is read each time such a
     * row is bound.
     */
    private var mRecommendValue: Int = 0

    /**
     * Slice palette; PieDataSet hands these out by slice index, so a two-slice chart uses only the
     * first two entries.
     */
    private val NUTRITION_COLORS = arrayOf(
        Color.parseColor("#ED6E1E"),
        Color.parseColor("#21B3A7"),
        Color.rgb(82, 136, 245),
        Color.rgb(33, 179, 167),
        Color.rgb(236, 153, 35),
        Color.rgb(245, 82, 155),
        Color.rgb(204, 204, 204),
        Color.rgb(138, 43, 226)
    )

    /**
     * Registers one layout per row type and the child view ids whose taps reach the adapter's
     * child-click listener.
     */
    init {
        addItemType(TYPE_WATER, R.layout.item_health_plan_bind_device_layout)
        addItemType(TYPE_FEEDER, R.layout.item_health_feeder_device_layout)
        addItemType(TYPE_SPOON, R.layout.item_health_spoon_device_layout)
        addChildClickViewIds(
            R.id.item_health_bind_device_layout,
            R.id.item_health_spoon_device_layout,
            R.id.item_health_feeder_device_layout,
            R.id.item_health_bind_nutrition_layout,
            R.id.nutrition_box,
            R.id.item_nutrition_pieChart
        )
    }

    /**
     * Only stores the value; rows already bound keep showing the old value until the list rebinds
     * them.
     */
    fun setFeedRecommend(value: Int) {
        this.mRecommendValue = value
    }

    /**
     * Spoon and bowl codes share the spoon layout, and each WiFi pair shares one layout; any other
     * code falls back to the base class's type.
     */
    override fun getItemViewType(position: Int): Int {
        val planDeviceBody = getItem(position)
        return when (planDeviceBody.productCode) {
            EnumProductCode.BLE_SPOON.code, EnumProductCode.BLE_BOWL.code -> {
                TYPE_SPOON
            }

            EnumProductCode.WIFI_WATER.code, EnumProductCode.WIFI_WATER2.code -> {
                TYPE_WATER
            }

            EnumProductCode.WIFI_FEEDER.code, EnumProductCode.WIFI_FEEDER2.code -> {
                TYPE_FEEDER
            }

            else -> {
                super.getItemViewType(position)
            }
        }
    }

    /**
     * The name and nickname views must exist in all three layouts, because they are set before the
     * type dispatch.
     */
    override fun convert(holder: BaseViewHolder, item: HealthPlanDeviceBody) {
        holder.setText(R.id.item_device_name, item.productName)
            .setText(R.id.item_device_nickname, item.deviceName)
        // A type outside these three branches gets no type-specific binding, only the shared
        // fields, image and log.
        when (holder.itemViewType) {
            TYPE_WATER -> buildWaterUIData(holder, item)
            TYPE_FEEDER -> buildFeederUIData(holder, item)
            TYPE_SPOON -> buildSpoonUIData(holder, item)
        }

        val imageView = holder.getView<AppCompatImageView>(R.id.item_device_image)
        GlideUtils.loadImageView(item.onlineUrl, R.mipmap.ic_pet_photo, imageView)
        updateDeviceLog(holder, item)
    }


    /**
     * The spoon row never looks up a connection status; it passes -1 so the row stays fully
     * opaque.
     */
    private fun buildSpoonUIData(holder: BaseViewHolder, item: HealthPlanDeviceBody) {
        val spoonTodayValue = holder.getView<AppCompatTextView>(R.id.item_device_spoon_today_value)
        val recommendValue =
            holder.getView<AppCompatTextView>(R.id.item_device_spoon_recommend_value)
        spoonTodayValue.setTypeface(TypefaceHelper.get(context.applicationContext))
        recommendValue.setTypeface(TypefaceHelper.get(context.applicationContext))
        switchOnlineStatus(-1, holder)

        val recommendValue1 = mRecommendValue.toFloat()
        // Upper edge of the highlighted band, 10% above the recommendation: with 100 recommended,
        // a count from 100 to 110 is highlighted and 95 or 115 is not.
        val dashLineSize = recommendValue1 * 1.1f

        val counted = item.todayChart?.counted?.toFloat() ?: 0f

        // With a recommendation of 0 the band collapses to exactly 0, so a count of 0 is still
        // highlighted.
        if (recommendValue1 <= counted && counted <= dashLineSize) {
            holder.setTextColor(
                R.id.item_device_spoon_today_value,
                ContextCompat.getColor(holder.itemView.context, R.color.light_orange)
            )
                .setTextColor(
                    R.id.item_device_spoon_today_unit,
                    ContextCompat.getColor(holder.itemView.context, R.color.light_orange)
                )
        } else {
            holder.setTextColor(
                R.id.item_device_spoon_today_value,
                ContextCompat.getColor(holder.itemView.context, R.color.color_data)
            )
                .setTextColor(
                    R.id.item_device_spoon_today_unit,
                    ContextCompat.getColor(holder.itemView.context, R.color.color_data)
                )
        }
        // A count that truncates to 0, such as 0.7, shows "--" instead of a number.
        val todayCounted = item.todayChart?.counted ?: 0
        holder.setText(R.id.item_device_spoon_recommend_value, mRecommendValue.toString())
            .setText(
                R.id.item_device_spoon_today_value,
                if (todayCounted.toInt() == 0) "--" else todayCounted.toInt().toString()
            )
    }

    private fun buildFeederUIData(holder: BaseViewHolder, item: HealthPlanDeviceBody) {
        // A MAC with no stored AWS record gives status 0, which renders the row as offline.
        val feederOnLine = DataManager.getAWSFeederOnLine(item.mac)
        val status = feederOnLine?.status ?: 0
        val recommendValue =
            holder.getView<AppCompatTextView>(R.id.item_device_feeder_recommend_value)
        val todayValue = holder.getView<AppCompatTextView>(R.id.item_device_feeder_today_value)
        recommendValue.setTypeface(TypefaceHelper.get(context.applicationContext))
        todayValue.setTypeface(TypefaceHelper.get(context.applicationContext))

        val recommendValue1 = mRecommendValue.toFloat()
        val dashLineSize = recommendValue1 * 1.1f
        val counted = item.todayChart?.counted?.toFloat() ?: 0f
        // Same 10% band rule as the spoon row, applied to the feeder's today value and unit views.
        if (recommendValue1 <= counted && counted <= dashLineSize) {
            holder.setTextColor(
                R.id.item_device_feeder_today_value,
                ContextCompat.getColor(holder.itemView.context, R.color.light_orange)
            )
                .setTextColor(
                    R.id.item_device_feeder_today_unit,
                    ContextCompat.getColor(holder.itemView.context, R.color.light_orange)
                )
        } else {
            holder.setTextColor(
                R.id.item_device_feeder_today_value,
                ContextCompat.getColor(holder.itemView.context, R.color.color_data)
            )
                .setTextColor(
                    R.id.item_device_feeder_today_unit,
                    ContextCompat.getColor(holder.itemView.context, R.color.color_data)
                )
        }
        val todayCounted = item.todayChart?.counted ?: 0
        holder.setText(R.id.item_device_feeder_recommend_value, mRecommendValue.toString())
            .setText(
                R.id.item_device_feeder_today_value,
                if (todayCounted.toInt() == 0) "--" else todayCounted.toInt().toString()
            )

        // The status styling runs last, after the text values are set; it dims the whole row
        // unless the status is 1.
        switchOnlineStatus(status, holder)
    }

    private fun buildWaterUIData(holder: BaseViewHolder, item: HealthPlanDeviceBody) {
        val nutritionTotalValue = holder.getView<AppCompatTextView>(R.id.item_nutrition_total)
        val nutritionTotalUnit =
            holder.getView<AppCompatTextView>(R.id.item_nutrition_total_unit)
        nutritionTotalValue.setTypeface(TypefaceHelper.get(context.applicationContext))
        holder.setText(
            R.id.item_nutrition_total_label,
            context.getString(R.string.text_lv_surplus_day)
        )
            .setText(R.id.item_nutrition_title, context.getString(R.string.text_lv_time))
        // The total view gets this count first, but the filter-day text set further down replaces
        // it.
        val counted = item.todayChart?.counted ?: 0

        holder.setText(R.id.item_nutrition_total, counted.toString())
        val upWaterNetStatus = DataManager.getAWSWaterNetStatus(item.mac)
        val status = upWaterNetStatus?.status ?: 0

        // The pie pair always shows two slices, used days against remaining days, out of 20.
        val foodElement = buildEmptyElement(item)
        updateElementView(holder, foodElement)
        nutritionTotalUnit.text = context.getString(R.string.text_unit_day)
        val filterTime = updateFilterTime(DataManager.getAWSWaterStatus(item.mac))
        // -1 from updateFilterTime means no water status is stored for this MAC, so "--" is shown.
        nutritionTotalValue.text = if (filterTime == -1) "--" else "$filterTime"
        switchOnlineStatus(status, holder)
    }

    /**
     * Splits 20 into used and remaining parts; with 4 days remaining the slices are 16 and 4.
     * Unknown status counts as 0 remaining, giving 20 and 0.
     */
    private fun buildEmptyElement(item: HealthPlanDeviceBody): ArrayList<FoodElementBody> {
        val filterTime = updateFilterTime(DataManager.getAWSWaterStatus(item.mac))
        val emptyElementList = ArrayList<FoodElementBody>()
        val filterTime1 = if (filterTime == -1) 0 else filterTime
        emptyElementList.add(FoodElementBody("", "", 20 - filterTime1, 0))
        emptyElementList.add(FoodElementBody("", "", filterTime1, 0))
        return emptyElementList

    }

    // Returns the remaining filter days, or -1 when no water status is known
    private fun updateFilterTime(awsUpWaterStatusBean: AWSUpWaterStatusBean?): Int {
        // Elvis with return exits early, so every line below has a non-null status.
        val value = awsUpWaterStatusBean ?: return -1
        // Example: a stored value of 200 gives (241-200)*2 = 82, which is 3 whole days plus 10
        // hours.
        val filterTime = (241 - value.filterTime) * 2
        // A negative total clamps days to 0. Kotlin's % keeps the sign, so -18 leaves hours at -18
        // and the rounding below is skipped, giving 0.
        val day = if (filterTime < 0) 0 else filterTime / 24
        val hours = filterTime % 24

        // Partial days round up while under 20: 3 days and 10 hours returns 4. A value of 0 gives
        // 482, which is 20 days and 2 hours, and returns 20 unchanged.
        if (day < 20 && hours > 0) {
            return day + 1
        }
        return day
    }

    /**
     * Draws the same slices twice: the outer chart uses the palette at alpha 80, and the inner
     * chart uses it fully opaque.
     */
    private fun updateElementView(
        holder: BaseViewHolder,
        foodElement: ArrayList<FoodElementBody>
    ) {
        val pieChart = holder.getView<PieChart>(R.id.item_nutrition_pieChart)
        val pieChartInner = holder.getView<PieChart>(R.id.item_nutrition_pieChart_inner)
        initPieChart(pieChart)
        initPieChart(pieChartInner)

        val buildPieEntry = buildPieEntry(foodElement)
        setPieData(pieChart, entries = buildPieEntry, colors = buildColor(80))
        setPieData(pieChartInner, entries = buildPieEntry, colors = buildColor())
    }

    /**
     * Status 1 shows the power-on icon and hides the offline text. Status -1 only restores full
     * opacity and leaves both views as the layout or an earlier bind left them. Any other value
     * dims the row to 60% and shows the offline text.
     */
    private fun switchOnlineStatus(status: Int, holder: BaseViewHolder) {
        val statusImageView = holder.getView<AppCompatImageView>(R.id.item_device_status)
        val statusTextView = holder.getView<AppCompatTextView>(R.id.item_device_online)

        if (status == 1) {
            holder.itemView.alpha = 1f
            statusImageView.setImageResource(R.mipmap.ic_home_power_on)
            statusImageView.visibility = View.VISIBLE
            statusTextView.visibility = View.GONE
        } else if (status == -1) {
            holder.itemView.alpha = 1f
        } else {
            holder.itemView.alpha = 0.6f
            statusImageView.visibility = View.INVISIBLE
            statusTextView.visibility = View.VISIBLE
        }
    }


    /**
     * Shows the last log entry when one exists with a non-zero logId; a null body or a logId of 0
     * shows the empty-log box instead.
     */
    private fun updateDeviceLog(holder: BaseViewHolder, item: HealthPlanDeviceBody) {
        item.dataLogInfoBody?.apply {
            if (logId != 0) {
                holder.getView<TextView>(R.id.item_device_number).typeface =
                    TypefaceHelper.get(context)

                holder.getView<View>(R.id.item_device_empty_log_box).visibility = View.GONE
                holder.getView<View>(R.id.item_device_log_box).visibility = View.VISIBLE

                // A feeder with no unit gets the unit_fen string; every other device shows its
                // unit as given, even when empty.
                holder.setText(R.id.item_device_number, this.number.toString().formatNumber())
                    .setText(
                        R.id.item_device_unit,
                        if (this.unit.isNullOrEmpty() && (item.productCode == EnumProductCode.WIFI_FEEDER.code || item.productCode == EnumProductCode.WIFI_FEEDER2.code)) context.getString(
                            R.string.unit_fen
                        ) else this.unit
                    )
                    .setText(
                        R.id.item_device_date,
                        parseDate((deviceTime ?: (System.currentTimeMillis() / 1000)) * 1000)
                    )
                // The apply lambda is inline, so this return leaves updateDeviceLog itself and
                // skips the empty-state lines below.
                return
            }
        }
        holder.getView<View>(R.id.item_device_empty_log_box).visibility = View.VISIBLE
        holder.getView<View>(R.id.item_device_log_box).visibility = View.GONE
    }

    /**
     * Timestamps inside the bounds given by getFirstTimestamp() and getEndTimestamp() are labelled
     * as today plus HH:mm. Those inside the bounds for offset -1 are labelled as yesterday plus
     * HH:mm. Anything else uses the default format of the format extension.
     */
    private fun parseDate(timestamp: Long): String {
        val format = timestamp.format("HH:mm")
        val firstTimestamp = getFirstTimestamp()
        if (timestamp <= getEndTimestamp() && firstTimestamp <= timestamp) {
            return context.getString(R.string.text_today) + " " + format
        }
        val yFirstTimestamp = getFirstTimestamp(-1)
        if (timestamp <= getEndTimestamp(-1) && yFirstTimestamp <= timestamp) {
            return context.getString(R.string.text_yesterday) + " " + format
        }
        return timestamp.format()
    }

    /**
     * Each element becomes one slice sized by its quantity. A null or empty list gives five equal
     * placeholder slices, so the chart always has data to draw.
     */
    private fun buildPieEntry(foodElement: ArrayList<FoodElementBody>?): ArrayList<PieEntry> {
        val entries: ArrayList<PieEntry> = ArrayList()

        foodElement?.forEach {
            entries.add(PieEntry(it.quantity.toFloat(), it.elementName))
        }
        if (entries.isEmpty()) {
            for (i in 0 until 5) {
                entries.add(PieEntry(1f, "pet-$i"))
            }
        }
        return entries
    }

    /**
     * Strips the legend, description, entry labels, interaction and rotation, so the chart renders
     * as a bare ring with a small white hole.
     */
    private fun initPieChart(mChart: PieChart) {
        mChart.legend.isEnabled = false
        mChart.setUsePercentValues(false)
        mChart.description.isEnabled = false
        mChart.setExtraOffsets(0f, 0f, 0f, 0f)

        mChart.dragDecelerationFrictionCoef = 0.95f
        mChart.isDrawHoleEnabled = true
        mChart.setHoleColor(Color.WHITE)
        mChart.setTransparentCircleColor(Color.GRAY)
        mChart.setTransparentCircleAlpha(110)
        mChart.holeRadius = 4f
        // A radius of 0 hides the translucent ring that MPAndroidChart draws around the hole.
        mChart.transparentCircleRadius = 0f
        mChart.setDrawCenterText(false)

        mChart.setDrawEntryLabels(false)

        // An angle of -90 degrees starts the first slice at the top of the circle.
        mChart.rotationAngle = -90f
        mChart.isRotationEnabled = false
        mChart.isHighlightPerTapEnabled = false
    }

    /**
     * Replaces the chart's whole data set on every bind, so a recycled row never keeps slices from
     * an earlier item.
     */
    private fun setPieData(
        chart: PieChart,
        space: Float = 2f, entries: ArrayList<PieEntry>, colors: ArrayList<Int>
    ) {
        val dataSet = PieDataSet(entries, "")

        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = space
        dataSet.iconsOffset = MPPointF(0f, 40f)
        dataSet.selectionShift = 5f
        dataSet.colors = colors
        val data = PieData(dataSet)
        // Returning an empty string suppresses the numeric labels on every slice.
        data.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return ""
            }

        })

        chart.data = data

        // undo all mChart.highlightValues
        chart.highlightValues(null)
        chart.invalidate()
    }

    /**
     * colorWithAlpha replaces each color's alpha channel with the given value; the default of 255
     * keeps the palette fully opaque.
     */
    private fun buildColor(alpha: Int = 255): ArrayList<Int> {
        val colors = ArrayList<Int>()
        NUTRITION_COLORS.forEach {
            colors.add(ColorTemplate.colorWithAlpha(it, alpha))
        }
        return colors
    }

}
