/*
 * Activity base whose layout holds a toolbar, a tab strip and a ViewPager2. initView first runs
 * the presenter setup, then sets up the toolbar with a back icon and an empty title, and wires the
 * tabs last. Subclasses supply the titles and must set mFragmentAdapter inside
 * buildFragmentAdapter, because the pager receives that field right after the call.
 */
package com.neo.superpet.base

import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.neo.superpet.R

/**
 * 带Toolbar + TabLayout + Viewpager2 的基类
 */
abstract class BaseTabToolbarActivity<in V : IView, P : IPresenter<V>> : BaseMvpActivity<V, P>() {
    protected var mFragmentAdapter: BaseFragmentAdapter? = null

    override fun initView() {
        super.initView()
        setLightStatBar(true, false)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        //左侧显示Home区域
        supportActionBar?.setDisplayShowHomeEnabled(true)
        //设置返回图标
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back)
        //设置返回监听
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        //设置toolbar标题
        supportActionBar?.title = ""
        initTabLayout()
    }

    //添加adapter
    protected fun initTabLayout() {
        buildFragmentAdapter()
        findViewById<ViewPager2>(R.id.toolbar_tab_viewpager).adapter = mFragmentAdapter
        // The limit equals the number of titles: with three tabs it is 3, so pages stay alive
        // after they are first created. An empty title array would give 0, which ViewPager2
        // rejects.
        findViewById<ViewPager2>(R.id.toolbar_tab_viewpager).offscreenPageLimit = getTabTitle().size
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.toolbar_tab_layout),
            findViewById<ViewPager2>(R.id.toolbar_tab_viewpager)
        ) { tab, position ->
            tab.view.setPadding(0, 0, 0, 0)
            // When the adapter has more pages than there are titles, the extra tabs get no text.
            if (position in 0 until getTabTitle().size) {
                tab.text = getTabTitle()[position]
            }
        }.attach()
    }

    abstract fun buildFragmentAdapter()

    override fun attachLayoutRes(): Int {
        return R.layout.activity_tab_toolbar_layout

    }

    fun getTabLayout(): TabLayout {
        return findViewById(R.id.toolbar_tab_layout)
    }

    fun getFab(): FloatingActionButton {
        return findViewById(R.id.fab_add)
    }

    abstract fun getTabTitle(): Array<String>
}
