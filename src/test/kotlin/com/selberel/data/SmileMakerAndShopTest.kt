package com.selberel.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.commons.managers.analytics.SwrveManager
import com.selberel.data.api.Result
import com.selberel.data.api.model.requests.AccountCreateRequest
import com.selberel.data.api.model.requests.ScanCompleteRequest
import com.selberel.data.emailToken.EmailTokenRepository
import com.selberel.data.managers.StorageManager
import com.selberel.data.repository.MtpRepository
import com.selberel.data.repository.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, qualifiers = "en-rUS")
class SmileMakerAndShopTest {
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        koin = startDataKoin(ApplicationProvider.getApplicationContext()).koin
    }

    @After
    fun tearDown() = stopKoin()

    private val ok = "\"isError\":false,\"statusCode\":200,\"updateVersion\":0"

    @Test
    fun smileMakerAccountLeadsConsentScanAndViewUrl() = runBlocking {
        val mtp = koin.get<MtpRepository>()

        TestBackend.reply("""{"accountId":"ACC-9",$ok}""")
        val account = mtp.getMtpAccount(AccountCreateRequest("device-1", "swrve-1", "heap-1"))
        assertEquals("ACC-9", (account as Result.Success).data.accountId)
        assertEquals("/api/mtp/account?deviceId=device-1&swrveId=swrve-1", TestBackend.taken().path)

        TestBackend.reply("{}")
        assertTrue(mtp.postLeadsCapture(firstName = "Sam", email = "sam@example.com", heapId = "heap-1") is Result.Success)
        val lead = TestBackend.taken()
        assertEquals("/api/leads/capture", lead.path)
        val leadBody = lead.body.readUtf8()
        val swrveId = koin.get<SwrveManager>().swrveUserId
        assertTrue(leadBody, leadBody.contains("\"swrveId\":\"$swrveId\"") && leadBody.contains("\"country\":\"US\"") &&
            leadBody.contains("\"locale\":\"en-US\"") && leadBody.contains("\"email\":\"sam@example.com\""))

        TestBackend.reply("""{"id":"c-1","applicationName":"B2C","caseNumber":"","userId":"ACC-9","documentId":"doc-1",
            "documentVersion":1,"userAction":"Agreed","documentLocale":"en-US","dictionaryFields":""}""")
        assertTrue(mtp.postRecordConsent("ACC-9", "doc-1") is Result.Success)
        val consent = TestBackend.taken().body.readUtf8()
        assertTrue(consent, consent.contains("\"userId\":\"ACC-9\"") && consent.contains("\"documentId\":\"doc-1\"") &&
            consent.contains("\"documentLocale\":\"en-US\"") && consent.contains("\"userAction\":\"Agreed\""))

        TestBackend.reply("""{"statusCode":200,"updateVersion":0}""")
        assertTrue(mtp.postScanComplete(ScanCompleteRequest("ACC-9", "scan-1", "device-1", filenames = listOf("a.obj"))) is Result.Success)
        assertEquals("/api/mtp/scan-complete", TestBackend.taken().path)

        TestBackend.reply("""{"viewUrl":"case-77",$ok,"productTreatmentDurations":{"Standard":6,"NCA":10}}""")
        val view = (mtp.postViewUrl("ACC-9", "device-1") as Result.Success).data
        assertEquals("case-77", view.viewUrl)
        assertEquals(10, view.productTreatmentDurations.nightTime)
        assertTrue(TestBackend.taken().body.readUtf8().contains("\"accountId\":\"ACC-9\""))

        // A gone account is an error with its HTTP code.
        TestBackend.reply("{}", code = 410)
        assertEquals(410, (mtp.postViewUrl("ACC-9", "device-1") as Result.Error).code)
    }

    @Test
    fun nearestShopAndCheckoutLink() = runBlocking {
        val users = koin.get<UserRepository>()
        TestBackend.reply("""{"suggestedUserLocations":[{"latitude":"40.7","longitude":"-74.0","locality":"New York",
            "administrativeAreaLevel1":"NY","administrativeAreaLevel2":"","country":"US","postalCode":"10001",
            "northeastViewport":{"latitude":"40.8","longitude":"-73.9"},"southwestViewport":{"latitude":"40.6","longitude":"-74.1"}}],
            "statusCode":"OK"}""")
        val location = (users.getUserLocation("heap-1", "10001") as Result.Success).data
        assertEquals("/location/v2/search?userQuery=heap-1&postalCode=10001", TestBackend.taken().path)
        val place = location.suggestedUserLocations!!.single()

        TestBackend.reply("""[{"id":5,"storeGuid":"g","storeName":"Midtown","storeNumber":"12","storeType":"Shop","storeTypeId":1,
            "storeKind":"Smile Shop","storeKindId":1,"storeBookingUri":"https://book.example/12","dateUpdated":"","dateRemoved":"",
            "dateClose":"","dateOpen":"","countryCode":"US","phone":"555","address":{"street1":"5 5th Ave","street2":"",
            "region":"NY","postalCode":"10001","locality":"New York","sublocality":""},"isDisplayed":true,"latitude":40.7,
            "longitude":-74.0,"radiusMiles":50,"distanceKilometers":1.2,"distanceMiles":0.7,"isBooking":true,"serviceOfferings":[1]}]""")
        val shops = (users.getShopsNearLocation(place.latitude, place.longitude, place.country, 50) as Result.Success).data
        assertEquals("Midtown", shops.single().storeName)
        val search = TestBackend.taken()
        assertEquals("/location/v2/stores/search-radius", search.path)
        assertTrue(search.body.readUtf8().contains("\"radius\":50"))

        koin.get<StorageManager>().setSmileMakerEmail("sam@example.com")
        TestBackend.reply("""{"token":"tok-123"}""")
        val cart = koin.get<EmailTokenRepository>().getAddToCartUrl()
        assertEquals("/commerce/token", TestBackend.taken().path)
        assertEquals("tok-123", cart.emailToken)
        assertTrue(cart.url, cart.url.startsWith("https://checkout.store.example/buy-now?") && cart.url.contains("discount=GET150"))
    }
}
