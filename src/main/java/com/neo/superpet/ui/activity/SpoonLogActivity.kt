/*
 * Shows a device's weighing log grouped by calendar day. initView reads the device MAC from the
 * launch intent and closes the screen when it is missing, then sets up the adapter and
 * pull-to-refresh. Both a refresh and start ask the presenter for the logs of that MAC. The
 * presenter answers through updateWeightLogs, which turns the flat list into per-day groups for
 * SpoonLogNodeAdapter, or through showError; either path stops the refresh spinner.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.neo.superpet.R
import com.neo.superpet.adapter.SpoonLogNodeAdapter
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.ext.format
import com.neo.superpet.mvp.contact.DeviceSpoonContact
import com.neo.superpet.mvp.model.bean.FeederPlanDetailBody
import com.neo.superpet.mvp.model.bean.LogWeighBody
import com.neo.superpet.mvp.model.bean.SpoonWeighRootBody
import com.neo.superpet.mvp.presenter.DeviceSpoonPresenter
import com.neo.superpet.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.fragment_refresh_layout.*

class SpoonLogActivity : BaseToolbarActivity<DeviceSpoonContact.View, DeviceSpoonContact.Presenter>(), DeviceSpoonContact.View {

    companion object {
        fun start(context: Context, mac: String) {
            val intent = Intent(context, SpoonLogActivity::class.java)
            intent.putExtra(EXTRA_DEVICE_MAC_KEY, mac)
            context.startActivity(intent)
        }

        private const val EXTRA_DEVICE_MAC_KEY = "extra_device_mac_key"
    }

    private var mLogAdapter: SpoonLogNodeAdapter? = null
    private lateinit var mac: String

    override fun initView() {
        super.initView()
        setToolBarCenterTitle(getString(R.string.text_weigh_log))
        mac = intent.getStringExtra(EXTRA_DEVICE_MAC_KEY) ?: ""
        // A missing extra becomes an empty string, so an absent MAC and an empty one both end
        // here, before any view setup runs.
        if (mac.isEmpty()) {
            finish()
            return
        }

        // The screen starts in the empty state until a load with at least one log swaps in the
        // content.
        multiple_status_view.showEmpty(R.layout.empty_feed_log_layout)
        mLogAdapter = SpoonLogNodeAdapter()
        recyclerView.adapter = mLogAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpaceItemDecoration(this, 0, 0, true))
        swipeRefreshLayout.setOnRefreshListener {
            start()
        }
    }

    override fun start() {
        // Uses the MAC stored in initView, so every refresh queries the device this screen was
        // opened for; the literal 1 is passed through unchanged.
        mPresenter?.getWeighLog(1, mac)
    }

    override fun createPresenter(): DeviceSpoonContact.Presenter {
        return DeviceSpoonPresenter()
    }

    override fun getContentView(): Int {
        return R.layout.fragment_refresh_layout
    }

    override fun addWeighLogs(lists: List<LogWeighBody>) {

    }

    override fun showError(errorMsg: String) {
        super.showError(errorMsg)
        // Stops the spinner on failure too, since updateWeightLogs is not called then.
        swipeRefreshLayout.isRefreshing = false
    }

    override fun updateWeightLogs(lists: List<LogWeighBody>) {
        swipeRefreshLayout.isRefreshing = false
        val data = mutableListOf<SpoonWeighRootBody>()
        // group consecutive logs by their day
        for (item in lists) {
            // deviceTime is multiplied by 1000 before formatting, so it is treated as seconds, and
            // each log is keyed by its formatted date string.
            val time = item.deviceTime * 1000L
            val date = time.format("yyyy年MM月dd日")
            if (data.isNotEmpty()) {
                val last = data[data.size - 1]
                // Only the most recent group is compared, so the grouping depends on input order:
                // logs on days A, A, B, A give three groups of 2, 1 and 1, with day A appearing
                // twice.
                if (last.day == date) {
                    last.logs?.add(item)
                } else {
                    data.add(SpoonWeighRootBody(date, mutableListOf(item)))
                }
            } else {
                data.add(SpoonWeighRootBody(date, mutableListOf(item)))
            }
        }
        mLogAdapter!!.setList(data)

        // Checks the adapter's count after setList, so an empty input list shows the empty layout.
        if (mLogAdapter!!.itemCount > 0) {
            multiple_status_view.showContent()
        } else {
            multiple_status_view.showEmpty()
        }
    }

    override fun initData() {
    }

    override fun updatePlanDetail(planDetail: FeederPlanDetailBody) {
    }

}
