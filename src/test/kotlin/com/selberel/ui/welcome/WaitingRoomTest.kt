package com.selberel.ui.welcome

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.navigation.NavHostController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.TestSmileBuddyApplication
import com.selberel.data.api.Result
import com.selberel.destinations.WaitingRoomExplainerVideoScreenDestination
import com.selberel.destinations.WaitingRoomScreenDestination
import com.selberel.data.api.model.requests.AccountCreateRequest
import com.selberel.data.api.model.requests.FetchAssetUrlsRequest
import com.selberel.data.api.model.requests.ScanCompleteRequest
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.mtp.MTPStatus
import com.selberel.data.repository.MtpRepository
import com.selberel.idleUntil
import com.selberel.ui.shared.chatbot.SmileAdaEmbedActivity
import kotlinx.coroutines.runBlocking
import com.selberel.data.model.mtp.MTPState
import com.selberel.ui.SignedInScreens.screenshot
import com.selberel.ui.SignedInScreens.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild
import java.time.Duration

/**
 * The waiting-room dashboard the launcher opens once a lead is sent (the let-us-notify-you step stores
 * SHOW_WAITING_ROOM): the plan's progress by the smile-maker status, its cards, video, posts, reviews and blog.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WaitingRoomTest {

    private val app get() = ApplicationProvider.getApplicationContext<TestSmileBuddyApplication>()
    private val storage get() = GlobalContext.get().get<StorageManager>()
    private var started: ActivityScenario<WelcomeActivity>? = null

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun afterALead() {
        // A phone the scanner runs on, whose lead has been sent.
        ShadowBuild.setModel("Pixel 7")
        storage.setBooleanPreference(StorageManager.SHOW_WAITING_ROOM, true)
        storage.setSmileMakerEmail("jamie@example.com")
    }

    @After
    fun close() {
        started?.close()
    }

    @Test
    fun dashboardShowsThePlanProgressCardsPostsReviewsAndBlog() {
        storage.setMTPState(MTPState.PROCESSING_DATA)
        launch()
        waitFor("Your smile plan is being made")
        waitFor("Step 2 of 3: designing")
        waitFor("Smiles from our community")
        waitFor("Easy from start to finish")
        waitFor("3 reviews")
        val shown = texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("How it works", "Why choose us", "Reviews", "Smile stories",
            "Lifetime Smile Guarantee: if your teeth move, we will help put them back.")))

        // The posts' grid (it leads the page's lists) shows each of the two posts once, the next page being empty.
        val posts = compose.onAllNodes(hasScrollToIndexAction()).onFirst().onChildren()
        idleUntil(2_000, Duration.ofMillis(25), what = null, each = { compose.waitForIdle() }) { posts.fetchSemanticsNodes().size > 2 }
        assertEquals(2, posts.fetchSemanticsNodes().size)
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollTo()
        screenshot(activity().window.decorView, "waiting-room-posts")
        // The first opens with its message.
        posts.onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Week 6 and already loving my smile!")

        click("See how your new smile comes together.")
        waitUntil("the explainer video") { route() == WaitingRoomExplainerVideoScreenDestination.route }
        activity().onBackPressedDispatcher.onBackPressed()
        waitUntil("the dashboard") { route() == WaitingRoomScreenDestination.route }

        click("Aligner care")
        waitUntil("the blog alone") { texts().none { it == "Smiles from our community" } }
        // The blog carries the plan's progress above its articles.
        waitFor("Your smile plan is being made")
        assertTrue(texts().contains("Rinse your aligners in lukewarm water every time you take them out."))
    }

    @Test
    fun backOnTheDashboardEachPostAndReviewShowsOnce() {
        storage.setMTPState(MTPState.PROCESSING_DATA)
        launch()
        waitFor("Easy from start to finish")
        val posts = { compose.onAllNodes(hasScrollToIndexAction()).onFirst().onChildren().fetchSemanticsNodes().size }
        waitUntil("the posts") { posts() == 2 }
        click("See how your new smile comes together.")
        waitUntil("the explainer video") { route() == WaitingRoomExplainerVideoScreenDestination.route }
        activity().onBackPressedDispatcher.onBackPressed()
        waitFor("Easy from start to finish")
        // A first page fetched again would arrive meanwhile.
        idleUntil(2_000, Duration.ofMillis(25), what = null, each = { compose.waitForIdle() }) { posts() > 2 }
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollTo()
        screenshot(activity().window.decorView, "waiting-room-posts-after-back")
        assertEquals(2, posts())
        assertEquals(1, texts().count { it == "Easy from start to finish" })
    }

    @Test
    fun aSkippedScanOffersTheNearestShopsBuyNowAndTheWayBackToOnboarding() {
        storage.setMTPState(MTPState.INCOMPLETE)
        launch()
        waitFor("Start in person")
        assertTrue(texts().none { it.contains("Your smile plan") })

        click("Locations near you")
        val shops = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, shops.action)
        assertEquals("https://aligner-shop.example/smileshops?utm_source=LocationsFromAPP&utm_medium=LocationsFromAPP" +
            "&utm_campaign=LocationsFromAPP&hui=${storage.getAccountId()}&email=jamie%40example.com", shops.dataString)

        click("Add to cart")
        waitUntil("the buy-now page") { views(activity().window.decorView, WebView::class.java).any { shadowOf(it).lastLoadedUrl?.contains("/buy-now?") == true } }
        activity().onBackPressedDispatcher.onBackPressed()

        // Back to the onboarding: the app starts over.
        click("Go back")
        assertFalse(storage.getBooleanPreference(StorageManager.SHOW_WAITING_ROOM, true))
        val again = shadowOf(app).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, again.component!!.className)
        started!!.close()
        started = ActivityScenario.launch(again)
        waitFor("Get started")
    }

    @Test
    fun aPlanTheBackendCannotMakePausesTheDashboardAndOffersAChat() {
        // A finished scan whose report lists a file that never reached the backend: the plan is being made.
        val koin = GlobalContext.get()
        val backend = koin.get<MtpRepository>()
        val account = runBlocking { backend.postAccountCreate(AccountCreateRequest(storage.getDeviceId(), "", "")) }
        val accountId = (account as Result.Success).data.accountId!!
        runBlocking {
            backend.putFetchAssetUrls(null, FetchAssetUrlsRequest(accountId, "scan-1", listOf("upper.zip")))
            backend.postScanComplete(ScanCompleteRequest(accountId, "scan-1", storage.getDeviceId(), filenames = listOf("upper.zip")))
        }
        storage.setMTPStatus(MTPStatus(accountId, "scan-1", MTPState.PROCESSING_DATA))
        storage.setMTPState(MTPState.PROCESSING_DATA)
        storage.setMTPSessionAccountId(accountId)
        storage.setUserZipCode("62701")
        launch()
        waitFor("Your smile plan is being made")

        // The dashboard asks the backend again after a tick, and its 410 pauses the plan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        waitFor("We could not make your plan")
        // A shop near the stored ZIP code: the new-scan options, and the buy-now card instead of the video and blog.
        assertTrue(texts().toString(), texts().containsAll(listOf("We need a new scan", "Finish your order", "Buy now")))
        assertTrue(texts().none { it == "How it works" || it == "Smile stories" })
        // Its first option books a visit at a shop (the page shown up to the section under the card, so its button is on
        // screen): a touch on the button opens the booking page.
        compose.onNode(hasText("Smiles from our community")).performScrollTo()
        compose.onNode(hasClickAction() and hasText("Book a visit")).performTouchInput { click() }
        compose.waitForIdle()
        val visit = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, visit.action)
        assertEquals("https://aligner-shop.example/book-a-visit", visit.dataString)

        click("Chat with us")
        assertEquals(SmileAdaEmbedActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Buy now leads back to contact information: the app starts over at that step.
        click("Buy now")
        val again = shadowOf(app).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, again.component!!.className)
        started!!.close()
        started = ActivityScenario.launch(again)
        waitFor("Where should we send your smile plan?")
        screenshot(activity().window.decorView, "contact-after-buy-now")
    }

    private fun launch() {
        started = ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    private fun activity(): WelcomeActivity { var a: WelcomeActivity? = null; started!!.onActivity { a = it }; return a!! }

    /** The route the welcome screen's graph shows. */
    private fun route(): String? {
        val field = WelcomeFragment::class.java.getDeclaredField("navController").apply { isAccessible = true }
        return activity().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<WelcomeFragment>().firstOrNull()?.let { (field.get(it) as NavHostController?)?.currentDestination?.route }
    }


    /** Runs the main looper with the clock at about real speed until [done] holds (replies arrive on other threads). */
    private fun waitUntil(what: String, done: () -> Boolean) {
        // Each round lets Compose draw the frames the looper's time has reached.
        idleUntil(30_000, Duration.ofMillis(25), what = { "timed out waiting for $what; showing ${texts()}" },
            each = { compose.waitForIdle() }, done = done)
    }

    private fun waitFor(text: String) =
        waitUntil("\"$text\"") { compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    private fun texts() = compose.onAllNodes(hasText("", substring = true), useUnmergedTree = true).fetchSemanticsNodes()
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map(AnnotatedString::text)

    /** Clicks the clickable element holding the text. */
    private fun click(text: String) {
        compose.onAllNodes(hasClickAction() and (hasText(text) or hasAnyDescendant(hasText(text)))).onFirst()
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }
}
