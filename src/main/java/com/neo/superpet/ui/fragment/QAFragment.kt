/*
 * Shows a read-only list of QA articles handed in through the fragment arguments. On lazy load, it
 * copies the parcelable list into qaArticles, switches the status view to empty or content, and
 * gives the list to the adapter. Tapping a row opens that article's link in WebActivity. The list
 * is filled only from the arguments, with no refresh or paging, and createPresenter supplies a
 * QAPresenter.
 */
package com.neo.superpet.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cxz.multipleview.MultipleStatusView
import com.neo.superpet.R
import com.neo.superpet.adapter.QAArticleAdapter
import com.neo.superpet.base.BaseMvpListFragment
import com.neo.superpet.mvp.contact.QAContact
import com.neo.superpet.mvp.model.bean.QAArticle
import com.neo.superpet.mvp.model.bean.QABody
import com.neo.superpet.mvp.presenter.QAPresenter
import com.neo.superpet.ui.activity.WebActivity
import com.neo.superpet.widget.SpaceItemDecoration

class QAFragment : BaseMvpListFragment<QAContact.View, QAContact.Presenter>(), QAContact.View {

    companion object {
        /**
         * A caller puts the parcelable ArrayList of QAArticle under this key, and lazyLoad reads
         * it back.
         */
        val EXTRA_QALIST_KEY = "extra_qalist_key"
    }

    /**
     * The list is cleared and refilled on each lazyLoad, so running it again replaces the rows
     * rather than adding to them.
     */
    private val qaArticles = arrayListOf<QAArticle>()
    private val qaArticleAdapter: QAArticleAdapter = QAArticleAdapter()

    override fun createPresenter(): QAContact.Presenter = QAPresenter()

    override fun initView(view: View) {
        super.initView(view)
        // Pull-to-refresh is turned off because the only data source is the arguments, so a
        // refresh would have nothing new to load.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = false
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = qaArticleAdapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                ctx = requireContext(),
                space = 0, hightSpace = 0, isVertical = true
            )
        )

        // The position indexes the adapter's current list, so the opened link belongs to the row
        // that was tapped.
        qaArticleAdapter.setOnItemClickListener { _, _, position ->
            // 启动web 浏览原贴
            WebActivity.start(requireContext(), qaArticleAdapter.getItem(position).link)
        }
    }

    override fun updateQALists(lists: List<QABody>) {

    }

    override fun onRefreshList() {
    }

    override fun onLoadMoreList() {
    }

    override fun lazyLoad() {
        // If the arguments or the key are missing, this falls back to an empty list, which then
        // shows the empty state below.
        val data = arguments?.getParcelableArrayList<QAArticle>(EXTRA_QALIST_KEY) ?: arrayListOf()
        qaArticles.clear()
        qaArticles.addAll(data)
        if (qaArticles.isEmpty()) {
            requireView().findViewById<MultipleStatusView>(R.id.multiple_status_view).showEmpty()
        } else {
            requireView().findViewById<MultipleStatusView>(R.id.multiple_status_view).showContent()
        }

        // The adapter is given the list even when it is empty, so any rows from an earlier load
        // are replaced.
        qaArticleAdapter.setList(qaArticles)
    }
}
