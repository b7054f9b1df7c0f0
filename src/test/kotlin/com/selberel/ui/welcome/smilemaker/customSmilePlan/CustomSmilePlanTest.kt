/*
 * Robolectric tests that start WelcomeActivity from the launcher intent, wait for onboarding, fire
 * a mock MTP_COMPLETED push and tap its dialog's button to reach CustomSmilePlanActivity.
 * Robolectric does not run an activity that another activity starts, so each test reads the
 * started intent from the starter's shadow and builds the next activity from it by hand. Each wait
 * goes through waitUntil, which passes idleUntil a 30_000 limit and a 25 ms step, and calls the
 * visibility hook before each check. Taps and waits find nodes by their text, through
 * SignedInScreens.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan

import android.content.Intent
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.R
import com.selberel.TestSmileBuddyApplication
import com.selberel.idleUntil
import com.selberel.ui.SignedInScreens
import com.selberel.ui.SignedInScreens.windows
import com.selberel.ui.SignedInScreens.views
import com.selberel.data.mock.models.MockPushEvent
import com.selberel.ui.mock.push.MockPushEventDispatcher
import com.selberel.ui.shared.chatbot.AdaReasonEnum
import com.selberel.ui.shared.chatbot.SmileAdaEmbedActivity
import com.selberel.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * From the launcher's onboarding, the "plan ready" notice opens the custom smile plan: its page,
 * aligner options, share and add to cart; its chat card opens Ada's chat with what the app knows.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CustomSmilePlanTest {

    private val app get() = ApplicationProvider.getApplicationContext<TestSmileBuddyApplication>()

    /** Launcher start, then the plan-ready broadcast MTPManager sends; its dialog's button starts the plan activity. */
    private fun openPlan(): CustomSmilePlanActivity {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // Waits for two things: the nav host showing on_boarding_fragment, and at least one
        // Compose semantics node existing. Only then is the push dispatched.
        waitUntil("onboarding") {
            (welcome.get().supportFragmentManager.findFragmentById(R.id.welcome_nav_host_fragment) as NavHostFragment)
                .navController.currentDestination?.id == R.id.on_boarding_fragment && SignedInScreens.node(null) { true } != null
        }
        MockPushEventDispatcher.dispatchEvent(app, MockPushEvent.MTP_COMPLETED, 0L)
        waitFor("See your new smile")
        click("See your new smile")
        var started: Intent? = null
        // nextStartedActivity gives null until an activity is started, and it removes each intent
        // it returns. So the loop polls until the tap's start appears and keeps that intent.
        waitUntil("the plan activity") { started = shadowOf(welcome.get()).nextStartedActivity; started != null }
        assertEquals(CustomSmilePlanActivity::class.java.name, started!!.component!!.className)
        // Building from the captured intent keeps the extras that the welcome screen put on it.
        return Robolectric.buildActivity(CustomSmilePlanActivity::class.java, started).setup().get()
    }

    @Test
    fun thePlanPageShowsTheOptionsSharesThePlanAndAddsItToTheCart() {
        val plan = openPlan()
        waitFor("Your Custom Smile Plan")
        waitFor("22 hours a day")
        // Choosing the nighttime option swaps the wear text from "22 hours a day" to "10 hours at
        // night".
        click("Nighttime aligners")
        waitFor("10 hours at night")

        // exact = true matches only a node whose text is "Share" itself. A substring match would
        // also hit longer texts that contain the word.
        click("Share", exact = true)
        val chooser = shadowOf(plan).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The String-only getParcelableExtra is deprecated from API 33, hence the suppression.
        @Suppress("DEPRECATION") val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is also the failure message, so a wrong link shows up in the report.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!, share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://shop.example/custom-smile-plan-3d?accountId="))

        click("Add to cart")
        // The cart opens a checkout page in a WebView inside the plan's own window. The test looks
        // for it through each WebView's last loaded URL, as recorded by its shadow.
        waitUntil("the checkout page") { views(plan.window.decorView, WebView::class.java).any { shadowOf(it).lastLoadedUrl?.contains("/buy-now?") == true } }
    }

    @Test
    fun theChatCardOpensAdaWithWhatTheAppKnowsAndBackReturnsToThePlan() {
        val plan = openPlan()
        waitFor("Chat now")
        click("Chat now")
        val chat = shadowOf(plan).nextStartedActivity
        assertEquals(SmileAdaEmbedActivity::class.java.name, chat.component!!.className)

        val ada = Robolectric.buildActivity(SmileAdaEmbedActivity::class.java, chat).setup().get()
        val settings = ada.adaView.settings!!
        assertEquals("Sdc", settings.handle)
        assertEquals("Dental", settings.metaFields!!["app_origin"])
        assertEquals(AdaReasonEnum.CustomSmilePlanSupport.description, settings.metaFields!!["app_reason"])

        // Back from the chat starts the plan activity again with ADA_ACTION, as the next two
        // assertions check.
        @Suppress("DEPRECATION") ada.onBackPressed()
        val back = shadowOf(ada).nextStartedActivity
        assertEquals(CustomSmilePlanActivity::class.java.name, back.component!!.className)
        assertEquals(SmileAdaEmbedActivity.ADA_ACTION, back.action)
    }


    /**
     * Before each check, every attached window root calls dispatchAppVisibility(true) on its
     * parent, which is the platform's view root. The method is hidden, so it is found by
     * reflection.
     */
    private fun waitUntil(what: String, done: () -> Boolean) =
        idleUntil(30_000, Duration.ofMillis(25), what = { "timed out waiting for $what; showing ${texts()}" }, each = {
            windows().filter { it.isAttachedToWindow }
                .forEach { it.parent.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(it.parent, true) }
        }, done = done)

    /**
     * Only the timeout message uses this, so a failed wait lists what the windows showed.
     */
    private fun texts() = windows().flatMap(SignedInScreens::texts)

    /**
     * By default this is a substring match, so has("Share") also matches a text such as "Share
     * your plan". With exact set, only "Share" itself matches.
     */
    private fun has(text: String, exact: Boolean = false): (SemanticsNode) -> Boolean =
        { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { if (exact) it.text == text else it.text.contains(text) } }

    private fun waitFor(text: String) = waitUntil("\"$text\"") { SignedInScreens.node(null, has(text)) != null }

    /** Clicks the nearest clickable node around the text, as a tap on it would. */
    private fun click(text: String, exact: Boolean = false) = SignedInScreens.tapText(null, text, has(text, exact))
}
