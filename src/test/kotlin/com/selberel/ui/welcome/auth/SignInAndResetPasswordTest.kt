package com.selberel.ui.welcome.auth

import android.Manifest
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonArray
import androidx.navigation.NavHostController
import com.selberel.NavGraphs
import com.selberel.TestSmileBuddyApplication
import com.selberel.TestSmileBuddyApplication.Companion.EMAIL
import com.selberel.TestSmileBuddyApplication.Companion.PASSWORD
import com.selberel.commons.managers.AuthenticationManager
import com.selberel.idleUntil
import com.selberel.ui.MainActivity
import com.selberel.ui.welcome.WelcomeActivity
import com.selberel.ui.welcome.WelcomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.servers.Accounts
import stubs.signin.SignInService
import java.time.Duration

/**
 * From the launcher's onboarding, the sign-in graph opens the email and password form: an empty field or a
 * wrong password shows its error, the right ones open the main screen. Forgot password sends the
 * reset email and the email-sent screen shows the address masked; its Resend sends it again.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInAndResetPasswordTest {

    private val app get() = ApplicationProvider.getApplicationContext<TestSmileBuddyApplication>()
    private val flags = Accounts.data.getAsJsonObject("featureFlags")
    private val smp = flags.get("smpEnabled").deepCopy()
    private var started: ActivityScenario<WelcomeActivity>? = null

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun restore() {
        started?.close()
        flags.add("smpEnabled", smp)
        AuthenticationManager.oktaLogout()
    }

    @Test
    fun signInShowsErrorsAndTheRightPasswordOpensTheMainScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = launch()
        openSignIn()
        waitFor("Welcome back")

        click("Sign in")
        waitFor("Enter an email")
        assertTrue(texts().contains("Enter a password"))

        type(0, EMAIL)
        type(1, "not-the-password")
        click("Sign in")
        waitFor("Email or password is incorrect")

        type(1, PASSWORD)
        click("Sign in")
        var main: Intent? = null
        waitUntil("MainActivity") { main = shadowOf(activity).nextStartedActivity; main != null }
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        assertTrue(AuthenticationManager.isAuthenticated())
    }

    /** A password that really ends in a space is sent as typed, not trimmed. */
    @Test
    fun aPasswordEndingInASpaceSignsIn() {
        val account = Accounts.find(EMAIL)!!
        account.addProperty("password", "$PASSWORD ")
        try {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val activity = launch()
            openSignIn()
            waitFor("Welcome back")
            type(0, EMAIL)
            type(1, "$PASSWORD ")
            click("Sign in")
            var main: Intent? = null
            waitUntil("MainActivity") { main = shadowOf(activity).nextStartedActivity; main != null }
            assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        } finally {
            account.addProperty("password", PASSWORD)
        }
    }

    /** On a phone-sized screen: on Robolectric's default 320x470 dp the email-sent screen squeezes its Resend line to no height. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun resetPasswordSendsTheEmailAndShowsItMasked() {
        flags.add("smpEnabled", JsonArray())
        launch()
        openSignIn()
        waitFor("Forgot password?")
        click("Forgot password?")
        waitFor("Reset your password")

        type(0, "nobody@example.com")
        click("Send reset email")
        waitFor("We couldn't send the email.")

        val sent = SignInService.recoveryMails().size
        type(0, EMAIL)
        click("Send reset email")
        waitFor("Check your email")
        assertTrue(texts().contains("We sent a link to reset your password to axxxxxxxxx@example.com."))
        assertEquals(listOf(EMAIL), SignInService.recoveryMails().drop(sent))

        // Resend sends the same address's reset email again.
        tapWord("Didn't get it? Resend", "Resend")
        waitUntil("the second reset email") { SignInService.recoveryMails().drop(sent) == listOf(EMAIL, EMAIL) }
    }

    private fun launch(): WelcomeActivity {
        started = ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        var activity: WelcomeActivity? = null
        started!!.onActivity { activity = it }
        return activity!!
    }

    private fun activity(): WelcomeActivity { var a: WelcomeActivity? = null; started!!.onActivity { a = it }; return a!! }

    /** Opens the sign-in graph that the onboarding graph on screen nests, as its Sign in button does. */
    private fun openSignIn() {
        val field = WelcomeFragment::class.java.getDeclaredField("navController").apply { isAccessible = true }
        var nav: NavHostController? = null
        waitUntil("onboarding") {
            nav = activity().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<WelcomeFragment>().firstOrNull()?.let { field.get(it) as NavHostController? }
            nav?.currentDestination != null
        }
        nav!!.navigate(if (nav!!.graph.findNode(NavGraphs.auth.route) != null) NavGraphs.auth.route else NavGraphs.authForOld.route)
    }

    /** Runs the main looper with the clock at about real speed until [done] holds (replies arrive on other threads). */
    private fun waitUntil(what: String, done: () -> Boolean) {
        idleUntil(30_000, Duration.ofMillis(25), what = { "timed out waiting for $what; showing ${texts()}" }, done = done)
    }

    private fun nodes(text: String) = compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true)

    private fun waitFor(text: String) = waitUntil("\"$text\"") { nodes(text).fetchSemanticsNodes().isNotEmpty() }

    private fun texts() = compose.onAllNodes(hasText("", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(it.config.getOrNull(SemanticsProperties.EditableText)) }
        .map(AnnotatedString::text)

    /** Clicks the clickable element holding the text (the last one on screen). */
    private fun click(text: String) {
        compose.onAllNodes(hasClickAction() and (hasText(text) or hasAnyDescendant(hasText(text)))).onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** Taps [word] in the clickable text [text] where a finger would (ClickableText has no click action). */
    private fun tapWord(text: String, word: String) {
        val node = compose.onNode(hasText(text), useUnmergedTree = true)
        val layout = mutableListOf<TextLayoutResult>()
        node.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layout)
        node.performTouchInput { click(layout.single().getBoundingBox(text.indexOf(word)).center) }
        compose.waitForIdle()
    }

    /** Types into the [index]th text field on screen. */
    private fun type(index: Int, value: String) {
        compose.onAllNodes(hasSetTextAction())[index].performTextReplacement(value)
        compose.waitForIdle()
    }
}
