/*
 * Robolectric tests of the profile tab, the personal info editor and the policy links in settings,
 * against the TestSession server. Each test logs in and drives the real screens. Screens opened
 * for a result are built from the intent recorded on the shadow, and giveBack passes their result
 * to the screen that opened them. Edits are checked on the server through user(), a blocking fetch
 * of the current user info. That fetch is polled with waitUntil, because the app saves its changes
 * asynchronously.
 */
package com.neo.superpet

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.neo.superpet.http.RetrofitHelper
import com.neo.superpet.ui.activity.ChooseCityActivity
import com.neo.superpet.ui.activity.EditActivity
import com.neo.superpet.ui.activity.PersonalCenterActivity
import com.neo.superpet.ui.activity.SettingActivity
import com.neo.superpet.ui.activity.WebActivity
import com.neo.superpet.ui.dialog.BirthdayDialog
import com.neo.superpet.ui.dialog.SingleWheelDialog
import com.neo.superpet.ui.fragment.BottomProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile tab, editing the personal info, the policy pages. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    @Test
    fun theProfileTabShowsTheUserFromTheServer() {
        TestSession.login()
        // The name is set on the server directly, so the tab can only show Momo by loading it from
        // there.
        RetrofitHelper.service.updateInfo(userName = "Momo").blockingFirst()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the profile item makes the navigation show BottomProfileFragment.
        main.findViewById<BottomNavigationView>(R.id.main_bottom_navigation).selectedItemId = R.id.main_bottom_profile
        TestSession.waitUntil { main.supportFragmentManager.fragments.any { it is BottomProfileFragment } }
        val profile = main.supportFragmentManager.fragments.first { it is BottomProfileFragment }.requireView()
        // No frame runs under Robolectric until the clock moves, so the user loaded at start may
        // arrive before the pager has made this tab; load it again as MainActivity does at start.
        main.start()
        TestSession.waitUntil { profile.text(R.id.profile_top_nickname) == "Momo" }
        // The loaded user is also kept in App.userInfo.
        assertEquals("Momo", App.userInfo?.userName)
    }

    @Test
    fun personalInfoEditsReachTheServer() {
        TestSession.login()
        val personal = Robolectric.buildActivity(PersonalCenterActivity::class.java).setup().get()
        // Nickname through EditActivity.
        personal.findViewById<View>(R.id.personal_nickname_box).performClick()
        // EditActivity was started for a result, so it is built from the next started intent on
        // the shadow.
        val edit = Robolectric.buildActivity(EditActivity::class.java, shadowOf(personal).nextStartedActivity)
            .setup().get()
        edit.findViewById<EditText>(R.id.edit_input).setText("Rex")
        edit.findViewById<View>(R.id.edit_confirm).performClick()
        // The nickname reaches PersonalCenterActivity only through the result handed back here.
        giveBack(personal, edit)
        // Polls the server until the new name is saved.
        TestSession.waitUntil { user().userName == "Rex" }
        // Gender: the wheel opens on the first entry, male (1).
        personal.findViewById<View>(R.id.personal_gender_box).performClick()
        (personal.supportFragmentManager.findFragmentByTag(SingleWheelDialog::class.java.name) as SingleWheelDialog)
            .requireView().findViewById<View>(R.id.wheel_view_confirm).performClick()
        TestSession.waitUntil { user().gender == 1 }
        // Birthday: the picker's date as it opens.
        personal.findViewById<View>(R.id.personal_birthday_box).performClick()
        // The dialog's view exists only after a later frame, so the test waits for it before
        // clicking confirm.
        TestSession.waitUntil { personal.supportFragmentManager.findFragmentByTag(BirthdayDialog::class.java.name)?.view != null }
        personal.supportFragmentManager.findFragmentByTag(BirthdayDialog::class.java.name)!!.requireView()
            .findViewById<View>(R.id.dialog_picker_confirm).performClick()
        // Whatever date the label shows after confirming is what the server must store.
        val birthday = personal.window.decorView.text(R.id.personal_birthday_label)
        TestSession.waitUntil { user().birthday == birthday }
        // City from the assets' list.
        personal.findViewById<View>(R.id.personal_area_box).performClick()
        val city = Robolectric.buildActivity(ChooseCityActivity::class.java, shadowOf(personal).nextStartedActivity)
            .setup().get()
        // Skips header rows, so the first city row is the one clicked.
        val first = city.cityAdapter.data.indexOfFirst { !it.isHeader }
        val list = city.findViewById<RecyclerView>(R.id.recyclerView)
        list.findViewHolderForAdapterPosition(first)!!.itemView.performClick()
        // The chosen city comes back as a result, and the label must show that city's name.
        giveBack(personal, city)
        val area = personal.window.decorView.text(R.id.personal_area_value)
        assertEquals(city.cityAdapter.data[first].name, area)
        TestSession.waitUntil { user().area == area }
        // The gender label shows the male text for the value 1 chosen on the wheel.
        assertEquals(personal.getString(R.string.text_human_male), personal.window.decorView.text(R.id.personal_gender))
    }

    @Test
    fun policyAndAgreementOpenInTheWebPage() {
        TestSession.login()
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Both clicks start a WebActivity, and the two intents are then taken from the shadow.
        setting.findViewById<View>(R.id.setting_privacy_policy_box).performClick()
        setting.findViewById<View>(R.id.setting_user_agreement_box).performClick()
        val opened = listOf(shadowOf(setting).nextStartedActivity, shadowOf(setting).nextStartedActivity)
        // Maps each page's title to its URL, so the checks below do not depend on which page was
        // started first.
        val pages = opened.associate { it.getStringExtra(WebActivity.EXTRA_TITLE) to it.getStringExtra(WebActivity.EXTRA_KEY_URL) }
        assertEquals(setOf(setting.getString(R.string.text_policy), setting.getString(R.string.text_agreement)), pages.keys)
        // Each URL ends with the name of its page.
        assertEquals(true, pages[setting.getString(R.string.text_policy)]?.endsWith("PrivacyAgreement"))
        assertEquals(true, pages[setting.getString(R.string.text_agreement)]?.endsWith("ServiceAgreement"))
        val policy = opened.first { it.getStringExtra(WebActivity.EXTRA_TITLE) == setting.getString(R.string.text_policy) }
        // Opening the policy intent shows its title in the page's title bar.
        val web = Robolectric.buildActivity(WebActivity::class.java, policy).setup().get()
        assertEquals(setting.getString(R.string.text_policy), web.window.decorView.text(R.id.public_title_text))
    }

    /**
     * The current user info as the server holds it, fetched with a blocking call.
     */
    private fun user() = RetrofitHelper.service.getUserInfo().blockingFirst().data.info

    /** Hands the finished screen's result back to the one that launched it. */
    private fun giveBack(caller: AppCompatActivity, finished: Activity) {
        // Takes the request the caller started for a result and feeds it the finished screen's
        // result code and intent.
        val request = shadowOf(caller).nextStartedActivityForResult
        shadowOf(caller).receiveResult(request.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
    }
}
