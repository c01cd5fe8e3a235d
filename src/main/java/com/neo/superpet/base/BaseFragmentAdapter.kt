package com.neo.superpet.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 adapter over a list of fragments that can be replaced with updateFragments.
 * titles is kept for callers that pair pages with tab titles.
 */
open class BaseFragmentAdapter(
    fa: FragmentActivity,
    fragments: List<Fragment> = ArrayList(),
    protected val titles: List<String> = ArrayList()
) : FragmentStateAdapter(fa) {

    private val mFragments = ArrayList(fragments)

    /**
     * Copies the list first, so a caller may pass its own list and keep changing it.
     */
    fun updateFragments(fragments: List<Fragment>) {
        val copy = ArrayList(fragments)
        mFragments.clear()
        mFragments.addAll(copy)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mFragments.size

    override fun createFragment(position: Int): Fragment = mFragments[position]

    // Ids follow the fragment instances, so replaced pages are not reused from the old list.
    override fun getItemId(position: Int): Long = System.identityHashCode(mFragments[position]).toLong()

    override fun containsItem(itemId: Long): Boolean =
        mFragments.any { System.identityHashCode(it).toLong() == itemId }
}
