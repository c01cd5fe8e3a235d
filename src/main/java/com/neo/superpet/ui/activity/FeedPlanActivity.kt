/*
 * Lets the user pick a feeding time and a portion count, then hands both back to the caller as an
 * activity result. Callers open it through start with an ActivityResultLauncher, a mode and a
 * device address. initData reads those extras, sets the title and wires the two cells to a time
 * dialog and a wheel dialog. Each dialog callback stores its choice in a field and enables the
 * confirm button only once the other choice also exists. Confirm packs the three selections under
 * the RESULT_* keys and finishes. The presenter's view callbacks have empty bodies here.
 */
package com.neo.superpet.ui.activity

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IntDef
import androidx.appcompat.widget.AppCompatButton
import com.neo.superpet.R
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.ext.showSingleWheelDialog
import com.neo.superpet.ext.showTimeDialog
import com.neo.superpet.mvp.contact.FeedPlanContact
import com.neo.superpet.mvp.model.bean.HealthDataChartBody
import com.neo.superpet.mvp.model.bean.MonthFeedLogBody
import com.neo.superpet.mvp.presenter.FeedPlanPresenter
import com.neo.superpet.widget.CellView
import android.content.Context

class FeedPlanActivity : BaseToolbarActivity<FeedPlanContact.View, FeedPlanContact.Presenter>(),
    FeedPlanContact.View {

    companion object {
        private const val EXTRA_MODE_KEY = "mode_key_extra"
        private const val EXTRA_MAC_KEY = "mode_mac_extra"
        const val RESULT_HOUR_KEY = "result_hour_key"
        const val RESULT_MINUTE_KEY = "result_minute_key"
        const val RESULT_FEED_NUM_KEY = "result_feed_num_key"

        /**
         * Uses the launcher rather than startActivity, so the caller receives the RESULT_* extras
         * in its launcher callback.
         */
        fun start(
            launcher: ActivityResultLauncher<Intent>,
            ac: Context,
            @Mode mode: Int,
            macAddress: String
        ) {
            val intent = Intent(ac, FeedPlanActivity::class.java)
            intent.putExtra(EXTRA_MODE_KEY, mode)
            intent.putExtra(EXTRA_MAC_KEY, macAddress)
            launcher.launch(intent)
        }

        const val MODE_CREATE = 0
        const val MODE_MODIFY = 1
    }

    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(value = [MODE_CREATE, MODE_MODIFY])
    annotation class Mode

    @Mode
    private var currentMode: Int = MODE_CREATE

    override fun createPresenter(): FeedPlanContact.Presenter {
        return FeedPlanPresenter()
    }

    override fun initView() {
        super.initView()
        // Built here rather than at declaration because getString needs resources. Entry i holds
        // (i+1)*7 formatted into R.string.text_about_g, e.g. index 2 gives "21". It must be set
        // before showFeedTotalDialog runs, since the field is lateinit.
        feedUnitValues = (1..10).map {
            java.lang.String.format(getString(R.string.text_about_g), (it * 7).toString())
        }
    }

    /**
     * Labels "1" to "10". The wheel index picks from this list and feedUnitValues at the same
     * position, so both lists must stay the same length.
     */
    private var feedTotalValues: List<String> = (1..10).map { it.toString() }
    private lateinit var feedUnitValues: List<String>

    private var mac: String = ""
    /**
     * -1 marks an hour or minute not yet chosen, and 0 marks no portion total yet. The enable
     * checks in both dialog callbacks depend on these values.
     */
    private var selectHour: Int = -1
    private var selectMinute: Int = -1
    private var selectTotal: Int = 0
    override fun initData() {
        // A missing mode falls back to MODE_CREATE, and a missing address becomes an empty string.
        currentMode = intent.getIntExtra(EXTRA_MODE_KEY, MODE_CREATE)
        mac = intent.getStringExtra(EXTRA_MAC_KEY) ?: ""
        val title = getString(
            if (currentMode == MODE_CREATE) R.string.text_add_new_plan
            else R.string.text_modify_plan
        )
        setToolBarCenterTitle(title)
        findViewById<AppCompatButton>(R.id.feed_plan_confirm).isEnabled =
            currentMode == MODE_CREATE
        findViewById<CellView>(R.id.feed_plan_time).setOnClickListener {
            showTime()
        }
        findViewById<CellView>(R.id.feed_plan_num).setOnClickListener {
            showFeedTotalDialog()
        }
        // This runs after the mode-based assignment above. In either mode the button therefore
        // starts disabled until both a time and a total are picked.
        findViewById<AppCompatButton>(R.id.feed_plan_confirm).isEnabled = false
        findViewById<AppCompatButton>(R.id.feed_plan_confirm).setOnClickListener {
            // The result carries the raw fields. Confirm is only enabled after both dialogs have
            // set them, so the sentinels are never returned.
            setResult(RESULT_OK, Intent().apply {
                putExtra(RESULT_HOUR_KEY, selectHour)
                putExtra(RESULT_MINUTE_KEY, selectMinute)
                putExtra(RESULT_FEED_NUM_KEY, selectTotal)
            })
            finish()
        }
    }

    private fun showTime() {
        // The callback formats the time with zero padding, e.g. hour 7, minute 5 shows "07:05".
        showTimeDialog(
            fm = supportFragmentManager,
            title = getString(R.string.text_choose_time)
        ) { hour, minute, _ ->
            findViewById<CellView>(R.id.feed_plan_time)
                .setSubTitle(java.lang.String.format("%02d:%02d", hour, minute))
            selectHour = hour
            selectMinute = minute
            if (selectTotal > 0) {
                findViewById<AppCompatButton>(R.id.feed_plan_confirm).isEnabled = true
            }
        }
    }

    private fun showFeedTotalDialog() {
        // The callback's index selects the count and its matching label. With index 2 the subtitle
        // reads "3 <unit>,<label for 21>" and selectTotal becomes 3.
        showSingleWheelDialog(
            fm = supportFragmentManager,
            title = getString(R.string.text_choose_number),
            dataArr = feedTotalValues,
            unit = getString(R.string.unit_fen),
            subDataArr = feedUnitValues,
            null
        ) { index, _, _ ->
            findViewById<CellView>(R.id.feed_plan_num)
                .setSubTitle("${feedTotalValues[index]} ${getString(R.string.unit_fen)},${feedUnitValues[index]}")
            // toInt cannot fail here because every entry is a decimal from 1 to 10.
            selectTotal = feedTotalValues[index].toInt()
            if (selectHour != -1 && selectMinute != -1) {
                findViewById<AppCompatButton>(R.id.feed_plan_confirm).isEnabled = true
            }
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_feed_plan_layout
    }

    /**
     * No presenter request is started, and the view callbacks below are empty, so presenter
     * results do not change this screen.
     */
    override fun start() {
    }

    override fun updateFoodWeight(recommend: Int) {

    }

    override fun updatePlanSuccess() {

    }

    /**
     *更新喂猫日志
     */
    override fun updateFeedLog(list: List<MonthFeedLogBody>) {

    }

    override fun updateStopPlanSuccess() {

    }

    override fun updateHealthDataChart(dataChart: HealthDataChartBody) {

    }
}
