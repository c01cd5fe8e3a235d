package com.neo.superpet.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.neo.superpet.base.BaseFragmentAdapter

class PetKnowledgeAdapter(private val fm: FragmentActivity) : BaseFragmentAdapter(fm) {

    /**
     * Passes the given fragments to the base adapter as its pages.
     */
    fun update(fragment: MutableList<Fragment>) {
        updateFragments(fragment)
    }

}
