package com.selberel.data

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.TestSmileBuddyApplication
import com.selberel.data.api.Result
import com.selberel.data.api.model.requests.AccountCreateRequest
import com.selberel.data.api.model.requests.FetchAssetUrlsRequest
import com.selberel.data.api.model.requests.ScanCompleteRequest
import com.selberel.data.emailToken.EmailTokenRepository
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.base.richtext.RichTextConverter
import com.selberel.data.model.contentful.base.richtext.RichTextParser
import com.selberel.data.repository.MtpRepository
import com.selberel.data.repository.UserRepository
import com.selberel.data.stackla.StacklaRepository
import com.selberel.data.yotpo.YotpoRepository
import com.selberel.idleUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/**
 * The data jobs made before sign-in (smile maker, shops, content, posts and reviews) from the app's start: the
 * repositories as the app's Koin modules wire them, against the backend and content stand-ins.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class, qualifiers = "en-rUS")
class PublicDataJobsTest {
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        koin = GlobalContext.get()
    }

    /** Account, lead, consent, then a scan: its plan's view URL is ready only once every listed file is uploaded. */
    @Test
    fun smileMakerAccountLeadConsentScanAndViewUrl() = runBlocking {
        val mtp = koin.get<MtpRepository>()
        val request = AccountCreateRequest("device-7", "swrve-7", "heap-7")
        val accountId = (mtp.postAccountCreate(request) as Result.Success).data.accountId!!
        assertEquals(accountId, (mtp.getMtpAccount(request) as Result.Success).data.accountId)
        assertTrue(mtp.postLeadsCapture(firstName = "Sam", email = "sam@example.com") is Result.Success)
        assertEquals("en-US", (mtp.postRecordConsent(accountId, "doc-1") as Result.Success).data.documentLocale)

        val upload = (mtp.putFetchAssetUrls(accountId, FetchAssetUrlsRequest(accountId, "scan-1", listOf("jaw.obj")))
            as Result.Success).data.s3Url.single().value
        assertTrue(mtp.postScanComplete(ScanCompleteRequest(accountId, "scan-1", "device-7", filenames = listOf("jaw.obj"))) is Result.Success)
        // The listed file has not reached its upload URL yet: no plan can be made (410).
        assertEquals(410, (mtp.postViewUrl(accountId, "device-7") as Result.Error).code)
        withContext(Dispatchers.IO) {
            OkHttpClient().newCall(Request.Builder().url(upload).put(byteArrayOf(1, 2).toRequestBody()).build()).execute().close()
        }
        val view = (mtp.postViewUrl(accountId, "device-7") as Result.Success).data
        assertEquals("$accountId-scan-1", view.viewUrl)
        assertEquals(10, view.productTreatmentDurations.nightTime)
    }

    @Test
    fun nearestShopAndCheckoutLink() = runBlocking {
        val users = koin.get<UserRepository>()
        val place = (users.getUserLocation(null, "62701") as Result.Success).data.suggestedUserLocations!!.single()
        assertEquals("Springfield", place.locality)
        val shops = (users.getShopsNearLocation(place.latitude, place.longitude, place.country, 50) as Result.Success).data
        // Chicago is 180 miles away, Sydney in another country.
        assertEquals(listOf("Smile Shop Springfield"), shops.map { it.storeName })

        koin.get<StorageManager>().setSmileMakerEmail("sam@example.com")
        val cart = koin.get<EmailTokenRepository>().getAddToCartUrl()
        assertTrue(cart.emailToken!!.isNotEmpty())
        assertTrue(cart.url, cart.url.startsWith("https://checkout.store.example/buy-now?") && cart.url.contains("discount=GET150"))
    }

    /**
     * Vault syncs the content stand-in's entries; lookups read them in the chosen locale, fall back to the app's mock
     * content for an entry the store lacks, and a rich-text field renders through the app's converter.
     */
    @Test
    fun syncedContentReachesTheLookupsAndTheRichTextRenderer() {
        val content = koin.get<ContentfulRepository>()
        content.contentfulSync(false)
        idleUntil(20_000, pauseMs = 20, what = null) { content.getContentfulLoaded().value != null }
        assertEquals(true, content.getContentfulLoaded().value)
        assertEquals(listOf("Home", "Progress", "Support", "Profile"), content.fetchBottomBarFromContentful()?.tabItems?.map { it.tabTitle })
        // Not in the content file: the smile check-in's loading text is the app's mock one.
        assertEquals("LOADING_SMILE_CHECK_IN", content.fetchMicroCopy("3HDVgRsDThesqQUnl2tJtI"))

        val title = content.fetchScreenSignInById("3r7hFQmk0u5oXAQN9ixhAf")!!.title!!.richText!!
        val rendered = koin.get<RichTextConverter>()
            .bindRichTextDocumentToView(RichTextParser(title).parse()!!, ApplicationProvider.getApplicationContext())
        assertEquals("Welcome back", (rendered.getChildAt(0) as TextView).text.toString())

        content.updateLocale("en-GB")
        assertEquals("My profile", content.fetchBottomBarFromContentful()?.tabItems?.last()?.tabTitle)
    }

    @Test
    fun waitingRoomPostsAndProductReviews() = runBlocking {
        // The US waiting room's filter.
        assertEquals("st-1", koin.get<StacklaRepository>().getPosts(1).first().id)
        val reviews = koin.get<YotpoRepository>().getProductReviews("yotpo_site_reviews", 1, "score", "asc")
        assertEquals(listOf(3, 4, 5), reviews.reviews!!.map { it.score })
        assertEquals("Support team", reviews.reviews!!.last().comment!!.display_name)
        assertEquals(3, reviews.bottomline!!.totalReviews)
    }
}
