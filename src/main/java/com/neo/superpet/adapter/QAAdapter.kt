/*
 * Thin fragment-pager adapter that lets callers replace its page list through update.
 */
package com.neo.superpet.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.neo.superpet.base.BaseFragmentAdapter

class QAAdapter(private val fa: AppCompatActivity) : BaseFragmentAdapter(fa) {

    fun update(fragment: MutableList<Fragment>) {
        updateFragments(fragment)
    }

}
