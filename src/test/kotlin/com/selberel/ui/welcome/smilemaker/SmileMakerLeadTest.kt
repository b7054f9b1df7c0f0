package com.selberel.ui.welcome.smilemaker

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.selberel.TestSmileBuddyApplication
import com.selberel.data.managers.StorageManager
import com.selberel.destinations.WaitingRoomScreenDestination
import com.selberel.idleUntil
import com.selberel.ui.SignedInScreens
import com.selberel.ui.SignedInScreens.measureWindows
import com.selberel.ui.SignedInScreens.node
import com.selberel.ui.SignedInScreens.tapText
import com.selberel.ui.SignedInScreens.type
import com.selberel.ui.SignedInScreens.windows
import com.selberel.ui.welcome.WelcomeActivity
import com.selberel.ui.welcome.WelcomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.servers.StubServers
import java.time.Duration

/**
 * The smile maker's lead steps from the launcher: contact information, then the SMS opt-in, which sends
 * the lead and consents to the backend and opens the waiting-room dashboard; a lead the backend refuses
 * shows the smile maker's error dialog, whose email and phone actions open the mail composer and the dialer.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmileMakerLeadTest {

    private val started = mutableListOf<ActivityController<WelcomeActivity>>()
    private val storage get() = GlobalContext.get().get<StorageManager>()

    /** Runs what closing queues too: Compose's main dispatcher would stay marked as scheduled for the next test. */
    @After
    fun close() {
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun contactInformationThenTheSmsOptInSendTheLeadAndConsentsAndOpenTheWaitingRoom() {
        val (leads, consents) = backend("leads").size to backend("consents").size
        openContactInformation()
        assertTrue(texts().containsAll(listOf("First name", "Email address", "ZIP code", "Continue",
            "By continuing you agree to our Terms of use and Privacy policy.")))

        click("Continue")
        waitFor("Enter your email address")
        assertTrue(texts().any { it.contains("must look like") })
        assertEquals(consents, backend("consents").size)

        fillContactInformation("jamie@example.com")
        waitUntil("the three consents") { backend("consents").size == consents + 3 }
        assertEquals(setOf("A2OVndMeMX22H6dFaEnxD", "2CHBtEAKrvKOhGQcyScCjf", "40U1Bvp298aV8iQw09nqNK"),
            backend("consents").drop(consents).map { it.get("documentId").asString }.toSet())
        assertTrue(backend("consents").drop(consents).all { it.get("userId").asString == storage.getAccountId() && storage.getAccountId().isNotEmpty() })

        // Let us notify you: the SMS opt-in sends the lead and its consent, then opens the waiting room.
        waitFor("Let us notify you")
        assertEquals("jamie@example.com" to "62701", storage.getSmileMakerEmail() to storage.userZipCode())
        type("(555) 555-5555", "5555550123")
        click("Notify me")
        waitUntil("the lead and the SMS consent") { backend("leads").size == leads + 1 && backend("consents").size == consents + 4 }
        val lead = backend("leads").last()
        assertEquals("Jamie" to "jamie@example.com", lead.get("firstName").asString to lead.get("email").asString)
        assertEquals("5555550123", lead.get("phone").asString.filter(Char::isDigit).takeLast(10))
        assertEquals("1uX1GzgPMlZI0uCfF08rRt", backend("consents").last().get("documentId").asString)
        waitUntil("the waiting room") { route() == WaitingRoomScreenDestination.route && node("Let us notify you") == null }
    }

    @Test
    fun aLeadTheBackendRefusesShowsTheErrorDialogWhoseEmailAndPhoneOpenMailAndDialer() {
        openContactInformation()
        // The stand-in account's email is a customer's, so the backend refuses it as a lead (409).
        fillContactInformation(TestSmileBuddyApplication.EMAIL)
        waitFor("Let us notify you")
        type("(555) 555-5555", "5555550123")
        click("Notify me")
        waitFor("Something went wrong")

        // A mail app to take the composer's intent, as a phone has one.
        val app = ApplicationProvider.getApplicationContext<TestSmileBuddyApplication>()
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "mail.Compose" } })
        val activity = shadowOf(started.last().get())
        click("Email support")
        val mail = activity.nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO to "mailto:", mail.action to mail.dataString)
        assertEquals(listOf("appsupport@company.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        click("1-800-555-0100")
        val dial = activity.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:1-800-555-0100", dial.action to dial.dataString)
    }

    /** Left on the contact step earlier (the screen marks itself so), the new onboarding resumes there. */
    private fun openContactInformation() {
        storage.setBooleanPreference("SHOW_CONTACT_INFORMATION_SCREEN", true)
        launch()
        waitFor("Where should we send your smile plan?")
    }

    private fun fillContactInformation(email: String) {
        type("Your first name", " Jamie ")
        type("you@example.com", email)
        type("5-digit ZIP", "62701")
        click("Continue")
    }

    // ---- the launcher and the screens as the user sees them ----

    private fun launch() {
        val app = ApplicationProvider.getApplicationContext<TestSmileBuddyApplication>()
        started += Robolectric.buildActivity(WelcomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    }

    /** The destination the welcome graph shows. */
    private fun route(): String? = started.last().get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<WelcomeFragment>().firstOrNull()
        ?.let { WelcomeFragment::class.java.getDeclaredField("navController").apply { isAccessible = true }.get(it) as NavHostController? }
        ?.currentDestination?.route

    /** What has reached the backend stand-in under [name] (leads, consents). */
    @Suppress("UNCHECKED_CAST")
    private fun backend(name: String): List<JsonObject> {
        val server = StubServers::class.java.getDeclaredField("backend").apply { isAccessible = true }.get(null)
        return server.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(server) as List<JsonObject>
    }

    /** Runs the main looper with the clock at about real speed until [done] holds (network replies arrive meanwhile). */
    private fun waitUntil(what: String, done: () -> Boolean) =
        idleUntil(30_000, Duration.ofMillis(25), what = { "timed out waiting for $what; showing ${texts()}" }, each = ::measureWindows, done = done)

    private fun waitFor(text: String) = waitUntil("\"$text\"") { node(text) != null }

    /** Every text on screen, Compose and views, dialogs included. */
    private fun texts(): List<String> = windows().flatMap(SignedInScreens::texts)

    private fun node(text: String): SemanticsNode? =
        node(null) { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains(text) } }

    private fun click(text: String) = tapText(null, text)
}
