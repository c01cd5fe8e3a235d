/*
 * Shared steps for the health tests. Account data is made through the service, and activities are
 * built with Robolectric and laid out at 1080 by 2400 pixels so lists bind their rows. Rows,
 * dialogs and taps are reached through small helpers. start() calls idle() after setup, and item()
 * lays its list out again itself, so a row's view exists when it is read. Helpers that need a row,
 * fragment or dialog wait for it with TestSession.waitUntil.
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
import com.neo.superpet.utils.DataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Steps the health-plan tests share: a pet and a device of the account, screens and their lists. */
internal val service get() = RetrofitHelper.service

/** A pet of the logged-in account, read back as the pet tab reads it. */
fun newPet(name: String): PetInfoBody {
    // single throws unless exactly one pet has this name, so each pet needs a name of its own
    // within the account.
    service.createPet(petName = name, petClassId = 1, weight = 4.5, petLength = 0.4).blockingFirst()
    return service.getPetList().blockingFirst().data.list.single { it.petName == name }
}

/** A device bound to the account, kept in DataManager as the device tab keeps it; gives its mac. */
fun bindDevice(productCode: String, mac: String): String {
    // After binding, the account's full device list is fetched again and stored through
    // DataManager.setDevices.
    service.bindUserDevice(productCode, mac, deviceKey = "key").blockingFirst()
    DataManager.setDevices(service.getDevices().blockingFirst().data.list)
    return mac
}

/**
 * setup() takes the activity through create, start and resume, then idle lays its window out.
 */
fun <T : AppCompatActivity> start(type: Class<T>, intent: Intent): T =
    Robolectric.buildActivity(type, intent).setup().get().also { idle(it) }

/**
 * Opens the detail of one health plan by its id.
 */
fun detailIntent(healthId: Int) = Intent(ApplicationProvider.getApplicationContext(), HealthPlanDetailActivity::class.java)
    .putExtra(HealthPlanDetailActivity.EXTRA_HEALTH_ID_KEY, healthId)

/**
 * Both intents pass the pet as a one-item list under extra_pet_list_key.
 */
internal fun listIntent(pet: PetInfoBody) = Intent(ApplicationProvider.getApplicationContext(), HealthListActivity::class.java)
    .putParcelableArrayListExtra("extra_pet_list_key", arrayListOf(pet))

internal fun createIntent(pet: PetInfoBody) = Intent(ApplicationProvider.getApplicationContext(), CreateHealthPlanActivity::class.java)
    .putParcelableArrayListExtra("extra_pet_list_key", arrayListOf(pet))

/** Lays the window out so lists bind their rows. */
fun idle(activity: AppCompatActivity) {
    val root = activity.window.decorView
    // Exactly 1080 by 2400 pixels, because a RecyclerView creates no view holders without a
    // measure and layout pass.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 2400)
    TestSession.waitUntil { true }
}

fun item(list: RecyclerView, position: Int): View {
    // Waits until the adapter holds the row: position 1 needs at least two items.
    TestSession.waitUntil { (list.adapter?.itemCount ?: 0) > position }
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 2400)
    // !! fails if the row falls outside the 2400 pixel height that was laid out.
    return list.findViewHolderForAdapterPosition(position)!!.itemView
}

/** The list of the step shown last (each step is added over the one before). */
fun top(activity: AppCompatActivity): RecyclerView =
    activity.supportFragmentManager.fragments.last { it.view != null }.requireView().findViewById(R.id.recyclerview)

/** A finger's tap in the middle of the view. */
fun tap(view: View) {
    // Sends down and then up at the view's centre, with time 0 and no meta state. The view must
    // already be laid out, or its width and height are 0 and the tap lands on its corner.
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.width / 2f, view.height / 2f, 0))
    }
}

fun child(list: RecyclerView, position: Int, id: Int): View = item(list, position).findViewById(id)

fun confirm(activity: AppCompatActivity, tag: String) {
    // Waits until the fragment with this tag has a view, then clicks its confirm button. The cast
    // fails if the tag belongs to a fragment that is not a DefaultDialog.
    TestSession.waitUntil { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
    val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DefaultDialog
    dialog.requireView().findViewById<View>(R.id.default_dialog_btn_confirm).performClick()
}
