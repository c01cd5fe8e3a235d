/*
 * Shows a food's nutrient breakdown from a list of FoodElementBody passed in the fragment
 * arguments. The list feeds two stacked pie charts and a RecyclerView whose adapter shares the
 * same colour palette. initView copies the arguments into foodElements, builds the charts, and
 * only then fills the list. Because of that order, placeholder rows added for an empty list reach
 * the RecyclerView but never the pies.
 */
package com.neo.superpet.ui.fragment

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.ColorTemplate
import com.neo.superpet.R
import com.neo.superpet.adapter.FeedNutritionAdapter
import com.neo.superpet.base.BaseFragment
import com.neo.superpet.ext.initNutritionChart
import com.neo.superpet.ext.setPieData
import com.neo.superpet.mvp.model.bean.FoodElementBody
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.widget.SpaceItemDecoration

class FeedNutritionFragment : BaseFragment() {

    companion object {
        const val EXTRA_FOOD_ELEMENT_KEY = "extra_food_element_key"
        /**
         * Six colours, used in order by both the pie slices and the adapter so that rows and
         * slices match.
         */
        private val NUTRITION_COLORS: IntArray = intArrayOf(Color.rgb(82, 136, 245), Color.rgb(33, 179, 167), Color.rgb(236, 153, 35), Color.rgb(245, 82, 155), Color.rgb(204, 204, 204), Color.rgb(138, 43, 226))
    }

    private var mNutritionAdapter: FeedNutritionAdapter? = null

    private val foodElements = mutableListOf<FoodElementBody>()

    override fun attachLayoutRes(): Int {
        return R.layout.activity_feed_nutrition_layout
    }

    override fun initView(view: View) {
        // A missing argument becomes an empty list, so the fragment still shows with placeholder
        // rows.
        val data = arguments?.getParcelableArrayList<FoodElementBody>(EXTRA_FOOD_ELEMENT_KEY) ?: mutableListOf()
        foodElements.clear()
        foodElements.addAll(data)
        mNutritionAdapter = FeedNutritionAdapter(NUTRITION_COLORS)
        requireView().findViewById<RecyclerView>(R.id.nutrition_recyclerview).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.nutrition_recyclerview).adapter = mNutritionAdapter
        requireView().findViewById<RecyclerView>(R.id.nutrition_recyclerview).addItemDecoration(SpaceItemDecoration(requireContext(), CommonUtil.dp2px(requireContext(), 0f), CommonUtil.dp2px(requireContext(), 6f)))
        // buildPieChart must run before buildNutrition, because buildNutrition may add placeholder
        // items to foodElements.
        buildPieChart()
        buildNutrition()
    }

    private fun buildNutrition() {
        // For an empty list, four fixed placeholder rows are shown so the table is not blank.
        if (foodElements.isEmpty()) {
            foodElements.add(FoodElementBody("粗蛋白质", "", 0, 2))
            foodElements.add(FoodElementBody("粗脂肪", "", 0, 2))
            foodElements.add(FoodElementBody("水份", "", 0, 3))
            foodElements.add(FoodElementBody("粗灰分", "", 0, 3))
        }
        mNutritionAdapter?.setList(foodElements)
    }

    private fun buildPieChart() {
        requireView().findViewById<PieChart>(R.id.nutrition_pieChart).initNutritionChart()
        requireView().findViewById<PieChart>(R.id.nutrition_pieChart_inner).initNutritionChart()
        val pieData: ArrayList<PieEntry> = buildPieEntry()
        // Both charts get the same entries. The outer one uses the palette at alpha 80 of 255, so
        // it appears as a faded ring behind the fully opaque inner chart.
        requireView().findViewById<PieChart>(R.id.nutrition_pieChart).setPieData(pieData, 4f, buildColor(80))
        requireView().findViewById<PieChart>(R.id.nutrition_pieChart_inner).setPieData(pieData, 4f, buildColor())
    }

    private fun buildColor(alpha: Int = 255): ArrayList<Int> {
        val colors = ArrayList<Int>()
        // colorWithAlpha keeps each colour's RGB and replaces only its alpha.
        NUTRITION_COLORS.forEach { colors.add(ColorTemplate.colorWithAlpha(it, alpha)) }
        return colors
    }

    private fun buildPieEntry(): ArrayList<PieEntry> {
        val ySet = ArrayList<PieEntry>()
        // Each element becomes one slice, sized by quantity converted to float and labelled with
        // elementName.
        foodElements.forEach { body ->
            ySet.add(PieEntry(body.quantity.toFloat(), body.elementName))
        }
        return ySet
    }

    override fun lazyLoad() {
    }
}
