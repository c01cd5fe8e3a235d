/*
 * Shows the feed log history of one device, identified by the MAC passed in through start(context,
 * mac) and read back in initView. start() asks FeedPlanPresenter for that device's logs, and the
 * presenter answers through updateFeedLog or showError. A pull-to-refresh gesture repeats the same
 * request. Results are copied into mFeedLogs, which backs FeedHistoryAdapter, and the status view
 * switches between content and the empty layout by list size. The other FeedPlanContact.View
 * callbacks do nothing here.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cxz.multipleview.MultipleStatusView
import com.neo.superpet.R
import com.neo.superpet.adapter.FeedHistoryAdapter
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.mvp.contact.FeedPlanContact
import com.neo.superpet.mvp.model.bean.HealthDataChartBody
import com.neo.superpet.mvp.model.bean.MonthFeedLogBody
import com.neo.superpet.mvp.presenter.FeedPlanPresenter

/**
 * 喂养历史
 * */
class FeedHistoryActivity : BaseToolbarActivity<FeedPlanContact.View, FeedPlanContact.Presenter>(),
    FeedPlanContact.View {

    companion object {
        fun start(context: Context, mac: String) {
            val intent = Intent(context, FeedHistoryActivity::class.java).apply {
                putExtra(EXTRA_DEVICE_MAC_KEY, mac)
            }
            context.startActivity(intent)
        }

        /**
         * Key shared by start(context, mac) and initView; both must use it for the MAC to arrive.
         */
        private const val EXTRA_DEVICE_MAC_KEY = "extra_device_mac_key"
    }

    private var mac: String? = null
    private var mHistoryAdapter: FeedHistoryAdapter? = null
    private val mFeedLogs = mutableListOf<MonthFeedLogBody>()

    override fun createPresenter(): FeedPlanContact.Presenter {
        return FeedPlanPresenter()
    }

    override fun updateHealthDataChart(dataChart: HealthDataChartBody) {

    }

    override fun updatePlanSuccess() {

    }

    override fun updateFoodWeight(recommend: Int) {

    }

    override fun updateStopPlanSuccess() {

    }

    override fun getContentView(): Int {
        return R.layout.fragment_refresh_layout
    }

    override fun initView() {
        super<BaseToolbarActivity>.initView()
        val titleStr = getString(R.string.text_feed_log)
        setToolBarCenterTitle(titleStr)
        val mEmptyView = findViewById<MultipleStatusView>(R.id.multiple_status_view)
        // The empty layout is shown before any log has loaded, and it stays until updateFeedLog
        // switches the view.
        mEmptyView.showEmpty(R.layout.empty_feed_log_layout)

        mac = intent.getStringExtra(EXTRA_DEVICE_MAC_KEY)

        mHistoryAdapter = FeedHistoryAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mHistoryAdapter
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)

        // Pull-to-refresh reloads through start(). updateFeedLog and showError turn the spinner
        // off.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            start()
        }
    }

    override fun initData() {

    }

    override fun start() {
        // A null or empty MAC skips the request entirely, and the !! below relies on this check.
        if (!mac.isNullOrEmpty()) {
            mPresenter?.getFeedLogs(mac!!)
        }
    }

    override fun showError(errorMsg: String) {
        super.showError(errorMsg)
        // Stops the spinner on failure too, since updateFeedLog is not called then.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    override fun updateFeedLog(list: List<MonthFeedLogBody>) {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        // Clearing before adding replaces the previous load instead of appending, so refreshing
        // twice does not duplicate rows.
        mFeedLogs.clear()
        mFeedLogs.addAll(list)
        // Example: a reply with 3 months of logs shows the content, while an empty reply shows the
        // empty view.
        if (mFeedLogs.size > 0) {
            findViewById<MultipleStatusView>(R.id.multiple_status_view).showContent()
        } else {
            findViewById<MultipleStatusView>(R.id.multiple_status_view).showEmpty()
        }
        mHistoryAdapter?.setList(mFeedLogs)
    }
}
