/*
 * Drives the feeder's voice screens end to end through FeederSession. Each test opens the
 * dashboard, goes on to VoiceListActivity and works its official and custom tabs. It then checks
 * the result on screen and on the server through api, and for switches also in the command
 * published to the feeder. setUp replaces RxJava's computation scheduler and the media player
 * before any screen opens, and tearDown closes the session, so the order setUp, test, tearDown
 * matters.
 */
package com.neo.superpet.feeder

import android.Manifest
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.neo.superpet.App
import com.neo.superpet.R
import com.neo.superpet.TestSession
import com.neo.superpet.mvp.model.bean.VoiceInfoBody
import com.neo.superpet.ui.activity.CustomVoiceDetailActivity
import com.neo.superpet.ui.activity.OfficialVoiceDetailActivity
import com.neo.superpet.ui.activity.VoiceAddActivity
import com.neo.superpet.ui.activity.VoiceListActivity
import com.neo.superpet.ui.dialog.DefaultDialog
import com.neo.superpet.ui.dialog.RecordDialog
import com.neo.superpet.ui.fragment.VoiceListFragment
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The feeder's official and custom voices, reached from the feeder dashboard. */
@RunWith(RobolectricTestRunner::class)
class FeederVoiceJobsTest {
    /**
     * A new session for each test instance. Its mac comes from a shared counter, so each test's
     * feeder has its own mac and its own topic on the broker.
     */
    private val feeder = FeederSession()
    /**
     * Every data source the app hands to MediaPlayer, in order. The provider set in setUp fills
     * it, and anyPreview checks read its last entry.
     */
    private val played = mutableListOf<DataSource>()

    @Before
    fun setUp() {
        // Each request for the computation scheduler gets a fresh TestScheduler whose clock
        // nothing advances, so work the app puts on that scheduler does not run in these tests.
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        // Records every source the app plays and reports each one as 1000 ms long with no
        // preparation delay, so playback can start without a real file behind it.
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    @After
    fun tearDown() {
        // Destroys the service, drops the feeder's MQTT connection and resets the broker, so
        // nothing from this test reaches the next one.
        feeder.close()
        // Undoes the scheduler handler set in setUp.
        RxJavaPlugins.reset()
    }

    @Test
    fun voiceListHasTwoTabsAndSwitchingAVoiceIsSavedAndPublished() {
        val voices = openVoices()
        // Index 0 lists official voices (type 1) and index 1 lists custom ones (type 2), matching
        // list() and official().
        assertEquals(2, voices.findViewById<TabLayout>(R.id.toolbar_tab_layout).tabCount)
        val list = voices.list(0)
        // Rows load asynchronously, so the test waits for both official voices before reading
        // them.
        TestSession.waitUntil { list.count() == 2 }
        // Both official voices are labelled as such.
        assertEquals(List(2) { voices.getString(R.string.text_default_voice) }, List(2) { list.row(it).findViewById<TextView>(R.id.voice_info).text })
        // Turning the first voice's switch off is saved on the server: its power leaves 1 while
        // the second voice keeps 1.
        list.row(0).click(R.id.voice_switch)
        TestSession.waitUntil { official()[0].power != 1 }
        assertEquals(1, official()[1].power)
        // Bit per voice, first voice lowest: the first off and the second on.
        assertEquals(10, feeder.lastSent(12)!!.getInt("inside_voice"))

        // The add button shows on the custom tab.
        voices.tab(1)
        assertTrue(voices.visible(R.id.fab_add))
    }

    @Test
    fun anOfficialVoiceIsPreviewedAndSet() {
        val voices = openVoices()
        val list = voices.list(0)
        TestSession.waitUntil { list.count() == 2 }
        // A tap on the first official row opens its detail screen.
        list.row(0).performClick()
        val detail = feeder.open<OfficialVoiceDetailActivity>(voices)
        TestSession.waitUntil { detail.text(R.id.voice_detail_name) == "Call" }
        val cell = detail.findViewById<View>(R.id.voice_detail_default)
        // Tapping the cell starts playback. The play icon's frame animation runs, and the last
        // source given to the player is that voice's file.
        cell.click(R.id.voice_cell_box)
        assertTrue((cell.findViewById<ImageView>(R.id.voice_cell_play).drawable as AnimationDrawable).isRunning)
        assertEquals(DataSource.toDataSource("http://api.media-host.example/files/voice_call.mp3"), played.last())

        // Two switch taps in a row: the first turns the voice off on the server, the second turns
        // it back on, after which it is also marked default.
        cell.click(R.id.voice_cell_switch)
        TestSession.waitUntil { official()[0].power != 1 }
        cell.click(R.id.voice_cell_switch)
        TestSession.waitUntil { official()[0].power == 1 }
        assertEquals(1, official()[0].isDefault)
        // The second official voice opens the official screen too.
        list.row(1).performClick()
        val bell = feeder.open<OfficialVoiceDetailActivity>(voices)
        TestSession.waitUntil { bell.text(R.id.voice_detail_name) == "Bell" }
    }

    @Test
    fun aRecordedVoiceWithItsNameAndTimeIsUploaded() {
        // Granted before the screens open, so the recording steps further down can run.
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val voices = openVoices()
        // The add button lives on the custom tab, so the test selects that tab first.
        voices.tab(1)
        voices.click(R.id.fab_add)
        val add = feeder.open<VoiceAddActivity>(voices)
        // A name over ten characters or with other signs is refused.
        add.findViewById<AppCompatEditText>(R.id.voice_add_input).setText("Dinner time!")
        add.click(R.id.voice_add_next)
        // The screen stays open after the refused name.
        assertTrue(!add.isFinishing)
        add.findViewById<AppCompatEditText>(R.id.voice_add_input).setText("Dinner")
        add.click(R.id.voice_add_next)
        // An accepted name opens CustomVoiceDetailActivity carrying that name.
        val create = feeder.open<CustomVoiceDetailActivity>(add)
        assertEquals("Dinner", create.text(R.id.voice_custom_name))

        val cell = create.findViewById<View>(R.id.voice_custom_default)
        cell.click(R.id.voice_cell_add_box)
        // find waits until a RecordDialog is attached to the activity.
        val record = create.find<RecordDialog>()
        // The mic of the prepare state has its room in the dialog, which shows one state at a time.
        assertTrue(record.requireView().findViewById<View>(R.id.recording_prepare_mic).height > 0)
        // These taps walk the dialog through its prepare, recording and done states, ending by
        // confirming the recording.
        record.requireView().click(R.id.recording_prepare_mic)
        record.requireView().click(R.id.recording_ing_progress)
        record.requireView().click(R.id.recording_done_confirm)
        TestSession.waitUntil { true }
        // pickTime waits for a TimeDialog, so this tap has to open one. The wheel positions 18 and
        // 5 come back from the server as 18:05.
        create.click(R.id.empty_retry_view)
        create.pickTime(create.supportFragmentManager, 18, 5)
        // Confirming uploads the voice with its time and closes the screen.
        create.click(R.id.voice_add_confirm)
        TestSession.waitUntil { create.isFinishing }

        // Type 2 asks the server for the custom voices.
        val custom = api.getVoiceList(feeder.mac, 2).get().list
        assertEquals(listOf("Dinner"), custom.map { it.name })
        val clocks = api.getVoiceDetail(custom[0].voiceId!!).get().clockList!!
        assertEquals(listOf("18:05"), clocks.map { it.timeStr })
        // The list screen, still open behind, shows the new voice once its custom tab reloads.
        TestSession.waitUntil { voices.list(1).count() == 1 }
    }

    @Test
    fun aCustomVoiceIsRenamedGivenATimeAndDeleted() {
        // Runs after dashboard(), which logs in, and before the list opens, so the list loads this
        // voice. The upload is an empty temp file with one clock at 07:00.
        val voices = openVoices {
            val file = java.io.File.createTempFile("bark", ".mp3")
            api.addCustomVoice(okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("mac_code", feeder.mac).addFormDataPart("voice_name", "Bark")
                .addFormDataPart("custom_voice", "bark", okhttp3.RequestBody.create(null, file))
                .addFormDataPart("clock_list", """[{"time_str":"07:00"}]""").build()).get()
        }
        voices.tab(1)
        val list = voices.list(1)
        TestSession.waitUntil { list.count() == 1 }
        list.row(0).performClick()
        val detail = feeder.open<CustomVoiceDetailActivity>(voices)
        // The continue control shows once the detail has loaded.
        TestSession.waitUntil { detail.visible(R.id.voice_add_continue) }

        detail.click(R.id.voice_custom_name_edit)
        val rename = feeder.open<VoiceAddActivity>(detail)
        rename.findViewById<AppCompatEditText>(R.id.voice_add_input).setText("Woof")
        rename.click(R.id.voice_add_next)
        // A valid new name finishes the rename screen with a result.
        assertTrue(rename.isFinishing)
        // Robolectric does not hand results back by itself, so the rename's result code and intent
        // are delivered to the detail by hand.
        shadowOf(detail).receiveResult(shadowOf(detail).nextStartedActivityForResult.intent,
            shadowOf(rename).resultCode, shadowOf(rename).resultIntent)
        assertEquals("Woof", detail.text(R.id.voice_custom_name))

        detail.click(R.id.voice_add_continue)
        detail.pickTime(detail.supportFragmentManager, 7, 45)
        // The 07:00 clock from the upload plus the new 07:45 makes two rows.
        assertEquals(2, detail.findViewById<RecyclerView>(R.id.voice_custom_times).count())

        // Delete from the options menu asks for confirmation in a DefaultDialog. Confirming
        // removes the voice on the server and closes the screen.
        shadowOf(detail).clickMenuItem(R.id.delete)
        detail.find<DefaultDialog>().requireView().click(R.id.default_dialog_btn_confirm)
        TestSession.waitUntil { detail.isFinishing }
        assertTrue(api.getVoiceList(feeder.mac, 2).get().list.isEmpty())
    }

    /**
     * before runs once the dashboard is open and the account is logged in, so it can put server
     * data in place for the voice list to load.
     */
    private fun openVoices(before: () -> Unit = {}): VoiceListActivity {
        val feed = feeder.dashboard()
        before()
        // The dashboard's second title icon opens the voice list.
        feed.click(R.id.public_title_right_icon2)
        return feeder.open(feed)
    }

    /** The voice list of tab [type] - 1. */
    private fun VoiceListActivity.list(tab: Int): RecyclerView {
        // Waits until more than tab VoiceListFragments have views (two for tab 1), then picks the
        // fragment by its type argument rather than by its order.
        TestSession.waitUntil { supportFragmentManager.fragments.count { it is VoiceListFragment && it.view != null } > tab }
        val fragment = supportFragmentManager.fragments.filterIsInstance<VoiceListFragment>()
            .first { it.arguments?.getInt("type") == tab + 1 }
        return fragment.requireView().findViewById(R.id.recyclerView)
    }

    /**
     * Selects a tab by index: 0 is official, 1 is custom.
     */
    private fun VoiceListActivity.tab(i: Int) = findViewById<TabLayout>(R.id.toolbar_tab_layout).getTabAt(i)!!.select()

    /**
     * Reads the official voices fresh on each call, so waits that poll it see the server's
     * changes.
     */
    private fun official(): List<VoiceInfoBody> = api.getVoiceList(feeder.mac, 1).get().list
}
