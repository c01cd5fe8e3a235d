/*
 * Shows one device's clean-water log, with a total water figure, a total time figure and a list of
 * per-day entries. The device MAC comes from the intent extra that start puts in, and initView
 * finishes the screen when that MAC is null or empty. Both start and pull-to-refresh ask the
 * presenter for the logs by that MAC. The presenter answers through updateSmartWaterLogs, which
 * replaces the cached totals and list, stops the refresh spinner and redraws through updateView
 * and updateHistoryList.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cxz.multipleview.MultipleStatusView
import com.neo.superpet.R
import com.neo.superpet.adapter.HistoryWaterFilterAdapter
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.mvp.contact.DeviceSmartWaterContact
import com.neo.superpet.mvp.model.bean.SmartWaterDispenserIndexBody
import com.neo.superpet.mvp.model.bean.SmartWaterFilterDayBody
import com.neo.superpet.mvp.model.bean.SmartWaterFilterTotalLogBody
import com.neo.superpet.mvp.presenter.DeviceSmartWaterPresenter
import com.neo.superpet.utils.TypefaceHelper
import com.neo.superpet.widget.SpaceItemDecoration

class HistoryCleanWaterActivity :

    BaseToolbarActivity<DeviceSmartWaterContact.View, DeviceSmartWaterContact.Presenter>(),
    DeviceSmartWaterContact.View {

    companion object {
        private const val EXTRA_DEVICE_MAC_KEY = "extra_device_mac_key"

        /**
         * Puts the MAC under the private extra key, which is the same key initView reads back.
         */
        fun start(context: Context, mac: String) {
            val intent = Intent(context, HistoryCleanWaterActivity::class.java)
            intent.putExtra(EXTRA_DEVICE_MAC_KEY, mac)
            context.startActivity(intent)
        }
    }

    private var mac: String? = null
    private var mHistoryAdapter: HistoryWaterFilterAdapter? = null
    /**
     * Owned by this activity and handed to the adapter on every redraw; its contents change only
     * in updateSmartWaterLogs.
     */
    private val mHistoryLists = mutableListOf<SmartWaterFilterDayBody>()
    override fun initView() {
        this.setLightStatBar(true, false)
        super.initView()
        this.findViewById<AppCompatTextView>(R.id.history_water_count_number).typeface =
            TypefaceHelper.get(applicationContext)
        this.findViewById<AppCompatTextView>(R.id.history_water_count_time).typeface =
            TypefaceHelper.get(applicationContext)
        this.setToolBarCenterTitle(getString(R.string.text_clean_water_log))
        this.mac = this.intent?.getStringExtra(EXTRA_DEVICE_MAC_KEY)
        // The comparison is true for both a null and an empty MAC, because null != false; a
        // missing extra therefore finishes the screen before any view setup.
        if (this.mac?.isEmpty() != false) {
            this.finish()
            return
        }
        // The status view starts in the empty state until the first log response arrives.
        this.findViewById<MultipleStatusView>(R.id.history_water_status_box)
            .showEmpty()
        this.mHistoryAdapter = HistoryWaterFilterAdapter()
        this.findViewById<RecyclerView>(R.id.history_water_recyclerview)
            .adapter = this.mHistoryAdapter
        this.findViewById<RecyclerView>(R.id.history_water_recyclerview)
            .layoutManager = LinearLayoutManager(this)
        this.findViewById<RecyclerView>(R.id.history_water_recyclerview)
            .addItemDecoration(SpaceItemDecoration(this, 0, 0))
    }

    override fun initData() {
        this.findViewById<SwipeRefreshLayout>(R.id.history_water_refresh).setOnRefreshListener {
            // Refresh sends the same request as start; the !! relies on initView having already
            // rejected a missing MAC.
            mPresenter?.getSmartWaterLogs(mac!!)
        }
    }

    override fun start() {
        this.mPresenter?.getSmartWaterLogs(this.mac!!)
    }


    fun updateView() {
        // Falls back to "--" while no response has arrived or a field is null; for example,
        // countWater 12 shows "12".
        this.findViewById<AppCompatTextView>(R.id.history_water_count_number).text = this.totalLogBody?.countWater?.toString() ?: "--"
        this.findViewById<AppCompatTextView>(R.id.history_water_count_time).text = this.totalLogBody?.countTime?.toString() ?: "--"
        updateHistoryList()
    }

    private fun updateHistoryList() {
        // Chooses the empty or content state from the list size, then passes the list to the
        // adapter even when it is empty.
        if (this.mHistoryLists.isEmpty()) {
            this.findViewById<MultipleStatusView>(R.id.history_water_status_box).showEmpty()
        } else {
            this.findViewById<MultipleStatusView>(R.id.history_water_status_box).showContent()
        }
        this.mHistoryAdapter?.setList(this.mHistoryLists)
    }


    override fun getContentView(): Int {
        return R.layout.activity_clean_water_history_layout
    }

    override fun createPresenter(): DeviceSmartWaterContact.Presenter {
        return DeviceSmartWaterPresenter()
    }


    /**
     * These View callbacks are required by DeviceSmartWaterContact.View, but this screen ignores
     * model, power, filter-reset and index updates.
     */
    override fun updateDeviceModelSuccess(mac: String, model: Int, nightStart: String?, nightEnd: String?) {

    }

    override fun updatePowerStatus() {

    }

    override fun updateResetFilterSuccess(mac: String, resetTime: Int?) {

    }

    /**
     * Holds the latest totals from the presenter; it is null until the first successful response
     * and is read by updateView.
     */
    private var totalLogBody: SmartWaterFilterTotalLogBody? = null

    override fun updateSmartWaterLogs(totalLogBody: SmartWaterFilterTotalLogBody) {
        this.totalLogBody = totalLogBody
        // Clearing before addAll replaces the days rather than appending them, so repeated
        // refreshes do not duplicate entries.
        this.mHistoryLists.clear()
        this.mHistoryLists.addAll(totalLogBody.logs)
        // Stops the pull-to-refresh spinner here because a successful response ends the refresh.
        this.findViewById<SwipeRefreshLayout>(R.id.history_water_refresh).isRefreshing = false
        updateView()
    }

    override fun showError(errorMsg: String) {
        super.showError(errorMsg)
        // Stops the spinner on failure too, since updateSmartWaterLogs is not called then.
        this.findViewById<SwipeRefreshLayout>(R.id.history_water_refresh).isRefreshing = false
    }

    override fun updateSmartWaterIndex(data: SmartWaterDispenserIndexBody) {

    }

}
