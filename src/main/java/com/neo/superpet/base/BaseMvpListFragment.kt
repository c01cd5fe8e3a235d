package com.neo.superpet.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.neo.superpet.R

/**
 * List fragment over fragment_refresh_layout: pull to refresh calls onRefreshList, scrolling to
 * the end of the list calls onLoadMoreList. The refresh spinner stops with hideLoading.
 */
abstract class BaseMvpListFragment<in V : IView, P : IPresenter<V>> : BaseMvpFragment<V, P>() {

    override fun attachLayoutRes(): Int = R.layout.fragment_refresh_layout

    abstract fun onRefreshList()

    abstract fun onLoadMoreList()

    override fun initView(view: View) {
        super.initView(view)
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.setOnRefreshListener {
            onRefreshList()
        }
        view.findViewById<RecyclerView>(R.id.recyclerView)
            ?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only a downward scroll that reaches the last row asks for the next page.
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        onLoadMoreList()
                    }
                }
            })
    }

    override fun showLoading() {
        // While the list is pulled to refresh, its spinner is the loading state.
        if (view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing != true) {
            super.showLoading()
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
    }
}
