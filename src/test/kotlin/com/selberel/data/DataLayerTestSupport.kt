package com.selberel.data

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import com.contentful.vault.Vault
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.managers.analytics.DatadogManager
import com.selberel.commons.managers.analytics.Platform
import com.selberel.commons.managers.analytics.SwrveManager
import com.selberel.data.api.LocationService
import com.selberel.data.api.RemoteDataSource
import com.selberel.data.emailToken.EmailTokenRepository
import com.selberel.data.emailToken.EmailTokenService
import com.selberel.data.managers.StorageManager
import com.selberel.data.mock.MockManager
import com.selberel.data.model.contentful.ContentfulRepoDefault
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.SelbeRelSpace
import com.selberel.data.model.local.PaymentDao
import com.selberel.data.model.local.PaymentHistoryDao
import com.selberel.data.model.local.SmileDatabase
import com.selberel.data.model.local.TreatmentDao
import com.selberel.data.repository.BaseRepository
import com.selberel.data.shared.RetrofitFactory
import com.selberel.data.stackla.StacklaRepository
import com.selberel.di.*
import com.selberel.helpers.mock.ContentfulRepoMock
import com.selberel.managers.DefaultSwrveManager
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.KoinApplication
import org.koin.dsl.module
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * One HTTP stand-in per test JVM for every outside host the data layer calls (the app reads the
 * hosts from system properties once, when BuildConfig loads). Tests queue replies and read back
 * what the app sent.
 */
object TestBackend {
    private val replies = LinkedBlockingQueue<MockResponse>()

    val server: MockWebServer by lazy {
        MockWebServer().apply {
            // Replies are handed out in order; a request with none queued gets a 599 at once.
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    replies.poll(2, TimeUnit.SECONDS) ?: MockResponse().setResponseCode(599)
            }
            start()
            System.setProperty("smile.api.base.url", url("/api/").toString())
            System.setProperty("smile.commerce.url", url("/commerce/").toString())
            System.setProperty("smile.location.url", url("/location/").toString())
            System.setProperty("smile.stackla.url", url("/stackla/").toString())
            System.setProperty("smile.yotpo.url", url("/yotpo/").toString())
            System.setProperty("smile.contentful.url", url("/contentful/").toString())
        }
    }

    fun reply(json: String, code: Int = 200) {
        replies.add(MockResponse().setResponseCode(code).setBody(json))
    }

    fun taken(): RecordedRequest = server.takeRequest(5, TimeUnit.SECONDS) ?: error("no request reached the server")

    /** Drops requests and replies a previous test left behind. */
    fun reset() {
        replies.clear()
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) Unit
    }
}

/** Analytics sink for the tests: the data layer logs through it, nothing is sent. */
class QuietAnalytics : AnalyticsManager {
    override fun setIdentity(accountId: String) = Unit
    override fun logEvent(message: String, attributes: Map<String, Any>, logType: DatadogManager.LogType, platforms: List<Platform>) = Unit
    override fun logError(message: String, throwable: Throwable?, attributes: Map<String, Any>, platforms: List<Platform>) = Unit
    override fun trackSwrveEvent(event: String, platforms: List<Platform>) = Unit
    override fun sendSwrveEvent(event: String, eventData: Map<String, String>) = Unit
    override fun addSessionAttribute(key: String, name: String, platforms: List<Platform>) = Unit
    override fun trackTealiumEvent(name: String, data: Map<String, Any>) = Unit
    override fun trackTealiumView(name: String, data: Map<String, Any>) = Unit
    override fun trackHeapEvent(event: String, properties: Map<String, String>) = Unit
    override fun logBranchEvent(event: BRANCH_STANDARD_EVENT, data: Map<String, Any>) = Unit
    override fun logViewStart(activity: Activity) = Unit
    override fun logViewStart(fragment: Fragment) = Unit
    override fun logViewStop(activity: Activity) = Unit
    override fun logViewStop(fragment: Fragment) = Unit
    override fun trackFaqFilterEvent(filter: String, platforms: List<Platform>) = Unit
    override suspend fun linkHeapToTealium(userEmail: String?) = Unit
}

/** The data-layer bindings of the app's Koin modules, through the same definitions. */
fun startDataKoin(app: Application): KoinApplication {
    TestBackend.server
    stopKoin()
    return startKoin {
        androidContext(app)
        modules(module {
            single<AnalyticsManager> { QuietAnalytics() }
            single<SwrveManager> { DefaultSwrveManager(androidApplication()) }
            single { RetrofitFactory(context = get()).getLocationService(System.getProperty("smile.location.url")!!) }
            factory { RemoteDataSource(get(), get()) }
            single { get<SmileDatabase>().userDao() }
            single<StorageManager> { StorageManagerDefinition.invoke(this, it) }
            single<SmileDatabase> { SmileDatabaseDefinition.invoke(this, it) }
            single<RetrofitFactory> { RetrofitFactoryDefinition.invoke(this, it) }
            single { ApiServiceDefinition.invoke(this, it) }
            single { YotpoServiceDefinition.invoke(this, it) }
            single { YotpoRepositoryDefinition.invoke(this, it) }
            single { StacklaServiceDefinition.invoke(this, it) }
            single { StacklaRepository(stacklaService = get(), contentfulRepository = get()) }
            single<TreatmentDao> { get<SmileDatabase>().treatmentDao() }
            single<PaymentDao> { get<SmileDatabase>().paymentDao() }
            single<PaymentHistoryDao> { get<SmileDatabase>().paymentHistoryDao() }
            single { UserDaoHelperDefinition.invoke(this, it) }
            single { TreatmentDaoHelperDefinition.invoke(this, it) }
            single { PaymentHistoryDaoHelperDefinition.invoke(this, it) }
            single { PaymentDaoHelperDefinition.invoke(this, it) }
            factory { UserRepositoryDefinition.invoke(this, it) }
            factory { TreatmentRepositoryDefinition.invoke(this, it) }
            factory { PaymentRepositoryDefinition.invoke(this, it) }
            factory<BaseRepository> { BaseRepositoryDefinition.invoke(this, it) }
            single { DispatcherProviderDefinition.invoke(this, it) }
            single { PhotoRepositoryDefinition.invoke(this, it) }
            factory { QuestionnaireSmileCheckInRepositoryDefinition.invoke(this, it) }
            factory { MtpRepositoryDefinition.invoke(this, it) }
            single<EmailTokenService> { EmailTokenServiceDefinition.invoke(this, it) }
            single<EmailTokenRepository> { EmailTokenRepositoryDefinition.invoke(this, it) }
            single { MockManager(androidApplication(), get()) }
            single { Vault.with(androidApplication(), SelbeRelSpace::class.java) }
            single<ContentfulRepository> { ContentfulRepoDefault(get(), ContentfulRepoMock(), get()) }
        })
    }.also { koin ->
        // The database outlives a test's application (SmileDatabase keeps one instance), so each
        // test starts from empty tables.
        runBlocking(Dispatchers.IO) { koin.koin.get<SmileDatabase>().clearAllTables() }
        TestBackend.reset()
    }
}
