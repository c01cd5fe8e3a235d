/*
 * Shows the paged weigh-log history of one pet in a RecyclerView with pull-to-refresh and
 * automatic load-more. initData reads the pet ID and wires the adapter, item decoration and
 * refresh listener, and start() asks the presenter for the current page. Results come back through
 * updateWeightLogs, and hideLoading stops the refresh spinner. The page field is shared state:
 * load-more increments it, refresh resets it to 1, and every request sends its current value.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.neo.superpet.R
import com.neo.superpet.adapter.WeighHistoryAdapter
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.ext.setNewOrAddData
import com.neo.superpet.mvp.contact.PetWeighContact
import com.neo.superpet.mvp.model.bean.WeighDetailBody
import com.neo.superpet.mvp.model.bean.WeighHistoryBody
import com.neo.superpet.mvp.presenter.PetWeighPresenter
import com.neo.superpet.widget.SpaceItemDecoration

/**
 * @description 宠物体重记录历史列表界面
 */
class PetWeighHistoryActivity : BaseToolbarActivity<PetWeighContact.View, PetWeighContact.Presenter>(), PetWeighContact.View {

    companion object {
        private const val EXTRA_PET_ID_KEY = "extra_pet_id_key"

        fun start(context: Context, petId: Int) {
            val intent = Intent(context, PetWeighHistoryActivity::class.java)
            intent.putExtra(EXTRA_PET_ID_KEY, petId)
            context.startActivity(intent)
        }
    }

    /**
     * 历史记录适配器
     */
    private var mHistoryAdapter: WeighHistoryAdapter?= null

    /**
     * 分页页码
     */
    private var page = 1

    /**
     * 宠物ID
     */
    private var petId = 0

    override fun start() {
        mPresenter?.getWeighLogs(petId, page)
    }

    override fun getContentView(): Int {
        return R.layout.single_recycler_view_layout
    }

    override fun createPresenter(): PetWeighContact.Presenter {
        return PetWeighPresenter()
    }

    override fun initData() {
        //指定获取某一个宠物的所有称重日志
        petId = intent?.getIntExtra(EXTRA_PET_ID_KEY, -1) ?: -1
        // A missing extra yields -1, and the screen closes before any list setup.
        if (petId == -1) {
            finish()
            return
        }
        setToolBarCenterTitle(getString(R.string.title_weigh_history))
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.single_swipe_refresh)
        swipeRefreshLayout.isEnabled = true
        mHistoryAdapter = WeighHistoryAdapter()
        mHistoryAdapter?.setEmptyView(R.layout.empty_weigh_log_layout)

        //配置加载更多
        mHistoryAdapter?.let {
            it.addLoadMoreModule(it)
        }
        mHistoryAdapter?.loadMoreModule?.isAutoLoadMore = true
        // Each load-more increments page before requesting, so after page 1 the next call asks for
        // page 2.
        mHistoryAdapter?.loadMoreModule?.setOnLoadMoreListener {
            page++
            mPresenter?.getWeighLogs(petId, page)
        }

        findViewById<RecyclerView>(R.id.single_recycler_view).adapter = mHistoryAdapter
        findViewById<RecyclerView>(R.id.single_recycler_view).layoutManager = LinearLayoutManager(this)
        val itemDecoration = SpaceItemDecoration(this, 0, 0).apply {
            setDrawOver(true)
        }
        findViewById<RecyclerView>(R.id.single_recycler_view).addItemDecoration(itemDecoration)
        swipeRefreshLayout.setOnRefreshListener {
            // Refresh restarts at page 1, which makes updateWeightLogs replace the list rather
            // than append to it.
            page = 1
            mPresenter?.getWeighLogs(petId, page)
        }
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun hideLoading() {
        super.hideLoading()

        // Clears the pull-to-refresh spinner whenever loading ends, whether the request came from
        // a refresh or a load-more.
        findViewById<SwipeRefreshLayout>(R.id.single_swipe_refresh).isRefreshing = false
    }

    override fun updatePetWeighDetail(weighDetail: WeighDetailBody) {
    }

    override fun updateWeightLogs(logs: ArrayList<WeighHistoryBody>, page: Int, more: Boolean) {
        // Uses the page passed back with the results, not the field: page 1 replaces the adapter
        // data and any later page appends.
        mHistoryAdapter?.setNewOrAddData(page == 1, logs)
        // When more is false, load-more is switched off so no further pages are requested until a
        // refresh.
        mHistoryAdapter?.loadMoreModule?.isEnableLoadMore = more
    }

    override fun addWeighSuccess() {
    }
}
