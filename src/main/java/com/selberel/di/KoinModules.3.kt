/*
 * Registers the app's screen view models with Koin so Android components can obtain each one by
 * its class. Each private value is a factory lambda of the form (Scope, ParametersHolder) -> T.
 * The lambda ignores both arguments and calls a no-argument constructor. viewModelModule passes
 * every lambda to Koin's viewModel DSL, which takes its registration key from the lambda's
 * declared result type. Loading the module creates nothing: Koin runs a lambda only when a view
 * model of that type is first requested for an owner. No lambda reads from its Scope, so the order
 * of registration creates no dependency between entries.
 */
package com.selberel.di

import com.selberel.ContentfulViewModel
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

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * In Kotlin, Function2<Scope, ParametersHolder, T> is the same type as Koin's definition shape
 * Scope.(ParametersHolder) -> T, so this value can be passed straight to viewModel. The key comes
 * from the declared result type, here BaseViewModel, and not from the class actually built. If
 * this declared a supertype, the instance would be registered under that supertype instead.
 */
private val baseViewModelDefinition: Function2<Scope, ParametersHolder, BaseViewModel> = {
    _: Scope, _: ParametersHolder -> BaseViewModel()
}

/**
 * Both parameters are discarded, so any parametersOf values a caller supplies for this view model
 * are ignored. The instance is always built the same way.
 */
private val splashViewModelDefinition: Function2<Scope, ParametersHolder, SplashViewModel> = {
    _: Scope, _: ParametersHolder -> SplashViewModel()
}

/**
 * The lambda object is created once, when the file's top-level values are initialised, and is
 * reused for every request. Only the ProfileViewModel it returns is new on each call.
 */
private val profileViewModelDefinition: Function2<Scope, ParametersHolder, ProfileViewModel> = {
    _: Scope, _: ParametersHolder -> ProfileViewModel()
}

/**
 * Koin creates this through the Android ViewModel machinery. One instance is kept per
 * ViewModelStoreOwner and reused until that owner's store is cleared, after which the next request
 * runs this lambda again.
 */
private val appSettingsViewModelDefinition: Function2<Scope, ParametersHolder, AppSettingsViewModel> = {
    _: Scope, _: ParametersHolder -> AppSettingsViewModel()
}

/**
 * The constructor here takes no arguments. If TreatmentPlanViewModel gains a dependency, this
 * lambda must supply it, for example by resolving it from the Scope parameter. Otherwise the
 * constructor call stops compiling.
 */
private val treatmentPlanViewModelDefinition: Function2<Scope, ParametersHolder, TreatmentPlanViewModel> = {
    _: Scope, _: ParametersHolder -> TreatmentPlanViewModel()
}

/**
 * This follows the same pattern as the rest: no qualifier and no parameters. SmilePayViewModel can
 * only be looked up by its exact class.
 */
private val smilePayViewModelDefinition: Function2<Scope, ParametersHolder, SmilePayViewModel> = {
    _: Scope, _: ParametersHolder -> SmilePayViewModel()
}

/**
 * The lambda never touches its Scope. Resolving SupportSmilechartViewModel therefore cannot fail
 * because another definition is missing.
 */
private val supportSmilechartViewModelDefinition: Function2<Scope, ParametersHolder, SupportSmilechartViewModel> = {
    _: Scope, _: ParametersHolder -> SupportSmilechartViewModel()
}

/**
 * Each owner that asks for FullPayViewModel gets its own instance. Two screens see the same state
 * only if they request it from a common owner.
 */
private val fullPayViewModelDefinition: Function2<Scope, ParametersHolder, FullPayViewModel> = {
    _: Scope, _: ParametersHolder -> FullPayViewModel()
}

/**
 * HfdViewModel is registered under its own class with no qualifier, so a request for it must name
 * exactly that type.
 */
private val hfdViewModelDefinition: Function2<Scope, ParametersHolder, HfdViewModel> = {
    _: Scope, _: ParametersHolder -> HfdViewModel()
}

/**
 * PaymentsViewModel and the payment-specific view models registered near it are separate classes.
 * Each gets its own key, and none replaces another.
 */
private val paymentsViewModelDefinition: Function2<Scope, ParametersHolder, PaymentsViewModel> = {
    _: Scope, _: ParametersHolder -> PaymentsViewModel()
}

/**
 * Because the parameters are ignored, a history screen cannot pass arguments into
 * PaymentHistoryViewModel's construction through Koin. Any input must reach the instance after
 * creation.
 */
private val paymentHistoryViewModelDefinition: Function2<Scope, ParametersHolder, PaymentHistoryViewModel> = {
    _: Scope, _: ParametersHolder -> PaymentHistoryViewModel()
}

/**
 * The multi-line layout changes nothing. This is the same discard-both-arguments lambda as the
 * single-line definitions.
 */
private val legalViewModelDefinition: Function2<Scope, ParametersHolder, LegalViewModel> =
    {
            _: Scope, _: ParametersHolder ->
        LegalViewModel()
    }

/**
 * ConfirmationAlertViewModel is resolved per owner like the others. Its state lasts only as long
 * as the requesting owner's ViewModelStore.
 */
private val confirmationAlertViewModelDefinition: Function2<Scope, ParametersHolder, ConfirmationAlertViewModel> = {
    _: Scope, _: ParametersHolder -> ConfirmationAlertViewModel()
}

/**
 * The lambda runs only when UpdateVersionViewModel is first requested for an owner, never at
 * module load.
 */
private val updateVersionViewModelDefinition: Function2<Scope, ParametersHolder, UpdateVersionViewModel> = {
    _: Scope, _: ParametersHolder -> UpdateVersionViewModel()
}

/**
 * The one-line form is equivalent to the braces-on-separate-lines style used elsewhere in this
 * file.
 */
private val supportViewModelDefinition: Function2<Scope, ParametersHolder, SupportViewModel> = { _: Scope, _: ParametersHolder -> SupportViewModel() }

/**
 * TakePhotoViewModel is built with no arguments. Anything the camera flow needs must be obtained
 * inside the class, not passed in here.
 */
private val takePhotoViewModelDefinition: Function2<Scope, ParametersHolder, TakePhotoViewModel> =
    {
            _: Scope, _: ParametersHolder ->
        TakePhotoViewModel()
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
private val caseViewModelDefinition: Function2<Scope, ParametersHolder, CaseViewModel> = { _: Scope, _: ParametersHolder -> CaseViewModel() }

/**
 * OnBoardingViewModel and OnBoardingOldViewModel are different classes, so both can be registered
 * with no qualifier without overriding each other.
 */
private val onBoardingViewModelDefinition: Function2<Scope, ParametersHolder, OnBoardingViewModel> = { _: Scope, _: ParametersHolder -> OnBoardingViewModel() }

/**
 * This registers OnBoardingOldViewModel under its own class key, next to the newer
 * OnBoardingViewModel. A caller gets whichever of the two it names.
 */
private val onBoardingOldViewModelDefinition: Function2<Scope, ParametersHolder, OnBoardingOldViewModel> =
    {
            _: Scope, _: ParametersHolder ->
        OnBoardingOldViewModel()
    }

/**
 * FaqViewModel needs nothing from the container, so creating it cannot fail for lack of a binding.
 */
private val faqViewModelDefinition: Function2<Scope, ParametersHolder, FaqViewModel> =
    {
            _: Scope, _: ParametersHolder ->
        FaqViewModel()
    }

/**
 * AccountInformationViewModel and AccountViewModel are separate classes with separate keys.
 * Requesting one never yields the other.
 */
private val accountInformationViewModelDefinition: Function2<Scope, ParametersHolder, AccountInformationViewModel> = { _: Scope, _: ParametersHolder -> AccountInformationViewModel() }

/**
 * TrackProgressViewModel and TrackProgressPhotosViewModel are distinct entries. Each is created on
 * first request for its own owner.
 */
private val trackProgressViewModelDefinition: Function2<Scope, ParametersHolder, TrackProgressViewModel> = { _: Scope, _: ParametersHolder -> TrackProgressViewModel() }

/**
 * FaciLsgViewModel follows the same parameterless pattern as the other aligner check-in entries.
 */
private val faciLsgViewModelDefinition: Function2<Scope, ParametersHolder, FaciLsgViewModel> =
    {
            _: Scope, _: ParametersHolder ->
        FaciLsgViewModel()
    }

/**
 * GrabCaseViewModel is created lazily per owner, like every definition in this file.
 */
private val grabCaseViewModelDefinition: Function2<Scope, ParametersHolder, GrabCaseViewModel> = {
    _: Scope, _: ParametersHolder -> GrabCaseViewModel()
}

/**
 * Any parametersOf values given when requesting FaciPairSmartcaseViewModel are dropped by this
 * lambda.
 */
private val faciPairSmartcaseViewModelDefinition: Function2<Scope, ParametersHolder, FaciPairSmartcaseViewModel> = {
    _: Scope, _: ParametersHolder -> FaciPairSmartcaseViewModel()
}

/**
 * TrackProgressPhotosViewModel is resolved by its exact class. Asking for a supertype finds
 * nothing unless another definition declares that type.
 */
private val trackProgressPhotosViewModelDefinition: Function2<Scope, ParametersHolder, TrackProgressPhotosViewModel> = {
    _: Scope, _: ParametersHolder -> TrackProgressPhotosViewModel()
}

/**
 * AllianzViewModel is registered like the other payment view models: no qualifier, no parameters,
 * one instance per owner.
 */
private val allianzViewModelDefinition: Function2<Scope, ParametersHolder, AllianzViewModel> = { _: Scope, _: ParametersHolder -> AllianzViewModel() }

/**
 * ConfirmTreatmentViewModel is built fresh for each new owner, so earlier confirmation state does
 * not carry over to a new screen instance.
 */
private val confirmTreatmentViewModelDefinition: Function2<Scope, ParametersHolder, ConfirmTreatmentViewModel> = {
    _: Scope, _: ParametersHolder -> ConfirmTreatmentViewModel()
}

/**
 * AuthenticationViewModel is a per-owner view model, not a Koin single. Two unrelated owners each
 * get their own copy.
 */
private val authenticationViewModelDefinition: Function2<Scope, ParametersHolder, AuthenticationViewModel> = { _: Scope, _: ParametersHolder -> AuthenticationViewModel() }

/**
 * BottomSheetPhotosViewModel, PhotoZoomViewModel and PermissionPhotoViewModel each have a separate
 * key, although they belong to the same photos flow.
 */
private val bottomSheetPhotosViewModelDefinition: Function2<Scope, ParametersHolder, BottomSheetPhotosViewModel> = { _: Scope, _: ParametersHolder -> BottomSheetPhotosViewModel() }

/**
 * BackOnTrackIntroViewModel takes no constructor input. Whatever it shows must be loaded after
 * creation.
 */
private val backOnTrackIntroViewModelDefinition: Function2<Scope, ParametersHolder, BackOnTrackIntroViewModel> = {
    _: Scope, _: ParametersHolder -> BackOnTrackIntroViewModel()
}

/**
 * ProfileViewModelOld is a different class from ProfileViewModel, so both coexist in the module.
 * The type a caller names decides which one it gets.
 */
private val profileViewModelOldDefinition: Function2<Scope, ParametersHolder, ProfileViewModelOld> = { _: Scope, _: ParametersHolder -> ProfileViewModelOld() }

/**
 * ContentfulViewModel is built with no arguments, so any client it uses is obtained inside the
 * class rather than injected through this definition.
 */
private val contentfulViewModelDefinition: Function2<Scope, ParametersHolder, ContentfulViewModel> = {
    _: Scope, _: ParametersHolder -> ContentfulViewModel()
}

/**
 * HomeViewModel follows the shared pattern. Its lifetime is tied to whichever owner requests it.
 */
private val homeViewModelDefinition: Function2<Scope, ParametersHolder, HomeViewModel> = { _: Scope, _: ParametersHolder -> HomeViewModel() }

/**
 * PhotoZoomViewModel is constructed only when a zoom screen first asks for it.
 */
private val photoZoomViewModelDefinition: Function2<Scope, ParametersHolder, PhotoZoomViewModel> = { _: Scope, _: ParametersHolder -> PhotoZoomViewModel() }

/**
 * PermissionPhotoViewModel is resolved per owner and rebuilt after that owner's store is cleared.
 */
private val permissionPhotoViewModelDefinition: Function2<Scope, ParametersHolder, PermissionPhotoViewModel> = {
    _: Scope, _: ParametersHolder -> PermissionPhotoViewModel()
}

/**
 * SciIntroViewModel starts a group of per-step check-in definitions. Each step is its own class
 * and key, so steps do not share state unless they use a common owner.
 */
private val sciIntroViewModelDefinition: Function2<Scope, ParametersHolder, SciIntroViewModel> = { _: Scope, _: ParametersHolder -> SciIntroViewModel() }

/**
 * SmileCheckInViewModel is registered separately from the Sci step view models. One owner can hold
 * this alongside a step's own view model.
 */
private val smileCheckInViewModelDefinition: Function2<Scope, ParametersHolder, SmileCheckInViewModel> =
    {
            _: Scope, _: ParametersHolder ->
        SmileCheckInViewModel()
    }

/**
 * SciSelectAlignerViewModel takes no parameters, so the selected aligner cannot be passed in at
 * creation through Koin.
 */
private val sciSelectAlignerViewModelDefinition: Function2<Scope, ParametersHolder, SciSelectAlignerViewModel> =
    {
            _: Scope, _: ParametersHolder ->
        SciSelectAlignerViewModel()
    }

/**
 * Likewise, no start date can be supplied when SciSelectStartDateViewModel is created. The lambda
 * ignores its ParametersHolder.
 */
private val sciSelectStartDateViewModelDefinition: Function2<Scope, ParametersHolder, SciSelectStartDateViewModel> =
    {
            _: Scope, _: ParametersHolder ->
        SciSelectStartDateViewModel()
    }

/**
 * SciConfirmCurrentAlignerViewModel is created lazily on first request, like the other Sci steps.
 */
private val sciConfirmCurrentAlignerViewModelDefinition: Function2<Scope, ParametersHolder, SciConfirmCurrentAlignerViewModel> =
    {
            _: Scope, _: ParametersHolder ->
        SciConfirmCurrentAlignerViewModel()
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
 * gets the same kind of parameterless instance, whichever question its screen shows.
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
private val alignerGuideViewModelDefinition: Function2<Scope, ParametersHolder, AlignerGuideViewModel> = { _: Scope, _: ParametersHolder -> AlignerGuideViewModel() }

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
            _: Scope, _: ParametersHolder ->
        WhatToExpectSlideViewModel()
    }

/**
 * This registers the Slider class. Swapping it with the Slide definition above would hand screens
 * the wrong view model without any error.
 */
private val whatToExpectSliderViewModelDefinition: Function2<Scope, ParametersHolder, WhatToExpectSliderViewModel> =
    {
            _: Scope, _: ParametersHolder ->
        WhatToExpectSliderViewModel()
    }

/**
 * SciUploadPhotoIntroViewModel is created only when its screen first requests it.
 */
private val sciUploadPhotoIntroViewModelDefinition: Function2<Scope, ParametersHolder, SciUploadPhotoIntroViewModel> =
    {
            _: Scope, _: ParametersHolder ->
        SciUploadPhotoIntroViewModel()
    }

/**
 * SciCameraAccessNotEnabledViewModel needs nothing from the container, so it can always be
 * created.
 */
private val sciCameraAccessNotEnabledViewModelDefinition: Function2<Scope, ParametersHolder, SciCameraAccessNotEnabledViewModel> =
    {
            _: Scope, _: ParametersHolder ->
        SciCameraAccessNotEnabledViewModel()
    }

/**
 * SciStretcherInstructionalViewModel follows the same parameterless per-owner pattern.
 */
private val sciStretcherInstructionalViewModelDefinition: Function2<Scope, ParametersHolder, SciStretcherInstructionalViewModel> =
    {
            _: Scope, _: ParametersHolder ->
        SciStretcherInstructionalViewModel()
    }

/**
 * TipsAndTricksSlideViewModel is another slide entry with its own class key.
 */
private val tipsAndTricksSlideViewModelDefinition: Function2<Scope, ParametersHolder, TipsAndTricksSlideViewModel> =
    {
            _: Scope, _: ParametersHolder ->
        TipsAndTricksSlideViewModel()
    }

/**
 * This LearnMoreViewModel is the class imported from the old learn-more package, so the key is
 * that class.
 */
private val learnMoreViewModelDefinition: Function2<Scope, ParametersHolder, LearnMoreViewModel> = { _: Scope, _: ParametersHolder -> LearnMoreViewModel() }

/**
 * The fully qualified name is needed because the simple name LearnMoreViewModel already refers to
 * the imported class from the old package. The two are different types, so Koin stores them under
 * separate keys.
 */
private val ausLearnMoreViewModelDefinition: Function2<Scope, ParametersHolder, com.selberel.ui.welcome.learnmore.aus.LearnMoreViewModel> = { _: Scope, _: ParametersHolder -> com.selberel.ui.welcome.learnmore.aus.LearnMoreViewModel() }

/**
 * GetStartedCheckInViewModel begins the aligner check-in definitions that follow. Each is
 * independent of the others.
 */
private val getStartedCheckInViewModelDefinition: Function2<Scope, ParametersHolder, GetStartedCheckInViewModel> = {
    _: Scope, _: ParametersHolder -> GetStartedCheckInViewModel()
}

/**
 * AlignerDetailsViewModel is built with no arguments. Details it shows cannot come in through this
 * definition.
 */
private val alignerDetailsViewModelDefinition: Function2<Scope, ParametersHolder, AlignerDetailsViewModel> = { _: Scope, _: ParametersHolder -> AlignerDetailsViewModel() }

/**
 * AlignerWornBeforeViewModel is resolved per owner and created lazily.
 */
private val alignerWornBeforeViewModelDefinition: Function2<Scope, ParametersHolder, AlignerWornBeforeViewModel> = {
    _: Scope, _: ParametersHolder -> AlignerWornBeforeViewModel()
}

/**
 * SignInViewModel and AuthenticationViewModel are separate registrations, so a sign-in screen that
 * requests both gets two distinct objects.
 */
private val signInViewModelDefinition: Function2<Scope, ParametersHolder, SignInViewModel> = { _: Scope, _: ParametersHolder -> SignInViewModel() }

/**
 * ResetPasswordViewModel, EmailSentViewModel and EmailInputViewModel each have their own key.
 * Moving between these screens does not pass state through Koin.
 */
private val resetPasswordViewModelDefinition: Function2<Scope, ParametersHolder, ResetPasswordViewModel> = {
    _: Scope, _: ParametersHolder -> ResetPasswordViewModel()
}

/**
 * EmailSentViewModel follows the shared one-line pattern.
 */
private val emailSentViewModelDefinition: Function2<Scope, ParametersHolder, EmailSentViewModel> = { _: Scope, _: ParametersHolder -> EmailSentViewModel() }

/**
 * EmailInputViewModel takes no parameters, so any email entered earlier must reach it some other
 * way.
 */
private val emailInputViewModelDefinition: Function2<Scope, ParametersHolder, EmailInputViewModel> = { _: Scope, _: ParametersHolder -> EmailInputViewModel() }

/**
 * WaitingRoomViewModel is separate from the waiting-room card view models registered after it:
 * reviews, posts and the progress bar card.
 */
private val waitingRoomViewModelDefinition: Function2<Scope, ParametersHolder, WaitingRoomViewModel> = { _: Scope, _: ParametersHolder -> WaitingRoomViewModel() }

/**
 * CameraPermissionViewModel and SciCameraAccessNotEnabledViewModel are different classes with
 * separate keys.
 */
private val cameraPermissionViewModelDefinition: Function2<Scope, ParametersHolder, CameraPermissionViewModel> = { _: Scope, _: ParametersHolder -> CameraPermissionViewModel() }

/**
 * BlogPageProgressBarCardViewModel is resolved per owner. Cards hosted by the same owner share one
 * instance.
 */
private val blogPageProgressBarCardViewModelDefinition: Function2<Scope, ParametersHolder, BlogPageProgressBarCardViewModel> = {
    _: Scope, _: ParametersHolder -> BlogPageProgressBarCardViewModel()
}

/**
 * ContactInformationViewModel is constructed only on first request for its owner.
 */
private val contactInformationViewModelDefinition: Function2<Scope, ParametersHolder, ContactInformationViewModel> = {
    _: Scope, _: ParametersHolder -> ContactInformationViewModel()
}

/**
 * LetUsNotifyYouViewModel follows the same parameterless pattern.
 */
private val letUsNotifyYouViewModelDefinition: Function2<Scope, ParametersHolder, LetUsNotifyYouViewModel> = {
    _: Scope, _: ParametersHolder -> LetUsNotifyYouViewModel()
}

/**
 * LegalDocumentViewModel is registered separately from LegalViewModel, so a document screen gets
 * its own instance.
 */
private val legalDocumentViewModelDefinition: Function2<Scope, ParametersHolder, LegalDocumentViewModel> = { _: Scope, _: ParametersHolder -> LegalDocumentViewModel() }

/**
 * SmpErrorDialogViewModel and CspErrorDialogViewModel are distinct dialog view models with
 * independent keys.
 */
private val smpErrorDialogViewModelDefinition: Function2<Scope, ParametersHolder, SmpErrorDialogViewModel> = { _: Scope, _: ParametersHolder -> SmpErrorDialogViewModel() }

/**
 * CustomSmilePlanViewModel is separate from AlignerOptionsViewModel and PricingCardViewModel. Each
 * has its own key.
 */
private val customSmilePlanViewModelDefinition: Function2<Scope, ParametersHolder, CustomSmilePlanViewModel> = { _: Scope, _: ParametersHolder -> CustomSmilePlanViewModel() }

/**
 * PostBuyNowViewModel is created lazily and tied to the requesting owner's lifetime.
 */
private val postBuyNowViewModelDefinition: Function2<Scope, ParametersHolder, PostBuyNowViewModel> = { _: Scope, _: ParametersHolder -> PostBuyNowViewModel() }

/**
 * ReviewsViewModel takes no arguments. Whatever it loads is fetched after creation.
 */
private val reviewsViewModelDefinition: Function2<Scope, ParametersHolder, ReviewsViewModel> = { _: Scope, _: ParametersHolder -> ReviewsViewModel() }

/**
 * StacklaPostsViewModel follows the same per-owner pattern as the other waiting-room cards.
 */
private val stacklaPostsViewModelDefinition: Function2<Scope, ParametersHolder, StacklaPostsViewModel> = { _: Scope, _: ParametersHolder -> StacklaPostsViewModel() }

/**
 * PricingCardViewModel has a single unqualified registration, so every owner requesting it gets
 * the same kind of parameterless instance.
 */
private val pricingCardViewModelDefinition: Function2<Scope, ParametersHolder, PricingCardViewModel> = { _: Scope, _: ParametersHolder -> PricingCardViewModel() }

/**
 * AlignerOptionsViewModel is resolved only when an options screen first asks for it.
 */
private val alignerOptionsViewModelDefinition: Function2<Scope, ParametersHolder, AlignerOptionsViewModel> = { _: Scope, _: ParametersHolder -> AlignerOptionsViewModel() }

/**
 * ExplainerVideoViewModel is built with no constructor input.
 */
private val explainerVideoViewModelDefinition: Function2<Scope, ParametersHolder, ExplainerVideoViewModel> = { _: Scope, _: ParametersHolder -> ExplainerVideoViewModel() }

/**
 * AccountViewModel is keyed by its own class, separate from AccountInformationViewModel.
 */
private val accountViewModelDefinition: Function2<Scope, ParametersHolder, AccountViewModel> = { _: Scope, _: ParametersHolder -> AccountViewModel() }

/**
 * CspErrorDialogViewModel is the last entry, but it carries no special order constraint.
 */
private val cspErrorDialogViewModelDefinition: Function2<Scope, ParametersHolder, CspErrorDialogViewModel> = { _: Scope, _: ParametersHolder -> CspErrorDialogViewModel() }

/**
 * viewModelModule is a lambda with a Module receiver, not a Module itself. It takes effect only
 * when run against a Module, for example as the body passed to Koin's module builder. Each
 * viewModel call infers its type from the definition argument and adds one unqualified entry keyed
 * by that class. Registering the same class twice without a qualifier would make the two entries
 * clash or override each other, depending on Koin's override setting. Call order does not affect
 * resolution, because lookup is by type and no definition reads another.
 */
val viewModelModule: Module.() -> Unit = {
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
