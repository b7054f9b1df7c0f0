package com.selberel.ui.support

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.github.barteksc.pdfviewer.PDFView
import com.selberel.R
import com.selberel.TestSmileBuddyApplication
import com.selberel.commons.managers.AuthenticationManager
import com.selberel.data.managers.StorageManager
import com.selberel.ui.MainActivity
import com.selberel.ui.SignedInScreens.current
import com.selberel.ui.SignedInScreens.idleUntil
import com.selberel.ui.SignedInScreens.screenshot
import com.selberel.ui.SignedInScreens.showing
import com.selberel.ui.SignedInScreens.start
import com.selberel.ui.SignedInScreens.tab
import com.selberel.ui.SignedInScreens.tapText
import com.selberel.ui.SignedInScreens.texts
import com.selberel.ui.SignedInScreens.touch
import com.selberel.ui.SignedInScreens.views
import com.selberel.ui.support.alignerguide.AlignerGuideFragment
import com.selberel.ui.support.faq.FaqFragment
import com.selberel.ui.welcome.WelcomeActivity
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetwork

/** The Support tab's jobs from the app's start: the aligner guide PDF, the FAQ filter and the smile chart portals. */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
class SupportJobsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun openSupport(): MainActivity = start().also {
        tab(it, R.id.support_fragment)
        showing<SupportFragment>(it, "Aligner guide", "Frequently asked questions")
    }

    /**
     * The PDF comes from the content stand-in and PDFView is given it; PDFView's pdfium is an Android-only native
     * library, so no page renders on the JVM. The hub's tile is tapped where its label shows (target/screenshots/support.png).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun alignerGuideDownloadsThePdfAndSharesIt() {
        val activity = openSupport()
        screenshot(activity.window.decorView, "support")
        touch(activity.findViewById(R.id.tv_aligner_guide))
        val view = showing<AlignerGuideFragment>(activity).requireView()
        // As a phone does, the system reports the default network to the callbacks registered: the screen starts loading.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)) }
        idleUntil { "Aligner guide" in texts(view) }

        val pdf = listOfNotNull(app.getExternalFilesDir(null), app.filesDir).map { File(it, "aligner-guide.pdf") }.single { it.exists() }
        assertArrayEquals(javaClass.getResourceAsStream("/stubs/assets/aligner-guide.pdf")!!.readBytes(), pdf.readBytes())
        // the document is shown, not the loader or the offline screen
        assertEquals(View.VISIBLE, view.findViewById<PDFView>(R.id.pdfView).visibility)
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.loader).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.offline_screen).visibility)

        view.findViewById<View>(R.id.btn_share).performClick()
        val share = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_SEND }
        @Suppress("DEPRECATION")
        val stream = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.selberel.provider", stream.authority)
        assertEquals("aligner-guide.pdf", stream.lastPathSegment)
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun faqFilterShowsOnlyTheChosenCategory() {
        val activity = openSupport()
        activity.findViewById<View>(R.id.faq_container).performClick()
        val faq = showing<FaqFragment>(activity, "Filter by Category", "How long should I wear my aligners each day?", "How do I clean my aligners?")
        tapText(faq.view, "Filter by Category")
        // the sheet's row, not the list's heading of the same name
        tapText(faq.view, "Caring for your aligners") { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Caring for your aligners" } &&
                generateSequence(n.parent) { it.parent }.any { SemanticsActions.OnClick in it.config }
        }
        idleUntil { texts(faq.requireView()).let { "How do I clean my aligners?" in it && "How long should I wear my aligners each day?" !in it } }
    }

    /** In the US the feature flags, loaded by the launcher's splash screen, put both smile chart portals in the bottom bar. */
    @Test
    fun smileChartTabsOpenTheSupportAndAccountPortals() {
        TestSmileBuddyApplication.signIn()
        // as the sign-in screen does: the portals' single sign-on takes this session token
        val token = AuthenticationManager.getSessionToken(TestSmileBuddyApplication.EMAIL, TestSmileBuddyApplication.PASSWORD)!!
        GlobalContext.get().get<StorageManager>().setSmileChartToken(token)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, launch).setup().get()
        var next: Intent? = null
        idleUntil(30_000) { next = shadowOf(welcome).nextStartedActivity; next != null }
        val activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()

        fun portal(tabId: Int, page: String, outside: String) {
            tab(activity, tabId)
            var web: WebView? = null
            idleUntil { web = current(activity)?.view?.let { views(it, WebView::class.java).firstOrNull() }; web != null }
            val url = shadowOf(web!!).lastLoadedUrl
            assertTrue(url, url.contains("RelayState=$page&sessionToken=$token&"))
            // a link of the page's list leaves the portal for the browser
            shadowOf(web!!).webViewClient.shouldInterceptRequest(web, subFrame(outside))
            idleUntil { true }
            assertEquals(outside, generateSequence { shadowOf(app).nextStartedActivity }.last { it.action == Intent.ACTION_VIEW }.dataString)
        }
        portal(R.id.support_smilechart_fragment, "https://support.company.example/SmileChart/s/support", "https://company.example/faq/retainers")
        portal(R.id.account_fragment, "https://portal.shop.example/Chart/s/my-account", "https://shop.example/privacy")
    }

    private fun subFrame(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
