/*
 * Shows a food's nutrient breakdown by hosting FeedNutritionFragment in the container view.
 * start(context, list) stores the FoodElementBody list as a parcelable array extra. initView reads
 * it back, sets up the toolbar, and hands the list to the fragment through a Bundle under the same
 * key. The activity itself loads nothing, so initData and start stay empty.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.neo.superpet.R
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.mvp.contact.EmptyContact
import com.neo.superpet.mvp.model.bean.FoodElementBody
import com.neo.superpet.mvp.model.bean.HealthPlanDeviceBody
import com.neo.superpet.mvp.presenter.EmptyPresenter
import com.neo.superpet.ui.fragment.FeedNutritionFragment

class FeedNutritionActivity2 : BaseToolbarActivity<EmptyContact.View, EmptyContact.Presenter>(),
    EmptyContact.View {

    companion object {
        fun start(context: Context, foodElements: ArrayList<FoodElementBody>) {
            val intent = Intent(context, FeedNutritionActivity2::class.java).apply {
                putParcelableArrayListExtra(EXTRA_FOOD_ELEMENT_KEY, foodElements)
            }
            context.startActivity(intent)
        }

        private const val EXTRA_FOOD_ELEMENT_KEY = "extra_food_element_key"
        private val NUTRITION_COLORS = intArrayOf(
            Color.rgb(82, 136, 245),
            Color.rgb(33, 179, 167),
            Color.rgb(236, 153, 35),
            Color.rgb(245, 82, 155),
            Color.rgb(204, 204, 204),
            Color.rgb(138, 43, 226)
        )
    }

    private var foodElements = ArrayList<FoodElementBody>()
    private var deviceInfo: HealthPlanDeviceBody? = null

    override fun createPresenter(): EmptyContact.Presenter {
        return EmptyPresenter()
    }

    override fun getContentView(): Int {
        return R.layout.single_refresh_frame_layout
    }

    override fun initView() {
        super.initView()
        findViewById<Toolbar>(R.id.public_toolbar).elevation = 0F
        // A missing extra gives an empty list, so the fragment always receives a list.
        foodElements = intent?.getParcelableArrayListExtra(EXTRA_FOOD_ELEMENT_KEY) ?: arrayListOf()
        val deviceName = deviceInfo?.deviceName ?: ""
        setToolBarCenterTitle(deviceName)

        // Refresh is turned off because this screen has nothing of its own to reload.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = false
        initNutritionFragment()
    }

    override fun initData() {
    }

    override fun start() {
    }

    private fun initNutritionFragment() {
        val bundle = Bundle()
        bundle.putParcelableArrayList(EXTRA_FOOD_ELEMENT_KEY, foodElements)
        // Replacing with a class and a bundle lets the FragmentManager create the fragment with
        // the bundle as its arguments. commitAllowingStateLoss commits even after state is saved,
        // in which case the transaction can be lost if the activity is restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, FeedNutritionFragment::class.java, bundle)
            .commitAllowingStateLoss()
    }
}
