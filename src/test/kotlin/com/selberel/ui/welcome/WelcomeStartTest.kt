/*
 * Launches WelcomeActivity from the launcher intent under Robolectric and checks where the splash
 * leads, by polling the nav controller's destination or the next started activity. Tests edit the
 * shared Accounts stub's appVersions in place, and restore puts the seeded strings back and signs
 * out, so each test begins signed out at the seeded versions. start destroys any earlier launch
 * before building a new one, so only one WelcomeActivity runs at a time.
 */
package com.selberel.ui.welcome

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.R
import com.selberel.TestSmileBuddyApplication
import com.selberel.commons.managers.AuthenticationManager
import com.selberel.idleUntil
import com.selberel.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.servers.Accounts
import java.time.Duration

/**
 * The launcher's splash checks version, content, account and sign-in, then opens onboarding or the
 * main screen, or first the update prompt when the backend says the app's version is behind.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
class WelcomeStartTest {

    private val versions = Accounts.data.getAsJsonObject("appVersions")
    /**
     * Deep copy taken when the test instance is built, before any test edits versions, so restore
     * still has the seeded strings after a test overwrites them.
     */
    private val seeded = versions.deepCopy()

    /**
     * Holds at most one controller, since start empties the list before adding the new one.
     */
    private val started = mutableListOf<ActivityController<WelcomeActivity>>()

    @After
    fun restore() {
        started.forEach { it.pause().stop().destroy() }
        // Only minimum and latest are put back, the two properties these tests change; addProperty
        // replaces the value already there.
        versions.addProperty("minimum", seeded.get("minimum").asString)
        versions.addProperty("latest", seeded.get("latest").asString)
        // Signing out keeps a sign-in made by one test from carrying into the next.
        AuthenticationManager.oktaLogout()
    }

    private fun start(): WelcomeActivity {
        val app = ApplicationProvider.getApplicationContext<TestSmileBuddyApplication>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The second start in the update test relies on this: the first activity is destroyed
        // before the relaunch reads the new versions.
        started.forEach { it.pause().stop().destroy() }
        started.clear()
        return Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().also { started += it }.get()
    }

    private fun WelcomeActivity.nav() =
        (supportFragmentManager.findFragmentById(R.id.welcome_nav_host_fragment) as NavHostFragment).navController

    /** Runs the main looper with the clock at about real speed until [done] holds (network replies arrive meanwhile). */
    private fun waitUntil(what: String, done: () -> Boolean) =
        idleUntil(30_000, Duration.ofMillis(25), what = { "timed out waiting for $what" }, done = done)

    /**
     * single() throws when no dialog or more than one is shown, so a duplicated prompt fails the
     * test.
     */
    private fun dialogOf(activity: WelcomeActivity) = activity.supportFragmentManager
        .findFragmentById(R.id.welcome_nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()

    /**
     * Depth-first in child order; only the TextView's own visibility is checked, not its parents'.
     * Buttons extend TextView, so their labels are collected too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun signedOutTheSplashOpensOnboarding() {
        val activity = start()
        waitUntil("onboarding") { activity.nav().currentDestination?.id == R.id.on_boarding_fragment }
    }

    @Test
    fun signedInTheSplashOpensTheMainActivity() {
        TestSmileBuddyApplication.signIn()
        val activity = start()
        var started: Intent? = null
        // nextStartedActivity consumes the intent it returns, so it is kept in started for the
        // assertions below.
        waitUntil("MainActivity") { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anOptionalUpdateCanBeDismissedAndAMandatoryOneCannot() {
        // Raising only latest makes the prompt optional, with a dismiss button.
        versions.addProperty("latest", "9.0.0")
        var activity = start()
        waitUntil("the update prompt") { activity.nav().currentDestination?.id == R.id.update_version_alert_dialog_fragment }
        var dialog = dialogOf(activity)
        assertEquals(listOf("A new version is available", "Update now for the latest improvements.", "Update", "Not now"),
            texts(dialog.requireView()))
        dialog.requireView().findViewById<View>(R.id.dismiss_update_btn).performClick()
        waitUntil("onboarding after dismissing") { activity.nav().currentDestination?.id == R.id.on_boarding_fragment }

        // With minimum raised as well, the relaunched splash must show the prompt without its
        // dismiss button.
        versions.addProperty("minimum", "9.0.0")
        activity = start()
        waitUntil("the mandatory prompt") { activity.nav().currentDestination?.id == R.id.update_version_alert_dialog_fragment }
        dialog = dialogOf(activity)
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.dismiss_update_btn).visibility)
        dialog.requireView().findViewById<View>(R.id.update_btn).performClick()
        val store = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Only checks that the opened link names the app's package.
        assertTrue(store.dataString!!.contains("com.selberel"))
    }
}
