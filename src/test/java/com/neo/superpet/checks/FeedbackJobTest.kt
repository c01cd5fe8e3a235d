/*
 * Drives FeedbackActivity as a logged-in user. First, invalid submissions are stopped by toasts.
 * Then a complete one with a type, text, a phone number and two picked photos is sent and read
 * back from the feedback the server stored. The user id returned by TestSession.login ties the
 * server rows to this test.
 */
package com.neo.superpet.checks

import android.view.View
import android.widget.EditText
import com.neo.superpet.R
import com.neo.superpet.TestSession
import com.neo.superpet.pet.PetScreens
import com.neo.superpet.ui.activity.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** FeedbackActivity (opened from the profile tab): the text typed and the photos picked reach the server. */
@RunWith(RobolectricTestRunner::class)
class FeedbackJobTest {

    @Test
    fun typedFeedbackReachesTheServer() {
        val user = TestSession.login()
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // Being a lambda, each call reads the server's current rows; filtering by user leaves out
        // feedback that other tests sent.
        val sent = { TestSession.server.feedback().filter { it["user_id"] == user.userId } }
        val input = activity.findViewById<EditText>(R.id.feedback_qa_input)
        val commit = activity.findViewById<View>(R.id.feedback_commit)
        input.setText("The bowl shows 0 g")
        commit.performClick()
        // With text but no type chosen, the type toast is shown.
        assertEquals(activity.getString(R.string.text_choose_feedback_type), ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.feedback_type_experience).performClick()
        input.setText("  ")
        commit.performClick()
        // Once a type is chosen, text made only of spaces counts as empty.
        assertEquals(activity.getString(R.string.text_feedback_hint), ShadowToast.getTextOfLatestToast())
        assertTrue(sent().isEmpty())

        input.setText("The bowl shows 0 g")
        activity.findViewById<EditText>(R.id.feedback_phone_input).setText("13800000000")
        PetScreens.openPicker { activity.findViewById<View>(R.id.feedback_img_plus).performClick() }
        val photos = PetScreens.pick("bowl", "scale")
        commit.performClick()
        // The activity finishes after sending, so the server row is read only then.
        TestSession.waitUntil { activity.isFinishing }
        val row = sent().single()
        assertEquals("The bowl shows 0 g", row["content"])
        assertEquals(FeedbackActivity.TYPE_EXPERIENCE, row["feedback_type"])
        assertEquals("13800000000", row["mobile"])
        // The photos themselves reach the server, not their paths.
        assertEquals(photos.map { it.readBytes().toList() }, (row["images"] as List<*>).map { URL(it as String).readBytes().toList() })
    }
}
