/*
 * Drives the health-plan screens under Robolectric and checks each outcome twice: once on screen
 * and once by reading it back through RetrofitHelper.service. Each test logs in, seeds pets,
 * devices or plans through the service, and starts an activity from an intent. It then taps views
 * and starts the next screen by hand from the intent the previous one recorded. Loading is
 * asynchronous, so the tests poll on adapter counts, finishing state or dialogs with
 * TestSession.waitUntil before asserting. chooseEatingDevice holds the three-tap sequence that
 * several create screens share.
 */
package com.neo.superpet.health

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cn.bingoogolapple.bgabanner.BGABanner
import com.neo.superpet.App
import com.neo.superpet.R
import com.neo.superpet.TestSession
import com.neo.superpet.aws.bean.AWSUpFeederOnLineBean
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.mvp.model.bean.PetInfoBody
import com.neo.superpet.ui.activity.CreateHealthPlanActivity
import com.neo.superpet.ui.activity.CreateHealthSuccessActivity
import com.neo.superpet.ui.activity.FeedPlanCreateActivity
import com.neo.superpet.ui.activity.HealthListActivity
import com.neo.superpet.ui.activity.HealthPlanDetailActivity
import com.neo.superpet.ui.activity.WebActivity
import com.neo.superpet.ui.dialog.DefaultDialog
import com.neo.superpet.ui.dialog.StatusDialog
import com.neo.superpet.utils.DataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The health plans from the plan list, through creation, detail and update. */
@RunWith(RobolectricTestRunner::class)
class HealthJobsTest {
    /**
     * A getter, so each use reads RetrofitHelper.service at that moment instead of holding one
     * instance from when the test class was built; every test uses it only after
     * TestSession.login().
     */
    private val service get() = RetrofitHelper.service

    /**
     * Seeds one plan with no device, then expects one list row and a one-child banner. A banner
     * tap must start WebActivity. Deleting the row through item_health_empty_x and the confirm
     * dialog must empty both the adapter and the server list.
     */
    @Test
    fun listShowsPlansAndBannerAndDeletesAnEmptyPlan() {
        TestSession.login()
        val pet = newPet("Momo")
        // Called with the pet id, 4.5f and 0.4f but no device; blockingFirst holds the test until
        // the service's first response arrives.
        service.createHealthPlan(pet.petId!!, 4.5f, 0.4f).blockingFirst()
        val list = start(HealthListActivity::class.java, listIntent(pet))
        val rows = list.findViewById<RecyclerView>(R.id.home_health_list)
        val banner = list.findViewById<BGABanner>(R.id.home_health_banner)
        // Rows and banner fill in separately, so both counts are part of one polled condition
        // before the banner is tapped.
        TestSession.waitUntil { rows.adapter!!.itemCount == 1 && banner.childCount == 1 }
        tap(banner)
        // nextStartedActivity removes the recorded intent as it returns it, so each started screen
        // is checked once.
        assertEquals(WebActivity::class.java.name, shadowOf(list).nextStartedActivity.component?.className)

        child(rows, 0, R.id.item_health_empty_x).performClick()
        // The delete waits on the dialog tagged DeleteHealthPlanDialog, which confirm answers
        // before the row count is polled.
        confirm(list, "DeleteHealthPlanDialog")
        TestSession.waitUntil { rows.adapter!!.itemCount == 0 }
        // Reading back from the service shows the plan is gone from the stored list, not just from
        // the adapter.
        assertTrue(service.getHealthLists().blockingFirst().data.list.isEmpty())
    }

    /**
     * A pet with one bound spoon goes from the list's add button through the create screen. The
     * new plan is then checked in the success intent, in the stored plan and in the stored device.
     */
    @Test
    fun createsAPlanForAPetWithADevice() {
        TestSession.login()
        val pet = newPet("Bobo")
        // The value bindDevice returns is what the stored devices' mac is compared with below.
        val spoon = bindDevice("BLE_SPOON", "AA:00:00:00:00:01")
        val list = start(HealthListActivity::class.java, listIntent(pet))
        list.findViewById<View>(R.id.home_health_add).performClick()
        // The create screen gets the exact intent the list recorded, so whatever extras the list
        // put on it reach CreateHealthPlanActivity.
        val create = start(CreateHealthPlanActivity::class.java, shadowOf(list).nextStartedActivity)
        // First entry of the list top(create) returns, then the eating choice, then the first
        // entry again; idle between taps lets each list be in place before the next tap.
        item(top(create), 0).performClick()
        idle(create)
        create.findViewById<View>(R.id.choose_health_plan_eating).performClick()
        idle(create)
        item(top(create), 0).performClick()
        // Only after the create screen is finishing are the started intent and the server state
        // read.
        TestSession.waitUntil { create.isFinishing }

        val success = shadowOf(create).nextStartedActivity
        assertEquals(CreateHealthSuccessActivity::class.java.name, success.component?.className)
        val plan = service.getHealthLists().blockingFirst().data.list.single()
        // getIntExtra falls back to 0, so a success intent without EXTRA_HEALTH_ID_KEY would read
        // as 0 instead of the plan's id.
        assertEquals(plan.healthId, success.getIntExtra(HealthPlanDetailActivity.EXTRA_HEALTH_ID_KEY, 0))
        assertEquals(pet.petId, plan.petId)
        // countDevice 1 and the spoon's petId matching the pet both show the chosen device went
        // with the plan.
        assertEquals(1, plan.countDevice)
        assertEquals(pet.petId, service.getDevices().blockingFirst().data.list.single { it.mac == spoon }.petId)
    }

    /** The plan steps: skipping makes a plan without a device; a feeder needs a feed plan and to be online. */
    @Test
    fun stepsSkipAndFeederChecks() {
        TestSession.login()
        val pet = newPet("Coco")
        // createIntent opens the create screen straight away, without going through the list.
        val create = start(CreateHealthPlanActivity::class.java, createIntent(pet))
        item(top(create), 0).performClick()
        idle(create)
        // Skip after the first pick ends the flow with a plan that holds no device.
        create.findViewById<View>(R.id.choose_health_plan_skip).performClick()
        TestSession.waitUntil { create.isFinishing }
        assertEquals(CreateHealthSuccessActivity::class.java.name, shadowOf(create).nextStartedActivity.component?.className)
        // single() also proves exactly one plan exists at this point, and its countDevice is 0.
        assertEquals(0, service.getHealthLists().blockingFirst().data.list.single().countDevice)

        val pet2 = newPet("Dodo")
        val feeder = bindDevice("WIFI_FEEDER", "AA:00:00:00:00:02")
        val offline = start(CreateHealthPlanActivity::class.java, createIntent(pet2))
        // The feeder has no online bean in DataManager yet, so this attempt ends on the offline
        // toast.
        chooseEatingDevice(offline)
        // the loading dialog closes once the feeder is found without a feed plan
        TestSession.waitUntil { ShadowToast.getTextOfLatestToast() == offline.getString(R.string.text_device_offline)
            && offline.supportFragmentManager.findFragmentByTag(StatusDialog::class.java.name) == null }
        // Robolectric returns null when nothing was started, so the offline attempt opened no
        // screen.
        assertEquals(null, shadowOf(offline).nextStartedActivity)

        // The same feeder is marked online with status 1 before a fresh create screen is started.
        // This time the flow reaches the feed-plan screen instead of the toast.
        DataManager.saveAWSFeederOnLine(feeder, AWSUpFeederOnLineBean(status = 1))
        val online = start(CreateHealthPlanActivity::class.java, createIntent(pet2))
        chooseEatingDevice(online)
        // peekNextStartedActivity looks without removing the intent, so the nextStartedActivity
        // call below still gets it.
        TestSession.waitUntil { shadowOf(online).peekNextStartedActivity() != null }
        val next = shadowOf(online).nextStartedActivity
        assertEquals(FeedPlanCreateActivity::class.java.name, next.component?.className)
        // Still one plan, the first pet's: going to FeedPlanCreateActivity has stored nothing for
        // pet2 yet.
        assertEquals(1, service.getHealthLists().blockingFirst().data.list.size)

        // a feeder with a feed plan makes the plan at once; the success screen opens that plan
        service.createFeederPlan(feeder, 1, """[{"time_str":"08:00","food_number":2}]""").blockingFirst()
        // Third attempt for pet2, now that its feeder has one feed time at 08:00.
        val planned = start(CreateHealthPlanActivity::class.java, createIntent(pet2))
        chooseEatingDevice(planned)
        TestSession.waitUntil { planned.isFinishing }
        // Two plans now exist, so the one for pet2 is picked out by its petId.
        val plan = service.getHealthLists().blockingFirst().data.list.single { it.petId == pet2.petId }
        assertEquals(plan.healthId, shadowOf(planned).nextStartedActivity.getIntExtra(HealthPlanDetailActivity.EXTRA_HEALTH_ID_KEY, 0))
    }

    /**
     * A plan made with the spoon opens in its detail screen with the pet's name, one device and
     * two plan rows. It is then set as home through the title's right button, and finally deleted
     * from the menu.
     */
    @Test
    fun detailShowsThePlanSetsItAsHomeAndDeletesIt() {
        TestSession.login()
        val pet = newPet("Lulu")
        val spoon = bindDevice("BLE_SPOON", "AA:00:00:00:00:03")
        // This call also passes the spoon; data["health_id"] is the new plan's id, which the
        // detail intent carries.
        val healthId = service.createHealthPlan(pet.petId!!, 4.5f, 0.4f, spoon).blockingFirst().data["health_id"]!!
        val detail = start(HealthPlanDetailActivity::class.java, detailIntent(healthId))
        val devices = detail.findViewById<RecyclerView>(R.id.health_detail_device)
        TestSession.waitUntil { devices.adapter!!.itemCount == 1 }
        assertEquals("Lulu", detail.findViewById<AppCompatTextView>(R.id.item_pet_name).text.toString())
        // The plan list of this plan shows two rows.
        assertEquals(2, detail.findViewById<RecyclerView>(R.id.health_detail_plan).adapter!!.itemCount)

        detail.findViewById<View>(R.id.public_title_right_btn).performClick()
        confirm(detail, "SetIndexDialog")
        // App.indexHealth taking this id is the polled sign that the set-home confirmation went
        // through; the server then reports index 1 for the only plan.
        TestSession.waitUntil { App.indexHealth == healthId }
        assertEquals(1, service.getHealthLists().blockingFirst().data.list.single().index)

        // clickMenuItem hands the delete menu item to the activity by id.
        shadowOf(detail).clickMenuItem(R.id.delete)
        confirm(detail, "DeleteHealthPlanDialog")
        TestSession.waitUntil { detail.isFinishing }
        assertTrue(service.getHealthLists().blockingFirst().data.list.isEmpty())
    }

    /**
     * A plan with no device: once its two plan rows are in, the pet name and first plan row show,
     * the device list does not, and the bind-device empty view does.
     */
    @Test
    fun aPlanWithNoDeviceShowsItsPetAndWeight() {
        TestSession.login()
        val pet = newPet("Kiki")
        val healthId = service.createHealthPlan(pet.petId!!, 4.5f, 0.4f).blockingFirst().data["health_id"]!!
        val detail = start(HealthPlanDetailActivity::class.java, detailIntent(healthId))
        val plan = detail.findViewById<RecyclerView>(R.id.health_detail_plan)
        TestSession.waitUntil { plan.adapter!!.itemCount == 2 }
        // isShown depends on the visibility of the view and all its parents, so pending layout and
        // visibility changes are let run first.
        idle(detail)
        // Only the device list gives way to the empty state: the pet card and the weight card stay.
        assertTrue(detail.findViewById<View>(R.id.item_pet_name).isShown && item(plan, 0).isShown)
        assertTrue(!detail.findViewById<View>(R.id.health_detail_device).isShown)
        // in its place, the bind-device empty view
        assertTrue(detail.findViewById<View>(R.id.empty_bind_title).isShown)
    }

    /**
     * Two devices join one plan in two rounds: the spoon from the list's empty-plan create view,
     * then a water device from the detail's add button. The detail must then list both macs.
     */
    @Test
    fun bindsAnotherDeviceToThePlan() {
        TestSession.login()
        val pet = newPet("Nana")
        val spoon = bindDevice("BLE_SPOON", "AA:00:00:00:00:04")
        val water = bindDevice("WIFI_WATER", "AA:00:00:00:00:05")
        val healthId = service.createHealthPlan(pet.petId!!, 4.5f, 0.4f).blockingFirst().data["health_id"]!!
        // "Create now" on the empty plan of the list binds the spoon to that plan
        val list = start(HealthListActivity::class.java, listIntent(pet))
        child(list.findViewById(R.id.home_health_list), 0, R.id.item_health_empty_create).performClick()
        val join = start(CreateHealthPlanActivity::class.java, shadowOf(list).nextStartedActivity)
        // No first-entry pick happens here: opened for an existing plan, the screen goes straight
        // to the eating choice.
        join.findViewById<View>(R.id.choose_health_plan_eating).performClick()
        idle(join)
        item(top(join), 0).performClick()
        TestSession.waitUntil { join.isFinishing }
        // Joining returns the id of the plan that already existed, not a new one.
        assertEquals(healthId, shadowOf(join).nextStartedActivity.getIntExtra(HealthPlanDetailActivity.EXTRA_HEALTH_ID_KEY, 0))
        val detail = start(HealthPlanDetailActivity::class.java, detailIntent(healthId))
        TestSession.waitUntil { detail.findViewById<View>(R.id.health_detail_add).visibility == View.VISIBLE }
        detail.findViewById<View>(R.id.health_detail_add).performClick()
        val update = start(CreateHealthPlanActivity::class.java, shadowOf(detail).nextStartedActivity)
        // Opened from the detail, the create screen keeps its skip choice GONE.
        assertEquals(View.GONE, update.findViewById<View>(R.id.choose_health_plan_skip).visibility)
        update.findViewById<View>(R.id.choose_health_plan_drinking).performClick()
        idle(update)
        item(top(update), 0).performClick()
        TestSession.waitUntil { update.isFinishing }

        assertEquals(CreateHealthSuccessActivity::class.java.name, shadowOf(update).nextStartedActivity.component?.className)
        val macs = service.getHealthPlanDetail(healthId).blockingFirst().data.deviceLists!!.map { it.mac }
        // listOf equality is order-sensitive, so the detail must return the spoon before the water
        // device.
        assertEquals(listOf(spoon, water), macs)
    }

    /**
     * Repeats the three create-screen taps with idle after the first two: first entry of the top
     * list, the eating choice, then the first entry of the list shown next. Callers wait for the
     * outcome themselves.
     */
    private fun chooseEatingDevice(create: AppCompatActivity) {
        item(top(create), 0).performClick()
        idle(create)
        create.findViewById<View>(R.id.choose_health_plan_eating).performClick()
        idle(create)
        item(top(create), 0).performClick()
    }
}
