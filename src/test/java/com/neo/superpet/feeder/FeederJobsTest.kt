/*
 * Exercises the Wi-Fi feeder's screens through FeederSession: the dashboard, feeding now, food
 * calibration, feeding plans, food choice and the feed log. Nearly every test starts from
 * feeder.dashboard(), or from createPlan, which opens the plan screens from it. The test sends
 * device messages as JSON and checks both sides of each job: the screen's views, the server
 * through api, and what the app published to the feeder, read with lastSent and a cmd number.
 * tearDown closes the session after each test.
 */
package com.neo.superpet.feeder

import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.neo.superpet.R
import com.neo.superpet.TestSession
import com.neo.superpet.ui.activity.FeedPlanCreateActivity
import com.neo.superpet.ui.activity.FeedPlanDetailActivity
import com.neo.superpet.ui.activity.FeederLogActivity
import com.neo.superpet.ui.activity.FoodBrandActivity
import com.neo.superpet.ui.activity.PetFoodActivity
import com.neo.superpet.ui.dialog.AdjustFoodDialog
import com.neo.superpet.ui.dialog.FoodElementDialog
import com.neo.superpet.ui.fragment.FeedPlanCreateFragment
import com.neo.superpet.widget.FlowGridLayout
import com.neo.superpet.widget.LetterNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Wi-Fi feeder reached from the device list, its feeding, plans, food and log. */
@RunWith(RobolectricTestRunner::class)
class FeederJobsTest {
    /**
     * One session per test; it holds the feeder's mac and the screens it opens.
     */
    private val feeder = FeederSession()

    @After
    fun tearDown() = feeder.close()

    @Test
    fun dashboardShowsStateFoodBatteryAndMealsAndTheDeviceAlerts() {
        val feed = feeder.dashboard()
        // The device reports a meal on the home screen's link, which uploads it for the dashboard.
        val now = System.currentTimeMillis() / 1000 + 8 * 3600
        feeder.up("""{"type":5,"record":[{"feedtype":1,"timestamp":$now,"plan_num":3,"success_num":3}]}""")
        // The type 5 record is the first device message, and the dashboard is expected to read
        // Online after it.
        TestSession.waitUntil { feed.text(R.id.feed_device_online) == "Online" }
        // Battery 5 and externpower 0 show 5% with the low-battery mark; food 1 shows the lack
        // mark.
        feeder.up("""{"type":1,"battery":5,"externpower":0,"food":1,"moto":0}""")
        assertEquals("5%", feed.text(R.id.feed_device_battery))
        assertTrue(feed.visible(R.id.feeder_device_low_battery))
        assertTrue(feed.visible(R.id.feeder_device_lack))
        // With battery 90, externpower 1 and food 0, the status box hides, the power mark shows
        // and the count reads 0 portions.
        feeder.up("""{"type":1,"battery":90,"externpower":1,"food":0,"moto":0}""")
        assertTrue(!feed.visible(R.id.feeder_device_status_box))
        assertTrue(feed.visible(R.id.feeder_device_power))
        assertEquals("0 portions", feed.text(R.id.feed_food_number))
        // The meal the home screen uploaded is in the dashboard's log after a reload.
        TestSession.waitUntil { api.getFeederHistory(feeder.mac).get().list.size == 1 }
        feed.reload()
        assertEquals(1, feed.findViewById<RecyclerView>(R.id.feed_index_logs).adapter!!.itemCount)

        // A type 4 message with status 0 turns the dashboard Offline, and the plan button then
        // starts no screen.
        feeder.up("""{"type":4,"status":0}""")
        assertEquals("Offline", feed.text(R.id.feed_device_online))
        feed.click(R.id.feed_plan)
        assertNull(shadowOf(feed).nextStartedActivity)
    }

    @Test
    fun feedNowPublishesThePortionsAndTheReportedMealShowsInTheLog() {
        val feed = feeder.dashboard()
        feed.click(R.id.feed_device_add)
        feed.pickWheel(feed.supportFragmentManager, 3)
        // Wheel index 3 is sent as num 4, so the portions are the wheel index plus one.
        assertEquals("""{"cmd":1,"voice":1,"num":4}""", feeder.lastSent(1).toString())
        assertTrue(feed.visible(R.id.feed_log_ing))

        val now = System.currentTimeMillis() / 1000 + 8 * 3600
        feeder.up("""{"type":5,"record":[{"feedtype":2,"timestamp":$now,"plan_num":4,"success_num":4}]}""")
        // The feeding mark stays up until the device's type 5 record arrives.
        assertTrue(!feed.visible(R.id.feed_log_ing))
        val logs = feed.findViewById<RecyclerView>(R.id.feed_index_logs)
        assertEquals(1, logs.count())
        assertEquals("4 portions", logs.row(0).findViewById<AppCompatTextView>(R.id.item_feed_log_title).text.toString())
    }

    @Test
    fun calibratingTheFoodLeftSavesPortionsAndRefusesAnEmptyOrWrongEntry() {
        val feed = feeder.dashboard()
        // Empty, non-numeric and zero entries are each refused: the server's food left stays 0.
        for (entry in listOf("", "abc", "0")) {
            feed.click(R.id.feed_aline)
            val dialog = feed.find<AdjustFoodDialog>()
            dialog.requireView().findViewById<AppCompatEditText>(R.id.edit_dialog_input).setText(entry)
            dialog.requireView().click(R.id.edit_dialog_btn_confirm)
            TestSession.waitUntil { true }
            assertEquals(0, residue())
        }
        feed.click(R.id.feed_aline)
        val dialog = feed.find<AdjustFoodDialog>()
        val input = dialog.requireView().findViewById<AppCompatEditText>(R.id.edit_dialog_input)
        input.setText("1500")
        // Entries above 1000 are cut back to 1000 in the field itself.
        assertEquals("1000", input.text.toString())
        input.setText("700")
        // An entry of 700 is expected to show 100 in the label, and 100 is what the server then
        // stores and the dashboard shows.
        assertTrue(dialog.requireView().findViewById<AppCompatTextView>(R.id.edit_dialog_input_label).text.contains("100"))
        dialog.requireView().click(R.id.edit_dialog_btn_confirm)
        TestSession.waitUntil { residue() == 100 }
        TestSession.waitUntil { feed.text(R.id.feed_food_number) == "100 portions" }
    }

    @Test
    fun aCreatedPlanWithItsFoodIsSavedAndPublishedToTheFeeder() {
        // Two meals a day give two time rows; done stays off until every row has portions.
        val (create, fragment) = createPlan(2)
        val rows = fragment.requireView().findViewById<RecyclerView>(R.id.feed_create_food_cell_box)
        assertEquals(2, rows.count())
        assertTrue(!fragment.requireView().findViewById<View>(R.id.feed_create_done).isEnabled)
        // Row 0 gets wheel index 2 (3 portions) and row 1 index 1 (2 portions); row 0's time then
        // moves to 08:30.
        rows.row(0).click(R.id.item_plan_sub_title)
        create.pickWheel(fragment.childFragmentManager, 2)
        rows.row(1).click(R.id.item_plan_sub_title)
        create.pickWheel(fragment.childFragmentManager, 1)
        rows.row(0).click(R.id.item_plan_title)
        create.pickTime(fragment.childFragmentManager, 8, 30)
        // The food comes from the brand list, its foods and their nutrition.
        fragment.requireView().click(R.id.feed_create_choose_food)
        chooseFood(feeder.open(create))

        fragment.requireView().click(R.id.feed_create_done)
        TestSession.waitUntil { create.isFinishing }
        val plan = api.getFeederPlanDetail(feeder.mac).get()
        assertEquals(2, plan.planInfo!!.foodId)
        // The server keeps the times in time order: 01:00 with 2, then 08:30 with 3, though 08:30
        // was row 0.
        assertEquals(listOf("01:00" to 2, "08:30" to 3), plan.planTimes!!.map { it.timeStr to it.foodNumber })
        // the dashboard pushes each plan it gets: the empty one on opening, then the new one
        TestSession.waitUntil { feeder.lastSent(9)?.getJSONArray("plan")?.getJSONObject(1)?.toString() == """{"hour":8,"min":30,"num":3}""" }
        val items = feeder.lastSent(9)!!.getJSONArray("plan")
        // The plan sent with cmd 9 always has five slots; slots without a time are all zeros.
        assertEquals(5, items.length())
        assertEquals("""{"hour":0,"min":0,"num":0}""", items.getJSONObject(4).toString())
    }

    @Test
    fun planTimesStayDistinctAtLeastOneAndAtMostFive() {
        val (create, fragment) = createPlan(1)
        val view = fragment.requireView()
        val rows = view.findViewById<RecyclerView>(R.id.feed_create_food_cell_box)
        // Deleting the only time is refused with the keep-one toast.
        rows.row(0).click(R.id.item_plan_left_icon)
        assertEquals(1, rows.count())
        assertEquals(create.getString(R.string.text_keep_one), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        repeat(4) { view.click(R.id.feed_create_food_cell_add) }
        // Each added time takes the next free minute, and a fifth hides the add button.
        assertEquals(listOf("00:00", "00:01", "00:02", "00:03", "00:04"),
            fragment.mPlanTimeAdapter!!.data.map { it.timeStr })
        assertTrue(!view.visible(R.id.feed_create_food_cell_add))
        rows.row(4).click(R.id.item_plan_title)
        // Picking 00:01 for row 4 clashes with row 1, so row 4 keeps 00:04 and a DefaultDialog is
        // expected.
        create.pickTime(fragment.childFragmentManager, 0, 1)
        assertEquals("00:04", fragment.mPlanTimeAdapter!!.data[4].timeStr)
        create.find<com.neo.superpet.ui.dialog.DefaultDialog>(fragment.childFragmentManager)
    }

    @Test
    fun aTimeAddedAfter2359TakesTheFirstFreeMinuteInOrder() {
        val (create, fragment) = createPlan(1)
        val view = fragment.requireView()
        view.click(R.id.feed_create_food_cell_add)
        view.findViewById<RecyclerView>(R.id.feed_create_food_cell_box).row(1).click(R.id.item_plan_title)
        create.pickTime(fragment.childFragmentManager, 23, 59)
        view.click(R.id.feed_create_food_cell_add)
        // After 23:59 the next add takes 00:01, the first free minute, and the list stays in time
        // order.
        assertEquals(listOf("00:00", "00:01", "23:59"), fragment.mPlanTimeAdapter!!.data.map { it.timeStr })
    }

    @Test
    fun aPlanIsViewedEditedAndStopped() {
        val feed = feeder.dashboard()
        // The plan is made on the server directly, so the dashboard learns of it only on reload.
        api.createFeederPlan(feeder.mac, 1, """[{"time_str":"07:00","food_number":2}]""").blockingFirst()
        feed.reload()
        TestSession.waitUntil { feed.text(R.id.feed_plan_status) == feed.getString(R.string.radio_opened) }
        // The plan's times come in a request of their own, which the dashboard pushes to the feeder.
        TestSession.waitUntil { feeder.lastSent(9)?.getJSONArray("plan")?.getJSONObject(0)?.getInt("num") == 2 }
        feed.click(R.id.feed_plan)
        val detail = feeder.open<FeedPlanDetailActivity>(feed)
        val rows = detail.findViewById<RecyclerView>(R.id.plan_detail_time_box)
        assertEquals(1, rows.count())
        assertTrue(detail.visible(R.id.plan_detail_stop_plan))
        detail.click(R.id.plan_detail_food_cell_add)
        // A new time starts with no portions, so the plan can't be saved yet.
        assertTrue(!detail.findViewById<View>(R.id.plan_detail_update_plan).isEnabled)
        rows.row(1).click(R.id.item_plan_sub_title)
        // Wheel index 4 is 5 portions for the new 07:01 time.
        detail.pickWheel(detail.supportFragmentManager, 4)
        detail.click(R.id.plan_detail_update_plan)
        TestSession.waitUntil { detail.visible(R.id.plan_detail_stop_plan) }
        val saved = api.getFeederPlanDetail(feeder.mac).get()
        assertEquals(listOf("07:00" to 2, "07:01" to 5), saved.planTimes!!.map { it.timeStr to it.foodNumber })
        TestSession.waitUntil { feeder.lastSent(9)?.getJSONArray("plan")?.getJSONObject(1)?.getInt("num") == 5 }

        detail.click(R.id.plan_detail_stop_plan)
        TestSession.waitUntil { detail.visible(R.id.plan_detail_update_plan) }
        // Stopping sets the server's plan status to -1, and the detail screen then shows its
        // update button.
        assertEquals(-1, api.getFeederPlanDetail(feeder.mac).get().planInfo!!.planStatus)
        TestSession.waitUntil { feed.text(R.id.feed_plan_status) == feed.getString(R.string.text_stop_using) }
    }

    @Test
    fun theFeederLogListsTheUploadedMeals() {
        val feed = feeder.dashboard()
        val now = System.currentTimeMillis() / 1000 + 8 * 3600
        // Two meals sixty seconds apart on the same day.
        feeder.up("""{"type":5,"record":[{"feedtype":1,"timestamp":${now - 60},"plan_num":2,"success_num":1},""" +
                """{"feedtype":2,"timestamp":$now,"plan_num":3,"success_num":3}]}""")
        TestSession.waitUntil { api.getFeederHistory(feeder.mac).get().list.size == 2 }
        feed.click(R.id.feed_device_log_box)
        val log = feeder.open<FeederLogActivity>(feed)
        val list = log.findViewById<RecyclerView>(R.id.recyclerView)
        // The log groups meals by day: one row until tapped, then the day row plus its two meals.
        TestSession.waitUntil { list.count() == 1 }
        // The day's row opens to its two meals.
        list.row(0).performClick()
        assertEquals(3, list.count())

        // A refresh that fails stops its spinner too: the server knows no such feeder.
        FeederLogActivity.start(feed, "00:00:00:00:00:00")
        val unknown = feeder.open<FeederLogActivity>(feed)
        val spinner = unknown.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // Spinning is set by hand and start() loads again; the failed load must still stop it.
        spinner.isRefreshing = true
        unknown.start()
        TestSession.waitUntil { !spinner.isRefreshing }
    }

    /** From the dashboard of an online feeder without a plan, picks [meals] a day and goes on. */
    private fun createPlan(meals: Int): Pair<FeedPlanCreateActivity, FeedPlanCreateFragment> {
        val feed = feeder.dashboard()
        feed.click(R.id.feed_plan)
        val create = feeder.open<FeedPlanCreateActivity>(feed)
        // The option for n meals is child n - 1 of the group.
        create.findViewById<FlowGridLayout>(R.id.feed_num_group).getChildAt(meals - 1).performClick()
        create.click(R.id.feed_num_next)
        return create to create.find()
    }

    /** Brand list (letter bar) -> the brand's foods -> the nutrition dialog -> confirm. */
    private fun chooseFood(brands: FoodBrandActivity) {
        val list = brands.findViewById<RecyclerView>(R.id.single_recycler_view)
        TestSession.waitUntil { list.count() >= 2 }
        // A tap on the letter bar's second letter "M" scrolls to the first brand under it.
        val nav = brands.findViewById<LetterNavigationView>(R.id.letter_nav)
        // The bar is given a fixed size so the touch at (61, 870) falls on a letter.
        nav.layout(0, 0, 101, 1241)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            nav.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 61f, 870f, 0))
        }
        // The list is only 50 pixels high, so the first visible position shows where the letter
        // scrolled to.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 50)
        assertEquals(1, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        list.row(1).performClick()
        val foods = feeder.open<PetFoodActivity>(brands)
        // Picking a brand finishes the brand list and opens that brand's foods.
        assertTrue(brands.isFinishing)
        val foodList = foods.findViewById<RecyclerView>(R.id.single_recycler_view)
        TestSession.waitUntil { foodList.count() >= 1 }
        foodList.row(foodList.count() - 1).performClick()
        val dialog = foods.find<FoodElementDialog>()
        val elements = dialog.requireView().findViewById<RecyclerView>(R.id.dialog_food_element_list)
        // The chosen food's nutrition dialog lists three elements and the brand name.
        assertEquals(3, elements.count())
        assertEquals("Meadow", dialog.requireView().findViewById<AppCompatTextView>(R.id.dialog_food_brand_name).text)
        dialog.requireView().click(R.id.dialog_food_btn_confirm)
        TestSession.waitUntil { foods.isFinishing }
    }

    /**
     * A food-left value the server leaves null counts as 0.
     */
    private fun residue(): Int =
        api.getFeedIndex(feeder.mac).get().deviceInfoBody.residueFood ?: 0
}
