/*
 * Shows one feeder device's feeding history as day sections. The device MAC arrives as an intent
 * extra from start(context, mac), and initView reads it and wires up the list, the empty layout
 * and pull-to-refresh. start() then asks DeviceFeedPresenter for the history. The presenter
 * answers through updateFeederHistory, which rebuilds mFeederLogs from scratch, hands it to the
 * adapter and switches the status view between content and empty. The other contract callbacks are
 * left empty here.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.neo.superpet.R
import com.neo.superpet.adapter.FeederLogAdapter
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.ext.format
import com.neo.superpet.mvp.contact.DeviceFeedContact
import com.neo.superpet.mvp.model.bean.DayFeedLogBody
import com.neo.superpet.mvp.model.bean.DayFeedPerLogBody
import com.neo.superpet.mvp.model.bean.FeedIndexBody
import com.neo.superpet.mvp.model.bean.FeederPlanDetailBody
import com.neo.superpet.mvp.presenter.DeviceFeedPresenter
import kotlinx.android.synthetic.main.fragment_refresh_layout.*

class FeederLogActivity : BaseToolbarActivity<DeviceFeedContact.View, DeviceFeedContact.Presenter>(),
    DeviceFeedContact.View {

    companion object {
        private const val EXTRA_DEVICE_MAC_KEY = "extra_device_mac_key"
        fun start(context: Context, mac: String) {
            val intent = Intent(context, FeederLogActivity::class.java)
            intent.putExtra(EXTRA_DEVICE_MAC_KEY, mac)
            context.startActivity(intent)
        }
    }

    // Day sections shown by the adapter; this list is cleared and refilled on every history
    // update, so a refresh replaces the old sections rather than appending to them.
    private val mFeederLogs = arrayListOf<DayFeedLogBody>()
    private var mac: String? = null
    private var mLogsAdapter: FeederLogAdapter? = null


    override fun initView() {
        super.initView()
        setToolBarCenterTitle(getString(R.string.text_feed_log))
        // The empty layout stays up until the first history response switches the view.
        multiple_status_view.showEmpty(R.layout.empty_feed_log_layout)
        mac = intent.getStringExtra(EXTRA_DEVICE_MAC_KEY)
        mLogsAdapter = FeederLogAdapter()
        recyclerView.adapter = mLogsAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        swipeRefreshLayout.setOnRefreshListener { start() }
    }


    override fun start() {
        // No request is made unless the MAC is present and non-empty.
        mac?.let {
            if (it.isNotEmpty()) {
                mPresenter?.loadFeederHistory(it,true)
            }
        }
    }

    override fun updateFeedIndex(feedIndex: FeedIndexBody) {
        //not impl
    }

    override fun updateFeedPlan(detail: FeederPlanDetailBody) {
        //not impl
    }

    // Only adjacent entries are merged, so the sections follow the input order: entries on days A,
    // A, B, A give three sections of sizes 2, 1 and 1.
    override fun updateFeederHistory(list: List<DayFeedPerLogBody>) {
        swipeRefreshLayout.isRefreshing =false
        mFeederLogs.clear()
        val logs = arrayListOf<DayFeedLogBody>()
        // group consecutive logs of the same day
        list.forEach {
            // time is treated as seconds and scaled to milliseconds before formatting, so entries
            // from the same calendar day produce the same string.
            val day = it.time.times(1000L).format("yyyy年MM月dd日")
            if(logs.isNotEmpty()){
                val beforeLog = logs[logs.size - 1]
                if (beforeLog.day == day) {
                    // Every section is created below with a non-empty mutable list, so this add
                    // always reaches the latest section.
                    beforeLog.logs?.add(it)
                } else {
                    logs.add(DayFeedLogBody(day, mutableListOf(it)))
                }
            }else{
                logs.add(DayFeedLogBody(day, mutableListOf(it)))
            }
        }
        mFeederLogs.addAll(logs)
        if(mFeederLogs.size > 0){
            multiple_status_view.showContent()
        }else{
            multiple_status_view.showEmpty()
        }
        mLogsAdapter?.setList(mFeederLogs)
    }

    override fun showError(errorMsg: String) {
        super.showError(errorMsg)
        // Stops the spinner on failure too, since updateFeederHistory is not called then.
        swipeRefreshLayout.isRefreshing = false
    }

    override fun updateAdjustSuccess(number: Int) {
        //not impl
    }

    override fun createPresenter(): DeviceFeedContact.Presenter {
        return DeviceFeedPresenter()
    }

    override fun initData() {
    }

    override fun getContentView(): Int {
        return R.layout.fragment_refresh_layout
    }

}
