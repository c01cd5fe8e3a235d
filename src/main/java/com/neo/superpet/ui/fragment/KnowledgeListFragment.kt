/*
 * Shows an article list in a RecyclerView filled with fixed sample entries instead of data from
 * the presenter. initView runs the base list setup, then attaches a KnowledgeListAdapter and puts
 * a rounded white background on the status view. lazyLoad fills the list. A refresh only stops the
 * spinner, and the load-more and collect callbacks do nothing.
 */
package com.neo.superpet.ui.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cxz.multipleview.MultipleStatusView
import com.neo.superpet.R
import com.neo.superpet.adapter.KnowledgeListAdapter
import com.neo.superpet.base.BaseMvpListFragment
import com.neo.superpet.mvp.contact.KnowledgeListContact
import com.neo.superpet.mvp.model.bean.ArticleBody
import com.neo.superpet.mvp.presenter.KnowledgeListPresenter

@Deprecated("")
class KnowledgeListFragment :
        BaseMvpListFragment<KnowledgeListContact.View, KnowledgeListContact.Presenter>(),
        KnowledgeListContact.View {

    private lateinit var knowledgeAdapter: KnowledgeListAdapter

    override fun createPresenter(): KnowledgeListContact.Presenter {
        return KnowledgeListPresenter()
    }

    override fun initView(view: View) {
        super.initView(view)

        knowledgeAdapter = KnowledgeListAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = knowledgeAdapter
        requireView().findViewById<MultipleStatusView>(R.id.multiple_status_view).setBackgroundResource(R.drawable.bg_corner_white)
    }

    override fun lazyLoad() {
        buildData()
    }

    /**
     * Builds ten entries with ids 0 to 9 that share the same title, summary and link text.
     */
    private fun buildData() {
        val data = ArrayList<ArticleBody>()

        (0 until 10).forEach { index ->
            data.add(ArticleBody(index, "第一次养狗，应该提前准备什么？", "1",
                    "A.做好养狗的心理准备 狗狗不是普通的毛绒玩具，而是一 个鲜活的生命，既然选择了它就必须要对它负责，无论处...",
                    "e", "www.baidu.com"))
        }

        // setList replaces everything the adapter held with these ten items.
        knowledgeAdapter.setList(data)
    }

    override fun onRefreshList() {
        // No data is reloaded. Clearing the flag just stops the swipe spinner so it does not keep
        // running.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    override fun onLoadMoreList() {

    }

    override fun showCollectSuccess(success: Boolean) {

    }

    override fun showCancelCollectSuccess(success: Boolean) {

    }
}
