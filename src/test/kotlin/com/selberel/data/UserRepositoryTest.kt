package com.selberel.data

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.data.api.Result
import com.selberel.data.api.ServiceCalledEnum
import com.selberel.data.api.model.responses.FeatureFlagsResponse
import com.selberel.data.repository.TreatmentRepository
import com.selberel.data.repository.UserRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class UserRepositoryTest {
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        koin = startDataKoin(ApplicationProvider.getApplicationContext<Application>()).koin
    }

    @After
    fun tearDown() = stopKoin()

    private fun profile(country: String = "GB", flags: String = "") = """
        {"firstName":"Alex","lastName":"Smith","dateOfBirth":"1990-04-12","emailAddress":"alex@example.com",
         "phoneNumber":"555","contactKey":"CK-1","uuid":"u-1",
         "shippingAddress":{"fullName":"Alex Smith","street1":"1 Main St","street2":"","locality":"Leeds",
           "sublocality":"Centre","region":{"code":"WY","name":"West Yorkshire"},"postalCode":"LS1","country":"GB",
           "timeZone":"Europe/London","residential":true},
         "paymentMethod":{"methodType":"Card","secureIdentifier":"**** 4242"},
         "isError":false,"financeType":"SmilePay","country":{"code":"$country"},$flags
         "statusCode":200,"updateVersion":2}
    """.trimIndent()

    @Test
    fun profileAndInitialConfigAreStoredInOneUserRow() = runBlocking {
        val repository = koin.get<UserRepository>()
        TestBackend.reply(profile())
        repository.getUserProfile()
        assertEquals("/api/profile/", TestBackend.taken().path)
        TestBackend.reply(profile(flags = "\"payments\":true,\"shipping\":true,\"progressPhotos\":true,\"smileAccesories\":true,"))
        repository.getInitialConfigUserProfile()
        assertEquals("/api/initial-config/", TestBackend.taken().path)

        val user = repository.userProfileRepositoryData.first()!!
        assertEquals("alex@example.com", user.emailAddress)
        assertEquals("Centre", user.shippingAddressSubLocality)
        assertEquals("West Yorkshire", user.shippingAddressRegionName)
        assertEquals("**** 4242", user.paymentMethodSecureIdentifier)
        // The locale comes from the profile's country; the initial config adds the feature flags.
        assertEquals("en-GB", user.locale)
        assertTrue(user.payments && user.shipping && user.progressPhotos && user.smileAccesories)
    }

    @Test
    fun configCallsParseTheirReplies() = runBlocking {
        val repository = koin.get<UserRepository>()
        TestBackend.reply("""{"isError":false,"updateVersion":0}""")
        repository.getUpdateVersion()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, repository.updateVersionLiveData.value!!.updateVersion)
        assertEquals("/api/update-version/", TestBackend.taken().path)

        TestBackend.reply("""{"IsUserByNowCustomer":true}""")
        assertTrue((repository.getBuyNowStatus() as Result.Success).data.isUserBuyNowCustomer)
        assertEquals("/api/buy-now-status", TestBackend.taken().path)

        TestBackend.reply("""{"featureFlagsSettings":{"smpEnabled":["US","AU"],"ikDashboard":["US"]}}""")
        val flags = (repository.getFeatureFlags() as Result.Success).data.featureFlagsSettings
        assertEquals(listOf(FeatureFlagsResponse.COUNTRY.US, FeatureFlagsResponse.COUNTRY.AU), flags.smpEnabled)
        assertEquals("/api/feature-flags", TestBackend.taken().path)

        TestBackend.reply("""{"dental_history":"completed","photos":"on_review","impressions":"pending"}""")
        val steps = (koin.get<TreatmentRepository>().getStepsCardsInfo() as Result.Success).data
        assertEquals("completed", steps.dentalHistory)
        assertEquals("/api/steps-cards", TestBackend.taken().path)
    }

    @Test
    fun aFailingCallIsRetriedThenPostedAsAnError() = runBlocking {
        val repository = koin.get<UserRepository>()
        repeat(3) { TestBackend.reply("{}", code = 500) }
        repository.getUserProfile()
        shadowOf(Looper.getMainLooper()).idle()
        val status = repository.networkStatusLiveData.value
        assertTrue(status is Result.Error)
        assertEquals(500, (status as Result.Error).code)
        assertEquals(ServiceCalledEnum.GET_USER_PROFILE, status.serviceCalledEnum)
        // Three attempts reached the server before the error was posted.
        repeat(3) { assertEquals("/api/profile/", TestBackend.taken().path) }
    }
}
