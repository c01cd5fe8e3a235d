/*
 * Shows help questions and answers grouped into categories, with one swipeable page and one tab
 * per category. Once started, it asks the presenter for the signed-in user's entries. The
 * presenter answers through updateQALists, which replaces the cached categories and rebuilds the
 * tabs and pages. Each page is a QAFragment that receives its category's articles through its
 * argument bundle, and a tab listener restyles tab labels as the selection changes.
 */
package com.neo.superpet.ui.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.neo.superpet.R
import com.neo.superpet.adapter.QAAdapter
import com.neo.superpet.base.BaseMvpActivity
import com.neo.superpet.mvp.contact.QAContact
import com.neo.superpet.mvp.model.bean.QAArticle
import com.neo.superpet.mvp.model.bean.QABody
import com.neo.superpet.mvp.presenter.QAPresenter
import com.neo.superpet.ui.fragment.QAFragment
import com.neo.superpet.utils.DataManager

class QAActivity : BaseMvpActivity<QAContact.View, QAContact.Presenter>(), QAContact.View {
    /**
     * Created in initView; buildTabs hands it the freshly built fragment list.
     */
    private var mFragmentAdapter: QAAdapter? = null
    /**
     * Cached copy of the categories last delivered by the presenter; tab labels and fragments are
     * read from it by index, so it is replaced in full before each rebuild.
     */
    private val qaLists = mutableListOf<QABody>()

    override fun createPresenter(): QAContact.Presenter = QAPresenter()
    override fun attachLayoutRes(): Int = R.layout.activity_qa_layout

    override fun initData() {
    }

    override fun initView() {
        super.initView()
        setLightStatBar(true, false)
        findViewById<View>(R.id.public_title_layout).setBackgroundColor(Color.WHITE)
        findViewById<ShapeableImageView>(R.id.public_title_right_icon).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.public_title_text).text = getString(R.string.text_help)
        findViewById<ShapeableImageView>(R.id.public_title_back).setOnClickListener {
            onBackPressed()
        }

        mFragmentAdapter = QAAdapter(this)
        findViewById<ViewPager2>(R.id.qa_viewpager).apply {
            adapter = mFragmentAdapter
        }
        findViewById<TabLayout>(R.id.qa_tab_layout).apply {
            // Both callbacks look up the label inside the tab's custom view, so only tabs inflated
            // from item_pet_tab_item are restyled; a tab without that view yields null and keeps
            // its look.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val customTab = tab?.customView
                    val textView = customTab?.findViewById<AppCompatTextView>(R.id.item_pet_tab)
                    textView?.apply {
                        setTextColor(ContextCompat.getColor(this@QAActivity, R.color.text_black))
                        typeface = Typeface.DEFAULT_BOLD
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val customTab = tab?.customView
                    val textView = customTab?.findViewById<AppCompatTextView>(R.id.item_pet_tab)
                    textView?.apply {
                        typeface = Typeface.DEFAULT
                        setTextColor(ContextCompat.getColor(this@QAActivity, R.color.Grey700))
                    }
                }

                // Reselecting a tab keeps its current style.
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })
        }
    }

    override fun start() {
        // Without a signed-in user with an id, nothing is requested and the pager stays empty.
        val id = DataManager.userInfo?.userId ?: return
        mPresenter?.loadQAs(id)
    }

    override fun updateQALists(lists: List<QABody>) {
        // Clearing before adding means a repeated delivery replaces the categories rather than
        // appending to them.
        qaLists.clear()
        qaLists.addAll(lists)
        buildTabs()
    }

    private fun buildTabs() {
        findViewById<ViewPager2>(R.id.qa_viewpager).apply {
            // Keeps every category page alive; for example, 4 categories give a limit of 4. An
            // empty list falls back to the default constant, because ViewPager2 rejects any other
            // limit below 1.
            offscreenPageLimit =
                if (qaLists.isEmpty()) ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT else qaLists.size
        }
        // The mediator creates one tab per adapter page and labels it with the category name at
        // the same position, so the adapter's page count must not exceed qaLists.size.
        TabLayoutMediator(
            findViewById(R.id.qa_tab_layout), findViewById(R.id.qa_viewpager)
        ) { tab, position ->
            val contentView = LayoutInflater.from(this).inflate(R.layout.item_pet_tab_item, null)
            val textView = contentView?.findViewById<TextView>(R.id.item_pet_tab)
            textView?.apply {
                text = qaLists[position].className
                setTextSize(16f)
            }
            // The inflated view replaces the tab's default content so the selection listener can
            // find item_pet_tab; the next line clears the tab's own background.
            tab.customView = contentView
            (tab.view.background) = null
        }.attach()

        // One fragment per category, in the same order as qaLists.
        val fragments = mutableListOf<Fragment>()
        for (i in 0 until qaLists.size) {
            val tab = findViewById<TabLayout>(R.id.qa_tab_layout).newTab()
            tab.text = qaLists[i].className
            findViewById<TabLayout>(R.id.qa_tab_layout).addTab(tab)
            (tab.view.background) = null
            // A category whose article list is null gets an empty list, so its page still exists.
            val qaFragment = buildFragments(qaLists[i].qaLists ?: arrayListOf())
            qaFragment?.let { fragment ->
                fragments.add(fragment)
            }
        }
        // Selecting the first tab applies the selected style at once; with no categories, getTabAt
        // returns null and nothing is selected.
        findViewById<TabLayout>(R.id.qa_tab_layout).getTabAt(0)?.select()
        // Hands the new page list to the pager adapter after the tabs are set up.
        mFragmentAdapter?.update(fragments)
    }

    private fun buildFragments(qaLists: ArrayList<QAArticle>): Fragment? {
        // Creates the fragment through the fragment manager's factory instead of a constructor,
        // then stores the articles as its arguments. If QAFragment's class loader is null, this
        // returns null and the caller drops that category's page.
        return QAFragment::class.java.classLoader?.let { loader ->
            supportFragmentManager.fragmentFactory.instantiate(loader, QAFragment::class.java.name).also {
                val bundle = Bundle()
                bundle.putParcelableArrayList(QAFragment.EXTRA_QALIST_KEY, qaLists)
                it.arguments = bundle
            }
        }
    }
}
