/*
 * A screen for building a daily feeding schedule for one device and sending it to the presenter.
 * initView reads the arguments and builds one row per requested meal. It also wires the add
 * button, the row child clicks and the submit button. Each change to a row goes through the
 * adapter and then through switchAddButton and switchButtonStatus, which refresh the count, the
 * totals and whether submitting is allowed. The food choice arrives as an EventBus event, and the
 * recommended amount arrives from the presenter after lazyLoad. After a successful submit, the
 * fragment posts an update event and closes its activity.
 */
package com.neo.superpet.ui.fragment

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.neo.superpet.R
import com.neo.superpet.adapter.FeederPlanTimeAdapter
import com.neo.superpet.base.BaseMvpActivity
import com.neo.superpet.base.BaseMvpFragment
import com.neo.superpet.constant.EventConstant
import com.neo.superpet.ext.format
import com.neo.superpet.ext.setColorSpan
import com.neo.superpet.ext.showDefaultDialog
import com.neo.superpet.ext.showSingleWheelDialog
import com.neo.superpet.ext.showTimeDialog
import com.neo.superpet.ext.showToast
import com.neo.superpet.ext.toCalendar
import com.neo.superpet.mvp.contact.FeedPlanContact
import com.neo.superpet.mvp.model.bean.EnumProductCode
import com.neo.superpet.mvp.model.bean.FeedPlanTimeBody
import com.neo.superpet.mvp.model.bean.HealthDataChartBody
import com.neo.superpet.mvp.model.bean.MonthFeedLogBody
import com.neo.superpet.mvp.presenter.FeedPlanPresenter
import com.neo.superpet.ui.activity.FeedPlanCreateActivity
import com.neo.superpet.ui.activity.FoodBrandActivity
import com.neo.superpet.utils.CommonUtil
import com.neo.superpet.utils.TypefaceHelper
import com.neo.superpet.widget.CellView
import com.neo.superpet.widget.SpaceItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FeedPlanCreateFragment : BaseMvpFragment<FeedPlanContact.View, FeedPlanContact.Presenter>(),
    FeedPlanContact.View {

    /**
     * Keys for the argument Bundle that initView reads.
     */
    companion object {
        const val EXTRA_DAILY_COUNT_KEY = "extra_daily_count_key"
        const val EXTRA_MAC_KEY = "extra_mac_code_key"
        const val EXTRA_PRODUCT_CODE_KEY = "extra_product_code_key"
        const val EXTRA_PET_ID_KEY = "extra_pet_id_key"
        const val EXTRA_PET_WEIGHT_KEY = "extra_pet_weight_key"
    }

    /**
     * The number of rows built at start, with one row per hour starting from 00:00.
     */
    private var dailyCount = 0
    /**
     * Stays null when the argument is missing, and then the submit button does nothing.
     */
    private var mac: String? = ""
    private var mProductCode: EnumProductCode = EnumProductCode.WIFI_FEEDER
    private var mPetId = 0
    /**
     * Stays null when no weight is passed, and is sent that way to getFoodRecommend.
     */
    private var mPetWeight :Double? = null

    /**
     * Created in initDailyView, so it is null before initView has run.
     */
    internal var mPlanTimeAdapter: FeederPlanTimeAdapter? = null
    /**
     * Multiplier used for the gram weight when the portion wheel gives no numeric gram value. For
     * example, 3 portions gives 21.
     */
    private val unitWeight = 7
    private var feedTotal = 0
    /**
     * Placeholder shown until updateFoodWeight replaces it. Only the part before the trailing "g"
     * gets the colour span.
     */
    private var recommendWeight: String = "--g"
    /**
     * Stays 0 until a food event arrives, and is sent with the plan as it stands.
     */
    var foodId = 0

    override fun createPresenter(): FeedPlanContact.Presenter = FeedPlanPresenter()

    override fun attachLayoutRes() = R.layout.fragment_create_feed_plan_layout

    override fun initView(view: View) {
        super.initView(view)

        // The title is set only when the host is FeedPlanCreateActivity, so another host shows no
        // plan title.
        if (requireActivity() is FeedPlanCreateActivity) {
            (requireActivity() as FeedPlanCreateActivity).showCenterTitle(getString(R.string.text_create_plan))
        }

        dailyCount = arguments?.getInt(EXTRA_DAILY_COUNT_KEY, 0) ?: 0
        mac = arguments?.getString(EXTRA_MAC_KEY)
        // The product code must be present, because the cast is to the non-null enum type. It
        // decides grams or portions everywhere below.
        mProductCode = arguments?.getSerializable(EXTRA_PRODUCT_CODE_KEY) as EnumProductCode
        // getInt gives 0 when the key is absent.
        mPetId = arguments?.getInt(EXTRA_PET_ID_KEY) ?: 0
        // A missing weight key leaves the weight null, as it is when there are no arguments.
        mPetWeight = arguments?.takeIf { it.containsKey(EXTRA_PET_WEIGHT_KEY) }?.getDouble(EXTRA_PET_WEIGHT_KEY)


        val typeface = TypefaceHelper.get(requireContext().applicationContext)
        requireView().findViewById<AppCompatTextView>(R.id.feed_create_food_times).typeface = typeface
        requireView().findViewById<AppCompatTextView>(R.id.feed_create_food_weight).typeface = typeface
        requireView().findViewById<AppCompatTextView>(R.id.feed_create_food_num).typeface = typeface

        // The span covers every character except the last "g". For "--g" it enlarges and colours
        // "--", at 40sp.
        requireView().findViewById<AppCompatTextView>(R.id.feed_create_food_num).setColorSpan(
            recommendWeight,
            0,
            recommendWeight.length - 1,
            ContextCompat.getColor(requireContext(), R.color.Orange),
            CommonUtil.sp2px(requireContext(), 40f)
        )
        //设置喂食总量
        updateFeedTotal(0)
        // initDailyView must run before initEvents, because initEvents attaches the row click
        // listener through mPlanTimeAdapter?. and would skip it while the adapter is null.
        initDailyView()
        initEvents()
    }

    /**
     * For example, a dailyCount of 3 builds "00:00", "01:00" and "02:00" and shows "03" as the
     * count.
     */
    private fun initDailyView() {
        val dailyList = mutableListOf<FeedPlanTimeBody>()
        for (i in 0 until dailyCount) {
            dailyList.add(FeedPlanTimeBody(timeStr = String.format("%02d:00", i)))
        }
        mPlanTimeAdapter = FeederPlanTimeAdapter(mProductCode)
        requireView().findViewById<RecyclerView>(R.id.feed_create_food_cell_box).apply {
            adapter = mPlanTimeAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                SpaceItemDecoration(
                    requireContext(),
                    0,
                    CommonUtil.dp2px(requireContext(), 4f)
                )
            )
        }

        requireView().findViewById<AppCompatTextView>(R.id.feed_create_food_times).text =
            String.format("%02d", dailyCount)
        // The limit of 5 rows matches the one in switchAddButton, so the add button is hidden from
        // the start when 5 or more rows are requested.
        requireView().findViewById<LinearLayout>(R.id.feed_create_food_cell_add).visibility =
            if (dailyCount >= 5) View.GONE else View.VISIBLE
        // The list is handed over only after the RecyclerView has its adapter and layout manager.
        mPlanTimeAdapter?.setList(dailyList)
    }

    /**
     * Sets the total label to grams for BLE_SPOON and to portions otherwise, and shows a spanned
     * "0" until switchAddButton computes real totals.
     */
    private fun updateFeedTotal(total: Int) {
        when(mProductCode) {
            EnumProductCode.BLE_SPOON -> {
                requireView().findViewById<AppCompatTextView>(R.id.feed_create_food_weight_label).text = getString(R.string.text_feed_total_g)
            }
            else -> {
                requireView().findViewById<AppCompatTextView>(R.id.feed_create_food_weight_label).text = getString(R.string.text_feed_total_fen)
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.feed_create_food_weight).setColorSpan(
            "0",
            0,
            1,
            ContextCompat.getColor(requireContext(), R.color.Orange),
            CommonUtil.sp2px(requireContext(), 40f)
        )
    }

    private fun initEvents() {
        requireView().findViewById<LinearLayout>(R.id.feed_create_food_cell_add).setOnClickListener {
            // A new entry goes at the first free minute after the last one, for example "07:30"
            // becomes "07:31". The list is sorted after every time edit and every add, so the last
            // entry holds the latest time.
            val last = mPlanTimeAdapter?.last()
            val cal = last?.let { body->
                body.timeStr?.let {
                    it.toCalendar("HH:mm")
                }
            }
            cal?.let { mPlanTimeAdapter?.nextFreeMinute(it) }
            mPlanTimeAdapter?.addData(
                FeedPlanTimeBody(
                    timeStr = cal?.timeInMillis?.format("HH:mm") ?: "08:00",
                    foodNumber = 0,
                    foodWeight = 0
                )
            )
            mPlanTimeAdapter?.sortByTime()

            // The new row has zero amounts, so switchButtonStatus disables submit until that row
            // is filled in.
            switchAddButton()
            switchButtonStatus()
        }

        // The chosen food comes back through onChoosePetFoodEvent, not as an activity result.
        requireView().findViewById<CellView>(R.id.feed_create_choose_food).setOnClickListener {
            FoodBrandActivity.start(requireContext())
        }

        mPlanTimeAdapter?.setOnItemChildClickListener { _, view, position ->
            val item = mPlanTimeAdapter?.getItem(position) ?: return@setOnItemChildClickListener
            when(view.id) {
                R.id.item_plan_title -> {
                    requireContext().showTimeDialog(
                        childFragmentManager,
                        getString(R.string.text_choose_time),
                        "CreateFeedPlanDetailDialog"
                    ) { hour, min, _ ->
                        val time = String.format("%02d:%02d", hour, min)
                        // A time is accepted only if no row already holds it. Picking a row's own
                        // current time also counts as taken: re-picking "08:00" on the "08:00" row
                        // shows the reminder and leaves the row unchanged.
                        if (mPlanTimeAdapter?.indexOfByTime(time) == -1) {
                            item.timeStr = time
                            mPlanTimeAdapter?.setData(position, item)
                            // The rows are sorted again so that the last row holds the latest
                            // time, which the add button depends on.
                            mPlanTimeAdapter?.sortByTime()
                            switchButtonStatus()
                        } else {
                            showDefaultDialog(
                                childFragmentManager,
                                title = getString(R.string.text_reminder),
                                content = getString(R.string.text_no_repeat_daily_feed),
                                confirmText = getString(R.string.text_i_know)
                            )
                        }
                    }
                }
                R.id.item_plan_left_icon -> {
                    // Deleting is refused when one row or fewer remains, so a plan keeps at least
                    // one feeding time.
                    if ((mPlanTimeAdapter?.itemCount ?: 0) <= 1) {
                        requireContext().showToast(getString(R.string.text_keep_one))
                        return@setOnItemChildClickListener
                    }
                    mPlanTimeAdapter?.remove(item)
                    switchAddButton()
                    switchButtonStatus()
                }
                R.id.item_plan_sub_title -> {
                    when(mProductCode) {
                        EnumProductCode.BLE_SPOON -> {
                            // The wheel offers "50" through "500" in steps of 50 grams.
                            val scaleList = (1..10).map { (it * 50).toString() }
                            requireActivity().showSingleWheelDialog(
                                childFragmentManager,
                                getString(R.string.title_feed_weigh_g),
                                scaleList,
                                "g",
                                mutableListOf()
                            ) { _, s, _ ->
                                val scale = s.toIntOrNull() ?: 0
                                item.foodWeight = scale
                                mPlanTimeAdapter?.setData(position, item)
                                switchAddButton()
                                switchButtonStatus()
                            }
                        }

                        else -> {
                            requireActivity().showSingleWheelDialog(
                                childFragmentManager,
                                tag = "CreateFeedPlanDetailDialog",
                                unit = getString(R.string.unit_fen)
                            ) { _, s, s2 ->
                                val scale = s.toIntOrNull() ?: 0
                                item.foodNumber = scale
                                // The wheel's second value is the gram weight when it is numeric.
                                // Otherwise the weight is portions times unitWeight.
                                item.foodWeight = s2.toIntOrNull() ?: scale * unitWeight
                                mPlanTimeAdapter?.setData(position, item)
                                switchAddButton()
                                switchButtonStatus()
                            }
                        }
                    }
                }
            }
        }

        requireView().findViewById<AppCompatButton>(R.id.feed_create_done).setOnClickListener {
            //添加喂食计划
            if(mac == null) return@setOnClickListener
            // The adapter must exist here, which initDailyView guarantees. foodId is sent even
            // when no food has been chosen, because submit is enabled by the rows alone.
            mPresenter?.createFeedPlan(mac!!, foodId, mPlanTimeAdapter!!.data)
        }
    }

    //所有条目都设置了喂食量时才允许提交
    internal fun switchButtonStatus() {
        // BLE_SPOON rows are checked on foodWeight, and other products on foodNumber. The first
        // zero disables submit and returns early. An empty list skips the loop and leaves submit
        // enabled.
        mPlanTimeAdapter?.data?.forEach {
            when(mProductCode) {
                EnumProductCode.BLE_SPOON -> {
                    if(it.foodWeight == 0) {
                        requireView().findViewById<AppCompatButton>(R.id.feed_create_done).isEnabled = false
                        return
                    }
                }

                else -> {
                    if(it.foodNumber == 0) {
                        requireView().findViewById<AppCompatButton>(R.id.feed_create_done).isEnabled = false
                        return
                    }
                }
            }
        }
        requireView().findViewById<AppCompatButton>(R.id.feed_create_done).isEnabled = true
    }

    /**
     * Refreshes the add button, the row count and the spanned total after any row change. The
     * count is written without zero padding here, so "3" replaces the "03" set by initDailyView.
     */
    internal fun switchAddButton() {
        if ((mPlanTimeAdapter?.itemCount ?: 0) >= 5) {
            requireView().findViewById<LinearLayout>(R.id.feed_create_food_cell_add).visibility =
                View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.feed_create_food_cell_add).visibility =
                View.VISIBLE
        }

        requireView().findViewById<AppCompatTextView>(R.id.feed_create_food_times).text =
            (mPlanTimeAdapter?.itemCount ?: 0).toString()

        //要么份数，要么克数
        //添加总量
        var spanLength = 0
        // spanLength is taken from the number alone inside apply, before any suffix is appended.
        // For BLE_SPOON, rows of 100 and 150 give "250" with a span of 3. For other products,
        // portions of 2 and 3 give "5" plus the bracketed gram text, and only "5" is enlarged.
        val totalStr = when(mProductCode) {
            EnumProductCode.BLE_SPOON -> {
                (mPlanTimeAdapter?.data?.sumOf { it.foodWeight } ?: 0).toString().apply {
                    spanLength = length
                    requireView().findViewById<AppCompatTextView>(R.id.feed_create_food_weight_label).text = getString(R.string.text_feed_total_g)
                }
            }

            else -> {
                val gramWeight = mPlanTimeAdapter?.data?.sumOf { it.foodWeight } ?: 0
                (mPlanTimeAdapter?.data?.sumOf { it.foodNumber } ?: 0).toString()
                    .apply {
                        spanLength = length
                        requireView().findViewById<AppCompatTextView>(R.id.feed_create_food_weight_label).text = getString(R.string.text_feed_total_fen)
                    } + "(${String.format(getString(R.string.text_about_g), gramWeight.toString())})"
            }
        }

        requireView().findViewById<AppCompatTextView>(R.id.feed_create_food_weight).setColorSpan(
            totalStr,
            0,
            spanLength,
            ContextCompat.getColor(requireContext(), R.color.Orange),
            CommonUtil.sp2px(requireContext(), 40f)
        )
    }

    /**
     * Loading is shown by the host activity, which this cast requires to be a BaseMvpActivity.
     */
    override fun showLoading() {
        (requireActivity() as BaseMvpActivity<*, *>).showLoading()
    }

    //changePetFood
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChoosePetFoodEvent(event: EventConstant.ChoosePetFoodEvent) {
        // A null food body resets foodId to 0 and passes null texts to the cell.
        foodId = event.petFoodBody?.foodId ?: 0
        requireView().findViewById<CellView>(R.id.feed_create_choose_food)
            .setSubTitle(
                event.petFoodBody?.brandName,
                Typeface.DEFAULT_BOLD
            )
        requireView().findViewById<CellView>(R.id.feed_create_choose_food)
            .setSubTitleSub(event.petFoodBody?.foodName)
        switchButtonStatus()
    }

    /**
     * Asks for a recommended amount for this pet. The answer arrives in updateFoodWeight.
     */
    override fun lazyLoad() {
        mPresenter?.getFoodRecommend(mPetId, mPetWeight)
    }

    override fun updateFoodWeight(recommend: Int) {
        // For example, a recommend value of 120 becomes "120g", and the span covers "120".
        recommendWeight = "${recommend}g"
        requireView().findViewById<AppCompatTextView>(R.id.feed_create_food_num).setColorSpan(
            recommendWeight,
            0,
            recommendWeight.length - 1,
            ContextCompat.getColor(requireContext(), R.color.Orange),
            CommonUtil.sp2px(requireContext(), 40f)
        )
    }

    override fun updatePlanSuccess() {
        // Posts the device mac so that listeners can refresh that device's plans, then closes the
        // screen.
        EventBus.getDefault().post(EventConstant.UpdateFeedPlanEvent(mac))
        requireActivity().finish()
    }

    /**
     * These View callbacks have no effect on this screen.
     */
    override fun updateStopPlanSuccess() {

    }

    override fun updateFeedLog(list: List<MonthFeedLogBody>) {

    }

    override fun updateHealthDataChart(dataChart: HealthDataChartBody) {

    }
}
