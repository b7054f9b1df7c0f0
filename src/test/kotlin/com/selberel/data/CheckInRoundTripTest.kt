package com.selberel.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.commons.managers.AuthenticationManager
import com.selberel.commons.utils.AuthResult
import com.selberel.commons.utils.DefaultDispatcherProvider
import com.selberel.data.api.RemoteDataSource
import com.selberel.data.api.model.requests.PostAlignerCheckInRequest
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.DashboardStatus
import com.selberel.data.model.local.SmileDatabase
import com.selberel.data.model.local.TreatmentDaoHelper
import com.selberel.data.repository.TreatmentRepository
import com.selberel.data.shared.RetrofitFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.servers.StubServers
import java.time.LocalDate
import java.time.ZoneOffset

// The check-in job against the backend stand-in: the repository is built as the app's definitions
// build it, signed in through the sign-in stand-in.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CheckInRoundTripTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val hostProperties = listOf("smile.api.base.url", "smile.location.url")
    private val previousHosts = hostProperties.associateWith { System.getProperty(it) }

    @After
    fun tearDown() {
        AuthenticationManager.oktaLogout()
        // Other tests in this JVM may have pointed the hosts elsewhere.
        previousHosts.forEach { (name, value) -> if (value != null) System.setProperty(name, value) }
    }

    @Test
    fun aPostedCheckInShowsInTheNextCaseReply() = runBlocking {
        StubServers.start()
        AuthenticationManager.initWebClientInstance(app)
        assertEquals(AuthResult.Success(true), AuthenticationManager.oktaSignIn(EMAIL, PASSWORD))
        val factory = RetrofitFactory(app)
        val storageManager = StorageManager(app)
        val database = SmileDatabase.getInstance(app)
        val repository = TreatmentRepository(
            RemoteDataSource(
                factory.getApiService(System.getProperty("smile.api.base.url")!!),
                factory.getLocationService(System.getProperty("smile.location.url")!!)
            ),
            TreatmentDaoHelper(database.treatmentDao(), storageManager),
            storageManager, DefaultDispatcherProvider(), database, QuietAnalytics()
        )

        // The account's aligners have shipped and wait for the first check-in.
        repository.getTreatmentCase()
        val before = repository.getAlignersList()!!
        assertEquals(DashboardStatus.CHECKIN, DashboardStatus.fromCase(before.cases.caseStatusAppStatus))
        assertEquals(0, before.cases.prescriptionCurrentAlignerNumber)
        assertEquals(14, before.aligners.size)

        val today = LocalDate.now(ZoneOffset.UTC)
        repository.postAlignerCheckIn(PostAlignerCheckInRequest(EMAIL, 3, today.dayOfMonth, today.monthValue, today.year))
        repository.getTreatmentCase()

        val after = repository.getAlignersList()!!
        assertEquals(DashboardStatus.TREATMENT, DashboardStatus.fromCase(after.cases.caseStatusAppStatus))
        assertEquals(3, after.cases.prescriptionCurrentAlignerNumber)
        assertEquals(14, after.aligners.size)
        assertEquals("${today}T00:00:00Z", after.aligners.single { it.order == 3 }.startDate)
        assertEquals("${today.minusDays(20)}T00:00:00Z", after.aligners.single { it.order == 1 }.startDate)
    }

    private companion object {
        const val EMAIL = "sam.taylor@example.com.au"
        const val PASSWORD = "Smile2026!"
    }
}
