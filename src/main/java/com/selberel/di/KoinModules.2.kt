/*
 * Declares one Koin module that wires the data layer: a shared HTTP client factory and the web
 * services built on it, the local database with its DAOs and helper wrappers, and the repositories
 * and managers that combine them. Definitions declared with single are created once, on first
 * lookup, and then shared. Factory ones are rebuilt on every lookup, so each factory repository
 * gets fresh collaborators but still reaches the same single services, DAOs and helpers
 * underneath. Every get() is resolved by type from the running container, so the order of
 * declarations does not matter.
 */
package com.selberel.di

import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.selberel.BuildConfig
import com.selberel.commons.managers.DeviceManager
import com.selberel.commons.utils.DispatcherProvider
import com.selberel.data.api.ApiService
import com.selberel.data.api.LocationService
import com.selberel.data.api.RemoteDataSource
import com.selberel.data.emailToken.EmailTokenRepository
import com.selberel.data.emailToken.EmailTokenService
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ResourceManager
import com.selberel.data.model.contentful.base.richtext.RichTextConverter
import com.selberel.data.model.local.PaymentDao
import com.selberel.data.model.local.PaymentDaoHelper
import com.selberel.data.model.local.PaymentHistoryDao
import com.selberel.data.model.local.PaymentHistoryDaoHelper
import com.selberel.data.model.local.SmileDatabase
import com.selberel.data.model.local.TreatmentDao
import com.selberel.data.model.local.TreatmentDaoHelper
import com.selberel.data.model.local.UserDao
import com.selberel.data.model.local.UserDaoHelper
import com.selberel.data.repository.BaseRepository
import com.selberel.data.repository.MtpRepository
import com.selberel.data.repository.PaymentRepository
import com.selberel.data.repository.PhotoRepository
import com.selberel.data.repository.QuestionnaireSmileCheckInRepository
import com.selberel.data.repository.TreatmentRepository
import com.selberel.data.repository.UserRepository
import com.selberel.data.shared.RetrofitFactory
import com.selberel.data.stackla.StacklaRepository
import com.selberel.data.stackla.StacklaService
import com.selberel.data.yotpo.YotpoRepository
import com.selberel.data.yotpo.YotpoService
import com.selberel.managers.FeatureManager
import com.selberel.managers.FirebaseGA4Manager
import com.selberel.managers.MTPManager
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * androidContext() and androidApplication() work only if the container was started with an Android
 * context, and resolving any definition that calls them throws otherwise.
 */
val repositoriesModule = module {
    single<FeatureManager> { FeatureManager(context = androidContext()) }
    single<StorageManager> { StorageManager(context = androidContext()) }
    factory<ResourceManager> { ResourceManager(context = androidContext()) }
    single<SmileDatabase> { SmileDatabase.getDatabase(androidApplication()) }
    // The base address comes from the build configuration, so each build variant points every
    // service created from this single factory at its own server.
    single<RetrofitFactory> { RetrofitFactory(context = androidContext(), BuildConfig.API_BASE_URL) }
    single<ApiService> { ApiService(retrofitFactory = get()) }
    single<YotpoService> { YotpoService(retrofitFactory = get()) }
    single<YotpoRepository> { YotpoRepository(YotpoService = get()) }
    single<StacklaService> { StacklaService(retrofitFactory = get()) }
    single<StacklaRepository> { StacklaRepository(stacklaService = get()) }
    single<LocationService> { LocationService(retrofitFactory = get()) }
    // Each lookup yields a new data source, but all of them wrap the same single ApiService.
    factory<RemoteDataSource> { RemoteDataSource(apiService = get()) }

    //DAOs and Daohelpers
    single<UserDao> { get<SmileDatabase>().userDao() }
    // Each DAO is taken once from the single database and then shared, so the helpers below and
    // every repository read and write the same database instance.
    single<TreatmentDao> { get<SmileDatabase>().treatmentDao() }
    single<PaymentDao> { get<SmileDatabase>().paymentDao() }
    single<PaymentHistoryDao> { get<SmileDatabase>().paymentHistoryDao() }
    single<UserDaoHelper> { UserDaoHelper(get<UserDao>()) }
    single<TreatmentDaoHelper> { TreatmentDaoHelper(get<TreatmentDao>()) }
    single<PaymentHistoryDaoHelper> { PaymentHistoryDaoHelper(get<PaymentHistoryDao>()) }
    single<PaymentDaoHelper> { PaymentDaoHelper(get<PaymentDao>()) }

    // Mapper parameters are resolved by type from the container, and if one has no definition,
    // creating a UserRepository throws at lookup time rather than at startup.
    factory<UserRepository> {
        UserRepository(
            remoteDataSource = get(),
            localDataSource = get<UserDaoHelper>(),
            userTreatmentPlanDataSource = get<TreatmentDaoHelper>(),
            yotpoRepository = get(),
            yotpoUserMapper = get(),
            userInfoResponseMapper = get(),
            addressMapper = get(),
            patientInfoMapper = get()
        )
    }
    // Because PaymentRepository is a factory, every TreatmentRepository gets its own
    // PaymentRepository instead of sharing one.
    factory<TreatmentRepository> {
        TreatmentRepository(
            localDataSource = get<TreatmentDaoHelper>(),
            userTreatmentPlanRemoteDataSource = get<RemoteDataSource>(),
            paymentRepository = get<PaymentRepository>(),
            userTreatmentPlanMapper = get(),
            paymentMapper = get(),
            stageAppearanceMapper = get(),
            timelineEventMapper = get()
        )
    }
    factory<PaymentRepository> {
        PaymentRepository(
            remoteDataSource = get(),
            localDataSource = get<PaymentDaoHelper>(),
            paymentHistoryMapper = get(),
            paymentHistoryDataSource = get<PaymentHistoryDaoHelper>()
        )
    }
    factory<BaseRepository> {
        BaseRepository(context = androidContext())
    }
    single<DispatcherProvider> { DispatcherProvider() }
    // Since both this converter and ResourceManager are factories, each converter gets its own
    // ResourceManager.
    factory<RichTextConverter> { RichTextConverter(resourcesManager = get<ResourceManager>()) }
    // Firebase.storage and Firebase.auth are read when this single is first resolved, so the
    // default Firebase app must already be initialized by then. The same two instances are then
    // kept.
    single<PhotoRepository> { PhotoRepository(
        firebaseStorage = Firebase.storage,
        firebaseAuth = Firebase.auth
    ) }

    factory<QuestionnaireSmileCheckInRepository> {
        QuestionnaireSmileCheckInRepository(
            remoteDataSource = get<RemoteDataSource>()
        )
    }

    factory<MtpRepository> {
        MtpRepository(
            remoteDataSource = get<RemoteDataSource>()
        )
    }

    single<EmailTokenService> {
        EmailTokenService(
            retrofitFactory = get()
        )
    }

    // The parameter named remoteDataSource receives the single EmailTokenService, so this
    // repository shares that one service instance with every other user of it.
    single<EmailTokenRepository> {
        EmailTokenRepository(
            remoteDataSource = get<EmailTokenService>()
        )
    }

    single<DeviceManager> {
        DeviceManager(context = androidContext())
    }

    // Like the other context-based managers, one instance is kept for as long as the container
    // lives.
    single<MTPManager> {
        MTPManager(
            context = androidContext(),
        )
    }

    single<FirebaseGA4Manager> {
        FirebaseGA4Manager(
            context = androidContext()
        )
    }
}
