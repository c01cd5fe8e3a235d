/*
 * Shows a pet screen with a tab bar over a ViewPager2 and a plus button that opens
 * CreatePetActivity through a result launcher. initView reads the tab titles from a string array
 * and sets up the pager adapter and the TabLayoutMediator. It then adds the selection styling,
 * builds the plain tabs and finally fills the adapter with two child fragments. Page order and
 * title order are linked by position: the pet list fragment goes with titles[0] and the knowledge
 * fragment with titles[1]. The adapter must exist before buildFragments runs, because
 * buildFragments pushes the fragment list into it.
 */
package com.neo.superpet.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.neo.superpet.R
import com.neo.superpet.adapter.BottomPetAdapter
import com.neo.superpet.base.BaseFragment
import com.neo.superpet.ui.activity.CreatePetActivity

/**
 * @Description: 宠物列表页
 */
class BottomPetFragment : BaseFragment() {

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * constructed. The Activity Result API requires this to happen before the fragment is created.
     */
    private val addPetLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                when (it.resultCode) {
                    Activity.RESULT_OK -> {

                    }
                }
            }

    private var petListFragment: Fragment? = null

    private var petKnowledgeFragment: Fragment? = null

    /**
     * Assigned in initView before buildFragments calls update on it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: BottomPetAdapter

    /**
     * Its size sets both the offscreen page limit and the number of tabs buildTabs adds.
     */
    private lateinit var titles: Array<String>

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_bottom_pet_layout
    }

    override fun initView(view: View) {
        titles = resources.getStringArray(R.array.array_pet_knowledge)
        adapter = BottomPetAdapter(requireActivity())
        requireView().findViewById<ViewPager2>(R.id.pet_view_pager).adapter = adapter
        // With a limit equal to the title count, every page stays within the limit of the current
        // one, so switching tabs keeps the other child fragment's view alive. For example, with 2
        // titles both pages stay attached.
        requireView().findViewById<ViewPager2>(R.id.pet_view_pager).offscreenPageLimit =
                titles.size
        // The mediator builds one tab per adapter position and inflates item_pet_tab_item as each
        // tab's custom view, labelled titles[position]. The adapter must therefore never report
        // more pages than there are titles, or the lookup goes out of bounds.
        TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.pet_tab_layout),
                requireView().findViewById<ViewPager2>(R.id.pet_view_pager),
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    val view = requireContext().let { it ->
                        LayoutInflater.from(it)
                                .inflate(R.layout.item_pet_tab_item,
                                        null)
                    }
                    val tabTv = view.findViewById<TextView>(R.id.item_pet_tab)
                    tabTv.text = titles[position]
                    tab.customView = view
                }).attach()

        // Selected tabs get 26sp black text and unselected ones 22sp grey. Tabs without a custom
        // view, such as the bare ones from buildTabs, pass the null check untouched.
        requireView().findViewById<TabLayout>(R.id.pet_tab_layout)
                .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        if (null != tab && null != tab.customView) {
                            val tabTv =
                                    tab.customView?.findViewById<AppCompatTextView>(R.id.item_pet_tab)
                            tabTv?.textSize = 26f
                            tabTv?.setTextColor(ContextCompat.getColor(requireContext(),
                                    R.color.text_black))
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        if (null != tab && null != tab.customView) {
                            val tabTv =
                                    tab.customView?.findViewById<AppCompatTextView>(R.id.item_pet_tab)
                            tabTv?.textSize = 22f
                            tabTv?.setTextColor(ContextCompat.getColor(requireContext(),
                                    R.color.grey_search))
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                })

        // Tabs are built before the fragments, so tab 0 is already selected when the adapter
        // receives its pages.
        buildTabs()
        buildFragments()

        // The plus icon starts CreatePetActivity through addPetLauncher, so its result returns to
        // the callback registered above.
        requireView().findViewById<AppCompatImageView>(R.id.pet_tab_plus).setOnClickListener {
            addPetLauncher.launch(Intent(requireContext(), CreatePetActivity::class.java).apply {

            })
        }
    }

    override fun lazyLoad() {
    }

    private fun buildTabs() {
        // Adds one empty tab per title, with no text or custom view; styling only applies to tabs
        // the mediator gives a custom view.
        for (index in titles.indices) {
            val title = titles[index]
            requireView().findViewById<TabLayout>(R.id.pet_tab_layout)
                    .addTab(requireView().findViewById<TabLayout>(R.id.pet_tab_layout).newTab())
        }

        // Selecting index 0 triggers onTabSelected for the first tab if it carries a custom view.
        requireView().findViewById<TabLayout>(R.id.pet_tab_layout)
                .selectTab(requireView().findViewById<TabLayout>(R.id.pet_tab_layout).getTabAt(0))
    }

    private fun buildFragments() {

        // If the child fragment manager already holds any fragment, nothing is instantiated and
        // the adapter is left as it is.
        if (childFragmentManager.fragments.size > 0) return

        // fragmentFactory.instantiate builds each fragment through its no-argument constructor.
        // The null checks keep an already cached instance instead of creating a second one.
        val fragmentFactory = childFragmentManager.fragmentFactory
        if (null == petKnowledgeFragment) {
            petKnowledgeFragment = fragmentFactory
                    .instantiate(PetKnowledgeFragment::class.java.classLoader!!,
                            PetKnowledgeFragment::class.java.name)
        }
        if (null == petListFragment) {
            petListFragment = fragmentFactory
                    .instantiate(PetListFragment::class.java.classLoader!!,
                            PetListFragment::class.java.name)
        }

        // The order here fixes the page positions: position 0 is PetListFragment and position 1 is
        // PetKnowledgeFragment, matched to titles[0] and titles[1].
        adapter.update(arrayOf(petListFragment!!, petKnowledgeFragment!!).toMutableList())
    }
}
