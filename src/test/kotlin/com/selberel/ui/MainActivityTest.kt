package com.selberel.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.R
import com.selberel.SmileBuddyApplication
import com.selberel.TestSmileBuddyApplication
import com.selberel.commons.managers.AuthenticationManager
import com.selberel.ui.alignerscheckin.AlignerCheckInActivity
import com.selberel.ui.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
class MainActivityTest {

    private val app = ApplicationProvider.getApplicationContext<SmileBuddyApplication>()

    @After
    fun signOut() = AuthenticationManager.oktaLogout()

    /** Runs the main looper with the clock at about real speed until [done] holds (network replies arrive meanwhile). */
    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            Thread.sleep(25)
        }
    }

    /** A signed-in start: the launcher's splash screen syncs the content, loads the feature flags and opens MainActivity. */
    private fun signedInStart(): Intent {
        TestSmileBuddyApplication.signIn()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        var next: Intent? = null
        waitUntil("MainActivity") { next = shadowOf(welcome).nextStartedActivity; next != null }
        return next!!
    }

    /** A link as a browser or mail app hands it to the system: the manifest's filters pick the activity. */
    private fun arrivingLink(link: String): Intent {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = app.packageManager.queryIntentActivities(view, 0).single().activityInfo
        return view.setClassName(target.packageName, target.name)
    }

    @Test
    fun anAppLinkCampaignOpensHomeOrTheFirstAlignerCheckIn() {
        signedInStart()
        fun open(campaign: String): MainActivity {
            val link = arrivingLink("https://app.example/app/start?utm_source=email&utm_campaign=$campaign")
            assertEquals(MainActivity::class.java.name, link.component!!.className)
            return Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
                .also { shadowOf(Looper.getMainLooper()).idle() }
        }

        val welcome = open("welcome_email")
        val host = welcome.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        assertEquals(R.id.home_fragment, host.navController.currentDestination!!.id)

        val register = open("register_your_aligners")
        assertEquals(AlignerCheckInActivity::class.java.name, shadowOf(register).nextStartedActivity.component!!.className)
    }
}
