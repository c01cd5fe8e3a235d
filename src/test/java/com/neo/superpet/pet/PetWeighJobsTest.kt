/*
 * Drives a pet's weight screens under Robolectric against the app's live service. Each test starts
 * with openIndex, which logs in, makes one pet with two weight records and waits until the index
 * chart shows both. From there, tests read the chart and labels, add records through the add
 * screen, or open the history list. When the add screen finishes, it starts the index again, and
 * addRecord hands that Intent to the existing index through newIntent.
 */
package com.neo.superpet.pet

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.github.mikephil.charting.charts.LineChart
import com.neo.superpet.App
import com.neo.superpet.R
import com.neo.superpet.TestSession
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.pet.PetScreens.wheels
import com.neo.superpet.ui.activity.PetWeighAddActivity
import com.neo.superpet.ui.activity.PetWeighHistoryActivity
import com.neo.superpet.ui.activity.PetWeighIndexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A pet's weight trend, adding a record and the record history. */
@RunWith(RobolectricTestRunner::class)
class PetWeighJobsTest {
    /**
     * These are getters, so each use reads RetrofitHelper.service and the application context at
     * that moment, not when the test object is built.
     */
    private val service get() = RetrofitHelper.service
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /** A pet with records of 4.0 kg and 4.6 kg, and its weight index as HealthPlanDetail opens it. */
    private fun openIndex(): ActivityController<PetWeighIndexActivity> {
        // Must come first: createPet and getPetList act on the logged-in account.
        TestSession.login()
        val petId = PetScreens.createPet("Fifi", weight = 4.0)
        service.addWeighLog(petId, 4.0, "2024-1-5").blockingFirst()
        service.addWeighLog(petId, 4.6, "2024-3-5").blockingFirst()
        // single() throws unless the account lists exactly one pet, so the pet made above must be
        // its only one.
        val pet = service.getPetList().blockingFirst().data.list.single()
        val c = Robolectric.buildActivity(PetWeighIndexActivity::class.java,
            Intent(app, PetWeighIndexActivity::class.java).putExtra("extra_pet_info_key", pet)).setup()
        // setup() only starts the load; two chart entries means both records have arrived.
        TestSession.waitUntil { points(c.get()) == 2 }
        return c
    }

    /**
     * Gives 0 while the chart has no data or no first data set, so waitUntil can poll it before
     * the load ends.
     */
    private fun points(a: PetWeighIndexActivity) =
        a.findViewById<LineChart>(R.id.weigh_log_line_chart).data?.getDataSetByIndex(0)?.entryCount ?: 0

    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Test
    fun indexChartsTheRecordsOldestFirstAndShowsTheLatest() {
        val a = openIndex().get()
        val set = a.findViewById<LineChart>(R.id.weigh_log_line_chart).data.getDataSetByIndex(0)
        // Records were added as 4.0 on 2024-1-5 and then 4.6 on 2024-3-5, so the chart runs oldest
        // first.
        assertEquals(listOf(4.0f, 4.6f), (0 until set.entryCount).map { set.getEntryForIndex(it).y })
        assertEquals("4.6", text(a, R.id.weigh_log_number))
        assertEquals("10 ~ 22", text(a, R.id.weigh_refer_desc_number))
    }

    /** Adds a record of [left].[right] kg from the index, and hands the intent of the finished add screen back to it. */
    private fun addRecord(c: ActivityController<PetWeighIndexActivity>, left: Int, right: Int) {
        // The tap records a started Intent; PetScreens.started clears every recorded start and
        // returns the add screen's.
        c.get().findViewById<View>(R.id.fab).performClick()
        val add = Robolectric.buildActivity(PetWeighAddActivity::class.java, PetScreens.started(PetWeighAddActivity::class.java)).setup().get()
        add.findViewById<View>(R.id.add_weigh_value).performClick()
        // Wheels 5 and 1 make 5.1 kg, the value the second test looks for.
        wheels(add, "AddWeighValueDialog", R.id.double_wheel_view_confirm, R.id.wheel_view_left to left, R.id.wheel_view_Right to right)
        // With only a weight chosen, the save button stays disabled; a date is still needed.
        assertTrue(!add.findViewById<View>(R.id.add_weigh_do).isEnabled)
        add.findViewById<View>(R.id.add_weigh_date).performClick()
        // No wheel items are given, so this confirms whatever date the picker shows.
        wheels(add, "AddWeighDateDialog", R.id.dialog_picker_confirm)
        add.findViewById<View>(R.id.add_weigh_do).performClick()
        TestSession.waitUntil { add.isFinishing }
        // The finished add screen restarts the index with a refresh flag, which newIntent passes
        // to the existing index.
        val back = PetScreens.started(PetWeighIndexActivity::class.java)!!
        assertTrue(back.getBooleanExtra("refresh", false))
        c.newIntent(back)
    }

    @Test
    fun twoRecordsAddedInARowBothShowOnTheIndex() {
        val c = openIndex()
        val index = c.get()
        // singleTask: the add screen's intent brings this index back to the top (with singleTop a new one opened with no pet)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.getActivityInfo(index.componentName, 0).launchMode)
        addRecord(c, 5, 1)
        // Each added record is one more chart point: 2, then 3, then 4.
        TestSession.waitUntil { points(index) == 3 }
        addRecord(c, 5, 3)
        TestSession.waitUntil { points(index) == 4 }
        val set = index.findViewById<LineChart>(R.id.weigh_log_line_chart).data.getDataSetByIndex(0)
        // containsAll checks the values without relying on their order, because the dates come
        // from the picker.
        assertTrue((0 until set.entryCount).map { set.getEntryForIndex(it).y }.containsAll(listOf(5.1f, 5.3f)))
    }

    @Test
    fun historyListsTheRecordsNewestFirst() {
        val index = openIndex().get()
        index.findViewById<View>(R.id.public_title_right_icon).performClick()
        val h = Robolectric.buildActivity(PetWeighHistoryActivity::class.java, PetScreens.started(PetWeighHistoryActivity::class.java)).setup().get()
        val rv = h.findViewById<RecyclerView>(R.id.single_recycler_view)
        // row() lays the list out if needed; a second row means both records have loaded.
        TestSession.waitUntil { PetScreens.row(rv, 1) != null }
        val rows = (0..1).map { PetScreens.row(rv, it)!! }
        assertEquals(listOf("4.6kg", "4.0kg"), rows.map { it.findViewById<TextView>(R.id.item_feed_log_title).text.toString() })
        // Added as "2024-3-5", the date is shown zero-padded.
        assertEquals("2024-03-05", rows[0].findViewById<TextView>(R.id.item_feed_log_date).text.toString())
    }
}
