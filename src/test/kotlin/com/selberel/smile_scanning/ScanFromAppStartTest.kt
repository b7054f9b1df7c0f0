package com.selberel.smile_scanning

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.TestSmileBuddyApplication
import com.selberel.ui.welcome.WelcomeActivity
import com.selberel.ui.welcome.WelcomeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import java.time.Duration

/** The scanner's jobs as the app reaches them, from the launcher on, against the stand-in servers. */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
class ScanFromAppStartTest {
    private val app: Context = ApplicationProvider.getApplicationContext()

    /** Idles the main looper (and lets the stand-in servers answer) until [done] holds or 20 s have passed. */
    private fun <T> waitFor(done: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            done()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** Starts the launcher on a device of [model] and returns the route of the graph the welcome screen shows. */
    private fun onboardingGraphOn(model: String): String? {
        ShadowBuild.setModel(model)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get() as FragmentActivity
        return waitFor {
            val welcome = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                ?.firstOrNull { it is WelcomeFragment } ?: return@waitFor null
            val field = WelcomeFragment::class.java.getDeclaredField("navController").apply { isAccessible = true }
            (field.get(welcome) as NavHostController?)?.graph?.route
        }
    }

    @Test
    fun welcomeScreenPicksItsOnboardingByTheDeviceCompatibility() {
        assertEquals("on_boarding_old", onboardingGraphOn("SM-A536E"))
        // The check runs once per install: a fresh install on an allowed phone gets the scanner's onboarding.
        app.getSharedPreferences("SDC_PREFERENCES", Context.MODE_PRIVATE).edit().clear().commit()
        assertEquals("on_boarding", onboardingGraphOn("Pixel 7"))
    }
}
