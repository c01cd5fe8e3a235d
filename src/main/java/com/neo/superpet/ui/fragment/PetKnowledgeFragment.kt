/*
 * Shows pet-care knowledge as a grid of modules, a scrolling tab strip of classes for the selected
 * module, a popup filter that mirrors those tabs, and an article list. lazyLoad asks the presenter
 * for the index. The presenter answers through updateKnowledge, which rebuilds the modules, resets
 * the tabs to "all" and requests articles. The articles then arrive in updateArticle. The tab
 * strip, the popup and the click handlers share currentModuleId, currentClassId, currentPetCode
 * and filterTabs, and they map a tab position to a classId through filterTabs. initView must run
 * before any presenter callback, because filterTabs and the adapters are lateinit and are set
 * there.
 */
package com.neo.superpet.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RadioGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.neo.superpet.R
import com.neo.superpet.adapter.KnowledgeListAdapter
import com.neo.superpet.adapter.KnowledgeModuleAdapter
import com.neo.superpet.adapter.PetKnowledgeAdapter
import com.neo.superpet.base.BaseMvpFragment
import com.neo.superpet.ext.rotation
import com.neo.superpet.mvp.contact.PetKnowledgeContact
import com.neo.superpet.mvp.model.bean.ArticleBody
import com.neo.superpet.mvp.model.bean.KnowledgeClassBody
import com.neo.superpet.mvp.model.bean.KnowledgeListBody
import com.neo.superpet.mvp.model.bean.ModuleBody
import com.neo.superpet.mvp.presenter.PetKnowledgePresenter
import com.neo.superpet.ui.activity.SearchActivity
import com.neo.superpet.ui.activity.WebActivity
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.widget.FilterPopupWindow
import com.neo.superpet.widget.GridItemDecoration
import com.neo.superpet.widget.SpaceItemDecoration
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class PetKnowledgeFragment : BaseMvpFragment<PetKnowledgeContact.View, PetKnowledgeContact.Presenter>(), PetKnowledgeContact.View {
    /**
     * Set in initView; updateTabs reads module names from it, so it needs the module list before
     * tabs are rebuilt.
     */
    private lateinit var moduleAdapter: KnowledgeModuleAdapter
    private var knowledgeAdapter: PetKnowledgeAdapter? = null
    private lateinit var knowledgeListAdapter: KnowledgeListAdapter
    private var page = 1
    /**
     * Last index response; while it is null, updateView falls back to three built-in modules and
     * the tabs hold only the "all" entry.
     */
    private var knowledgeList: KnowledgeListBody? = null
    /**
     * Stays 0 until updateView picks the first module of the response.
     */
    private var currentModuleId: Int = 0
    /**
     * 0 selects the synthetic "all articles" tab that updateTabs always puts at position 0.
     */
    private var currentClassId: Int = 0
    private var currentPetCode = "dog"
    /**
     * Positions here match the tab strip and the popup rows, so a clicked index is turned into a
     * classId by indexing this list.
     */
    private lateinit var filterTabs: MutableList<KnowledgeClassBody>
    private var commonNavigator: CommonNavigator? = null
    /**
     * Created on the first menu tap and reused afterwards; updateTabs refreshes it only once it
     * exists.
     */
    private var mFilterWindow: FilterPopupWindow? = null

    override fun createPresenter(): PetKnowledgeContact.Presenter {
        return PetKnowledgePresenter()
    }

    /**
     * The first callback turns the menu icon from 180 back to 0 degrees. The second handles a row
     * pick: it moves the indicator, closes the popup and loads that class's articles.
     */
    private fun showFilterMenu() {
        if (mFilterWindow == null) {
            mFilterWindow = FilterPopupWindow(requireView().findViewById<MagicIndicator>(R.id.magic_indicator),
                    requireContext(),
                    {
                        rotation(requireView().findViewById(R.id.pet_tab_menu), 180f, 0f)
                    }, { _: View, position: Int ->
                requireView().findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(position)
                // No ViewPager drives the indicator, so selecting and then "scrolling" with offset
                // 0 is what jumps the highlight to the picked tab.
                requireView().findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrolled(position, 0f, 0)
                mFilterWindow?.dismiss()
                currentClassId = filterTabs[position].classId
                mPresenter?.getArticles(currentModuleId, currentClassId, currentPetCode)
            }).updateValue(filterTabs).checkPosition(0)
        }
        rotation(requireView().findViewById(R.id.pet_tab_menu))
        mFilterWindow?.show()
    }

    override fun initView(view: View) {
        super.initView(view)
        // Placeholder classes (ids 0 to 7, module 1); updateTabs clears them, so they only show if
        // the popup is opened before the first index response.
        filterTabs = mutableListOf(KnowledgeClassBody(0, 1, "1,2", getString(R.string.text_all_article), "", 0, getString(R.string.text_knowledge_novice), ""),
                KnowledgeClassBody(1, 1, "1,2", getString(R.string.text_first_feed_dog), "", 0, getString(R.string.text_knowledge_novice), ""),
                KnowledgeClassBody(2, 1, "1,2", getString(R.string.text_vomit), "", 0, getString(R.string.text_knowledge_novice), ""),
                KnowledgeClassBody(3, 1, "1,2", getString(R.string.text_crave_digging), "", 0, getString(R.string.text_knowledge_novice), ""),
                KnowledgeClassBody(4, 1, "1,2", getString(R.string.text_not_eat), "", 0, getString(R.string.text_knowledge_novice), ""),
                KnowledgeClassBody(5, 1, "1,2", getString(R.string.text_lying_still), "", 0, getString(R.string.text_knowledge_novice), ""),
                KnowledgeClassBody(6, 1, "1,2", getString(R.string.text_in_cage), "", 0, getString(R.string.text_knowledge_novice), ""),
                KnowledgeClassBody(7, 1, "1,2", getString(R.string.text_shower_frequency), "", 0, getString(R.string.text_knowledge_novice), ""))

        moduleAdapter = KnowledgeModuleAdapter(requireContext())
        knowledgeAdapter = PetKnowledgeAdapter(requireActivity())
        knowledgeListAdapter = KnowledgeListAdapter()

        requireView().findViewById<RecyclerView>(R.id.pet_knowledge_list).adapter = knowledgeListAdapter
        val decoration = SpaceItemDecoration(requireContext(), 30, 30)
        decoration.setDrawOver(true)
        requireView().findViewById<RecyclerView>(R.id.pet_knowledge_list).addItemDecoration(decoration)
        requireView().findViewById<RecyclerView>(R.id.pet_knowledge_list).layoutManager = LinearLayoutManager(requireContext())
        // Opens the tapped article's url in WebActivity, titled with the article title.
        knowledgeListAdapter.setOnItemClickListener { _, _, position ->
            val bean = knowledgeListAdapter.getItem(position)
            WebActivity.start(requireContext(), bean.url, bean.title)
        }

        // The default is checked before the listener is attached, so it does not fire a request.
        requireView().findViewById<RadioGroup>(R.id.pet_knowledge_type).check(R.id.pet_knowledge_type_dog)
        requireView().findViewById<RadioGroup>(R.id.pet_knowledge_type).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.pet_knowledge_type_dog -> {
                    currentPetCode = "dog"
                    // Reloading the index makes updateView run again, which resets the module to
                    // the first one and the class to 0, whatever classId was passed here.
                    mPresenter?.getKnowledgeIndex(moduleId = 0, classId = currentClassId, petCode = currentPetCode)
                }
                R.id.pet_knowledge_type_cat -> {
                    currentPetCode = "cat"
                    mPresenter?.getKnowledgeIndex(moduleId = 0, classId = currentClassId, petCode = currentPetCode)
                }
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.pet_knowledge_search).setOnClickListener {
            SearchActivity.start(searchLauncher, requireContext(), "", "狗狗便秘怎么办")
        }

        requireView().findViewById<RecyclerView>(R.id.pet_knowledge_modules).adapter = moduleAdapter
        val manager = GridLayoutManager(requireContext(), 3)
        requireView().findViewById<RecyclerView>(R.id.pet_knowledge_modules).addItemDecoration(GridItemDecoration(3, CommonUtil.dp2px(requireContext(), 12f),
                CommonUtil.dp2px(requireContext(), 12f)))
        requireView().findViewById<RecyclerView>(R.id.pet_knowledge_modules).layoutManager = manager
        // Tapping the already selected module does nothing; otherwise the highlight moves and the
        // tabs are rebuilt, which also fetches that module's articles.
        moduleAdapter.setOnItemClickListener { _, _, position ->
            val item = moduleAdapter.getItem(position)
            if (item.moduleId == currentModuleId)
                return@setOnItemClickListener
            currentModuleId = item.moduleId
            moduleAdapter.updateIndexAndResetOther(position)
            updateTabs()
        }
        initEvent()
        initMagicIndicator()
    }

    private fun initEvent() {
        requireView().findViewById<ShapeableImageView>(R.id.pet_tab_menu).setOnClickListener(clickListener)
    }

    private fun initMagicIndicator() {
        commonNavigator = CommonNavigator(requireContext())
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).setBackgroundResource(R.drawable.bg_round_indicator)
        // The adapter starts empty; titles only appear after updateTabs hands it the tab list.
        commonNavigator!!.adapter = MyTabAdapter()
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
    }

    /**
     * Keeps its own copy of the tab list, filled from filterTabs, so title index i and
     * filterTabs[i] refer to the same class.
     */
    inner class MyTabAdapter : CommonNavigatorAdapter() {
        private val data = mutableListOf<KnowledgeClassBody>()
        override fun getCount(): Int {
            return data.size
        }

        /**
         * Each title is a ClipPagerTitleView inside a BadgePagerTitleView. Clicking it moves the
         * indicator, checks the same row in the popup if one exists, and loads articles for that
         * class.
         */
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val badgePagerTitleView = BadgePagerTitleView(context)
            val simplePagerTitleView = ClipPagerTitleView(context)
            simplePagerTitleView.textSize = CommonUtil.sp2px(requireContext(), 12f)
            simplePagerTitleView.text = data[index].name
            simplePagerTitleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
            simplePagerTitleView.setClipColor(ContextCompat.getColor(requireContext(), R.color.Orange))
            simplePagerTitleView.setOnClickListener {
                requireView().findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(index)
                requireView().findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrolled(index, 0f, 0)
                mFilterWindow?.checkPosition(index)
                // Reads filterTabs rather than data; updateTabs fills both from the same list, so
                // the indexes agree.
                currentClassId = filterTabs[index].classId
                mPresenter?.getArticles(currentModuleId, currentClassId, currentPetCode)
            }
            badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
            return badgePagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            val linePagerIndicator = LinePagerIndicator(context)
            val navigatorHeight: Float = context.resources.getDimension(R.dimen.common_navigator_height)
            val borderWidth = CommonUtil.dp2px(context, 1f).toFloat()
            // The pill is inset by 1dp at top and bottom. For example, a 90px navigator at 3px per
            // dp gives an 84px line, a 42px radius (fully rounded ends) and a 3px offset.
            val lineHeight = navigatorHeight - 2 * borderWidth
            linePagerIndicator.lineHeight = lineHeight
            linePagerIndicator.roundRadius = lineHeight / 2
            linePagerIndicator.yOffset = borderWidth
            linePagerIndicator.setColors(Color.parseColor("#FFD5BB"))
            return linePagerIndicator
        }

        fun updateData(list: Collection<KnowledgeClassBody>) {
            data.clear()
            data.addAll(list)
            // Notifying makes the navigator rebuild its titles and indicator for the new count.
            notifyDataSetChanged()
        }
    }

    /**
     * A second tap on the menu icon while the popup is showing closes it instead of reopening it.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.pet_tab_menu -> {
                if (mFilterWindow?.isShowing == true) {
                    mFilterWindow?.dismiss()
                    return@OnClickListener
                }
                showFilterMenu()
            }
        }
    }

    override fun lazyLoad() {
        refresh()
    }

    /**
     * Requests the index for the current module, class and pet; the result comes back through
     * updateKnowledge.
     */
    private fun refresh() {
        mPresenter?.getKnowledgeIndex(1, 40, currentModuleId, currentClassId, currentPetCode)
    }

    /**
     * moduleAdapter.setList must run before updateTabs, because updateTabs looks up the current
     * module's names through moduleAdapter.moduleById.
     */
    private fun updateView() {
        // A mutable copy, so adding the fallback modules never touches the response's own list.
        val moduleList = knowledgeList?.moduleLists?.toMutableList() ?: mutableListOf()
        if (moduleList.isEmpty()) {
            moduleList.add(ModuleBody(1, getString(R.string.text_knowledge_novice), "Novice to raise pet", "", 0, null, null, true))
            moduleList.add(ModuleBody(2, getString(R.string.text_knowledge_nursing), "To raise nursing", "", 0, null, null, true))
            moduleList.add(ModuleBody(3, getString(R.string.text_knowledge_cases), "Based on cases", "", 0, null, null, true))
        }
        // After every index load the first module becomes selected, whatever module was chosen
        // before.
        moduleList[0].isChecked = true
        currentModuleId = moduleList[0].moduleId
        moduleAdapter.setList(moduleList)
        updateTabs()
        // Shows the index's article list for now; when updateArticle later runs for the request
        // made by updateTabs, it replaces this list.
        knowledgeListAdapter.setList(knowledgeList?.list)
    }

    /**
     * Rebuilds the tabs: the "all" entry (classId 0), then each class of the response whose
     * moduleId equals the current module, unchecked. For example, classes in modules 1, 1 and 2
     * with current module 2 give [all, third class]. It then resets the indicator, popup and tab
     * adapter to position 0 and loads class 0's articles.
     */
    private fun updateTabs() {
        filterTabs.clear()
        filterTabs.add(0, KnowledgeClassBody(0, currentModuleId, currentPetCode, getString(R.string.text_all_article),
                "All Article", 0, moduleAdapter.moduleById(currentModuleId)?.name ?: "", moduleAdapter.moduleById(currentModuleId)?.nameEn ?: "", true))
        knowledgeList?.classList?.forEach {
            if (it.moduleId == currentModuleId) {
                it.isChecked = false
                filterTabs.add(it)
            }
        }
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(0)
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrolled(0, 0f, 0)
        mFilterWindow?.updateValue(filterTabs)?.checkPosition(0)
        commonNavigator?.isSmoothScroll = true
        // The type check guards the cast; initMagicIndicator installs a MyTabAdapter.
        if (commonNavigator?.adapter is MyTabAdapter)
            (commonNavigator?.adapter as MyTabAdapter).updateData(filterTabs)
        currentClassId = 0
        mPresenter?.getArticles(currentModuleId, 0, currentPetCode)
    }

    override fun updateKnowledge(data: KnowledgeListBody) {
        // Stored before updateView, because updateTabs reads classList from this field.
        knowledgeList = data
        updateView()
    }

    override fun updateArticle(list: List<ArticleBody>) {
        // Replaces the whole list with the articles for the module and class last requested.
        knowledgeListAdapter.setList(list)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_pet_knowledge_layout
    }

    // The search result is not handled here
    private val searchLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

}
