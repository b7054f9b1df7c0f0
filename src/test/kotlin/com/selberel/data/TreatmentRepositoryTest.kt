package com.selberel.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.data.api.model.requests.PostAlignerCheckInRequest
import com.selberel.data.managers.StorageManager
import com.selberel.data.mock.MockManager
import com.selberel.data.mock.models.ApiEndpoint
import com.selberel.data.mock.models.MockApiEndpoints
import com.selberel.data.mock.models.SavedEndpointResponse
import com.selberel.data.model.DashboardStatus
import com.selberel.data.repository.TreatmentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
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
@Config(application = Application::class)
class TreatmentRepositoryTest {
    private lateinit var app: Application
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        koin = startDataKoin(app).koin
    }

    @After
    fun tearDown() = stopKoin()

    private fun asset(name: String) = app.assets.open(name).bufferedReader().use { it.readText() }

    @Test
    fun caseAndAlignerScheduleAreStoredAndACheckInIsPosted() = runBlocking {
        val repository = koin.get<TreatmentRepository>()
        TestBackend.reply(asset("case_treatment.json"))
        repository.getTreatmentCase()
        assertEquals("/api/case/", TestBackend.taken().path)

        val stored = repository.caseAlignersRepositoryData.first()
        assertEquals(DashboardStatus.TREATMENT, DashboardStatus.fromCase(stored.cases.caseStatusAppStatus))
        assertEquals(1001, stored.cases.patientCaseId)
        assertEquals("Delivered", stored.cases.shipmentTrackingBarItemsShipmentStatus)
        assertEquals((1..6).toList(), stored.aligners.map { it.order }.sorted())

        TestBackend.reply("""{"step":"3","startDate":"2026-11-01","register":"ok","isError":false,"statusCode":200,"updateVersion":0}""")
        repository.postAlignerCheckIn(PostAlignerCheckInRequest("u-1", 3, 1, 11, 2026))
        val checkIn = TestBackend.taken()
        assertEquals("POST /api/check-in/", "${checkIn.method} ${checkIn.path}")
        val sent = checkIn.body.readUtf8()
        assertTrue(sent, sent.contains("\"start_step\":3"))
        assertTrue(StorageManager.CHECKIN_IN_THIS_SESSION)
    }

    @Test
    fun aCaseStatusListedAsPostBuyNowOverridesTheBackendAppStatus() = runBlocking {
        val repository = koin.get<TreatmentRepository>()
        TestBackend.reply(asset("case_treatment.json").replace("\"status\": \"INTREATMENT\"", "\"status\": \"SETUPWIP\"")
            .replace("\"reason\": \"N/A\"", "\"reason\": \"CASECAT\""))
        repository.getTreatmentCase()
        assertEquals(DashboardStatus.POST_BUY_NOW.apiName, repository.treatmentCaseRepositoryData.first().caseStatusAppStatus)
    }

    @Test
    fun withAMockResponseChosenTheCaseComesFromTheAsset() = runBlocking {
        val requestsBefore = TestBackend.server.requestCount
        withContext(Dispatchers.IO) {
            koin.get<MockManager>().apiEndpoints = MockApiEndpoints(
                enable = true,
                savedResponses = mutableListOf(SavedEndpointResponse(ApiEndpoint.CASE.endpoint, "case_lead_not_purchased.json"))
            )
        }
        val repository = koin.get<TreatmentRepository>()
        repository.getTreatmentCase()
        assertEquals(DashboardStatus.PREPURCHASE.apiName, repository.treatmentCaseRepositoryData.first().caseStatusAppStatus)
        assertEquals(requestsBefore, TestBackend.server.requestCount)
    }
}
