/*
 * Hands the activity and its fragment list to BaseFragmentAdapter, together with a new empty list
 * as the third argument.
 */
package com.neo.superpet.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.neo.superpet.base.BaseFragmentAdapter

class VoiceFragmentAdapter(
    private val fa: AppCompatActivity,
    fragments: ArrayList<Fragment> = ArrayList()
) : BaseFragmentAdapter(
    fa, fragments, ArrayList()
) {
}
