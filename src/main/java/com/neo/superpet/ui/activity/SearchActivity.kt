/*
 * Searches articles and lists the results, reusing a refresh layout with pull-to-refresh turned
 * off. A caller opens it through the companion's start, passing an initial query and a hint.
 * initData fills the toolbar field, runs a first search, and runs another whenever the keyboard's
 * search action fires. Results come back from the presenter into updateArticle, which switches the
 * status view between content and empty and fills the adapter; tapping a result opens it in
 * WebActivity.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.inputmethod.EditorInfo

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cxz.multipleview.MultipleStatusView
import com.neo.superpet.R
import com.neo.superpet.adapter.SearchArticleAdapter
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.mvp.contact.PetKnowledgeContact
import com.neo.superpet.mvp.model.bean.ArticleBody
import com.neo.superpet.mvp.model.bean.KnowledgeListBody
import com.neo.superpet.mvp.presenter.PetKnowledgePresenter
import com.neo.superpet.widget.SpaceItemDecoration

class SearchActivity : BaseToolbarActivity<PetKnowledgeContact.View, PetKnowledgeContact.Presenter>(),
    PetKnowledgeContact.View {
    /**
     * Created in initView, which must run before updateArticle or the click listener touch it,
     * since lateinit throws if read unset.
     */
    private lateinit var mAdapter: SearchArticleAdapter

    override fun createPresenter(): PetKnowledgeContact.Presenter = PetKnowledgePresenter()
    override fun getContentView(): Int = R.layout.fragment_refresh_layout

    override fun initView() {
        super.initView()
        // Disabled so that pulling down never triggers a refresh; new results come only from
        // searches.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = false
        mAdapter = SearchArticleAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@SearchActivity)
            addItemDecoration(SpaceItemDecoration(this@SearchActivity, 0, 0, true))
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.getItem(position)
            // The tapped article's url and title are passed on to WebActivity.
            val link = bean.url
            WebActivity.start(this, link, bean.title)
        }
    }

    override fun start() {
    }

    override fun initData() {
        val content = intent.getStringExtra(EXTRA_CONTENT_KEY)
        // A missing hint becomes an empty string, so the checks below never see a null hint;
        // content can still be null.
        val hint = intent.getStringExtra(EXTRA_HINT_KEY) ?: ""
        findViewById<AppCompatEditText>(R.id.public_toolbar_edit_view).hint = hint
        findViewById<AppCompatEditText>(R.id.public_toolbar_edit_view).setText(Editable.Factory.getInstance().newEditable(content))
        setToolbarSearch(hint, false)
        // Typed content wins over the hint: content "" with hint "cat food" searches "cat food",
        // content "dog" searches "dog", and if both are empty no search runs.
        if (content.isNullOrEmpty()) {
            if (hint.isNotEmpty()) {
                mPresenter?.searchArticles(hint)
            }
        } else {
            mPresenter?.searchArticles(content)
        }
        // The search key searches whatever the field holds at that moment, even an empty string.
        // Returning true marks every editor action as handled, not only the search action.
        findViewById<AppCompatEditText>(R.id.public_toolbar_edit_view).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mPresenter?.searchArticles(findViewById<AppCompatEditText>(R.id.public_toolbar_edit_view).text.toString())
            }
            return@setOnEditorActionListener true
        }
    }

    override fun updateArticle(list: List<ArticleBody>) {
        val size = list.size
        // Any non-empty result shows the content state, otherwise the empty state; the list is
        // passed to the adapter either way.
        if (size > 0) {
            findViewById<MultipleStatusView>(R.id.multiple_status_view).showContent()
        } else {
            findViewById<MultipleStatusView>(R.id.multiple_status_view).showEmpty()
        }
        mAdapter.setList(list)
    }

    override fun updateKnowledge(data: KnowledgeListBody) {

    }

    companion object {
        const val EXTRA_CONTENT_KEY = "extra_content_key_"
        const val EXTRA_HINT_KEY = "extra_hint_key_"
        /**
         * Launches through the caller's ActivityResultLauncher rather than startActivity. Both
         * extras are always written, so omitted arguments arrive as empty strings, not as missing
         * extras.
         */
        fun start(
            searchLauncher: ActivityResultLauncher<Intent>,
            context: Context,
            content: String = "",
            hint: String = ""
        ) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(EXTRA_CONTENT_KEY, content)
            intent.putExtra(EXTRA_HINT_KEY, hint)
            searchLauncher.launch(intent)
        }
    }
}
