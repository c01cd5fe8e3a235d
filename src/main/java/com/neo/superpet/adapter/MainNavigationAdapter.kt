/*
 * Builds the four bottom-tab pages of the main screen and hands them to the base fragment adapter.
 * The constructor's init block creates each fragment through the hosting activity's
 * FragmentFactory, in the order home device, pet, health and profile. That list order is the order
 * handed to updateFragments, so moving an add call moves the tab.
 */
package com.neo.superpet.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.neo.superpet.base.BaseFragmentAdapter
import com.neo.superpet.ui.fragment.BottomHealthFragment
import com.neo.superpet.ui.fragment.BottomPetFragment
import com.neo.superpet.ui.fragment.BottomProfileFragment
import com.neo.superpet.ui.fragment.HomeDeviceFragment

class MainNavigationAdapter(private val fm: FragmentActivity) : BaseFragmentAdapter(fm) {

    private val fragments = mutableListOf<Fragment>()

    /**
     * Runs at construction, so the pages are already passed to the base class before the adapter
     * is first used.
     */
    init {
        initFragment()
    }


    private fun initFragment() {
        // Fragments come from the activity's FragmentFactory, not from direct constructor calls,
        // so any custom factory set on that FragmentManager is applied.
        val fragmentFactory = fm.supportFragmentManager.fragmentFactory
        val home =
            fragmentFactory.instantiate(HomeDeviceFragment::class.java.classLoader!!, HomeDeviceFragment::class.java.name)
        val pet = fragmentFactory.instantiate(BottomPetFragment::class.java.classLoader!!, BottomPetFragment::class.java.name)
        val health = fragmentFactory.instantiate(BottomProfileFragment::class.java.classLoader!!, BottomHealthFragment::class.java.name)
        val mine = fragmentFactory.instantiate(BottomProfileFragment::class.java.classLoader!!, BottomProfileFragment::class.java.name)
        fragments.add(home)
        fragments.add(pet)
        fragments.add(health)
        fragments.add(mine)
        // Hands the full list of four to the base adapter in one call, after every fragment is
        // added.
        updateFragments(fragments)
    }
}
