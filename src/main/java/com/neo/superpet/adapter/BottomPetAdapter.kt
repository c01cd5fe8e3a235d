/*
 * Fragment adapter for the bottom pet picker, hosted by the given activity, that exposes the base
 * class's updateFragments as a public update call.
 */
package com.neo.superpet.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.neo.superpet.base.BaseFragmentAdapter

/**
 * 底部弹窗选择宠物
 */
class BottomPetAdapter(private val fm: FragmentActivity) : BaseFragmentAdapter(fm) {

    fun update(fragment: MutableList<Fragment>) {
        updateFragments(fragment)
    }
}
