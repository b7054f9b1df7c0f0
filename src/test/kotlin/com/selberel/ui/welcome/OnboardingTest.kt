package com.selberel.ui.welcome

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonArray
import com.selberel.TestSmileBuddyApplication
import com.selberel.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.servers.Accounts
import java.time.Duration

/**
 * Signed out, the launcher leads to onboarding: the new pager when smile scanning is on for the
 * country, else the classic slides. Learn more leads on, in the new one to the camera-permission
 * step of the smile scanner, in the classic one to the smile assessment in the browser.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingTest {
    /** Its idle step measures and lays out every Compose root, which pager pages and Scaffold content need. */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val flags = Accounts.data.getAsJsonObject("featureFlags")
    private val smp = flags.get("smpEnabled").deepCopy()
    private var started: ActivityController<WelcomeActivity>? = null

    @After
    fun restore() {
        started?.pause()?.stop()?.destroy()
        flags.add("smpEnabled", smp)
    }

    private fun launch(): WelcomeActivity {
        val app = ApplicationProvider.getApplicationContext<TestSmileBuddyApplication>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        return Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().also { started = it }.get()
    }

    private fun texts() = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes()
        .flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    /** Runs the main looper with the clock at about real speed until [done] holds (network replies arrive meanwhile). */
    private fun waitUntil(what: String, done: () -> Boolean) = idleUntil(30_000, Duration.ofMillis(50), 25,
        what = { "timed out waiting for $what; showing ${texts()}" }, each = { compose.mainClock.advanceTimeBy(50) }, done = done)

    private fun waitFor(text: String) =
        waitUntil("\"$text\"") { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Taps the button by its click action: the onboarding's buttons may lie below the fold of its scrolling column. */
    private fun click(text: String) {
        compose.onAllNodesWithText(text).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun newOnboardingPagerAndLearnMoreLeadToTheCameraStep() {
        val activity = launch()
        waitFor("Turn on notifications")
        click("Not now")
        waitFor("Scan your smile at home")
        assertTrue(texts().containsAll(listOf("A few minutes with your phone's camera.", "Get started", "Learn more", "Sign in")))
        click("Sign in")
        waitFor("Forgot password?")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Scan your smile at home")

        click("Learn more")
        waitFor("A doctor designs your plan.")
        click("Get started")
        waitFor("Let's see your smile")
        assertTrue(texts().contains("Allow camera"))
    }

    @Test
    fun classicOnboardingSlidesAndLearnMoreOpenTheAssessment() {
        flags.add("smpEnabled", JsonArray())
        // These slides never let Compose idle on an auto-advancing clock: waitUntil advances it instead.
        compose.mainClock.autoAdvance = false
        val activity = launch()
        waitFor("Welcome to your smile journey")
        assertTrue(texts().containsAll(listOf("Everything about your treatment in one place.", "Learn more", "Sign in")))

        click("Learn more")
        waitFor("Wear your aligners day and night.")
        click("Take the smile assessment")
        var browser: Intent? = null
        waitUntil("the assessment") { browser = shadowOf(activity).nextStartedActivity; browser != null }
        assertEquals(Intent.ACTION_VIEW, browser!!.action)
        assertEquals("https://shop.example/smile-assessment", browser!!.dataString)
    }
}
