/*
 * Opens MainActivity signed in and checks what the home, progress and support tabs show and what
 * their taps start. Some tests use start() from SignedInScreens. Others sign in with the AU
 * account and build MainActivity themselves, sometimes after changing that account's server data
 * through Accounts. Each such change is undone in a finally block, so later tests read the data
 * unchanged. showing() takes a fragment type and the texts expected on screen, and the fragment it
 * returns is used for the taps that follow. Activities a tap starts are not launched; they are
 * read from Robolectric's record on the application or activity shadow.
 */
package com.selberel.ui.home

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.R
import com.selberel.TestSmileBuddyApplication
import com.selberel.data.repository.UserRepository
import com.selberel.ui.MainActivity
import com.selberel.ui.SignedInScreens.idleUntil
import com.selberel.ui.SignedInScreens.screenshot
import com.selberel.ui.SignedInScreens.showing
import com.selberel.ui.SignedInScreens.start
import com.selberel.ui.SignedInScreens.tab
import com.selberel.ui.SignedInScreens.tapText
import com.selberel.ui.SignedInScreens.touch
import com.selberel.ui.alignerscheckin.AlignerCheckInActivity
import com.selberel.ui.alignerscheckin.AlignerCheckInActivityArgs
import com.selberel.ui.alignerscheckin.CheckInOrigin
import com.selberel.ui.progress.treatmentPlan.TrackProgressFragment
import com.selberel.ui.shared.chatbot.SmileAdaEmbedActivity
import com.selberel.ui.support.SupportFragment
import com.selberel.ui.support.faq.FaqFragment
import kotlinx.coroutines.runBlocking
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
import stubs.servers.Accounts

/**
 * The signed-in tabs of MainActivity, opened as the app opens them, against the stand-in
 * servers: the stand-in account is in treatment, its aligners delivered; the second one waits for its aligners.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
class SignedInTabsTest {

    /**
     * Used to build intents and to read the activities started through the application.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Signing out after every test keeps one test's session from carrying into the next.
     */
    @After
    fun signOut() = TestSmileBuddyApplication.signOut()

    /** target/screenshots/home.png */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun homeShowsTheCaseDashboardAndATappedBlogOpensThePost() {
        val activity = start()
        // status card of the treatment dashboard, progress tile, blog carousel
        showing<HomeFragment>(activity, "You're in treatment", "See my progress", "Next aligner switch", "Aligner care", "Cleaning your aligners")
        screenshot(activity.window.decorView, "home")
        // Both carousels wrap a RecyclerView with the same id, so each one is looked up inside its
        // own container.
        val banners = activity.findViewById<View>(R.id.product_banner_carousel).findViewById<RecyclerView>(R.id.recycler)
        // The account has exactly one product banner.
        assertEquals(1, banners.adapter!!.itemCount)

        val blogs = activity.findViewById<View>(R.id.related_content_carousel).findViewById<RecyclerView>(R.id.recycler)
        // findViewHolderForAdapterPosition returns null when position 0 is not laid out, and the
        // !! then fails the test. The click goes to the card_view inside the item.
        blogs.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card_view).performClick()
        // The post opens as a dialog fragment that shows its body.
        showing<DialogFragment>(activity, "Rinse your aligners in lukewarm water every time you take them out.")
    }

    /** target/screenshots/home-shipment.png */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun homeShowsTheShipmentInTransitAndItsTrackingLinkOpensTheCarrier() {
        // The second stand-in account waits for its aligners; as a case customer (not buy-now) home shows its shipment.
        val account = Accounts.find(TestSmileBuddyApplication.AU_EMAIL)!!.apply { addProperty("buyNowCustomer", false) }
        // Accounts holds server data that later tests read, so the flag is set back in finally
        // even when an assertion fails.
        try {
            TestSmileBuddyApplication.signIn(TestSmileBuddyApplication.AU_EMAIL, TestSmileBuddyApplication.AU_PASSWORD)
            // As the sign-in screen does next: the initial config brings the account's shipping flag.
            runBlocking { GlobalContext.get().get<UserRepository>().getInitialConfigUserProfile() }
            // Built directly with an explicit intent, after the changed account has signed in and
            // its profile has loaded.
            val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
            val home = showing<HomeFragment>(activity, "Your aligners are on their way", "In Transit", "Expected delivery",
                "Sydney, NSW", "Track package", "Your aligners have shipped")
            screenshot(activity.window.decorView, "home-shipment")

            home.requireView().findViewById<View>(R.id.track_package_link).performClick()
            idleUntil { true }
            // The tracking link is not opened: Robolectric records it as the next started
            // activity, and the test compares its action and URL.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals("https://tracking.example/AU7788990011", started.dataString)
        } finally {
            // Restores the flag that the test set to false above.
            account.addProperty("buyNowCustomer", true)
        }
    }

    /** target/screenshots/home-buy-now.png */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aBuyNowAccountsHomeShowsThePostBuyNowCardWhoseStepsOpenItsLinksAndTheChat() {
        TestSmileBuddyApplication.signIn(TestSmileBuddyApplication.AU_EMAIL, TestSmileBuddyApplication.AU_PASSWORD)
        // Built directly, so the home shown is the one for the account that just signed in.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // the confirmation card (the dashboard's tile) and the three steps, none done yet
        val home = showing<HomeFragment>(activity, "Time for your next aligner", app.getString(R.string.ik_steps_card_ui_state_get_started),
            app.getString(R.string.ik_steps_card_ui_state_more_about_you), app.getString(R.string.ik_steps_card_ui_state_smile_for_camera),
            app.getString(R.string.ik_steps_card_ui_state_make_impressions))
        screenshot(activity.window.decorView, "home-buy-now")

        // Each step's button opens what home opens for it: the account's tokenized links, then the impressions chat.
        fun opened(button: String): List<Intent> {
            // Taps the step's button, then drains every intent started through the application
            // that has not yet been read. generateSequence stops at the first null, so the list
            // ends once the record is empty.
            tapText(home.requireView(), button)
            return generateSequence { shadowOf(app).nextStartedActivity }.toList()
        }
        val dentalInfo = opened("Enter your dental info")
        // A step may start more than one activity, so the test only requires one VIEW intent
        // carrying the account's tokenized link among them.
        assertTrue(dentalInfo.toString(), dentalInfo.any { it.action == Intent.ACTION_VIEW && it.dataString == "https://forms.example/history?ck=CK-2002" })
        val photos = opened("Upload your photos")
        assertTrue(photos.toString(), photos.any { it.action == Intent.ACTION_VIEW && it.dataString == "https://forms.example/photos?ck=CK-2002" })
        // The impressions step starts exactly one activity, the chat.
        assertEquals(listOf(SmileAdaEmbedActivity::class.java.name), opened("Impression tips").map { it.component?.className })
    }

    @Test
    fun progressShowsTheWornDaysAndPlanAndOpensBackOnTrack() {
        val activity = start()
        tab(activity, R.id.progress_fragment)
        val progress = showing<TrackProgressFragment>(activity, "Next aligner switch", "Smile journey", "Treatment plan",
            "Time remaining", "20", "Get back on track", "Dr. Jordan Lee")

        progress.requireView().findViewById<View>(R.id.btn_back_on_track).performClick()
        idleUntil { true }
        // Home may have opened the treatment confirmation too.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        // The args are read back from the extras with fromBundle, so this checks what the check-in
        // screen would receive as its origin.
        assertTrue(started.toString(), started.any {
            it.component?.className == AlignerCheckInActivity::class.java.name &&
                AlignerCheckInActivityArgs.fromBundle(it.extras!!).navigationOrigin == CheckInOrigin.TRACK_PROGRESS
        })
    }

    /**
     * Runs with a screen 360dp wide and 760dp tall.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    fun progressOfAnMccCaseAwaitingItsFirstCheckInStartsTheCheckInWithThatStatus() {
        // The status is changed before sign-in, so the case the app fetches already carries
        // CHECKIN_MCC. The finally block then sets it to CHECKIN.
        val status = Accounts.find(TestSmileBuddyApplication.AU_EMAIL)!!.getAsJsonObject("case").getAsJsonObject("caseStatus")
            .apply { addProperty("appStatus", "CHECKIN_MCC") }
        try {
            TestSmileBuddyApplication.signIn(TestSmileBuddyApplication.AU_EMAIL, TestSmileBuddyApplication.AU_PASSWORD)
            val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
            tab(activity, R.id.progress_fragment)
            val progress = showing<TrackProgressFragment>(activity, "Check in your aligners", "Check in")
            // The button is found inside the not-checked-in layout, because it has no id of its
            // own that is unique on the screen.
            touch(progress.requireView().findViewById<View>(R.id.aligner_not_checked_in_layout).findViewById(R.id.button))
            val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
            // The case's appStatus is passed on unchanged as the check-in's state.
            assertTrue(started.toString(), started.any {
                it.component?.className == AlignerCheckInActivity::class.java.name &&
                    AlignerCheckInActivityArgs.fromBundle(it.extras!!).state == "CHECKIN_MCC"
            })
        } finally {
            // Runs even when an assertion fails, so later tests read CHECKIN from this account's
            // case.
            status.addProperty("appStatus", "CHECKIN")
        }
    }

    @Test
    fun supportHubShowsItsTilesAndOpensTheFaq() {
        val activity = start()
        tab(activity, R.id.support_fragment)
        val support = showing<SupportFragment>(activity, "Aligner guide", "Frequently asked questions", "Chat with us", "Tips and tricks")

        // The FAQ opens from its container view, not from a button.
        support.requireView().findViewById<View>(R.id.faq_container).performClick()
        val faq = showing<FaqFragment>(activity, "Wearing your aligners", "How long should I wear my aligners each day?")
    }
}
