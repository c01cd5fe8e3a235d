package com.neo.superpet.pet

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.contrarywind.view.WheelView
import com.cxz.multipleview.MultipleStatusView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.neo.superpet.R
import com.neo.superpet.TestSession
import com.neo.superpet.http.RetrofitHelper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

/** Shared steps of the pet and weight tests: dialogs, pickers, child screens and their results. */
object PetScreens {

    /** A pet of the logged-in account, made through the app's ApiService; its id. */
    fun createPet(name: String, gender: Int = 1, weight: Double = 5.0): Int =
        RetrofitHelper.service.createPet(petName = name, petClassId = 1, petGender = gender, weight = weight)
            .blockingFirst().data["pet_id"]!!.toInt()

    fun dialog(a: FragmentActivity, tag: String): View {
        TestSession.waitUntil { a.supportFragmentManager.findFragmentByTag(tag) != null }
        return (a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    /** Turns the wheels of the dialog shown under [tag] to [items], then confirms. */
    fun wheels(a: FragmentActivity, tag: String, confirm: Int, vararg items: Pair<Int, Int>) {
        val v = dialog(a, tag)
        items.forEach { (id, item) -> v.findViewById<WheelView>(id).currentItem = item }
        v.findViewById<View>(confirm).performClick()
        TestSession.waitUntil { true }
    }

    /** Taps row [index] of the MenuDialog. */
    fun menu(a: FragmentActivity, index: Int) {
        (dialog(a, "com.neo.superpet.ui.dialog.MenuDialog").findViewById<android.view.ViewGroup>(R.id.menu_container))
            .getChildAt(index).performClick()
    }

    /** The clock of the last pick; the selector's double-tap guard keeps its own across tests. */
    private var lastPick = 0L

    /** Lets the picture selector open (its double-tap guard reads the clock), then [open]s it. */
    fun openPicker(open: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        lastPick = maxOf(now, lastPick) + 1000
        ShadowSystemClock.advanceBy(Duration.ofMillis(lastPick - now))
        open()
    }

    /** What the user picks in the picture selector: new image files. */
    fun pick(vararg names: String): List<File> {
        val files = names.map { File.createTempFile("pick-$it", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) } }
        val media = ArrayList(files.map { f -> LocalMedia().apply { realPath = f.path; path = f.path; compressPath = f.path; isCompressed = true } })
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(media)
        TestSession.waitUntil { true }
        return files
    }

    /** Runs the screen [parent] started for a result, lets [act] work on it, and hands its result back. */
    fun <T : Activity> child(parent: Activity, type: Class<T>, act: (T) -> Unit): T {
        val started = shadowOf(parent).nextStartedActivityForResult
        val c = Robolectric.buildActivity(type, started.intent).setup().get()
        act(c)
        TestSession.waitUntil { c.isFinishing }
        shadowOf(parent).receiveResult(started.intent, shadowOf(c).resultCode, shadowOf(c).resultIntent)
        TestSession.waitUntil { true }
        return c
    }

    /** The row at [pos] of the list, laying the list out when it has not been yet. */
    fun row(rv: RecyclerView, pos: Int): View? {
        if (rv.findViewHolderForAdapterPosition(pos) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 1920)
        }
        return rv.findViewHolderForAdapterPosition(pos)?.itemView
    }

    /** The Intent that started a [type] screen, taking every started screen off the record. */
    fun started(type: Class<out Activity>): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val all = generateSequence { app.nextStartedActivity }.toList()
        return all.firstOrNull { it.component?.className == type.name }
    }

    /** Taps the retry of the state the status view shows. */
    fun retry(v: MultipleStatusView) {
        val state = v.getChildAt(v.childCount - 1)
        (state.findViewById<View>(R.id.empty_retry_view) ?: state).performClick()
    }

}
