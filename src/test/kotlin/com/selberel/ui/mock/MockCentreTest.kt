package com.selberel.ui.mock

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.contentful.java.cda.CDAEntry
import com.selberel.R
import com.selberel.TestSmileBuddyApplication
import com.selberel.data.mock.MockManager
import com.selberel.data.model.contentful.ClientProvider
import com.selberel.idleUntil
import com.selberel.ui.SignedInScreens.start
import com.selberel.ui.SignedInScreens.tapText
import com.selberel.ui.SignedInScreens.texts
import com.selberel.ui.SignedInScreens.windows
import com.selberel.ui.SignedInScreens.views
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The mock centre as MainActivity opens it: a mock API response the app then uses, and the content environment. */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MockCentreTest {
    /** Compose runs on the rule's clock: once a response is chosen, Compose never idles on the looper's (endless frames). */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun openMockCentre(): MockDataActivity {
        val main = start()
        main.findViewById<View>(R.id.mock_data_button).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MockDataActivity::class.java.name, opened.component?.className)
        return Robolectric.buildActivity(MockDataActivity::class.java, opened).setup().get()
    }

    @Test
    fun aChosenCaseResponseIsTheCaseHomeShows() {
        val mock = openMockCentre()
        waitUntil { texts(mock.window.decorView).containsAll(listOf("API Override", "Treatment Case", "/case")) }
        // The first endpoint's dropdown (Treatment Case), then its option in the menu's popup.
        tapText(mock.window.decorView, "Select")
        // Frames without looper time: idling the looper's clock closes the menu again under Robolectric.
        repeat(50) {
            if (windows().none { "lead_not_purchased" in texts(it) }) {
                compose.mainClock.advanceTimeByFrame()
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        compose.mainClock.autoAdvance = false
        tapText(null, "lead_not_purchased")
        waitUntil { compose.onAllNodesWithText("lead_not_purchased").fetchSemanticsNodes().isNotEmpty() &&
            GlobalContext.get().get<MockManager>().apiEndpoints.savedResponses.isNotEmpty() }

        // Home, opened anew, shows the mocked lead's dashboard instead of the stand-in's case in treatment.
        val home = start()
        waitUntil { texts(home.window.decorView).containsAll(listOf("Ready for your new smile?", "Get started")) }
        assertFalse(texts(home.window.decorView).contains("You're in treatment"))
    }

    @Test
    fun aSavedContentEnvironmentIsTheOneTheContentClientReadsFromTheNextStart() {
        val mock = openMockCentre()
        waitUntil { views(mock.window.decorView, AutoCompleteTextView::class.java).isNotEmpty() }
        views(mock.window.decorView, AutoCompleteTextView::class.java).single().setText("app-stage")
        views(mock.window.decorView, Button::class.java).first { it.text == "Save" }.performClick()
        waitUntil { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { mock.isFinishing }

        // The app's next start: its content client now reads the chosen environment.
        (app as TestSmileBuddyApplication).onCreate()
        val entry = ClientProvider.get().fetch(CDAEntry::class.java).all().items().first()
        assertEquals("app-stage", entry.getAttribute<Map<String, Map<String, String>>>("environment")["sys"]!!["id"])
    }

    private fun waitUntil(done: () -> Boolean) {
        idleUntil(15_000, Duration.ofMillis(20), what = { "timed out; shown: " + windows().map { "${it.javaClass.simpleName} ${texts(it)}" } },
            each = { compose.mainClock.advanceTimeBy(20) }, done = done)
    }
}
