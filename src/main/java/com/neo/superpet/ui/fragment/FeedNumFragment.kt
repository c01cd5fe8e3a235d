/*
 * Step in feed plan creation where the user picks one option from a FlowGridLayout. The chosen
 * index is kept until "next" is tapped, and then FeedPlanCreateActivity receives it as a 1-based
 * count.
 */
package com.neo.superpet.ui.fragment

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.neo.superpet.R
import com.neo.superpet.base.BaseFragment
import com.neo.superpet.ui.activity.FeedPlanCreateActivity
import com.neo.superpet.widget.FlowGridItemView
import com.neo.superpet.widget.FlowGridLayout

class FeedNumFragment : BaseFragment() {

    /**
     * Stays -1 until the first selection, and the click handler ignores "next" while it is still
     * -1.
     */
    private var selectIndex = -1

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_choose_feed_num_layout
    }

    override fun initView(view: View) {
        requireView().findViewById<FlowGridLayout>(R.id.feed_num_group).setOnSelectedListener(object : FlowGridLayout.OnSelectedListener {
            override fun onItemSelected(childView: FlowGridItemView, index: Int) {
                selectIndex = index
                requireView().findViewById<AppCompatButton>(R.id.feed_num_next).isEnabled = true
            }
        })

        requireView().findViewById<AppCompatButton>(R.id.feed_num_next).setOnClickListener {
            // The index is converted to a 1-based number, so selecting the third item (index 2)
            // passes 3.
            if (requireActivity() is FeedPlanCreateActivity && selectIndex >= 0) {
                (requireActivity() as FeedPlanCreateActivity).showCreateFeedPlan(selectIndex + 1)
            }
        }
    }

    override fun lazyLoad() {
    }
}
