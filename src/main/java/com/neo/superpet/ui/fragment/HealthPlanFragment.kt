/*
 * Screen for choosing which kind of health plan to set up inside CreateHealthPlanActivity. The
 * mode read from the arguments decides the header and whether the skip link is shown. Each of the
 * four cells maps to a PLAN_DEVICE_TYPE constant and asks the activity to show the device-binding
 * step for that type.
 */
package com.neo.superpet.ui.fragment

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.neo.superpet.R
import com.neo.superpet.base.BaseFragment
import com.neo.superpet.ui.activity.CreateHealthPlanActivity
import com.neo.superpet.widget.CellView

class HealthPlanFragment : BaseFragment(), View.OnClickListener {

    private var currentMode = MODE_CREATE

    companion object {

        /**
         * Device type codes passed to showChooseDevice2Bind, one for each of the four cells.
         */
        const val PLAN_DEVICE_TYPE_DRINK = 1000
        const val PLAN_DEVICE_TYPE_EAT = 1001
        const val PLAN_DEVICE_TYPE_SPORT = 1002
        const val PLAN_DEVICE_TYPE_LIFE = 1003

        const val MODE_CREATE = 0
        const val MODE_UPDATE = 1

        const val EXTRA_MODE_KEY = "extra_mode_key"
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_choose_health_plan_layout
    }

    override fun initView(view: View) {
        // Missing arguments, or a missing key, fall back to MODE_CREATE.
        currentMode = arguments?.getInt(EXTRA_MODE_KEY, MODE_CREATE) ?: MODE_CREATE
        when (currentMode) {
            MODE_CREATE -> {
                if (requireActivity() is CreateHealthPlanActivity) {
                    (requireActivity() as CreateHealthPlanActivity).showTitle(resources.getStringArray(R.array.title_health_plan_steps)[1])
                }
                requireView().findViewById<AppCompatTextView>(R.id.choose_health_plan_skip).visibility = View.VISIBLE
                // Skip bypasses the device choice and asks the activity to create the health plan
                // right away.
                requireView().findViewById<AppCompatTextView>(R.id.choose_health_plan_skip).setOnClickListener {
                    if (requireActivity() is CreateHealthPlanActivity) {
                        (requireActivity() as CreateHealthPlanActivity).doCreateHealth()
                    }
                }
            }

            MODE_UPDATE -> {
                if (requireActivity() is CreateHealthPlanActivity) {
                    (requireActivity() as CreateHealthPlanActivity).showTitle(null)
                }
                requireView().findViewById<AppCompatTextView>(R.id.choose_health_plan_skip).visibility = View.GONE
            }
        }
        requireView().findViewById<CellView>(R.id.choose_health_plan_drinking).setOnClickListener(this)
        requireView().findViewById<CellView>(R.id.choose_health_plan_eating).setOnClickListener(this)
        requireView().findViewById<CellView>(R.id.choose_health_plan_sport).setOnClickListener(this)
        requireView().findViewById<CellView>(R.id.choose_health_plan_living).setOnClickListener(this)
    }

    override fun lazyLoad() {

    }

    override fun onClick(v: View?) {
        // A click from any view other than the four cells yields -1.
        val type = when (v?.id) {
            R.id.choose_health_plan_drinking -> PLAN_DEVICE_TYPE_DRINK
            R.id.choose_health_plan_eating -> PLAN_DEVICE_TYPE_EAT
            R.id.choose_health_plan_sport -> PLAN_DEVICE_TYPE_SPORT
            R.id.choose_health_plan_living -> PLAN_DEVICE_TYPE_LIFE
            else -> {
                -1
            }
        }
        // The type, including -1, is forwarded only when the host is CreateHealthPlanActivity.
        if (requireActivity() is CreateHealthPlanActivity) {
            (requireActivity() as CreateHealthPlanActivity).showChooseDevice2Bind(type)
        }
    }
}
