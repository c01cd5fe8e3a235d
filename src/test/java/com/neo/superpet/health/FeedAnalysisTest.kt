/*
 * Checks the feeding analysis and nutrition screens against server data for a pet whose health
 * plan has one device with a 30 g feeding a minute old. planWithFeeding sets up the account, pet,
 * device, logs and plan through the service. openDetail then starts HealthPlanDetailActivity. From
 * there each test taps a row, builds the started activity with start() and compares charts, texts
 * and lists with what the service returns. The intake test runs twice: once for a feeder, and once
 * for a spoon whose feeding arrives as a scoop log instead.
 */
package com.neo.superpet.health

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieEntry
import com.neo.superpet.R
import com.neo.superpet.TestSession
import com.neo.superpet.health.bindDevice
import com.neo.superpet.health.child
import com.neo.superpet.health.detailIntent
import com.neo.superpet.health.item
import com.neo.superpet.health.newPet
import com.neo.superpet.health.start
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.ui.activity.FeedHistoryActivity
import com.neo.superpet.ui.activity.FeedNutritionActivity2
import com.neo.superpet.ui.activity.HealthPlanDetailActivity
import com.neo.superpet.ui.activity.PetFeedIndexActivity
import com.neo.superpet.widget.CornerBarChart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The feeding analysis and food nutrition reached from a plan's detail. */
@RunWith(RobolectricTestRunner::class)
class FeedAnalysisTest {
    /**
     * Read from RetrofitHelper on each access rather than stored.
     */
    private val service get() = RetrofitHelper.service

    @Test
    fun feederIntakeChartAndMonthLog() = intakeChartAndMonthLog("WIFI_FEEDER", "AA:00:00:00:01:01")

    @Test
    fun spoonWeighingsInTheChartAndMonthLog() = intakeChartAndMonthLog("BLE_SPOON", "AA:00:00:00:01:04")

    private fun intakeChartAndMonthLog(product: String, deviceMac: String) {
        val (healthId, mac) = planWithFeeding(deviceMac, product)
        val detail = openDetail(healthId)
        // Row 1 of the plan list opens the feed index. start then builds that activity from the
        // intent the detail started.
        item(detail.findViewById(R.id.health_detail_plan), 1).performClick()
        val index = start(PetFeedIndexActivity::class.java, shadowOf(detail).nextStartedActivity)
        val chart = index.findViewById<CornerBarChart>(R.id.feed_history_chart)
        // The chart gets its data only after loading.
        TestSession.waitUntil { chart.data != null }

        // The server's own chart data, used for comparison. There is one bar per logged day,
        // summed over all chart groups: for example, two groups of 7 days give 14 entries.
        val server = service.getHealthDataChart(healthId, mac).blockingFirst().data
        val days = server.chartData.sumOf { it.dataLog!!.size }
        assertEquals(days, chart.data!!.dataSets[0].entryCount)
        // Newest day first: today's bar holds the 30 g eaten.
        assertEquals(30f, chart.data!!.dataSets[0].getEntryForIndex(0).y)
        assertEquals(server.monthData.monthWeighAverage.toString(), text(index, R.id.feed_month_average_number))
        // Nothing eaten last month: the change shows as 100%.
        assertEquals("100%", text(index, R.id.feed_month_average_offset))

        index.findViewById<View>(R.id.public_feed_title_right_icon).performClick()
        val history = start(FeedHistoryActivity::class.java, shadowOf(index).nextStartedActivity)
        val list = history.findViewById<RecyclerView>(R.id.recyclerView)
        // The month's rows load asynchronously.
        TestSession.waitUntil { list.adapter!!.itemCount > 0 }
        // The month opens on today: the 30 g fed or weighed.
        item(list, 0).performClick()
        // After the tap on today, row 1 shows the day's 30 g.
        assertEquals("30g", item(list, 1).findViewById<TextView>(R.id.item_day_feed_weight).text.toString())
    }

    @Test
    fun nutritionPieOfTodaysFood() {
        val (healthId, _) = planWithFeeding("AA:00:00:00:01:02")
        // The feeder's card holds the nutrition row: a tap opens today's nutrition.
        val feeder = openDetail(healthId)
        // The first device card's nutrition row.
        child(feeder.findViewById(R.id.health_detail_device), 0, R.id.item_health_bind_nutrition_layout).performClick()
        val nutrition = start(FeedNutritionActivity2::class.java, shadowOf(feeder).nextStartedActivity)
        val pie = nutrition.findViewById<PieChart>(R.id.nutrition_pieChart_inner)
        val slices = pie.data!!.dataSet.entries.map { (it as PieEntry).label to it.value }
        // 30 g of the plan's food (32 % protein, 15 % fat, 3 % fibre).
        assertEquals(listOf("Protein" to 9.6f, "Fat" to 4.5f, "Fibre" to 0.9f), slices)
        // Three list rows, as many as the pie has slices.
        assertEquals(3, nutrition.findViewById<RecyclerView>(R.id.nutrition_recyclerview).adapter!!.itemCount)

        // The detail's nutrition row (on the water dispenser's card) has no food data: a toast, no screen.
        bindDevice("WIFI_WATER", "AA:00:00:00:01:03")
        // Adds the dispenser to the same plan, so the detail lists two device cards.
        service.bindDevice("AA:00:00:00:01:03", healthId).blockingFirst()
        val detail = start(HealthPlanDetailActivity::class.java, detailIntent(healthId))
        val devices = detail.findViewById<RecyclerView>(R.id.health_detail_device)
        // Waits for both cards: the feeder's at 0 and the dispenser's at 1.
        TestSession.waitUntil { devices.adapter!!.itemCount == 2 }
        child(devices, 1, R.id.item_health_bind_nutrition_layout).performClick()
        assertEquals(detail.getString(R.string.no_data), ShadowToast.getTextOfLatestToast())
        // The tap started no activity.
        assertEquals(null, shadowOf(detail).nextStartedActivity)
    }

    /** A plan for a new pet with a feeder on a food plan that fed 30 g a minute ago (or a spoon that weighed 30 g). */
    private fun planWithFeeding(mac: String, product: String = "WIFI_FEEDER"): Pair<Int, String> {
        TestSession.login()
        val pet = newPet("Feedy")
        bindDevice(product, mac)
        // Device time is in seconds, set one minute back so the log lies in the past.
        val now = System.currentTimeMillis() / 1000 - 60
        if (product == "BLE_SPOON") {
            // A spoon reports its weighing as a scoop log, not as a feeder log.
            service.uploadScoopLogs("""[{"mac_code":"$mac","weight":30,"unit":"g","device_time":$now}]""").blockingFirst()
        } else {
            service.createFeederPlan(mac, 1, """[{"time_str":"08:00","food_number":2}]""").blockingFirst()
            // food_weight 30 is the 30 g that the chart, the history and the nutrition pie read
            // back.
            service.uploadFeederLogs(mac, """[{"device_time":$now,"food_number":3,"food_weight":30}]""").blockingFirst()
        }
        // The plan ties the pet to this mac. health_id is read from the response map, and !! fails
        // the test if it is missing.
        val healthId = service.createHealthPlan(pet.petId!!, 4.5f, 0.4f, mac).blockingFirst().data["health_id"]!!
        return healthId to mac
    }

    private fun openDetail(healthId: Int): HealthPlanDetailActivity {
        val detail = start(HealthPlanDetailActivity::class.java, detailIntent(healthId))
        // Waits for the single device card before the test taps it.
        TestSession.waitUntil { detail.findViewById<RecyclerView>(R.id.health_detail_device).adapter!!.itemCount == 1 }
        return detail
    }

    private fun text(activity: PetFeedIndexActivity, id: Int) =
        activity.findViewById<TextView>(id).text.toString()
}
