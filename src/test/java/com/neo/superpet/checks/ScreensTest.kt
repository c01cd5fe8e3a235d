/*
 * Robolectric tests that sweep the app as a whole: each activity the package manager lists is
 * built with the extras putNeeds gives it, each layout resource outside Material's is inflated, a
 * set of dialogs is shown and their activity recreated, and a BatteryView is built from an
 * attribute set. The sweep collects each failure into one list instead of stopping at the first,
 * so a single run reports every broken screen and layout together. TestSession.login() runs before
 * any screen is built.
 */
package com.neo.superpet.checks

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.neo.superpet.App
import com.neo.superpet.MainActivity
import com.neo.superpet.R
import com.neo.superpet.TestSession
import com.neo.superpet.mvp.model.bean.EnumProductCode
import com.neo.superpet.mvp.model.bean.FeederPlanDetailBody
import com.neo.superpet.mvp.model.bean.PetFoodBody
import com.neo.superpet.mvp.model.bean.PetInfoBody
import com.neo.superpet.mvp.model.bean.ProductInfoBody
import com.neo.superpet.mvp.model.bean.VersionBody
import com.neo.superpet.ui.activity.AboutActivity
import com.neo.superpet.ui.activity.EditActivity
import com.neo.superpet.ui.activity.HealthPlanDetailActivity
import com.neo.superpet.ui.activity.SearchActivity
import com.neo.superpet.ui.activity.SpeciesActivity
import com.neo.superpet.ui.dialog.DefaultWithRecommendGoodsDialog
import com.neo.superpet.ui.dialog.DoubleWheelWithUnitDialog
import com.neo.superpet.ui.dialog.FoodElementDialog
import com.neo.superpet.ui.dialog.MenuDialog
import com.neo.superpet.ui.dialog.NewVersionDialog
import com.neo.superpet.ui.dialog.RecordDialog
import com.neo.superpet.ui.dialog.SingleWheelDialog
import com.neo.superpet.ui.dialog.TimeDialog
import com.neo.superpet.widget.BatteryView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Device address put in the extras of the screens whose keys name a MAC.
 */
private const val MAC = "AA:BB:CC:DD:EE:01"

/**
 * Every activity of the manifest opens and stays open, every layout inflates, shown dialogs
 * survive a recreated screen, and views take what their layout attributes give.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /** Puts the extras that the screen before puts in the Intent of the activity named. */
    private fun Intent.putNeeds(name: String) {
        // Keyed by the activity's simple name, which is what the sweep passes in; a name with no
        // branch gets no extras, so that activity is opened with a bare Intent.
        when (name) {
            "ConnectBleWifiDeviceActivity" -> putExtra("extra_product_entry_key", ProductInfoBody("Feeder", "WIFI_FEEDER", 1, "", 1, 0, "key", "", ""))
            "CustomVoiceDetailActivity" -> putExtra("extra_voice_custom_name_key", "Dinner").putExtra("extra_voice_mode_key", 1).putExtra("extra_mac_key", MAC)
            "EditActivity" -> putExtra(EditActivity.EXTRA_TITLE_KEY, "Name").putExtra(EditActivity.EXTRA_INPUT_DEFAULT_KEY, "")
            "FeedPlanCreateActivity" -> putExtra("extra_mac_code_key", MAC).putExtra("extra_product_key", EnumProductCode.WIFI_FEEDER)
            "FeedPlanDetailActivity" -> putExtra("extra_plan_detail_key", FeederPlanDetailBody(null, listOf()))
                .putExtra("extra_product_code_key", EnumProductCode.WIFI_FEEDER)
            "HealthPlanDetailActivity" -> putExtra(HealthPlanDetailActivity.EXTRA_HEALTH_ID_KEY, 1)
            "HistoryCleanWaterActivity" -> putExtra("extra_device_mac_key", MAC)
            "OfficialVoiceDetailActivity" -> putExtra("extra_voice_id_key", 1)
            "PetWeighAddActivity" -> putExtra("extra_pet_id_key", 1)
            "PetWeighHistoryActivity" -> putExtra("extra_pet_id_key", 1)
            "PetWeighIndexActivity" -> putExtra("extra_pet_info_key", PetInfoBody(petId = 1, petName = "Momo"))
            "SearchActivity" -> putExtra(SearchActivity.EXTRA_CONTENT_KEY, "")
            "SpeciesActivity" -> putExtra(SpeciesActivity.EXTRA_PET_CLASS_ID_KEY, 1)
            "SpoonLogActivity" -> putExtra("extra_device_mac_key", MAC)
        }
    }

    @Test
    fun everyScreenOpensAndEveryLayoutInflates() {
        val app = ApplicationProvider.getApplicationContext<App>()
        TestSession.login()
        val failed = mutableListOf<String>()
        // GET_ACTIVITIES fills the activities array from the manifest; the assert below only
        // checks that MainActivity is among them, so the sweep isn't running over an empty or
        // foreign list.
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        assertTrue(activities.any { it.name == MainActivity::class.java.name })
        for (info in activities) {
            try {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(info.name) as Class<Activity>
                val intent = Intent(app, type).apply { putNeeds(type.simpleName) }
                // setup() drives create, start, post-create, resume and visible, so a crash in any
                // of those callbacks is caught here.
                val controller = Robolectric.buildActivity(type, intent).setup()
                TestSession.waitUntil { true }
                // An activity that calls finish() while setting up counts as a failure even though
                // nothing threw.
                if (controller.get().isFinishing) failed += "${type.simpleName}: finished at once"
                // Each activity runs through to destroy before the next is built, so its teardown
                // callbacks are exercised too.
                controller.pause().stop().destroy()
            } catch (e: Throwable) {
                // The message chains each cause after the exception until cause is null, e.g. "X:
                // RuntimeException <- NullPointerException"; catching Throwable also keeps errors
                // such as ExceptionInInitializerError from ending the loop.
                failed += "${info.name}: ${generateSequence(e) { it.cause }.joinToString(" <- ")}"
            }
        }
        // The app's own theme wraps the context, so layouts that read theme attributes resolve
        // them as they would in the app.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, app.applicationInfo.theme))
        // Material's own layouts are left out: Material inflates them under its own theme overlays.
        for (field in R.layout::class.java.fields.filterNot { it.name.startsWith("mtrl_") || it.name.startsWith("material_") }) {
            try {
                // getInt(null) reads the static id; attaching to a FrameLayout gives the layout's
                // root a parent whose LayoutParams its layout attributes resolve against.
                inflater.inflate(field.getInt(null), FrameLayout(inflater.context), true)
            } catch (e: Throwable) {
                failed += "layout ${field.name}: ${generateSequence(e) { it.cause }.joinToString(" <- ")}"
            }
        }
        // The joined list is the assertion message, so a failing run names every screen and layout
        // that broke, one per line.
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }

    @Test
    fun dialogsShownWhenTheirScreenIsRecreatedCloseInsteadOfCrashing() {
        TestSession.login()
        val controller = Robolectric.buildActivity(AboutActivity::class.java).setup()
        val dialogs = listOf(
            TimeDialog("Time"), DoubleWheelWithUnitDialog("Weight", listOf("1"), listOf("0")),
            SingleWheelDialog("Gender", listOf("Male")), MenuDialog(arrayOf("Delete")),
            FoodElementDialog(PetFoodBody(1, 1, "Food", "Food", "F", "F", "Brand", "Brand", 0, listOf())),
            DefaultWithRecommendGoodsDialog("Title", "Info"), NewVersionDialog(VersionBody("1.2.0", "Fixes", "apk/pet.apk", "0")),
            RecordDialog()
        )
        // Each dialog gets its own tag, dialog0 to dialog7, so each one can be looked up by tag
        // after the recreate.
        dialogs.forEachIndexed { i, dialog -> dialog.show(controller.get().supportFragmentManager, "dialog$i") }
        TestSession.waitUntil { true }
        // recreate destroys the activity and builds a new one from its saved state, including the
        // fragment manager's fragments; a dialog that can't be rebuilt from that state throws
        // here.
        controller.recreate()
        TestSession.waitUntil { true }
        // controller.get() now returns the new activity; the test passes only if no tag is found,
        // so each dialog must be gone rather than restored.
        val left = dialogs.indices.mapNotNull { controller.get().supportFragmentManager.findFragmentByTag("dialog$it") }
        assertTrue(left.toString(), left.isEmpty())
    }

    @Test
    fun aBatteryViewShowsThePercentItsLayoutGives() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The attribute set holds only percent=85, so every other attribute of the view comes from
        // its defaults.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.percent, "85").build()
        // The percent label is taken as the view's first child; the cast fails if the layout puts
        // another view first.
        val percent = BatteryView(ContextThemeWrapper(app, app.applicationInfo.theme), attrs).getChildAt(0) as TextView
        assertEquals(View.VISIBLE, percent.visibility)
        assertEquals("85%", percent.text.toString())
    }
}
