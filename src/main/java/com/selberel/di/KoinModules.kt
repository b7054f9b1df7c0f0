/*
 * Declares Koin modules that tell the container how to build app objects. A single entry is
 * created once and shared, a factory entry is rebuilt on every request, and a viewModel entry
 * follows the Android ViewModel lifecycle. Each get() resolves a constructor argument by type, so
 * startup succeeds only when some loaded module binds every type requested.
 */
package com.selberel.di

import com.contentful.vault.Vault
import com.selberel.ContentfulViewModel
import com.selberel.DeeplinkManager
import com.selberel.commons.managers.DeviceManager
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.managers.analytics.BranchManager
import com.selberel.commons.managers.analytics.DatadogManager
import com.selberel.commons.managers.analytics.InAppMessages
import com.selberel.commons.managers.analytics.OptimizelyCustomManager
import com.selberel.commons.managers.analytics.QuantumMetricManager
import com.selberel.commons.managers.analytics.SmileAnalyticsManager
import com.selberel.commons.managers.analytics.SwrveManager
import com.selberel.commons.managers.analytics.TealiumManager
import com.selberel.commons.utils.DispatcherProvider
import com.selberel.data.api.ApiService
import com.selberel.data.api.LocationService
import com.selberel.data.api.RemoteDataSource
import com.selberel.data.emailToken.EmailTokenRepository
import com.selberel.data.emailToken.EmailTokenService
import com.selberel.data.managers.StorageManager
import com.selberel.data.mock.MockManager
import com.selberel.data.model.contentful.ContentfulRepoDefault
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.ResourceManager
import com.selberel.data.model.contentful.SelbeRelSpace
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
import com.selberel.domain.mapper.PhotoMapper
import com.selberel.helpers.mock.ContentfulRepoMock
import com.selberel.managers.DefaultInAppMessages
import com.selberel.managers.DefaultSwrveManager
import com.selberel.managers.FeatureManager
import com.selberel.managers.FirebaseGA4Manager
import com.selberel.managers.MTPManager
import com.selberel.ui.account.AccountViewModel
import com.selberel.ui.alignerscheckin.AlignerCheckInViewModel
import com.selberel.ui.alignerscheckin.grabcase.GrabCaseViewModel
import com.selberel.ui.alignerscheckin.howtouse.HowToUseSlideViewModel
import com.selberel.ui.alignerscheckin.lifetimesmileguarantee.FaciLsgViewModel
import com.selberel.ui.alignerscheckin.pairyoursmartcase.FaciPairSmartcaseViewModel
import com.selberel.ui.alignerscheckin.tipsandtricks.TipsAndTricksSlideViewModel
import com.selberel.ui.alignerscheckin.whattoexpect.WhatToExpectSlideViewModel
import com.selberel.ui.alignerscheckin.whattoexpect.WhatToExpectSliderViewModel
import com.selberel.ui.backontrack.confirmtreatmentdetails.ConfirmTreatmentViewModel
import com.selberel.ui.backontrack.dialog.ConfirmationAlertViewModel
import com.selberel.ui.backontrack.intro.BackOnTrackIntroViewModel
import com.selberel.ui.base.DatePickerViewModel
import com.selberel.ui.checkin.alignerwornbefore.AlignerWornBeforeViewModel
import com.selberel.ui.checkin.details.AlignerDetailsViewModel
import com.selberel.ui.checkin.getstarted.GetStartedCheckInViewModel
import com.selberel.ui.home.HomeViewModel
import com.selberel.ui.home.postbuynow.PostBuyNowViewModel
import com.selberel.ui.mock.MockDataViewModel
import com.selberel.ui.mock.api.MockApiViewModel
import com.selberel.ui.profile.accountinformation.AccountInformationViewModel
import com.selberel.ui.profile.appsettings.AppSettingsViewModel
import com.selberel.ui.profile.legal.LegalViewModel
import com.selberel.ui.profile.legal.document.LegalDocumentViewModel
import com.selberel.ui.profile.main.ProfileViewModel
import com.selberel.ui.profile.main.old.ProfileViewModelOld
import com.selberel.ui.profile.payments.PaymentsViewModel
import com.selberel.ui.profile.payments.allianz.AllianzViewModel
import com.selberel.ui.profile.payments.fullpay.FullPayViewModel
import com.selberel.ui.profile.payments.hfd.HfdViewModel
import com.selberel.ui.profile.payments.history.PaymentHistoryViewModel
import com.selberel.ui.profile.payments.smilepay.SmilePayViewModel
import com.selberel.ui.profile.treatment_plan.TreatmentPlanViewModel
import com.selberel.ui.progress.photos.TrackProgressPhotosViewModel
import com.selberel.ui.progress.photos.bottomSheet.BottomSheetPhotosViewModel
import com.selberel.ui.progress.photos.permissions.PermissionPhotoViewModel
import com.selberel.ui.progress.photos.zoom.PhotoZoomViewModel
import com.selberel.ui.progress.treatmentPlan.TrackProgressViewModel
import com.selberel.ui.shared.viewmodels.AuthenticationViewModel
import com.selberel.ui.shared.viewmodels.BaseViewModel
import com.selberel.ui.shared.viewmodels.CaseViewModel
import com.selberel.ui.smilecheckin.SmileCheckInViewModel
import com.selberel.ui.smilecheckin.cameraNotEnabled.SciCameraAccessNotEnabledViewModel
import com.selberel.ui.smilecheckin.confirmaligner.SciConfirmCurrentAlignerViewModel
import com.selberel.ui.smilecheckin.fitsatisfaction.SciFitSatisfactionViewModel
import com.selberel.ui.smilecheckin.genericradiobutton.SciGenericRadioButtonViewModel
import com.selberel.ui.smilecheckin.instructional.SciStretcherInstructionalViewModel
import com.selberel.ui.smilecheckin.intro.SciIntroViewModel
import com.selberel.ui.smilecheckin.photointro.SciUploadPhotoIntroViewModel
import com.selberel.ui.smilecheckin.selectAligner.SciSelectAlignerViewModel
import com.selberel.ui.smilecheckin.selectdate.SciSelectStartDateViewModel
import com.selberel.ui.smilecheckin.takephoto.TakePhotoViewModel
import com.selberel.ui.support.SupportViewModel
import com.selberel.ui.support.alignerguide.AlignerGuideViewModel
import com.selberel.ui.support.faq.FaqViewModel
import com.selberel.ui.support.smilechart.SupportSmilechartViewModel
import com.selberel.ui.welcome.auth.emailinput.EmailInputViewModel
import com.selberel.ui.welcome.auth.emailsent.EmailSentViewModel
import com.selberel.ui.welcome.auth.resetpassword.ResetPasswordViewModel
import com.selberel.ui.welcome.auth.signIn.SignInViewModel
import com.selberel.ui.welcome.learnmore.old.LearnMoreViewModel
import com.selberel.ui.welcome.onboarding.aus.OnBoardingViewModel
import com.selberel.ui.welcome.onboarding.old.OnBoardingOldViewModel
import com.selberel.ui.welcome.smilemaker.cameraPermission.CameraPermissionViewModel
import com.selberel.ui.welcome.smilemaker.contactInformation.ContactInformationViewModel
import com.selberel.ui.welcome.smilemaker.cspErrorDialog.CspErrorDialogViewModel
import com.selberel.ui.welcome.smilemaker.customSmilePlan.aligneroptions.AlignerOptionsViewModel
import com.selberel.ui.welcome.smilemaker.customSmilePlan.main.CustomSmilePlanViewModel
import com.selberel.ui.welcome.smilemaker.explainerVideo.ExplainerVideoViewModel
import com.selberel.ui.welcome.smilemaker.letusnotifyyou.LetUsNotifyYouViewModel
import com.selberel.ui.welcome.smilemaker.pricingCard.PricingCardViewModel
import com.selberel.ui.welcome.smilemaker.smpErrorDialog.SmpErrorDialogViewModel
import com.selberel.ui.welcome.smilemaker.waitingroom.blog.progressBar.BlogPageProgressBarCardViewModel
import com.selberel.ui.welcome.smilemaker.waitingroom.main.WaitingRoomViewModel
import com.selberel.ui.welcome.smilemaker.waitingroom.reviews.ReviewsViewModel
import com.selberel.ui.welcome.smilemaker.waitingroom.stackla.StacklaPostsViewModel
import com.selberel.ui.welcome.splash.SplashViewModel
import com.selberel.ui.welcome.splash.updateversion.UpdateVersionViewModel
import com.selberel.utils.providers.DefaultResourceProvider
import com.selberel.utils.providers.ResourceProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Application scoped objects that has a single instance across the
 * lifecycle of the application.
 */
val appModule = module {
    single { DeeplinkManager() }
    // Binding to the interface type means consumers must request `InAppMessages`, not the concrete
    // class.
    single<InAppMessages> { DefaultInAppMessages() }
    single<SwrveManager> {
        DefaultSwrveManager(androidApplication())
    }
    single<ResourceProvider> { DefaultResourceProvider(get(), androidContext()) }
}

/**
 * Class that provides functionality to convert one object type to another
 */
val mappersModule = module {
    // Each injection point receives its own PhotoMapper.
    factory { PhotoMapper() }
}

val mockModule = module {
    // androidApplication() needs the Application passed in when Koin starts.
    single { MockManager(androidApplication(), get()) }
    viewModel { MockDataViewModel(get(), get()) }
    viewModel { MockApiViewModel(get(), get()) }
}

val repositoriesModule = module {
    single {
        FeatureManager(
            contentfulRepository = get(),
            analyticsManager = get()
        )
    }

    single {
        StacklaRepository(
            stacklaService = get(),
            contentfulRepository = get()
        )
    }

    // The location service is built once and reaches RemoteDataSource through its locationsService
    // get().
    single {
        RetrofitFactory(context = get()).getLocationService(
            baseUrl = System.getProperty("smile.location.url", "https://gateway.example/location-search/")
        )
    }

    // A new RemoteDataSource is built on every request.
    factory {
        RemoteDataSource(
            apiService = get(),
            locationsService = get()
        )
    }


    // Database
    single { get<SmileDatabase>().userDao() }

    single<StorageManager> { StorageManagerDefinition.invoke(this, it) }
    factory<ResourceManager> { ResourceManagerDefinition.invoke(this, it) }
    single<SmileDatabase> { SmileDatabaseDefinition.invoke(this, it) }
    // One factory is kept; each service takes its base address where it is built.
    single<RetrofitFactory> { RetrofitFactoryDefinition.invoke(this, it) }
    single<ApiService> { ApiServiceDefinition.invoke(this, it) }
    single<YotpoService> { YotpoServiceDefinition.invoke(this, it) }
    single<YotpoRepository> { YotpoRepositoryDefinition.invoke(this, it) }
    single<StacklaService> { StacklaServiceDefinition.invoke(this, it) }

    //DAOs and Daohelpers
    // Each DAO is taken once from the single database and then shared, so the helpers below and
    // every repository read and write the same database instance.
    single<TreatmentDao> { get<SmileDatabase>().treatmentDao() }
    single<PaymentDao> { get<SmileDatabase>().paymentDao() }
    single<PaymentHistoryDao> { get<SmileDatabase>().paymentHistoryDao() }
    single<UserDaoHelper> { UserDaoHelperDefinition.invoke(this, it) }
    single<TreatmentDaoHelper> { TreatmentDaoHelperDefinition.invoke(this, it) }
    single<PaymentHistoryDaoHelper> { PaymentHistoryDaoHelperDefinition.invoke(this, it) }
    single<PaymentDaoHelper> { PaymentDaoHelperDefinition.invoke(this, it) }

    // Parameters are resolved by type from the container, and if one has no definition, creating a
    // UserRepository throws at lookup time rather than at startup.
    factory<UserRepository> { UserRepositoryDefinition.invoke(this, it) }
    // Repositories are factories: each request gets a new one over the same single database.
    factory<TreatmentRepository> { TreatmentRepositoryDefinition.invoke(this, it) }
    factory<PaymentRepository> { PaymentRepositoryDefinition.invoke(this, it) }
    factory<BaseRepository> { BaseRepositoryDefinition.invoke(this, it) }
    single<DispatcherProvider> { DispatcherProviderDefinition.invoke(this, it) }
    // A factory: each request gets a new converter.
    factory<RichTextConverter> { RichTextConverterDefinition.invoke(this, it) }
    single<PhotoRepository> { PhotoRepositoryDefinition.invoke(this, it) }

    factory<QuestionnaireSmileCheckInRepository> { QuestionnaireSmileCheckInRepositoryDefinition.invoke(this, it) }

    factory<MtpRepository> { MtpRepositoryDefinition.invoke(this, it) }

    single<EmailTokenService> { EmailTokenServiceDefinition.invoke(this, it) }

    // The repository receives the single EmailTokenService, so it shares that one service instance
    // with every other user of it.
    single<EmailTokenRepository> { EmailTokenRepositoryDefinition.invoke(this, it) }

    single<DeviceManager> { DeviceManagerDefinition.invoke(this, it) }

    // Like the other context-based managers, one instance is kept for as long as the container
    // lives.
    single<MTPManager> { MTPManagerDefinition.invoke(this, it) }

    single<FirebaseGA4Manager> { FirebaseGA4ManagerDefinition.invoke(this, it) }
}

val vaultModule = module {
    single {
        Vault.with(androidApplication(), SelbeRelSpace::class.java)
    }

    // The Vault comes from the single above, so both share one instance. ContentfulRepoMock is
    // constructed directly rather than resolved. AnalyticsManager needs its own definition, or
    // resolution fails on first use.
    single<ContentfulRepository> {
        ContentfulRepoDefault(
            get<Vault>(),
            ContentfulRepoMock(),
            get<AnalyticsManager>()
        )
    }
}

val analyticsModule = module {
    single { TealiumManager(androidApplication()) }
    single { DatadogManager(androidContext()) }
    single { BranchManager(androidApplication()) }
    single { QuantumMetricManager(androidApplication()) }
    single { OptimizelyCustomManager(androidApplication()) }
    // `swrveManager = get()` resolves from `appModule`, so that module must be loaded alongside
    // this one.
    single<AnalyticsManager> {
        SmileAnalyticsManager(
            tealiumManager = get(),
            datadogManager = get(),
            swrveManager = get(),
            branchManager = get(),
            quantumMetricManager = get(),
            optimizelyManager = get()
        )
    }
}

/**
 * In Kotlin, Function2<Scope, ParametersHolder, T> is the same type as Koin's definition shape
 * Scope.(ParametersHolder) -> T, so this value can be passed straight to viewModel. The key comes
 * from the declared result type, here BaseViewModel, and not from the class actually built. If
 * this declared a supertype, the instance would be registered under that supertype instead.
 */
private val baseViewModelDefinition: Function2<Scope, ParametersHolder, BaseViewModel> = {
    scope: Scope, parameters: ParametersHolder -> BaseViewModelDefinition.invoke(scope, parameters)
}

/**
 * The definition takes its arguments from the container, so any parametersOf values a caller
 * supplies for this view model are ignored. The instance is always built the same way.
 */
private val splashViewModelDefinition: Function2<Scope, ParametersHolder, SplashViewModel> = {
    scope: Scope, parameters: ParametersHolder -> splashViewModel.invoke(scope, parameters)
}

/**
 * The lambda object is created once, when the file's top-level values are initialised, and is
 * reused for every request. Only the ProfileViewModel it returns is new on each call.
 */
private val profileViewModelDefinition: Function2<Scope, ParametersHolder, ProfileViewModel> = {
    scope: Scope, parameters: ParametersHolder -> profileViewModel.invoke(scope, parameters)
}

/**
 * Koin creates this through the Android ViewModel machinery. One instance is kept per
 * ViewModelStoreOwner and reused until that owner's store is cleared, after which the next request
 * runs this lambda again.
 */
private val appSettingsViewModelDefinition: Function2<Scope, ParametersHolder, AppSettingsViewModel> = {
    scope: Scope, parameters: ParametersHolder -> AppSettingsViewModelFactory.invoke(scope, parameters)
}

/**
 * The constructor arguments are resolved from the Scope parameter by TreatmentPlanViewModelFactory.
 */
private val treatmentPlanViewModelDefinition: Function2<Scope, ParametersHolder, TreatmentPlanViewModel> = {
    scope: Scope, parameters: ParametersHolder -> TreatmentPlanViewModelFactory.invoke(scope, parameters)
}

/**
 * This follows the same pattern as the rest: no qualifier. SmilePayViewModel can only be looked up
 * by its exact class.
 */
private val smilePayViewModelDefinition: Function2<Scope, ParametersHolder, SmilePayViewModel> = {
    scope: Scope, parameters: ParametersHolder -> SmilePayViewModelDefinition.invoke(scope, parameters)
}

/**
 * The lambda never touches its Scope. Resolving SupportSmilechartViewModel therefore cannot fail
 * because another definition is missing.
 */
private val supportSmilechartViewModelDefinition: Function2<Scope, ParametersHolder, SupportSmilechartViewModel> = {
    scope: Scope, parameters: ParametersHolder -> SupportSmilechartViewModelDefinition.invoke(scope, parameters)
}

/**
 * Each owner that asks for FullPayViewModel gets its own instance. Two screens see the same state
 * only if they request it from a common owner.
 */
private val fullPayViewModelDefinition: Function2<Scope, ParametersHolder, FullPayViewModel> = {
    scope: Scope, parameters: ParametersHolder -> FullPayViewModelDefinition.invoke(scope, parameters)
}

/**
 * HfdViewModel is registered under its own class with no qualifier, so a request for it must name
 * exactly that type.
 */
private val hfdViewModelDefinition: Function2<Scope, ParametersHolder, HfdViewModel> = {
    scope: Scope, parameters: ParametersHolder -> HfdViewModelDefinition.invoke(scope, parameters)
}

/**
 * PaymentsViewModel and the payment-specific view models registered near it are separate classes.
 * Each gets its own key, and none replaces another.
 */
private val paymentsViewModelDefinition: Function2<Scope, ParametersHolder, PaymentsViewModel> = {
    scope: Scope, parameters: ParametersHolder -> PaymentsViewModelDefinition.invoke(scope, parameters)
}

/**
 * Because the parameters are ignored, a history screen cannot pass arguments into
 * PaymentHistoryViewModel's construction through Koin. Any input must reach the instance after
 * creation.
 */
private val paymentHistoryViewModelDefinition: Function2<Scope, ParametersHolder, PaymentHistoryViewModel> = {
    scope: Scope, parameters: ParametersHolder -> PaymentHistoryViewModelDefinition.invoke(scope, parameters)
}

/**
 * The multi-line layout changes nothing. This is the same kind of lambda as the single-line
 * definitions.
 */
private val legalViewModelDefinition: Function2<Scope, ParametersHolder, LegalViewModel> =
    {
            scope: Scope, parameters: ParametersHolder ->
        LegalViewModelDefinition.invoke(scope, parameters)
    }

/**
 * ConfirmationAlertViewModel is resolved per owner like the others. Its state lasts only as long
 * as the requesting owner's ViewModelStore.
 */
private val confirmationAlertViewModelDefinition: Function2<Scope, ParametersHolder, ConfirmationAlertViewModel> = {
    scope: Scope, parameters: ParametersHolder -> ConfirmationAlertViewModelDefinition.invoke(scope, parameters)
}

/**
 * The lambda runs only when UpdateVersionViewModel is first requested for an owner, never at
 * module load.
 */
private val updateVersionViewModelDefinition: Function2<Scope, ParametersHolder, UpdateVersionViewModel> = {
    scope: Scope, parameters: ParametersHolder -> UpdateVersionViewModelDefinition.invoke(scope, parameters)
}

/**
 * The one-line form is equivalent to the braces-on-separate-lines style used elsewhere in this
 * file.
 */
private val supportViewModelDefinition: Function2<Scope, ParametersHolder, SupportViewModel> = { scope: Scope, parameters: ParametersHolder -> supportViewModel.invoke(scope, parameters) }

/**
 * TakePhotoViewModel gets its arguments from the container; nothing is passed in by the caller.
 */
private val takePhotoViewModelDefinition: Function2<Scope, ParametersHolder, TakePhotoViewModel> =
    {
            scope: Scope, parameters: ParametersHolder ->
        takePhotoViewModel.invoke(scope, parameters)
    }

/**
 * AlignerCheckInViewModel has its own key, separate from the per-slide view models of the same
 * flow that are registered below.
 */
private val alignerCheckInViewModelDefinition: Function2<Scope, ParametersHolder, AlignerCheckInViewModel> =
    {
            _: Scope, _: ParametersHolder ->
        AlignerCheckInViewModel()
    }

/**
 * CaseViewModel gets no special handling. Screens share one instance only when they request it
 * from the same owner, such as a common activity.
 */
private val caseViewModelDefinition: Function2<Scope, ParametersHolder, CaseViewModel> = { scope: Scope, parameters: ParametersHolder -> caseViewModel.invoke(scope, parameters) }

/**
 * OnBoardingViewModel and OnBoardingOldViewModel are different classes, so both can be registered
 * with no qualifier without overriding each other.
 */
private val onBoardingViewModelDefinition: Function2<Scope, ParametersHolder, OnBoardingViewModel> = { scope: Scope, parameters: ParametersHolder -> onboardingViewModel.invoke(scope, parameters) }

/**
 * This registers OnBoardingOldViewModel under its own class key, next to the newer
 * OnBoardingViewModel. A caller gets whichever of the two it names.
 */
private val onBoardingOldViewModelDefinition: Function2<Scope, ParametersHolder, OnBoardingOldViewModel> =
    {
            scope: Scope, parameters: ParametersHolder ->
        onBoardingOldViewModel.invoke(scope, parameters)
    }

/**
 * FaqViewModel is built by its definition from the container's bindings.
 */
private val faqViewModelDefinition: Function2<Scope, ParametersHolder, FaqViewModel> =
    {
            scope: Scope, parameters: ParametersHolder ->
        faqViewModel.invoke(scope, parameters)
    }

/**
 * AccountInformationViewModel and AccountViewModel are separate classes with separate keys.
 * Requesting one never yields the other.
 */
private val accountInformationViewModelDefinition: Function2<Scope, ParametersHolder, AccountInformationViewModel> = { scope: Scope, parameters: ParametersHolder -> accountInformationViewModel.invoke(scope, parameters) }

/**
 * TrackProgressViewModel and TrackProgressPhotosViewModel are distinct entries. Each is created on
 * first request for its own owner.
 */
private val trackProgressViewModelDefinition: Function2<Scope, ParametersHolder, TrackProgressViewModel> = { scope: Scope, parameters: ParametersHolder -> trackProgressViewModel.invoke(scope, parameters) }

/**
 * FaciLsgViewModel follows the same pattern as the other aligner check-in entries.
 */
private val faciLsgViewModelDefinition: Function2<Scope, ParametersHolder, FaciLsgViewModel> =
    {
            scope: Scope, parameters: ParametersHolder ->
        FaciLsgViewModelDefinition.invoke(scope, parameters)
    }

/**
 * GrabCaseViewModel is created lazily per owner, like every definition in this file.
 */
private val grabCaseViewModelDefinition: Function2<Scope, ParametersHolder, GrabCaseViewModel> = {
    scope: Scope, parameters: ParametersHolder -> GrabCaseViewModelDefinition.invoke(scope, parameters)
}

/**
 * Any parametersOf values given when requesting FaciPairSmartcaseViewModel are dropped by this
 * lambda.
 */
private val faciPairSmartcaseViewModelDefinition: Function2<Scope, ParametersHolder, FaciPairSmartcaseViewModel> = {
    scope: Scope, parameters: ParametersHolder -> FaciPairSmartcaseViewModelDefinition.invoke(scope, parameters)
}

/**
 * TrackProgressPhotosViewModel is resolved by its exact class. Asking for a supertype finds
 * nothing unless another definition declares that type.
 */
private val trackProgressPhotosViewModelDefinition: Function2<Scope, ParametersHolder, TrackProgressPhotosViewModel> = {
    scope: Scope, parameters: ParametersHolder -> TrackProgressPhotosViewModelDefinition.invoke(scope, parameters)
}

/**
 * AllianzViewModel is registered like the other payment view models: no qualifier, one instance
 * per owner.
 */
private val allianzViewModelDefinition: Function2<Scope, ParametersHolder, AllianzViewModel> = { scope: Scope, parameters: ParametersHolder -> AllianzViewModelDefinition.invoke(scope, parameters) }

/**
 * ConfirmTreatmentViewModel is built fresh for each new owner, so earlier confirmation state does
 * not carry over to a new screen instance.
 */
private val confirmTreatmentViewModelDefinition: Function2<Scope, ParametersHolder, ConfirmTreatmentViewModel> = {
    scope: Scope, parameters: ParametersHolder -> ConfirmTreatmentViewModelDefinition.invoke(scope, parameters)
}

/**
 * AuthenticationViewModel is a per-owner view model, not a Koin single. Two unrelated owners each
 * get their own copy.
 */
private val authenticationViewModelDefinition: Function2<Scope, ParametersHolder, AuthenticationViewModel> = { scope: Scope, parameters: ParametersHolder -> AuthenticationViewModelDefinition.invoke(scope, parameters) }

/**
 * BottomSheetPhotosViewModel, PhotoZoomViewModel and PermissionPhotoViewModel each have a separate
 * key, although they belong to the same photos flow.
 */
private val bottomSheetPhotosViewModelDefinition: Function2<Scope, ParametersHolder, BottomSheetPhotosViewModel> = { scope: Scope, parameters: ParametersHolder -> BottomSheetPhotosViewModelDefinition.invoke(scope, parameters) }

/**
 * BackOnTrackIntroViewModel takes its constructor input from the container. Whatever it shows is
 * loaded after creation.
 */
private val backOnTrackIntroViewModelDefinition: Function2<Scope, ParametersHolder, BackOnTrackIntroViewModel> = {
    scope: Scope, parameters: ParametersHolder -> BackOnTrackIntroViewModelDefinition.invoke(scope, parameters)
}

/**
 * ProfileViewModelOld is a different class from ProfileViewModel, so both coexist in the module.
 * The type a caller names decides which one it gets.
 */
private val profileViewModelOldDefinition: Function2<Scope, ParametersHolder, ProfileViewModelOld> = { scope: Scope, parameters: ParametersHolder -> ProfileViewModelOldDefinition.invoke(scope, parameters) }

/**
 * ContentfulViewModel gets the ContentfulRepository binding through its definition.
 */
private val contentfulViewModelDefinition: Function2<Scope, ParametersHolder, ContentfulViewModel> = {
    scope: Scope, parameters: ParametersHolder -> contentfulViewModel.invoke(scope, parameters)
}

/**
 * HomeViewModel follows the shared pattern. Its lifetime is tied to whichever owner requests it.
 */
private val homeViewModelDefinition: Function2<Scope, ParametersHolder, HomeViewModel> = { scope: Scope, parameters: ParametersHolder -> homeViewModel.invoke(scope, parameters) }

/**
 * PhotoZoomViewModel is constructed only when a zoom screen first asks for it.
 */
private val photoZoomViewModelDefinition: Function2<Scope, ParametersHolder, PhotoZoomViewModel> = { scope: Scope, parameters: ParametersHolder -> PhotoZoomViewModelDefinition.invoke(scope, parameters) }

/**
 * PermissionPhotoViewModel is resolved per owner and rebuilt after that owner's store is cleared.
 */
private val permissionPhotoViewModelDefinition: Function2<Scope, ParametersHolder, PermissionPhotoViewModel> = {
    scope: Scope, parameters: ParametersHolder -> PermissionPhotoViewModelDefinition.invoke(scope, parameters)
}

/**
 * SciIntroViewModel starts a group of per-step check-in definitions. Each step is its own class
 * and key, so steps do not share state unless they use a common owner.
 */
private val sciIntroViewModelDefinition: Function2<Scope, ParametersHolder, SciIntroViewModel> = { scope: Scope, parameters: ParametersHolder -> SciIntroViewModelDefinition.invoke(scope, parameters) }

/**
 * SmileCheckInViewModel is registered separately from the Sci step view models. One owner can hold
 * this alongside a step's own view model.
 */
private val smileCheckInViewModelDefinition: Function2<Scope, ParametersHolder, SmileCheckInViewModel> =
    {
            scope: Scope, parameters: ParametersHolder ->
        SmileCheckInViewModelDefinition.invoke(scope, parameters)
    }

/**
 * SciSelectAlignerViewModel takes no caller parameters, so the selected aligner cannot be passed in
 * at creation through Koin.
 */
private val sciSelectAlignerViewModelDefinition: Function2<Scope, ParametersHolder, SciSelectAlignerViewModel> =
    {
            scope: Scope, parameters: ParametersHolder ->
        SciSelectAlignerViewModelDefinition.invoke(scope, parameters)
    }

/**
 * Likewise, no start date can be supplied when SciSelectStartDateViewModel is created. The lambda
 * ignores its ParametersHolder.
 */
private val sciSelectStartDateViewModelDefinition: Function2<Scope, ParametersHolder, SciSelectStartDateViewModel> =
    {
            scope: Scope, parameters: ParametersHolder ->
        SciSelectStartDateViewModelFactory.invoke(scope, parameters)
    }

/**
 * SciConfirmCurrentAlignerViewModel is created lazily on first request, like the other Sci steps.
 */
private val sciConfirmCurrentAlignerViewModelDefinition: Function2<Scope, ParametersHolder, SciConfirmCurrentAlignerViewModel> =
    {
            scope: Scope, parameters: ParametersHolder ->
        SciConfirmCurrentAlignerViewModelFactory.invoke(scope, parameters)
    }

/**
 * SciFitSatisfactionViewModel is keyed by its own class, with no qualifier.
 */
private val sciFitSatisfactionViewModelDefinition: Function2<Scope, ParametersHolder, SciFitSatisfactionViewModel> =
    {
            _: Scope, _: ParametersHolder ->
        SciFitSatisfactionViewModel()
    }

/**
 * SciGenericRadioButtonViewModel has a single unqualified registration. Every owner requesting it
 * gets the same kind of instance, whichever question its screen shows.
 */
private val sciGenericRadioButtonViewModelDefinition: Function2<Scope, ParametersHolder, SciGenericRadioButtonViewModel> =
    {
            _: Scope, _: ParametersHolder ->
        SciGenericRadioButtonViewModel()
    }

/**
 * DatePickerViewModel is resolved per owner, so a picker shown from different owners gets separate
 * state.
 */
private val datePickerViewModelDefinition: Function2<Scope, ParametersHolder, DatePickerViewModel> = { _: Scope, _: ParametersHolder -> DatePickerViewModel() }

/**
 * AlignerGuideViewModel belongs to the support group but is registered exactly like the rest.
 */
private val alignerGuideViewModelDefinition: Function2<Scope, ParametersHolder, AlignerGuideViewModel> = { scope: Scope, parameters: ParametersHolder -> alignerGuideViewModel.invoke(scope, parameters) }

/**
 * HowToUseSlideViewModel is one of several slide view models. Each slide class has its own key.
 */
private val howToUseSlideViewModelDefinition: Function2<Scope, ParametersHolder, HowToUseSlideViewModel> =
    {
            _: Scope, _: ParametersHolder ->
        HowToUseSlideViewModel()
    }

/**
 * WhatToExpectSlideViewModel (Slide) and WhatToExpectSliderViewModel (Slider, below) are two
 * different classes, and both are registered. A caller must name the exact one it wants.
 */
private val whatToExpectSlideViewModelDefinition: Function2<Scope, ParametersHolder, WhatToExpectSlideViewModel> =
    {
            scope: Scope, parameters: ParametersHolder ->
        WhatToExpectSlideViewModelDefinition.invoke(scope, parameters)
    }

/**
 * This registers the Slider class. Swapping it with the Slide definition above would hand screens
 * the wrong view model without any error.
 */
private val whatToExpectSliderViewModelDefinition: Function2<Scope, ParametersHolder, WhatToExpectSliderViewModel> =
    {
            scope: Scope, parameters: ParametersHolder ->
        WhatToExpectSliderViewModelDefinition.invoke(scope, parameters)
    }

/**
 * SciUploadPhotoIntroViewModel is created only when its screen first requests it.
 */
private val sciUploadPhotoIntroViewModelDefinition: Function2<Scope, ParametersHolder, SciUploadPhotoIntroViewModel> =
    {
            scope: Scope, parameters: ParametersHolder ->
        SciUploadPhotoIntroViewModelFactory.invoke(scope, parameters)
    }

/**
 * SciCameraAccessNotEnabledViewModel is built by its factory from the container's bindings.
 */
private val sciCameraAccessNotEnabledViewModelDefinition: Function2<Scope, ParametersHolder, SciCameraAccessNotEnabledViewModel> =
    {
            scope: Scope, parameters: ParametersHolder ->
        SciCameraAccessNotEnabledViewModelFactory.invoke(scope, parameters)
    }

/**
 * SciStretcherInstructionalViewModel follows the same per-owner pattern.
 */
private val sciStretcherInstructionalViewModelDefinition: Function2<Scope, ParametersHolder, SciStretcherInstructionalViewModel> =
    {
            scope: Scope, parameters: ParametersHolder ->
        SciStretcherInstructionalViewModelFactory.invoke(scope, parameters)
    }

/**
 * TipsAndTricksSlideViewModel is another slide entry with its own class key.
 */
private val tipsAndTricksSlideViewModelDefinition: Function2<Scope, ParametersHolder, TipsAndTricksSlideViewModel> =
    {
            scope: Scope, parameters: ParametersHolder ->
        TipsAndTricksSlideViewModelFactory.invoke(scope, parameters)
    }

/**
 * This LearnMoreViewModel is the class imported from the old learn-more package, so the key is
 * that class.
 */
private val learnMoreViewModelDefinition: Function2<Scope, ParametersHolder, LearnMoreViewModel> = { scope: Scope, parameters: ParametersHolder -> LearnMoreOldViewModelFactory.invoke(scope, parameters) }

/**
 * The fully qualified name is needed because the simple name LearnMoreViewModel already refers to
 * the imported class from the old package. The two are different types, so Koin stores them under
 * separate keys.
 */
private val ausLearnMoreViewModelDefinition: Function2<Scope, ParametersHolder, com.selberel.ui.welcome.learnmore.aus.LearnMoreViewModel> = { scope: Scope, parameters: ParametersHolder -> LearnMoreAusViewModelFactory.invoke(scope, parameters) }

/**
 * GetStartedCheckInViewModel begins the aligner check-in definitions that follow. Each is
 * independent of the others.
 */
private val getStartedCheckInViewModelDefinition: Function2<Scope, ParametersHolder, GetStartedCheckInViewModel> = {
    scope: Scope, parameters: ParametersHolder -> GetStartedCheckInViewModelFactory.invoke(scope, parameters)
}

/**
 * AlignerDetailsViewModel takes no caller parameters. Details it shows cannot come in through this
 * definition.
 */
private val alignerDetailsViewModelDefinition: Function2<Scope, ParametersHolder, AlignerDetailsViewModel> = { scope: Scope, parameters: ParametersHolder -> AlignerDetailsViewModelFactory.invoke(scope, parameters) }

/**
 * AlignerWornBeforeViewModel is resolved per owner and created lazily.
 */
private val alignerWornBeforeViewModelDefinition: Function2<Scope, ParametersHolder, AlignerWornBeforeViewModel> = {
    scope: Scope, parameters: ParametersHolder -> AlignerWornBeforeViewModelFactory.invoke(scope, parameters)
}

/**
 * SignInViewModel and AuthenticationViewModel are separate registrations, so a sign-in screen that
 * requests both gets two distinct objects.
 */
private val signInViewModelDefinition: Function2<Scope, ParametersHolder, SignInViewModel> = { scope: Scope, parameters: ParametersHolder -> SignInViewModelFactory.invoke(scope, parameters) }

/**
 * ResetPasswordViewModel, EmailSentViewModel and EmailInputViewModel each have their own key.
 * Moving between these screens does not pass state through Koin.
 */
private val resetPasswordViewModelDefinition: Function2<Scope, ParametersHolder, ResetPasswordViewModel> = {
    scope: Scope, parameters: ParametersHolder -> ResetPasswordViewModelDefinition.invoke(scope, parameters)
}

/**
 * EmailSentViewModel follows the shared one-line pattern.
 */
private val emailSentViewModelDefinition: Function2<Scope, ParametersHolder, EmailSentViewModel> = { scope: Scope, parameters: ParametersHolder -> EmailSentViewModelDefinition.invoke(scope, parameters) }

/**
 * EmailInputViewModel takes no caller parameters, so any email entered earlier must reach it some
 * other way.
 */
private val emailInputViewModelDefinition: Function2<Scope, ParametersHolder, EmailInputViewModel> = { scope: Scope, parameters: ParametersHolder -> EmailInputViewModelDefinition.invoke(scope, parameters) }

/**
 * WaitingRoomViewModel is separate from the waiting-room card view models registered after it:
 * reviews, posts and the progress bar card.
 */
private val waitingRoomViewModelDefinition: Function2<Scope, ParametersHolder, WaitingRoomViewModel> = { scope: Scope, parameters: ParametersHolder -> WaitingRoomViewModelDefinition.invoke(scope, parameters) }

/**
 * CameraPermissionViewModel and SciCameraAccessNotEnabledViewModel are different classes with
 * separate keys.
 */
private val cameraPermissionViewModelDefinition: Function2<Scope, ParametersHolder, CameraPermissionViewModel> = { scope: Scope, parameters: ParametersHolder -> CameraPermissionViewModelDefinition.invoke(scope, parameters) }

/**
 * BlogPageProgressBarCardViewModel is resolved per owner. Cards hosted by the same owner share one
 * instance.
 */
private val blogPageProgressBarCardViewModelDefinition: Function2<Scope, ParametersHolder, BlogPageProgressBarCardViewModel> = {
    scope: Scope, parameters: ParametersHolder -> BlogPageProgressBarCardViewModelDefinition.invoke(scope, parameters)
}

/**
 * ContactInformationViewModel is constructed only on first request for its owner.
 */
private val contactInformationViewModelDefinition: Function2<Scope, ParametersHolder, ContactInformationViewModel> = {
    scope: Scope, parameters: ParametersHolder -> ContactInformationViewModelDefinition.invoke(scope, parameters)
}

/**
 * LetUsNotifyYouViewModel follows the same pattern.
 */
private val letUsNotifyYouViewModelDefinition: Function2<Scope, ParametersHolder, LetUsNotifyYouViewModel> = {
    scope: Scope, parameters: ParametersHolder -> LetUsNotifyYouViewModelDefinition.invoke(scope, parameters)
}

/**
 * LegalDocumentViewModel is registered separately from LegalViewModel, so a document screen gets
 * its own instance.
 */
private val legalDocumentViewModelDefinition: Function2<Scope, ParametersHolder, LegalDocumentViewModel> = { scope: Scope, parameters: ParametersHolder -> LegalDocumentViewModelDefinition.invoke(scope, parameters) }

/**
 * SmpErrorDialogViewModel and CspErrorDialogViewModel are distinct dialog view models with
 * independent keys.
 */
private val smpErrorDialogViewModelDefinition: Function2<Scope, ParametersHolder, SmpErrorDialogViewModel> = { _: Scope, _: ParametersHolder -> SmpErrorDialogViewModel() }

/**
 * CustomSmilePlanViewModel is separate from AlignerOptionsViewModel and PricingCardViewModel. Each
 * has its own key.
 */
private val customSmilePlanViewModelDefinition: Function2<Scope, ParametersHolder, CustomSmilePlanViewModel> = { scope: Scope, parameters: ParametersHolder -> CustomSmilePlanViewModelDefinition.invoke(scope, parameters) }

/**
 * PostBuyNowViewModel is created lazily and tied to the requesting owner's lifetime.
 */
private val postBuyNowViewModelDefinition: Function2<Scope, ParametersHolder, PostBuyNowViewModel> = { scope: Scope, parameters: ParametersHolder -> PostBuyNowViewModelDefinition.invoke(scope, parameters) }

/**
 * ReviewsViewModel takes no caller arguments. Whatever it loads is fetched after creation.
 */
private val reviewsViewModelDefinition: Function2<Scope, ParametersHolder, ReviewsViewModel> = { scope: Scope, parameters: ParametersHolder -> ReviewsViewModelDefinition.invoke(scope, parameters) }

/**
 * StacklaPostsViewModel follows the same per-owner pattern as the other waiting-room cards.
 */
private val stacklaPostsViewModelDefinition: Function2<Scope, ParametersHolder, StacklaPostsViewModel> = { scope: Scope, parameters: ParametersHolder -> StacklaPostsViewModelDefinition.invoke(scope, parameters) }

/**
 * PricingCardViewModel has a single unqualified registration, so every owner requesting it gets
 * the same kind of instance.
 */
private val pricingCardViewModelDefinition: Function2<Scope, ParametersHolder, PricingCardViewModel> = { scope: Scope, parameters: ParametersHolder -> PricingCardViewModelDefinition.invoke(scope, parameters) }

/**
 * AlignerOptionsViewModel is resolved only when an options screen first asks for it.
 */
private val alignerOptionsViewModelDefinition: Function2<Scope, ParametersHolder, AlignerOptionsViewModel> = { scope: Scope, parameters: ParametersHolder -> AlignerOptionsViewModelDefinition.invoke(scope, parameters) }

/**
 * ExplainerVideoViewModel is built by its definition from the container's bindings.
 */
private val explainerVideoViewModelDefinition: Function2<Scope, ParametersHolder, ExplainerVideoViewModel> = { scope: Scope, parameters: ParametersHolder -> ExplainerVideoViewModelDefinition.invoke(scope, parameters) }

/**
 * AccountViewModel is keyed by its own class, separate from AccountInformationViewModel.
 */
private val accountViewModelDefinition: Function2<Scope, ParametersHolder, AccountViewModel> = { scope: Scope, parameters: ParametersHolder -> AccountViewModelDefinition.invoke(scope, parameters) }

/**
 * CspErrorDialogViewModel is the last entry, but it carries no special order constraint.
 */
private val cspErrorDialogViewModelDefinition: Function2<Scope, ParametersHolder, CspErrorDialogViewModel> = { scope: Scope, parameters: ParametersHolder -> CspErrorDialogViewModelDefinition.invoke(scope, parameters) }

/**
 * viewModelModule is a lambda with a Module receiver, not a Module itself. It takes effect only
 * when run against a Module, for example as the body passed to Koin's module builder. Each
 * viewModel call infers its type from the definition argument and adds one unqualified entry keyed
 * by that class. Registering the same class twice without a qualifier would make the two entries
 * clash or override each other, depending on Koin's override setting. Call order does not affect
 * resolution, because lookup is by type and no definition reads another.
 */
val viewModelModule = module {
    viewModel(definition = baseViewModelDefinition)
    viewModel(definition = splashViewModelDefinition)
    viewModel(definition = profileViewModelDefinition)
    viewModel(definition = profileViewModelOldDefinition)
    viewModel(definition = appSettingsViewModelDefinition)
    viewModel(definition = treatmentPlanViewModelDefinition)
    viewModel(definition = smilePayViewModelDefinition)
    viewModel(definition = supportSmilechartViewModelDefinition)
    viewModel(definition = fullPayViewModelDefinition)
    viewModel(definition = hfdViewModelDefinition)
    viewModel(definition = paymentsViewModelDefinition)
    viewModel(definition = paymentHistoryViewModelDefinition)
    viewModel(definition = datePickerViewModelDefinition)
    viewModel(definition = howToUseSlideViewModelDefinition)
    viewModel(definition = whatToExpectSlideViewModelDefinition)
    viewModel(definition = whatToExpectSliderViewModelDefinition)
    viewModel(definition = legalViewModelDefinition)
    viewModel(definition = confirmationAlertViewModelDefinition)
    viewModel(definition = updateVersionViewModelDefinition)
    viewModel(definition = supportViewModelDefinition)
    viewModel(definition = takePhotoViewModelDefinition)
    viewModel(definition = alignerCheckInViewModelDefinition)
    viewModel(definition = caseViewModelDefinition)
    viewModel(definition = onBoardingViewModelDefinition)
    viewModel(definition = onBoardingOldViewModelDefinition)
    viewModel(definition = alignerGuideViewModelDefinition)
    viewModel(definition = faqViewModelDefinition)
    viewModel(definition = accountInformationViewModelDefinition)
    viewModel(definition = contentfulViewModelDefinition)
    viewModel(definition = homeViewModelDefinition)
    viewModel(definition = trackProgressViewModelDefinition)
    viewModel(definition = faciLsgViewModelDefinition)
    viewModel(definition = grabCaseViewModelDefinition)
    viewModel(definition = faciPairSmartcaseViewModelDefinition)
    viewModel(definition = trackProgressPhotosViewModelDefinition)
    viewModel(definition = allianzViewModelDefinition)
    viewModel(definition = confirmTreatmentViewModelDefinition)
    viewModel(definition = authenticationViewModelDefinition)
    viewModel(definition = bottomSheetPhotosViewModelDefinition)
    viewModel(definition = backOnTrackIntroViewModelDefinition)
    viewModel(definition = photoZoomViewModelDefinition)
    viewModel(definition = permissionPhotoViewModelDefinition)
    viewModel(definition = sciIntroViewModelDefinition)
    viewModel(definition = smileCheckInViewModelDefinition)
    viewModel(definition = sciSelectAlignerViewModelDefinition)
    viewModel(definition = sciSelectStartDateViewModelDefinition)
    viewModel(definition = sciConfirmCurrentAlignerViewModelDefinition)
    viewModel(definition = sciFitSatisfactionViewModelDefinition)
    viewModel(definition = sciGenericRadioButtonViewModelDefinition)
    viewModel(definition = sciUploadPhotoIntroViewModelDefinition)
    viewModel(definition = sciCameraAccessNotEnabledViewModelDefinition)
    viewModel(definition = sciStretcherInstructionalViewModelDefinition)
    viewModel(definition = tipsAndTricksSlideViewModelDefinition)
    viewModel(definition = learnMoreViewModelDefinition)
    viewModel(definition = ausLearnMoreViewModelDefinition)
    viewModel(definition = getStartedCheckInViewModelDefinition)
    viewModel(definition = alignerDetailsViewModelDefinition)
    viewModel(definition = alignerWornBeforeViewModelDefinition)
    viewModel(definition = signInViewModelDefinition)
    viewModel(definition = resetPasswordViewModelDefinition)
    viewModel(definition = emailSentViewModelDefinition)
    viewModel(definition = emailInputViewModelDefinition)
    viewModel(definition = waitingRoomViewModelDefinition)
    viewModel(definition = cameraPermissionViewModelDefinition)
    viewModel(definition = blogPageProgressBarCardViewModelDefinition)
    viewModel(definition = contactInformationViewModelDefinition)
    viewModel(definition = letUsNotifyYouViewModelDefinition)
    viewModel(definition = legalDocumentViewModelDefinition)
    viewModel(definition = smpErrorDialogViewModelDefinition)
    viewModel(definition = customSmilePlanViewModelDefinition)
    viewModel(definition = postBuyNowViewModelDefinition)
    viewModel(definition = reviewsViewModelDefinition)
    viewModel(definition = stacklaPostsViewModelDefinition)
    viewModel(definition = pricingCardViewModelDefinition)
    viewModel(definition = alignerOptionsViewModelDefinition)
    viewModel(definition = explainerVideoViewModelDefinition)
    viewModel(definition = accountViewModelDefinition)
    viewModel(definition = cspErrorDialogViewModelDefinition)
}
