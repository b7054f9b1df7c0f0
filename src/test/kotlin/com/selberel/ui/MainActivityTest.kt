/*
 * Drives MainActivity the way a signed-in user reaches it and checks what it shows: the bottom bar
 * and its tabs, the Account tab's way into the profile, an Australian account's locale and menu,
 * and app links that arrive signed in or signed out. Every test that needs MainActivity first
 * calls signedInStart, which signs in and lets the launcher's WelcomeActivity produce the intent,
 * and then builds MainActivity from that intent so its extras are the real ones. After every test,
 * signOut runs. The main looper has to be idled after each build or tap so that posted navigation
 * and menu work has finished before the assertions.
 */
package com.selberel.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selberel.R
import com.selberel.SmileBuddyApplication
import com.selberel.TestSmileBuddyApplication
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.idleUntil
import com.selberel.ui.alignerscheckin.AlignerCheckInActivity
import com.selberel.ui.profile.main.ProfileActivity
import com.selberel.ui.profile.main.ProfileFragment
import com.selberel.ui.home.HomeFragment
import com.selberel.ui.progress.treatmentPlan.TrackProgressFragment
import com.selberel.ui.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
class MainActivityTest {

    private val app = ApplicationProvider.getApplicationContext<SmileBuddyApplication>()

    /**
     * JUnit runs this after each test, including one that failed an assertion.
     */
    @After
    fun signOut() = TestSmileBuddyApplication.signOut()

    /** Runs the main looper with the clock at about real speed until [done] holds (network replies arrive meanwhile). */
    private fun waitUntil(what: String, done: () -> Boolean) =
        idleUntil(30_000, Duration.ofMillis(25), what = { "timed out waiting for $what" }, done = done)

    /** A signed-in start: the launcher's splash screen syncs the content, loads the feature flags and opens MainActivity. */
    private fun signedInStart(email: String = TestSmileBuddyApplication.EMAIL, password: String = TestSmileBuddyApplication.PASSWORD): Intent {
        // Signing in comes before WelcomeActivity is built, since that screen's choice of what to
        // open next is what this start exercises.
        TestSmileBuddyApplication.signIn(email, password)
        // Uses the manifest's launcher intent, as a tap on the home-screen icon sends; the !!
        // fails here if the package declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns from the shadow's queue, so it is held
        // in next; polling repeats until WelcomeActivity has started something or the 30-second
        // limit passes.
        waitUntil("MainActivity") { next = shadowOf(welcome).nextStartedActivity; next != null }
        // The returned intent is the one WelcomeActivity started, and the tests build MainActivity
        // with it.
        return next!!
    }

    /** target/screenshots/bottom-bar-progress.png, bottom-bar-home.png */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun signedInStartOpensTheBottomBarWithFourTabsEachOpeningItsScreen() {
        // setup() takes the activity through create, start, resume and visible before the bar is
        // looked up.
        val main = Robolectric.buildActivity(MainActivity::class.java, signedInStart()).setup().get()
        // Drains posted tasks so that the flag-dependent menu is in place before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_nav_bar)
        assertTrue(bar.isShown)
        // The stand-in account is in the US, where the feature flags turn on the smile chart with its support tab.
        val tabs = listOf(
            R.id.home_fragment to "HomeFragment",
            R.id.progress_fragment to "TrackProgressFragment",
            R.id.support_smilechart_fragment to "SupportSmilechartFragment",
            R.id.account_fragment to "AccountFragment"
        )
        // Checks the order of the tab ids, not only that they are present.
        assertEquals(tabs.map { it.first }, (0 until bar.menu.size()).map { bar.menu.getItem(it).itemId })
        assertEquals(listOf("Home", "Progress", "Support", "Account"), (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() })
        // every tab shows its label, not only the selected one
        assertEquals(listOf("Home", "Progress", "Support", "Account"), SignedInScreens.texts(bar))

        // The nav host's controller gives the destination id, and its child fragment manager gives
        // the fragment that is showing.
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        // Reversed, so the first tap is on Account while Home is selected; every tap then changes
        // the selection and causes a real navigation.
        for ((tab, screen) in tabs.reversed()) {
            // A down and up touch sent through the window root, so the bar's own item handling
            // runs, as it would for a finger.
            SignedInScreens.touch(bar.findViewById(tab))
            assertEquals(tab, host.navController.currentDestination!!.id)
            // primaryNavigationFragment of the host's child manager is the fragment of the current
            // destination.
            assertEquals(screen, host.childFragmentManager.primaryNavigationFragment!!.javaClass.simpleName)
            assertTrue(bar.isShown)
        }

        // Home's progress tile opens Progress as its tab does, so the Home tab then goes home.
        SignedInScreens.touch(SignedInScreens.showing<HomeFragment>(main, "Next aligner switch").requireView().findViewById(R.id.treatment_details_container))
        SignedInScreens.showing<TrackProgressFragment>(main, "Smile journey")
        // The bar's selection has to follow the destination even though the bar itself was not
        // touched.
        assertEquals(R.id.progress_fragment, bar.selectedItemId)
        SignedInScreens.screenshot(main.window.decorView, "bottom-bar-progress")
        SignedInScreens.touch(bar.findViewById(R.id.home_fragment))
        SignedInScreens.showing<HomeFragment>(main, "Next aligner switch")
        assertEquals(R.id.home_fragment, bar.selectedItemId)
        SignedInScreens.screenshot(main.window.decorView, "bottom-bar-home")
    }

    /** With the smile chart menu, the Account tab's settings button opens the profile with its menu. */
    @Test
    fun theAccountTabsSettingsButtonOpensTheProfile() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signedInStart()).setup().get()
        SignedInScreens.tab(main, R.id.account_fragment)
        // Because a custom match is given, the first clickable node in the Account screen is
        // tapped; "settings" appears only in the error messages.
        SignedInScreens.tapText(SignedInScreens.current(main)!!.requireView(), "settings") { SemanticsActions.OnClick in it.config }
        // Drains the started intents until one targets ProfileActivity; first() throws if the
        // queue runs out before that.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == ProfileActivity::class.java.name }

        val profile = Robolectric.buildActivity(ProfileActivity::class.java, started).setup().get()
        // The profile uses its own nav host, so showing is pointed at it instead of
        // MainActivity's.
        SignedInScreens.showing<ProfileFragment>(profile, "App settings", "Legal", host = R.id.profile_nav_host_fragment)
    }

    /** The AU account's locale (en-AU) picks its content, and the next start has the smile chart menu with the account tab alone. */
    @Test
    fun anAustralianAccountTakesItsLocaleAndTheAccountTabMenu() {
        // This first start only triggers the locale and country lookup; the activity is not kept.
        Robolectric.buildActivity(MainActivity::class.java, signedInStart(TestSmileBuddyApplication.AU_EMAIL, TestSmileBuddyApplication.AU_PASSWORD)).setup()
        val content = GlobalContext.get().get<ContentfulRepository>()
        // The locale arrives asynchronously, so the repository is polled rather than read once.
        waitUntil("the user's locale") { content.getLocale() == "en-AU" }
        assertEquals("AU", content.getCountry())

        // A second full start, so that the menu is built after the locale is known.
        val main = Robolectric.buildActivity(MainActivity::class.java, signedInStart(TestSmileBuddyApplication.AU_EMAIL, TestSmileBuddyApplication.AU_PASSWORD)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_nav_bar)
        // In the AU menu, support_fragment takes the place of support_smilechart_fragment.
        assertEquals(listOf(R.id.home_fragment, R.id.progress_fragment, R.id.support_fragment, R.id.account_fragment),
            (0 until bar.menu.size()).map { bar.menu.getItem(it).itemId })
    }

    /** A link as a browser or mail app hands it to the system: the manifest's filters pick the activity. */
    private fun arrivingLink(link: String): Intent {
        // Adds CATEGORY_BROWSABLE, as a browser does for a link, so that only filters accepting
        // browsable intents match.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // single() fails unless exactly one activity in the manifest accepts the link.
        val target = app.packageManager.queryIntentActivities(view, 0).single().activityInfo
        // Makes the intent explicit for the activity that matched, so Robolectric can build it.
        return view.setClassName(target.packageName, target.name)
    }

    @Test
    fun anAppLinkCampaignOpensHomeOrTheFirstAlignerCheckIn() {
        // Only the sign-in matters here; the returned intent is not used.
        signedInStart()
        fun open(campaign: String): MainActivity {
            val link = arrivingLink("https://app.example/app/start?utm_source=email&utm_campaign=$campaign")
            // Confirms that the manifest sends this link to MainActivity.
            assertEquals(MainActivity::class.java.name, link.component!!.className)
            return Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
                .also { shadowOf(Looper.getMainLooper()).idle() }
        }

        // welcome_email leads to the home destination inside MainActivity.
        val welcome = open("welcome_email")
        val host = welcome.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        assertEquals(R.id.home_fragment, host.navController.currentDestination!!.id)
        // Home showed already, so Back leaves rather than showing home again.
        welcome.onBackPressedDispatcher.onBackPressed()
        // A single Back press finishes the activity, so home was not stacked twice.
        assertTrue(welcome.isFinishing)

        // register_your_aligners leaves MainActivity and starts the aligner check-in.
        val register = open("register_your_aligners")
        assertEquals(AlignerCheckInActivity::class.java.name, shadowOf(register).nextStartedActivity.component!!.className)
    }

    /** Signed out, the link waits while the user signs in: the next MainActivity takes it, once. */
    @Test
    fun aLinkThatArrivesSignedOutIsFollowedAfterSignIn() {
        val link = arrivingLink("https://app.example/app/start?utm_campaign=register_your_aligners")
        // Built with no account signed in.
        val signedOut = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // toList drains every started intent, so the check does not depend on the order in which
        // they were started.
        val started = generateSequence { shadowOf(signedOut).nextStartedActivity }.map { it.component!!.className }.toList()
        assertTrue(started.contains(WelcomeActivity::class.java.name))
        assertTrue(signedOut.isFinishing)

        // After sign-in, a new MainActivity starts the check-in from the link that was held,
        // although its own intent carries no link.
        val afterSignIn = Robolectric.buildActivity(MainActivity::class.java, signedInStart()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AlignerCheckInActivity::class.java.name, shadowOf(afterSignIn).nextStartedActivity?.component?.className)

        // A plain intent with no link data: a null next activity shows the held link was used only
        // once.
        val later = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(later).nextStartedActivity)
    }
}
