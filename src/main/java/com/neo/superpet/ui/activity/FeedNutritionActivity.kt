/*
 * Shows a food's nutrient breakdown as two stacked pie charts plus a colored list. start(context,
 * list) puts a FoodElementBody list into the intent. initData reads that list back, builds the
 * adapter and the list view, then draws the charts and fills the list. The list and both charts
 * share NUTRITION_COLORS, so their colors line up by index. The pie slices come from
 * buildPieEntry, not from the food elements.
 */
package com.neo.superpet.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.ColorTemplate
import com.neo.superpet.R
import com.neo.superpet.adapter.FeedNutritionAdapter
import com.neo.superpet.base.BaseToolbarActivity
import com.neo.superpet.ext.initNutritionChart
import com.neo.superpet.ext.setPieData
import com.neo.superpet.mvp.contact.EmptyContact
import com.neo.superpet.mvp.model.bean.FoodElementBody
import com.neo.superpet.mvp.model.bean.HealthPlanDeviceBody
import com.neo.superpet.mvp.presenter.EmptyPresenter
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.widget.SpaceItemDecoration

@Deprecated("请使用FeedNutritionActivity2")
class FeedNutritionActivity : BaseToolbarActivity<EmptyContact.View, EmptyContact.Presenter>(),
    EmptyContact.View {

    companion object {
        fun start(context: Context, deviceInfo: ArrayList<FoodElementBody>) {
            val intent = Intent(context, FeedNutritionActivity::class.java).apply {
                putExtra(EXTRA_FOOD_ELEMENT_KEY, deviceInfo)
            }
            context.startActivity(intent)
        }

        private const val EXTRA_FOOD_ELEMENT_KEY = "extra_food_element_key"
        /**
         * Six colors, indexed by row and slice; buildColor derives both charts' color lists from
         * this array.
         */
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
    private var mNutritionAdapter: FeedNutritionAdapter? = null

    override fun createPresenter(): EmptyContact.Presenter {
        return EmptyPresenter()
    }

    override fun getContentView(): Int {
        return R.layout.activity_feed_nutrition_layout
    }

    override fun initView() {
        super.initView()
        findViewById<Toolbar>(R.id.public_toolbar).elevation = 0F
    }

    override fun initData() {
        // A missing extra yields an empty list, which buildNutrition later fills with default
        // rows.
        foodElements = intent?.getParcelableArrayListExtra(EXTRA_FOOD_ELEMENT_KEY) ?: arrayListOf()
        val deviceName = deviceInfo?.deviceName ?: ""
        setToolBarCenterTitle(deviceName)

        // The adapter must exist before buildNutrition calls setList on it, so this runs before
        // buildNutrition.
        mNutritionAdapter = FeedNutritionAdapter(NUTRITION_COLORS)

        val nutritionRecyclerView = findViewById<RecyclerView>(R.id.nutrition_recyclerview)
        nutritionRecyclerView.layoutManager = LinearLayoutManager(this)
        nutritionRecyclerView.adapter = mNutritionAdapter
        nutritionRecyclerView.addItemDecoration(
            SpaceItemDecoration(
                this,
                CommonUtil.dp2px(this, 0F),
                CommonUtil.dp2px(this, 6F)
            )
        )

        buildPieChart()
        buildNutrition()
    }

    override fun start() {

    }

    private fun buildNutrition() {
        // An empty list gets four fixed rows named crude protein, crude fat, moisture and crude
        // ash, so setList always receives entries.
        if (foodElements.isEmpty()) {
            foodElements.add(FoodElementBody("粗蛋白质", "", 0, 1))
            foodElements.add(FoodElementBody("粗脂肪", "", 0, 1))
            foodElements.add(FoodElementBody("水份", "", 0, 1))
            foodElements.add(FoodElementBody("粗灰分", "", 0, 1))
        }
        mNutritionAdapter?.setList(foodElements)
    }

    /***
     * 配置饼状图
     ***/
    private fun buildPieChart() {
        findViewById<PieChart>(R.id.nutrition_pieChart).initNutritionChart()
        findViewById<PieChart>(R.id.nutrition_pieChart_inner).initNutritionChart()
        val pieEntries = buildPieEntry()
        // Both charts get the same entries so their slices align. The outer chart uses alpha 80 of
        // 255, about 31% opaque, and the inner one is fully opaque.
        findViewById<PieChart>(R.id.nutrition_pieChart).setPieData(pieEntries, 4f, buildColor(80))
        findViewById<PieChart>(R.id.nutrition_pieChart_inner).setPieData(pieEntries, 4f, buildColor())
    }

    /*** ColorTemplate.colorWithAlpha()*/
    private fun buildColor(alpha: Int = 255): ArrayList<Int> {
        val data = ArrayList<Int>()
        for (c in NUTRITION_COLORS) {
            // colorWithAlpha replaces each color's alpha; with the default of 255 the colors stay
            // fully opaque.
            data.add(ColorTemplate.colorWithAlpha(c, alpha))
        }
        return data
    }

    private fun buildPieEntry(): ArrayList<PieEntry> {
        val data = ArrayList<PieEntry>()
        for (i in 0 until 5) {
            // Math.random() returns a value in [0, 1), so each slice value lies in [1, 6); a draw
            // of 0.5 gives 3.5. The labels run from pet-0 to pet-4.
            data.add(PieEntry((Math.random() * 5 + 1).toFloat(), "pet-$i"))
        }
        return data
    }
}
