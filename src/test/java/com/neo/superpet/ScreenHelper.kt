package com.neo.superpet

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.neo.superpet.widget.VerifyCodeView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

// Steps the tests share.

/** Types the digits as key presses, as the code view takes them; clear deletes what is there first. */
internal fun VerifyCodeView.type(code: String?, clear: Boolean = false) {
    if (clear) repeat(getText().length) { onKeyDown(KeyEvent.KEYCODE_DEL, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) }
    code!!.forEach {
        val key = KeyEvent.KEYCODE_0 + (it - '0')
        onKeyDown(key, KeyEvent(KeyEvent.ACTION_DOWN, key))
    }
}

internal fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** The class names of all activities the activity has started so far, oldest first. */
internal fun started(activity: Activity): List<String> {
    val names = mutableListOf<String>()
    var next: Intent? = shadowOf(activity).nextStartedActivity
    while (next != null) {
        names.add(next.component!!.className)
        next = shadowOf(activity).nextStartedActivity
    }
    return names
}

/** Builds the activity that [from] started last, from the very intent it made, as the system would. */
@Suppress("UNCHECKED_CAST")
internal fun <T : Activity> nextScreen(from: Activity): ActivityController<T> {
    val intent = shadowOf(from).nextStartedActivity
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
}
