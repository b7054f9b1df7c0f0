package com.selberel.data

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.TestSmileBuddyApplication
import com.selberel.commons.managers.AuthenticationManager
import com.selberel.data.api.NetworkStatus
import com.selberel.data.api.NetworkStatusDataClass
import com.selberel.data.api.RemoteDataSource
import com.selberel.data.api.Result
import com.selberel.data.api.ServiceCalledEnum
import com.selberel.data.api.model.requests.PostAlignerCheckInRequest
import com.selberel.data.api.model.responses.FeatureFlagsResponse
import com.selberel.data.api.model.responses.PhotoResponse
import com.selberel.data.mock.MockManager
import com.selberel.data.mock.models.ApiEndpoint
import com.selberel.data.mock.models.MockApiEndpoints
import com.selberel.data.mock.models.SavedEndpointResponse
import com.selberel.data.model.DashboardStatus
import com.selberel.data.model.local.SmileDatabase
import com.selberel.data.repository.PaymentRepository
import com.selberel.data.repository.PhotoRepository
import com.selberel.data.repository.QuestionnaireSmileCheckInRepository
import com.selberel.data.repository.TreatmentRepository
import com.selberel.data.repository.UserRepository
import com.selberel.ui.shared.viewmodels.mapResultToNetworkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The signed-in data jobs from the app's start: the repositories as the app's Koin modules wire them, against the
 * backend stand-in, signed in as the stand-in account alex.morgan@example.com.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
class SignedInDataJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        TestSmileBuddyApplication.signIn()
        koin = GlobalContext.get()
        // Room keeps one database per JVM; each test starts from empty tables (Room wants this off the main thread).
        runBlocking(Dispatchers.IO) { koin.get<SmileDatabase>().clearAllTables() }
    }

    @Test
    fun profileAndInitialConfigAreCachedInOneUserRow() = runBlocking {
        val users = koin.get<UserRepository>()
        users.getUserProfile()
        users.getInitialConfigUserProfile()
        val user = users.userProfileRepositoryData.first()!!
        assertEquals(TestSmileBuddyApplication.EMAIL, user.emailAddress)
        assertEquals("Illinois", user.shippingAddressRegionName)
        assertEquals("4242", user.paymentMethodSecureIdentifier)
        assertEquals("en-US", user.locale)
        assertTrue(user.payments && user.progressPhotos && !user.smileAccesories)
    }

    /** Issue 5's proof: the check-in the app posts changes the schedule of the next case/ reply, which Room caches. */
    @Test
    fun aPostedCheckInShowsInTheNextCaseReply() = runBlocking {
        val treatment = koin.get<TreatmentRepository>()
        treatment.getTreatmentCase()
        val before = treatment.caseAlignersRepositoryData.first()
        assertEquals(DashboardStatus.TREATMENT, DashboardStatus.fromCase(before.cases.caseStatusAppStatus))
        assertEquals(20, before.aligners.size)
        val next = before.cases.prescriptionCurrentAlignerNumber!! + 1

        val today = LocalDate.now(ZoneOffset.UTC)
        treatment.postAlignerCheckIn(PostAlignerCheckInRequest(TestSmileBuddyApplication.EMAIL, next, today.dayOfMonth,
            today.monthValue, today.year))
        treatment.getTreatmentCase()

        val after = treatment.getAlignersList()!!
        assertEquals(next, after.cases.prescriptionCurrentAlignerNumber)
        assertEquals("${today}T00:00:00Z", after.aligners.single { it.order == next }.startDate)
        assertEquals("${today.plusDays(7)}T00:00:00Z", after.aligners.single { it.order == next + 1 }.startDate)
    }

    @Test
    fun paymentPlanAndHistory() = runBlocking {
        val payments = koin.get<PaymentRepository>()
        payments.getPayment()
        payments.getPaymentHistory()
        val payment = payments.paymentRepositoryData.first()!!
        assertEquals("PAY-7781", payment.hfd_id)
        // The down payment and two monthly charges of the history are what is paid.
        assertEquals("428.00", payment.amountPaid)
        assertEquals(2, payment.currentInstallment)
        assertEquals(listOf("2026-09-20", "2026-10-20", "2026-11-20"),
            payments.paymentHistoryRepositoryData.first()!!.map { it.dateCharge.take(10) }.sorted())
    }

    /** Issue 5's proof: an uploaded photo shows first in the next page the app's pager loads. */
    @Test
    fun anUploadedProgressPhotoShowsInTheNextPage() = runBlocking {
        val photos = koin.get<PhotoRepository>()
        val before = firstPage(photos.getProgressPhotosPagination().first())
        assertTrue(before.isNotEmpty())

        val file = File(app.cacheDir, "progress.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        photos.postProgressPhoto("2026-12-24T08:00:00Z", file.path)
        val after = firstPage(photos.getProgressPhotosPagination().first())
        assertEquals(before.size + 1, after.size)
        assertEquals("2026-12-24T08:00:00Z", after.first().date)
        assertEquals(before.map { it.photoReceiptHash }, after.drop(1).map { it.photoReceiptHash })
    }

    /** The items of the pager's first load, read as the photo list's adapter reads them. */
    private suspend fun firstPage(data: PagingData<PhotoResponse>): List<PhotoResponse> {
        val presenter = object : PagingDataPresenter<PhotoResponse>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<PhotoResponse>) = Unit
        }
        val job = CoroutineScope(Dispatchers.IO).launch { presenter.collectFrom(data) }
        withTimeout(10_000) { while (presenter.size == 0) delay(20) }
        job.cancel()
        return presenter.snapshot().items
    }

    @Test
    fun smileCheckInQuestionnaireLoadsAndAnswersUpload() = runBlocking {
        val questionnaire = koin.get<QuestionnaireSmileCheckInRepository>()
        questionnaire.getQuestionnaireSmileCheckIn()
        shadowOf(Looper.getMainLooper()).idle()
        val loaded = questionnaire.getQuestionnaireLiveData().value!!
        assertEquals("wearing_time", loaded.questions.first().key)
        assertEquals("Standard", loaded.alignerType)

        questionnaire.uploadAnswers()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ServiceCalledEnum.POST_UPLOAD_ANSWERS, (questionnaire.networkStatusLiveData.value as Result.Success).serviceCalledEnum)
    }

    @Test
    fun flagsVersionBuyNowTokenizedUrlsAndStepsCards() = runBlocking {
        val users = koin.get<UserRepository>()
        val flags = (users.getFeatureFlags() as Result.Success).data.featureFlagsSettings
        assertEquals(listOf(FeatureFlagsResponse.COUNTRY.AU, FeatureFlagsResponse.COUNTRY.US), flags.smpEnabled)
        users.getUpdateVersion()
        shadowOf(Looper.getMainLooper()).idle()
        // The app's version header is the stand-in's latest version: no update.
        assertEquals(2, users.updateVersionLiveData.value!!.updateVersion)
        assertFalse((users.getBuyNowStatus() as Result.Success).data.isUserBuyNowCustomer)
        assertEquals(listOf("HISTORY_FORM", "PHOTO_ASSESSMENT_FORM"),
            (users.getTokenizedUrls() as Result.Success).data.links!!.map { it.type })
        assertEquals("completed", (koin.get<TreatmentRepository>().getStepsCardsInfo() as Result.Success).data.dentalHistory)
    }

    /** With a mock response chosen in MockManager, the case comes from the asset, not from the stand-in. */
    @Test
    fun withAMockResponseChosenTheCaseComesFromTheAsset() = runBlocking {
        withContext(Dispatchers.IO) {
            koin.get<MockManager>().apiEndpoints = MockApiEndpoints(enable = true,
                savedResponses = mutableListOf(SavedEndpointResponse(ApiEndpoint.CASE.endpoint, "case_lead_not_purchased.json")))
        }
        val treatment = koin.get<TreatmentRepository>()
        treatment.getTreatmentCase()
        assertEquals(DashboardStatus.PREPURCHASE.apiName, treatment.treatmentCaseRepositoryData.first().caseStatusAppStatus)
    }

    /**
     * A wrong bearer token gets 401 from the stand-in; the repository then refreshes the session and the call goes
     * through. Signed out, the refresh fails too and the repository posts the 401, which maps to an authentication error.
     */
    @Test
    fun aWrongTokenGets401AndAFailedRefreshIsPostedAsTheError() = runBlocking {
        app.getSharedPreferences("AUTH_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putString("ACCESS_TOKEN", "stub.d3Jvbmc.0").commit()
        AuthenticationManager.initWebClientInstance(app)
        assertEquals(401, koin.get<RemoteDataSource>().getUserProfile().code())

        val users = koin.get<UserRepository>()
        users.getUserProfile()
        withTimeout(10_000) { while (users.userProfileRepositoryData.first() == null) delay(20) }

        AuthenticationManager.oktaLogout()
        users.getUserProfile()
        shadowOf(Looper.getMainLooper()).idle()
        // What the screens' view models see of it.
        assertEquals(NetworkStatusDataClass(NetworkStatus.ERROR_AUTHENTICATION, ServiceCalledEnum.GET_USER_PROFILE, 401),
            users.networkStatusLiveData.value!!.mapResultToNetworkStatus())
    }
}
