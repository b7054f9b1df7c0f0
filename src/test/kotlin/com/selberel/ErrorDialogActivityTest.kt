/*
 * Opens the error screen once for each of its two close controls, checks that the title and
 * description it shows come from string resources and are visible, and expects a click on that
 * control to finish the activity.
 */
package com.selberel

import android.app.Application
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

// A plain Application: the error screen needs nothing from the app start.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ErrorDialogActivityTest {

    @Test
    fun showsTitleAndTextAndBothButtonsCloseIt() {
        // A fresh activity is built for each control, because the first click finishes the
        // activity, and reusing it would test the second control on an activity that is already
        // finishing.
        for (closer in listOf(R.id.iv_close, R.id.alert_dialog_fragment_button)) {
            val activity = Robolectric.buildActivity(ErrorDialogActivity::class.java).setup().get()
            val title = activity.findViewById<TextView>(R.id.alert_dialog_fragment_tv_title)
            val text = activity.findViewById<TextView>(R.id.alert_dialog_fragment_tv_description)
            assertEquals(activity.getString(R.string.error_dialog_title), title.text.toString())
            assertEquals(activity.getString(R.string.error_dialog_description), text.text.toString())
            assertTrue(title.isShown && text.isShown)

            activity.findViewById<android.view.View>(closer).performClick()
            assertTrue(activity.isFinishing)
        }
    }
}
