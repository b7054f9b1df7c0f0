/*
 * Maps Android layout resource ids to the data binding classes built for them, so the androidx
 * data binding runtime can turn an inflated root view into a typed binding object. A static
 * SparseIntArray renumbers each R.layout id to a dense internal id from 1 to 119. getDataBinder
 * splits that range into bands of fifty and hands the view to one of three switch methods, each of
 * which checks the root view's tag string before constructing the binding. Two static tables,
 * built on first use, answer the reverse questions: tag string to layout id, and binding variable
 * id to its name.
 */
package com.selberel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberel.databinding.AccountInformationAddressCardLayoutBindingImpl;
import com.selberel.databinding.AccountInformationCardLayoutBindingImpl;
import com.selberel.databinding.AccountInformationChatMiniCardBindingImpl;
import com.selberel.databinding.AccountInformationFragmentBindingImpl;
import com.selberel.databinding.AccountInformationFragmentSkeletonBindingImpl;
import com.selberel.databinding.ActivityFirstAlignerBindingImpl;
import com.selberel.databinding.ActivityMainBindingImpl;
import com.selberel.databinding.ActivityMockDataBindingImpl;
import com.selberel.databinding.ActivityProfileBindingImpl;
import com.selberel.databinding.ActivityLanmezoBindingImpl;
import com.selberel.databinding.ActivitySmileCheckInBindingImpl;
import com.selberel.databinding.AlertDialogFragmentBindingImpl;
import com.selberel.databinding.AlignerCareCheckInFragmentBindingImpl;
import com.selberel.databinding.AlignerCheckInDetailsFragmentBindingImpl;
import com.selberel.databinding.AlignerNumberDateFragmentBindingImpl;
import com.selberel.databinding.AlignerNumberFragmentBindingImpl;
import com.selberel.databinding.AppSettingsFragmentBindingImpl;
import com.selberel.databinding.AssessFitFragmentBindingImpl;
import com.selberel.databinding.AssessFitTipLayoutBindingImpl;
import com.selberel.databinding.BlogDetailDialogFragmentBindingImpl;
import com.selberel.databinding.BottomSheetCtaDialogBindingImpl;
import com.selberel.databinding.BottomSheetPhotosBindingImpl;
import com.selberel.databinding.CameraAccessNotEnabledFragmentBindingImpl;
import com.selberel.databinding.CheckInConfirmationFragmentBindingImpl;
import com.selberel.databinding.ConfirmationAlertDialogFragmentBindingImpl;
import com.selberel.databinding.ContentfulCarouselFragmentBindingImpl;
import com.selberel.databinding.DeliveryStatusCardBindingImpl;
import com.selberel.databinding.ErrorBarLayoutBindingImpl;
import com.selberel.databinding.ErrorOfflineScreenLayoutBindingImpl;
import com.selberel.databinding.ErrorTimedOutLayoutBindingImpl;
import com.selberel.databinding.FirstStepsFragmentBindingImpl;
import com.selberel.databinding.FirstStepsStepLayoutBindingImpl;
import com.selberel.databinding.FragmentAlignerGuideBindingImpl;
import com.selberel.databinding.FragmentAllianzBindingImpl;
import com.selberel.databinding.FragmentBackOnTrackIntroBindingImpl;
import com.selberel.databinding.FragmentConfirmTreatmentDetailsBindingImpl;
import com.selberel.databinding.FragmentContentfulCarouselSlideBindingImpl;
import com.selberel.databinding.FragmentContentfulEnvBottomSheetBindingImpl;
import com.selberel.databinding.FragmentDialogUpdateVersionBindingImpl;
import com.selberel.databinding.FragmentFaciLsgBindingImpl;
import com.selberel.databinding.FragmentFaciPairSmartcaseBindingImpl;
import com.selberel.databinding.FragmentFullPayBindingImpl;
import com.selberel.databinding.FragmentGrabCaseBindingImpl;
import com.selberel.databinding.FragmentHfdBindingImpl;
import com.selberel.databinding.FragmentHowToUseSlideBindingImpl;
import com.selberel.databinding.FragmentIssueResolvedConfirmationBindingImpl;
import com.selberel.databinding.FragmentPermissionPhotoBindingImpl;
import com.selberel.databinding.FragmentPhotoZoomBindingImpl;
import com.selberel.databinding.FragmentSciIntroBindingImpl;
import com.selberel.databinding.FragmentSciRadiobuttonQuestionBindingImpl;
import com.selberel.databinding.FragmentSciStretcherInstructionalBindingImpl;
import com.selberel.databinding.FragmentSciUploadPhotoIntroBindingImpl;
import com.selberel.databinding.FragmentSciYesnoQuestionBindingImpl;
import com.selberel.databinding.FragmentSmilePayBindingImpl;
import com.selberel.databinding.FragmentSupportCarouselSlideBindingImpl;
import com.selberel.databinding.FragmentSupportCarouselSlideOverlapBindingImpl;
import com.selberel.databinding.FragmentSupportCarouselSlideTipBindingImpl;
import com.selberel.databinding.FragmentTakePhotoBindingImpl;
import com.selberel.databinding.FragmentTreatmentPlanBindingImpl;
import com.selberel.databinding.FragmentTreatmentPlanSkeletonBindingImpl;
import com.selberel.databinding.GetStartedAlignerCheckInFragmentBindingImpl;
import com.selberel.databinding.HomeFragmentBindingImpl;
import com.selberel.databinding.HomeFragmentSkeletonBindingImpl;
import com.selberel.databinding.HomeStatusCardBindingImpl;
import com.selberel.databinding.HomeStatusCardSkeletonBindingImpl;
import com.selberel.databinding.HomeTreatmentDetailsContainerBindingImpl;
import com.selberel.databinding.HomeTreatmentDetailsContainerSkeletonBindingImpl;
import com.selberel.databinding.HygieneTipsFragmentBindingImpl;
import com.selberel.databinding.HygieneTipsTipLayoutBindingImpl;
import com.selberel.databinding.LayoutErrorDialogBindingImpl;
import com.selberel.databinding.LayoutLoadPostPhotoDialogBindingImpl;
import com.selberel.databinding.LayoutMiniCardBindingImpl;
import com.selberel.databinding.LayoutPhotoOverlayBindingImpl;
import com.selberel.databinding.LayoutRetakePhotoBindingImpl;
import com.selberel.databinding.LayoutSimpleItemBindingImpl;
import com.selberel.databinding.LayoutSimpleItemHorizontalBindingImpl;
import com.selberel.databinding.LayoutSimpleItemInvertBindingImpl;
import com.selberel.databinding.LayoutToolbarBindingImpl;
import com.selberel.databinding.LoadingFragmentBindingImpl;
import com.selberel.databinding.LoadingFragmentNewBindingImpl;
import com.selberel.databinding.MiniCardLayoutBindingImpl;
import com.selberel.databinding.MockDataFragmentBindingImpl;
import com.selberel.databinding.MockDataMenuFragmentBindingImpl;
import com.selberel.databinding.PaymentHistoryFragmentBindingImpl;
import com.selberel.databinding.PaymentHistoryTemplateBindingImpl;
import com.selberel.databinding.PhotoListItemDateBindingImpl;
import com.selberel.databinding.PhotoListItemPhotoBindingImpl;
import com.selberel.databinding.PhotoTipDialogFragmentBindingImpl;
import com.selberel.databinding.ProfileFragmentCellLayoutBindingImpl;
import com.selberel.databinding.ProfileFragmentSkeletonBindingImpl;
import com.selberel.databinding.ProgressAlignerScheduleCardSkeletonBindingImpl;
import com.selberel.databinding.ProgressSmileJourneyCardSkeletonBindingImpl;
import com.selberel.databinding.ProgressToggleButtonBindingImpl;
import com.selberel.databinding.ProgressWheelSkeletonBindingImpl;
import com.selberel.databinding.PushNotificationsPreferencesFragmentBindingImpl;
import com.selberel.databinding.PutInAlignersFragmentBindingImpl;
import com.selberel.databinding.SciSelectAlignerFragmentBindingImpl;
import com.selberel.databinding.SciSelectStartDateFragmentBindingImpl;
import com.selberel.databinding.SeatAlignersFragmentBindingImpl;
import com.selberel.databinding.ShipmentCardAlignersReceivedBindingImpl;
import com.selberel.databinding.LanmezoCallEndFragmentBindingImpl;
import com.selberel.databinding.LanmezoCallEndSuccessNotLoggedFragmentBindingImpl;
import com.selberel.databinding.LanmezoLoadingCallFragmentBindingImpl;
import com.selberel.databinding.SliderHowToUseFragmentBindingImpl;
import com.selberel.databinding.SliderTipsAndTricksFragmentBindingImpl;
import com.selberel.databinding.SliderWhatToExpectFragmentBindingImpl;
import com.selberel.databinding.SplashFragmentBindingImpl;
import com.selberel.databinding.SupportFragmentBindingImpl;
import com.selberel.databinding.TipsAndTricksSlideFragmentBindingImpl;
import com.selberel.databinding.TrackProgressAlignerCheckedInLayoutBindingImpl;
import com.selberel.databinding.TrackProgressAlignerNotCheckedInLayoutBindingImpl;
import com.selberel.databinding.TrackProgressFragmentBindingImpl;
import com.selberel.databinding.TrackProgressFragmentSkeletonBindingImpl;
import com.selberel.databinding.TrackProgressPhotoLoadStateFooterBindingImpl;
import com.selberel.databinding.TrackProgressPhotosContentBindingImpl;
import com.selberel.databinding.TrackProgressPhotosEmptyBindingImpl;
import com.selberel.databinding.TrackProgressPhotosFragmentBindingImpl;
import com.selberel.databinding.TwoButtonsAlertDialogFragmentBindingImpl;
import com.selberel.databinding.WhatToExpectSlideFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three structures here must agree for every layout: its entry in INTERNAL_LAYOUT_ID_LOOKUP, a
 * case in the band method whose range covers its internal id, and its tag string in
 * InnerLayoutIdLookup. If one is missing, getDataBinder returns null or throws for that layout.
 * All state is static and filled once during class initialization, so every instance shares it and
 * no instance holds fields of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run without gaps from 1 to 119, in alphabetical order of layout file name. Zero
   * is never used: SparseIntArray.get returns 0 for an absent key, and getDataBinder treats
   * anything not above 0 as unknown. A layout numbered 0 would therefore look the same as an
   * unregistered one and never reach a switch.
   */
  private static final int LAYOUT_ACCOUNTINFORMATIONADDRESSCARDLAYOUT = 1;

  private static final int LAYOUT_ACCOUNTINFORMATIONCARDLAYOUT = 2;

  private static final int LAYOUT_ACCOUNTINFORMATIONCHATMINICARD = 3;

  private static final int LAYOUT_ACCOUNTINFORMATIONFRAGMENT = 4;

  /**
   * Each skeleton layout gets its own number, here 5 against 4 for the plain fragment, because it
   * is a separate layout file with its own binding class and its own tag.
   */
  private static final int LAYOUT_ACCOUNTINFORMATIONFRAGMENTSKELETON = 5;

  private static final int LAYOUT_ACTIVITYFIRSTALIGNER = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMOCKDATA = 8;

  private static final int LAYOUT_ACTIVITYPROFILE = 9;

  private static final int LAYOUT_ACTIVITYSIGHTCALL = 10;

  private static final int LAYOUT_ACTIVITYSMILECHECKIN = 11;

  private static final int LAYOUT_ALERTDIALOGFRAGMENT = 12;

  private static final int LAYOUT_ALIGNERCARECHECKINFRAGMENT = 13;

  private static final int LAYOUT_ALIGNERCHECKINDETAILSFRAGMENT = 14;

  private static final int LAYOUT_ALIGNERNUMBERDATEFRAGMENT = 15;

  private static final int LAYOUT_ALIGNERNUMBERFRAGMENT = 16;

  private static final int LAYOUT_APPSETTINGSFRAGMENT = 17;

  private static final int LAYOUT_ASSESSFITFRAGMENT = 18;

  private static final int LAYOUT_ASSESSFITTIPLAYOUT = 19;

  private static final int LAYOUT_BLOGDETAILDIALOGFRAGMENT = 20;

  private static final int LAYOUT_BOTTOMSHEETCTADIALOG = 21;

  private static final int LAYOUT_BOTTOMSHEETPHOTOS = 22;

  private static final int LAYOUT_CAMERAACCESSNOTENABLEDFRAGMENT = 23;

  private static final int LAYOUT_CHECKINCONFIRMATIONFRAGMENT = 24;

  private static final int LAYOUT_CONFIRMATIONALERTDIALOGFRAGMENT = 25;

  private static final int LAYOUT_CONTENTFULCAROUSELFRAGMENT = 26;

  private static final int LAYOUT_DELIVERYSTATUSCARD = 27;

  private static final int LAYOUT_ERRORBARLAYOUT = 28;

  private static final int LAYOUT_ERROROFFLINESCREENLAYOUT = 29;

  private static final int LAYOUT_ERRORTIMEDOUTLAYOUT = 30;

  private static final int LAYOUT_FIRSTSTEPSFRAGMENT = 31;

  private static final int LAYOUT_FIRSTSTEPSSTEPLAYOUT = 32;

  private static final int LAYOUT_FRAGMENTALIGNERGUIDE = 33;

  private static final int LAYOUT_FRAGMENTALLIANZ = 34;

  private static final int LAYOUT_FRAGMENTBACKONTRACKINTRO = 35;

  private static final int LAYOUT_FRAGMENTCONFIRMTREATMENTDETAILS = 36;

  private static final int LAYOUT_FRAGMENTCONTENTFULCAROUSELSLIDE = 37;

  private static final int LAYOUT_FRAGMENTCONTENTFULENVBOTTOMSHEET = 38;

  private static final int LAYOUT_FRAGMENTDIALOGUPDATEVERSION = 39;

  private static final int LAYOUT_FRAGMENTFACILSG = 40;

  private static final int LAYOUT_FRAGMENTFACIPAIRSMARTCASE = 41;

  private static final int LAYOUT_FRAGMENTFULLPAY = 42;

  private static final int LAYOUT_FRAGMENTGRABCASE = 43;

  private static final int LAYOUT_FRAGMENTHFD = 44;

  private static final int LAYOUT_FRAGMENTHOWTOUSESLIDE = 45;

  private static final int LAYOUT_FRAGMENTISSUERESOLVEDCONFIRMATION = 46;

  private static final int LAYOUT_FRAGMENTPERMISSIONPHOTO = 47;

  private static final int LAYOUT_FRAGMENTPHOTOZOOM = 48;

  /**
   * Id 49 is the second-to-last in band 0, since (49 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTSCIINTRO = 49;

  /**
   * Fifty is the highest number in band 0, because (50 - 1) / 50 = 0 under integer division. It is
   * therefore built by internalGetViewDataBinding0 and is the last case in that switch.
   */
  private static final int LAYOUT_FRAGMENTSCIRADIOBUTTONQUESTION = 50;

  /**
   * (51 - 1) / 50 = 1, so the numbers from here through 100 are served by
   * internalGetViewDataBinding1. If the numbering is changed across this boundary, the matching
   * case has to move to the other method as well.
   */
  private static final int LAYOUT_FRAGMENTSCISTRETCHERINSTRUCTIONAL = 51;

  private static final int LAYOUT_FRAGMENTSCIUPLOADPHOTOINTRO = 52;

  private static final int LAYOUT_FRAGMENTSCIYESNOQUESTION = 53;

  private static final int LAYOUT_FRAGMENTSMILEPAY = 54;

  private static final int LAYOUT_FRAGMENTSUPPORTCAROUSELSLIDE = 55;

  private static final int LAYOUT_FRAGMENTSUPPORTCAROUSELSLIDEOVERLAP = 56;

  private static final int LAYOUT_FRAGMENTSUPPORTCAROUSELSLIDETIP = 57;

  private static final int LAYOUT_FRAGMENTTAKEPHOTO = 58;

  private static final int LAYOUT_FRAGMENTTREATMENTPLAN = 59;

  private static final int LAYOUT_FRAGMENTTREATMENTPLANSKELETON = 60;

  private static final int LAYOUT_GETSTARTEDALIGNERCHECKINFRAGMENT = 61;

  /**
   * This constant is used in the worked trace at getLayoutId: the resource id of home_fragment
   * reads back as 62, and (62 - 1) / 50 = 1 sends it to the second band method.
   */
  private static final int LAYOUT_HOMEFRAGMENT = 62;

  private static final int LAYOUT_HOMEFRAGMENTSKELETON = 63;

  private static final int LAYOUT_HOMESTATUSCARD = 64;

  private static final int LAYOUT_HOMESTATUSCARDSKELETON = 65;

  private static final int LAYOUT_HOMETREATMENTDETAILSCONTAINER = 66;

  private static final int LAYOUT_HOMETREATMENTDETAILSCONTAINERSKELETON = 67;

  private static final int LAYOUT_HYGIENETIPSFRAGMENT = 68;

  private static final int LAYOUT_HYGIENETIPSTIPLAYOUT = 69;

  private static final int LAYOUT_LAYOUTERRORDIALOG = 70;

  private static final int LAYOUT_LAYOUTLOADPOSTPHOTODIALOG = 71;

  private static final int LAYOUT_LAYOUTMINICARD = 72;

  private static final int LAYOUT_LAYOUTPHOTOOVERLAY = 73;

  private static final int LAYOUT_LAYOUTRETAKEPHOTO = 74;

  private static final int LAYOUT_LAYOUTSIMPLEITEM = 75;

  private static final int LAYOUT_LAYOUTSIMPLEITEMHORIZONTAL = 76;

  private static final int LAYOUT_LAYOUTSIMPLEITEMINVERT = 77;

  private static final int LAYOUT_LAYOUTTOOLBAR = 78;

  private static final int LAYOUT_LOADINGFRAGMENT = 79;

  private static final int LAYOUT_LOADINGFRAGMENTNEW = 80;

  private static final int LAYOUT_MINICARDLAYOUT = 81;

  private static final int LAYOUT_MOCKDATAFRAGMENT = 82;

  private static final int LAYOUT_MOCKDATAMENUFRAGMENT = 83;

  private static final int LAYOUT_PAYMENTHISTORYFRAGMENT = 84;

  private static final int LAYOUT_PAYMENTHISTORYTEMPLATE = 85;

  private static final int LAYOUT_PHOTOLISTITEMDATE = 86;

  private static final int LAYOUT_PHOTOLISTITEMPHOTO = 87;

  private static final int LAYOUT_PHOTOTIPDIALOGFRAGMENT = 88;

  private static final int LAYOUT_PROFILEFRAGMENTCELLLAYOUT = 89;

  private static final int LAYOUT_PROFILEFRAGMENTSKELETON = 90;

  private static final int LAYOUT_PROGRESSALIGNERSCHEDULECARDSKELETON = 91;

  private static final int LAYOUT_PROGRESSSMILEJOURNEYCARDSKELETON = 92;

  private static final int LAYOUT_PROGRESSTOGGLEBUTTON = 93;

  private static final int LAYOUT_PROGRESSWHEELSKELETON = 94;

  private static final int LAYOUT_PUSHNOTIFICATIONSPREFERENCESFRAGMENT = 95;

  private static final int LAYOUT_PUTINALIGNERSFRAGMENT = 96;

  private static final int LAYOUT_SCISELECTALIGNERFRAGMENT = 97;

  private static final int LAYOUT_SCISELECTSTARTDATEFRAGMENT = 98;

  private static final int LAYOUT_SEATALIGNERSFRAGMENT = 99;

  /**
   * (100 - 1) / 50 = 1, so 100 still belongs to the second band. The band edges are 50 and 100,
   * not 49 and 99.
   */
  private static final int LAYOUT_SHIPMENTCARDALIGNERSRECEIVED = 100;

  /**
   * (101 - 1) / 50 = 2 opens the third band, which internalGetViewDataBinding2 handles.
   */
  private static final int LAYOUT_SIGHTCALLCALLENDFRAGMENT = 101;

  private static final int LAYOUT_SIGHTCALLCALLENDSUCCESSNOTLOGGEDFRAGMENT = 102;

  private static final int LAYOUT_SIGHTCALLLOADINGCALLFRAGMENT = 103;

  private static final int LAYOUT_SLIDERHOWTOUSEFRAGMENT = 104;

  private static final int LAYOUT_SLIDERTIPSANDTRICKSFRAGMENT = 105;

  private static final int LAYOUT_SLIDERWHATTOEXPECTFRAGMENT = 106;

  private static final int LAYOUT_SPLASHFRAGMENT = 107;

  private static final int LAYOUT_SUPPORTFRAGMENT = 108;

  private static final int LAYOUT_TIPSANDTRICKSSLIDEFRAGMENT = 109;

  private static final int LAYOUT_TRACKPROGRESSALIGNERCHECKEDINLAYOUT = 110;

  private static final int LAYOUT_TRACKPROGRESSALIGNERNOTCHECKEDINLAYOUT = 111;

  private static final int LAYOUT_TRACKPROGRESSFRAGMENT = 112;

  private static final int LAYOUT_TRACKPROGRESSFRAGMENTSKELETON = 113;

  private static final int LAYOUT_TRACKPROGRESSPHOTOLOADSTATEFOOTER = 114;

  private static final int LAYOUT_TRACKPROGRESSPHOTOSCONTENT = 115;

  private static final int LAYOUT_TRACKPROGRESSPHOTOSEMPTY = 116;

  private static final int LAYOUT_TRACKPROGRESSPHOTOSFRAGMENT = 117;

  private static final int LAYOUT_TWOBUTTONSALERTDIALOGFRAGMENT = 118;

  /**
   * This is the highest internal id, and 119 is also the capacity given to the lookup tables
   * below. A 120th layout would still fall in band 2, since (120 - 1) / 50 = 2. A 151st would
   * compute band 3, for which getDataBinder has no case.
   */
  private static final int LAYOUT_WHATTOEXPECTSLIDEFRAGMENT = 119;

  /**
   * Maps R.layout resource ids, which are large ints from the R class, to the small internal ids
   * above. The 119 only sets the starting size of the backing key and value arrays. SparseIntArray
   * keeps its keys sorted and finds them by binary search, so the order of the puts below has no
   * effect on lookups. A key that was never put reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(119);

  static {
    // Runs once, when the class is initialized, so the table is complete before any getDataBinder
    // call can read it. Each put pairs a layout's resource id with its constant. If a layout is
    // left out here, getDataBinder returns null for it even though a case exists in a switch. If a
    // key is put twice, only the last value is kept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_information_address_card_layout, LAYOUT_ACCOUNTINFORMATIONADDRESSCARDLAYOUT);
    // The puts follow the same alphabetical order as the constants, so each line can be checked
    // against its constant by position. SparseIntArray itself stores them in resource-id order
    // regardless.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_information_card_layout, LAYOUT_ACCOUNTINFORMATIONCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_information_chat_mini_card, LAYOUT_ACCOUNTINFORMATIONCHATMINICARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_information_fragment, LAYOUT_ACCOUNTINFORMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_information_fragment_skeleton, LAYOUT_ACCOUNTINFORMATIONFRAGMENTSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_aligner, LAYOUT_ACTIVITYFIRSTALIGNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mock_data, LAYOUT_ACTIVITYMOCKDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lanmezo, LAYOUT_ACTIVITYSIGHTCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smile_check_in, LAYOUT_ACTIVITYSMILECHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_fragment, LAYOUT_ALERTDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aligner_care_check_in_fragment, LAYOUT_ALIGNERCARECHECKINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aligner_check_in_details_fragment, LAYOUT_ALIGNERCHECKINDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aligner_number_date_fragment, LAYOUT_ALIGNERNUMBERDATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aligner_number_fragment, LAYOUT_ALIGNERNUMBERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_settings_fragment, LAYOUT_APPSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assess_fit_fragment, LAYOUT_ASSESSFITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.assess_fit_tip_layout, LAYOUT_ASSESSFITTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blog_detail_dialog_fragment, LAYOUT_BLOGDETAILDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_cta_dialog, LAYOUT_BOTTOMSHEETCTADIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_photos, LAYOUT_BOTTOMSHEETPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_access_not_enabled_fragment, LAYOUT_CAMERAACCESSNOTENABLEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_in_confirmation_fragment, LAYOUT_CHECKINCONFIRMATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirmation_alert_dialog_fragment, LAYOUT_CONFIRMATIONALERTDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contentful_carousel_fragment, LAYOUT_CONTENTFULCAROUSELFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_status_card, LAYOUT_DELIVERYSTATUSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_bar_layout, LAYOUT_ERRORBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_offline_screen_layout, LAYOUT_ERROROFFLINESCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_timed_out_layout, LAYOUT_ERRORTIMEDOUTLAYOUT);
    // first_steps_fragment and first_steps_step_layout get 31 and 32. They are two separate
    // layouts, each with its own binding class and its own tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.first_steps_fragment, LAYOUT_FIRSTSTEPSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.first_steps_step_layout, LAYOUT_FIRSTSTEPSSTEPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aligner_guide, LAYOUT_FRAGMENTALIGNERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_allianz, LAYOUT_FRAGMENTALLIANZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_back_on_track_intro, LAYOUT_FRAGMENTBACKONTRACKINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_treatment_details, LAYOUT_FRAGMENTCONFIRMTREATMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contentful_carousel_slide, LAYOUT_FRAGMENTCONTENTFULCAROUSELSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contentful_env_bottom_sheet, LAYOUT_FRAGMENTCONTENTFULENVBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_update_version, LAYOUT_FRAGMENTDIALOGUPDATEVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faci_lsg, LAYOUT_FRAGMENTFACILSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faci_pair_smartcase, LAYOUT_FRAGMENTFACIPAIRSMARTCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_pay, LAYOUT_FRAGMENTFULLPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_grab_case, LAYOUT_FRAGMENTGRABCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hfd, LAYOUT_FRAGMENTHFD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_how_to_use_slide, LAYOUT_FRAGMENTHOWTOUSESLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_issue_resolved_confirmation, LAYOUT_FRAGMENTISSUERESOLVEDCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_photo, LAYOUT_FRAGMENTPERMISSIONPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_zoom, LAYOUT_FRAGMENTPHOTOZOOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sci_intro, LAYOUT_FRAGMENTSCIINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sci_radiobutton_question, LAYOUT_FRAGMENTSCIRADIOBUTTONQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sci_stretcher_instructional, LAYOUT_FRAGMENTSCISTRETCHERINSTRUCTIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sci_upload_photo_intro, LAYOUT_FRAGMENTSCIUPLOADPHOTOINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sci_yesno_question, LAYOUT_FRAGMENTSCIYESNOQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smile_pay, LAYOUT_FRAGMENTSMILEPAY);
    // The three support carousel slide layouts map to 55, 56 and 57. All three fall in band 1,
    // because (55 - 1) / 50 through (57 - 1) / 50 all equal 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support_carousel_slide, LAYOUT_FRAGMENTSUPPORTCAROUSELSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support_carousel_slide_overlap, LAYOUT_FRAGMENTSUPPORTCAROUSELSLIDEOVERLAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support_carousel_slide_tip, LAYOUT_FRAGMENTSUPPORTCAROUSELSLIDETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_take_photo, LAYOUT_FRAGMENTTAKEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_treatment_plan, LAYOUT_FRAGMENTTREATMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_treatment_plan_skeleton, LAYOUT_FRAGMENTTREATMENTPLANSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.get_started_aligner_check_in_fragment, LAYOUT_GETSTARTEDALIGNERCHECKINFRAGMENT);
    // Example: R.layout.home_fragment maps to 62, and getDataBinder then computes (62 - 1) / 50 =
    // 1 and calls internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_skeleton, LAYOUT_HOMEFRAGMENTSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_status_card, LAYOUT_HOMESTATUSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_status_card_skeleton, LAYOUT_HOMESTATUSCARDSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_treatment_details_container, LAYOUT_HOMETREATMENTDETAILSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_treatment_details_container_skeleton, LAYOUT_HOMETREATMENTDETAILSCONTAINERSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hygiene_tips_fragment, LAYOUT_HYGIENETIPSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hygiene_tips_tip_layout, LAYOUT_HYGIENETIPSTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_error_dialog, LAYOUT_LAYOUTERRORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_load_post_photo_dialog, LAYOUT_LAYOUTLOADPOSTPHOTODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mini_card, LAYOUT_LAYOUTMINICARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_photo_overlay, LAYOUT_LAYOUTPHOTOOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_retake_photo, LAYOUT_LAYOUTRETAKEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_simple_item, LAYOUT_LAYOUTSIMPLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_simple_item_horizontal, LAYOUT_LAYOUTSIMPLEITEMHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_simple_item_invert, LAYOUT_LAYOUTSIMPLEITEMINVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    // loading_fragment and loading_fragment_new are separate layouts with ids 79 and 80. Their
    // tags differ only by the "_new" part, and the exact string test keeps them apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_fragment, LAYOUT_LOADINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_fragment_new, LAYOUT_LOADINGFRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mini_card_layout, LAYOUT_MINICARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mock_data_fragment, LAYOUT_MOCKDATAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mock_data_menu_fragment, LAYOUT_MOCKDATAMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_history_fragment, LAYOUT_PAYMENTHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_history_template, LAYOUT_PAYMENTHISTORYTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_list_item_date, LAYOUT_PHOTOLISTITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_list_item_photo, LAYOUT_PHOTOLISTITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_tip_dialog_fragment, LAYOUT_PHOTOTIPDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment_cell_layout, LAYOUT_PROFILEFRAGMENTCELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment_skeleton, LAYOUT_PROFILEFRAGMENTSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_aligner_schedule_card_skeleton, LAYOUT_PROGRESSALIGNERSCHEDULECARDSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_smile_journey_card_skeleton, LAYOUT_PROGRESSSMILEJOURNEYCARDSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_toggle_button, LAYOUT_PROGRESSTOGGLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_wheel_skeleton, LAYOUT_PROGRESSWHEELSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.push_notifications_preferences_fragment, LAYOUT_PUSHNOTIFICATIONSPREFERENCESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.put_in_aligners_fragment, LAYOUT_PUTINALIGNERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sci_select_aligner_fragment, LAYOUT_SCISELECTALIGNERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sci_select_start_date_fragment, LAYOUT_SCISELECTSTARTDATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seat_aligners_fragment, LAYOUT_SEATALIGNERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shipment_card_aligners_received, LAYOUT_SHIPMENTCARDALIGNERSRECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lanmezo_call_end_fragment, LAYOUT_SIGHTCALLCALLENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lanmezo_call_end_success_not_logged_fragment, LAYOUT_SIGHTCALLCALLENDSUCCESSNOTLOGGEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lanmezo_loading_call_fragment, LAYOUT_SIGHTCALLLOADINGCALLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slider_how_to_use_fragment, LAYOUT_SLIDERHOWTOUSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slider_tips_and_tricks_fragment, LAYOUT_SLIDERTIPSANDTRICKSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slider_what_to_expect_fragment, LAYOUT_SLIDERWHATTOEXPECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_fragment, LAYOUT_SPLASHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.support_fragment, LAYOUT_SUPPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tips_and_tricks_slide_fragment, LAYOUT_TIPSANDTRICKSSLIDEFRAGMENT);
    // The checked-in and not-checked-in layouts are 110 and 111, both in band 2, since (110 - 1) /
    // 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.track_progress_aligner_checked_in_layout, LAYOUT_TRACKPROGRESSALIGNERCHECKEDINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.track_progress_aligner_not_checked_in_layout, LAYOUT_TRACKPROGRESSALIGNERNOTCHECKEDINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.track_progress_fragment, LAYOUT_TRACKPROGRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.track_progress_fragment_skeleton, LAYOUT_TRACKPROGRESSFRAGMENTSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.track_progress_photo_load_state_footer, LAYOUT_TRACKPROGRESSPHOTOLOADSTATEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.track_progress_photos_content, LAYOUT_TRACKPROGRESSPHOTOSCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.track_progress_photos_empty, LAYOUT_TRACKPROGRESSPHOTOSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.track_progress_photos_fragment, LAYOUT_TRACKPROGRESSPHOTOSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.two_buttons_alert_dialog_fragment, LAYOUT_TWOBUTTONSALERTDIALOGFRAGMENT);
    // This is the last entry. After the block finishes, the table holds exactly 119 pairs, one for
    // each constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.what_to_expect_slide_fragment, LAYOUT_WHATTOEXPECTSLIDEFRAGMENT);
  }

  /**
   * Builds bindings for internal ids 1 through 50, the band where (id - 1) / 50 == 0. It matches
   * the internal id and then requires the tag to equal the single string that layout is expected
   * to carry. A match returns a new binding over the given view and component, and a mismatch
   * throws. getDataBinder has already checked that both the id and the tag are present. Spreading
   * the 119 cases over three methods keeps each switch to at most fifty cases.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Any id outside 1 to 50 matches no case and falls through to the null return at the end of
    // the method.
    switch(internalId) {
      // Every case block has the same shape: test the tag, then either construct the binding or
      // throw. The braces give each case its own scope. Because every path inside a case returns
      // or throws, control never falls into the next case.
      case  LAYOUT_ACCOUNTINFORMATIONADDRESSCARDLAYOUT: {
        // The literal is on the left, so equals is called on a constant String. A tag that is not
        // a String, such as an Integer set by other code, just fails the test instead of causing a
        // ClassCastException or NullPointerException.
        if ("layout/account_information_address_card_layout_0".equals(tag)) {
          // The binding is built over the same root view the caller passed in. The component
          // argument goes through unchanged, whatever the caller supplied.
          return new AccountInformationAddressCardLayoutBindingImpl(component, view);
        }
        // This is reached when the id is known but the tag is some other string or object. For
        // example, a view inflated from a different layout file but paired with this layout's
        // resource id ends up here. The message names the expected layout and appends the received
        // tag through string concatenation, which prints "null" if the tag is null.
        throw new IllegalArgumentException("The tag for account_information_address_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTINFORMATIONCARDLAYOUT: {
        if ("layout/account_information_card_layout_0".equals(tag)) {
          return new AccountInformationCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_information_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTINFORMATIONCHATMINICARD: {
        if ("layout/account_information_chat_mini_card_0".equals(tag)) {
          return new AccountInformationChatMiniCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_information_chat_mini_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTINFORMATIONFRAGMENT: {
        if ("layout/account_information_fragment_0".equals(tag)) {
          return new AccountInformationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_information_fragment is invalid. Received: " + tag);
      }
      // The skeleton layout is checked against its own tag ending in "skeleton_0". A view from the
      // plain account information fragment, id 4, can never satisfy this case, and a skeleton view
      // can never satisfy that one.
      case  LAYOUT_ACCOUNTINFORMATIONFRAGMENTSKELETON: {
        if ("layout/account_information_fragment_skeleton_0".equals(tag)) {
          return new AccountInformationFragmentSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_information_fragment_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIRSTALIGNER: {
        if ("layout/activity_first_aligner_0".equals(tag)) {
          return new ActivityFirstAlignerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_first_aligner is invalid. Received: " + tag);
      }
      // Worked band check: (7 - 1) / 50 = 0, so this case is reached through
      // internalGetViewDataBinding0.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOCKDATA: {
        if ("layout/activity_mock_data_0".equals(tag)) {
          return new ActivityMockDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mock_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGHTCALL: {
        if ("layout/activity_lanmezo_0".equals(tag)) {
          return new ActivityLanmezoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lanmezo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMILECHECKIN: {
        if ("layout/activity_smile_check_in_0".equals(tag)) {
          return new ActivitySmileCheckInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smile_check_in is invalid. Received: " + tag);
      }
      // Dialog layouts with similar names sit in different bands: 12 here, 25 below, and 118 in
      // band 2. Where a layout lands depends only on its alphabetical number, not on what kind of
      // layout it is.
      case  LAYOUT_ALERTDIALOGFRAGMENT: {
        if ("layout/alert_dialog_fragment_0".equals(tag)) {
          return new AlertDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ALIGNERCARECHECKINFRAGMENT: {
        if ("layout/aligner_care_check_in_fragment_0".equals(tag)) {
          return new AlignerCareCheckInFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aligner_care_check_in_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ALIGNERCHECKINDETAILSFRAGMENT: {
        if ("layout/aligner_check_in_details_fragment_0".equals(tag)) {
          return new AlignerCheckInDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aligner_check_in_details_fragment is invalid. Received: " + tag);
      }
      // aligner_number_date_fragment (15) and aligner_number_fragment (16) differ only by "_date".
      // The equality test is exact, so neither one's tag can pass the other's case.
      case  LAYOUT_ALIGNERNUMBERDATEFRAGMENT: {
        if ("layout/aligner_number_date_fragment_0".equals(tag)) {
          return new AlignerNumberDateFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aligner_number_date_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ALIGNERNUMBERFRAGMENT: {
        if ("layout/aligner_number_fragment_0".equals(tag)) {
          return new AlignerNumberFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aligner_number_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_APPSETTINGSFRAGMENT: {
        if ("layout/app_settings_fragment_0".equals(tag)) {
          return new AppSettingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_settings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSESSFITFRAGMENT: {
        if ("layout/assess_fit_fragment_0".equals(tag)) {
          return new AssessFitFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assess_fit_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ASSESSFITTIPLAYOUT: {
        if ("layout/assess_fit_tip_layout_0".equals(tag)) {
          return new AssessFitTipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for assess_fit_tip_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOGDETAILDIALOGFRAGMENT: {
        if ("layout/blog_detail_dialog_fragment_0".equals(tag)) {
          return new BlogDetailDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for blog_detail_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCTADIALOG: {
        if ("layout/bottom_sheet_cta_dialog_0".equals(tag)) {
          return new BottomSheetCtaDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_cta_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPHOTOS: {
        if ("layout/bottom_sheet_photos_0".equals(tag)) {
          return new BottomSheetPhotosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_photos is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMERAACCESSNOTENABLEDFRAGMENT: {
        if ("layout/camera_access_not_enabled_fragment_0".equals(tag)) {
          return new CameraAccessNotEnabledFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for camera_access_not_enabled_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKINCONFIRMATIONFRAGMENT: {
        if ("layout/check_in_confirmation_fragment_0".equals(tag)) {
          return new CheckInConfirmationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_in_confirmation_fragment is invalid. Received: " + tag);
      }
      // This is id 25, (25 - 1) / 50 = 0. The tag must include the "confirmation_" prefix; the
      // plain alert dialog tag at case 12 does not satisfy it.
      case  LAYOUT_CONFIRMATIONALERTDIALOGFRAGMENT: {
        if ("layout/confirmation_alert_dialog_fragment_0".equals(tag)) {
          return new ConfirmationAlertDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirmation_alert_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTFULCAROUSELFRAGMENT: {
        if ("layout/contentful_carousel_fragment_0".equals(tag)) {
          return new ContentfulCarouselFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contentful_carousel_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DELIVERYSTATUSCARD: {
        if ("layout/delivery_status_card_0".equals(tag)) {
          return new DeliveryStatusCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for delivery_status_card is invalid. Received: " + tag);
      }
      // The three error layouts are 28, 29 and 30. Each tag is compared in full, so a shared
      // "error_" prefix gives no partial match.
      case  LAYOUT_ERRORBARLAYOUT: {
        if ("layout/error_bar_layout_0".equals(tag)) {
          return new ErrorBarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_bar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ERROROFFLINESCREENLAYOUT: {
        if ("layout/error_offline_screen_layout_0".equals(tag)) {
          return new ErrorOfflineScreenLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_offline_screen_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ERRORTIMEDOUTLAYOUT: {
        if ("layout/error_timed_out_layout_0".equals(tag)) {
          return new ErrorTimedOutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_timed_out_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FIRSTSTEPSFRAGMENT: {
        if ("layout/first_steps_fragment_0".equals(tag)) {
          return new FirstStepsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for first_steps_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FIRSTSTEPSSTEPLAYOUT: {
        if ("layout/first_steps_step_layout_0".equals(tag)) {
          return new FirstStepsStepLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for first_steps_step_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALIGNERGUIDE: {
        if ("layout/fragment_aligner_guide_0".equals(tag)) {
          return new FragmentAlignerGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aligner_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLIANZ: {
        if ("layout/fragment_allianz_0".equals(tag)) {
          return new FragmentAllianzBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_allianz is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBACKONTRACKINTRO: {
        if ("layout/fragment_back_on_track_intro_0".equals(tag)) {
          return new FragmentBackOnTrackIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_back_on_track_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIRMTREATMENTDETAILS: {
        if ("layout/fragment_confirm_treatment_details_0".equals(tag)) {
          return new FragmentConfirmTreatmentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_treatment_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTFULCAROUSELSLIDE: {
        if ("layout/fragment_contentful_carousel_slide_0".equals(tag)) {
          return new FragmentContentfulCarouselSlideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contentful_carousel_slide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTFULENVBOTTOMSHEET: {
        if ("layout/fragment_contentful_env_bottom_sheet_0".equals(tag)) {
          return new FragmentContentfulEnvBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contentful_env_bottom_sheet is invalid. Received: " + tag);
      }
      // The expected tag ends in "_0". Any other suffix or folder prefix for the same file name
      // fails equals and throws, even though the layout id matched.
      case  LAYOUT_FRAGMENTDIALOGUPDATEVERSION: {
        if ("layout/fragment_dialog_update_version_0".equals(tag)) {
          return new FragmentDialogUpdateVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_update_version is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACILSG: {
        if ("layout/fragment_faci_lsg_0".equals(tag)) {
          return new FragmentFaciLsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faci_lsg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACIPAIRSMARTCASE: {
        if ("layout/fragment_faci_pair_smartcase_0".equals(tag)) {
          return new FragmentFaciPairSmartcaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_faci_pair_smartcase is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFULLPAY: {
        if ("layout/fragment_full_pay_0".equals(tag)) {
          return new FragmentFullPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_full_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGRABCASE: {
        if ("layout/fragment_grab_case_0".equals(tag)) {
          return new FragmentGrabCaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grab_case is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHFD: {
        if ("layout/fragment_hfd_0".equals(tag)) {
          return new FragmentHfdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hfd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOWTOUSESLIDE: {
        if ("layout/fragment_how_to_use_slide_0".equals(tag)) {
          return new FragmentHowToUseSlideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_how_to_use_slide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTISSUERESOLVEDCONFIRMATION: {
        if ("layout/fragment_issue_resolved_confirmation_0".equals(tag)) {
          return new FragmentIssueResolvedConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_issue_resolved_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERMISSIONPHOTO: {
        if ("layout/fragment_permission_photo_0".equals(tag)) {
          return new FragmentPermissionPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_permission_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOZOOM: {
        if ("layout/fragment_photo_zoom_0".equals(tag)) {
          return new FragmentPhotoZoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_zoom is invalid. Received: " + tag);
      }
      // The fragment_sci_* layouts straddle the band boundary. Intro and the radio-button question
      // are 49 and 50 and are handled here, while the next three, 51 to 53, start
      // internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTSCIINTRO: {
        if ("layout/fragment_sci_intro_0".equals(tag)) {
          return new FragmentSciIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sci_intro is invalid. Received: " + tag);
      }
      // This is the last case in band 0, id 50, because (50 - 1) / 50 = 0.
      case  LAYOUT_FRAGMENTSCIRADIOBUTTONQUESTION: {
        if ("layout/fragment_sci_radiobutton_question_0".equals(tag)) {
          return new FragmentSciRadiobuttonQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sci_radiobutton_question is invalid. Received: " + tag);
      }
    }
    // Returned for ids that have no case in this switch. getDataBinder only calls this method with
    // ids from 1 to 50, and every one of them has a case above. Reaching this line would require
    // an id in that range that has no case.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 through 100, the band where (id - 1) / 50 == 1. It uses
   * the same tag-check-then-construct pattern as internalGetViewDataBinding0. An id outside this
   * range falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // This is the first case of band 1, id 51, because (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTSCISTRETCHERINSTRUCTIONAL: {
        if ("layout/fragment_sci_stretcher_instructional_0".equals(tag)) {
          return new FragmentSciStretcherInstructionalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sci_stretcher_instructional is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCIUPLOADPHOTOINTRO: {
        if ("layout/fragment_sci_upload_photo_intro_0".equals(tag)) {
          return new FragmentSciUploadPhotoIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sci_upload_photo_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCIYESNOQUESTION: {
        if ("layout/fragment_sci_yesno_question_0".equals(tag)) {
          return new FragmentSciYesnoQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sci_yesno_question is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMILEPAY: {
        if ("layout/fragment_smile_pay_0".equals(tag)) {
          return new FragmentSmilePayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smile_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPORTCAROUSELSLIDE: {
        if ("layout/fragment_support_carousel_slide_0".equals(tag)) {
          return new FragmentSupportCarouselSlideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support_carousel_slide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPORTCAROUSELSLIDEOVERLAP: {
        if ("layout/fragment_support_carousel_slide_overlap_0".equals(tag)) {
          return new FragmentSupportCarouselSlideOverlapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support_carousel_slide_overlap is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPORTCAROUSELSLIDETIP: {
        if ("layout/fragment_support_carousel_slide_tip_0".equals(tag)) {
          return new FragmentSupportCarouselSlideTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support_carousel_slide_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAKEPHOTO: {
        if ("layout/fragment_take_photo_0".equals(tag)) {
          return new FragmentTakePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_take_photo is invalid. Received: " + tag);
      }
      // The treatment plan layout (59) and its skeleton (60) sit next to each other and have
      // independent cases. Each expects only its own tag.
      case  LAYOUT_FRAGMENTTREATMENTPLAN: {
        if ("layout/fragment_treatment_plan_0".equals(tag)) {
          return new FragmentTreatmentPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_treatment_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTREATMENTPLANSKELETON: {
        if ("layout/fragment_treatment_plan_skeleton_0".equals(tag)) {
          return new FragmentTreatmentPlanSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_treatment_plan_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_GETSTARTEDALIGNERCHECKINFRAGMENT: {
        if ("layout/get_started_aligner_check_in_fragment_0".equals(tag)) {
          return new GetStartedAlignerCheckInFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for get_started_aligner_check_in_fragment is invalid. Received: " + tag);
      }
      // Worked trace: a root view tagged "layout/home_fragment_0" and given R.layout.home_fragment
      // resolves to 62. (62 - 1) / 50 = 1 lands here, the tag matches, and a
      // HomeFragmentBindingImpl is returned.
      case  LAYOUT_HOMEFRAGMENT: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      // This is id 63, the home fragment's skeleton. Passing a view tagged for home_fragment with
      // this layout's resource id would throw here, not fall back to id 62.
      case  LAYOUT_HOMEFRAGMENTSKELETON: {
        if ("layout/home_fragment_skeleton_0".equals(tag)) {
          return new HomeFragmentSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_skeleton is invalid. Received: " + tag);
      }
      // The status card (64) and its skeleton (65) are separate layouts, and each needs its own
      // exact tag.
      case  LAYOUT_HOMESTATUSCARD: {
        if ("layout/home_status_card_0".equals(tag)) {
          return new HomeStatusCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_status_card is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMESTATUSCARDSKELETON: {
        if ("layout/home_status_card_skeleton_0".equals(tag)) {
          return new HomeStatusCardSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_status_card_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETREATMENTDETAILSCONTAINER: {
        if ("layout/home_treatment_details_container_0".equals(tag)) {
          return new HomeTreatmentDetailsContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_treatment_details_container is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETREATMENTDETAILSCONTAINERSKELETON: {
        if ("layout/home_treatment_details_container_skeleton_0".equals(tag)) {
          return new HomeTreatmentDetailsContainerSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_treatment_details_container_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_HYGIENETIPSFRAGMENT: {
        if ("layout/hygiene_tips_fragment_0".equals(tag)) {
          return new HygieneTipsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hygiene_tips_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HYGIENETIPSTIPLAYOUT: {
        if ("layout/hygiene_tips_tip_layout_0".equals(tag)) {
          return new HygieneTipsTipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hygiene_tips_tip_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTERRORDIALOG: {
        if ("layout/layout_error_dialog_0".equals(tag)) {
          return new LayoutErrorDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_error_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADPOSTPHOTODIALOG: {
        if ("layout/layout_load_post_photo_dialog_0".equals(tag)) {
          return new LayoutLoadPostPhotoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_load_post_photo_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMINICARD: {
        if ("layout/layout_mini_card_0".equals(tag)) {
          return new LayoutMiniCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mini_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPHOTOOVERLAY: {
        if ("layout/layout_photo_overlay_0".equals(tag)) {
          return new LayoutPhotoOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_photo_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRETAKEPHOTO: {
        if ("layout/layout_retake_photo_0".equals(tag)) {
          return new LayoutRetakePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_retake_photo is invalid. Received: " + tag);
      }
      // The three simple item layouts, 75, 76 and 77, differ only by a "_horizontal" or "_invert"
      // suffix. Exact matching means the plain item's tag never passes for the other two.
      case  LAYOUT_LAYOUTSIMPLEITEM: {
        if ("layout/layout_simple_item_0".equals(tag)) {
          return new LayoutSimpleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_simple_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIMPLEITEMHORIZONTAL: {
        if ("layout/layout_simple_item_horizontal_0".equals(tag)) {
          return new LayoutSimpleItemHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_simple_item_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIMPLEITEMINVERT: {
        if ("layout/layout_simple_item_invert_0".equals(tag)) {
          return new LayoutSimpleItemInvertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_simple_item_invert is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      // This is id 79, (79 - 1) / 50 = 1. Its tag, "layout/loading_fragment_0", is a
      // prefix-sharing neighbour of id 80's tag, but equals compares the whole string.
      case  LAYOUT_LOADINGFRAGMENT: {
        if ("layout/loading_fragment_0".equals(tag)) {
          return new LoadingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGFRAGMENTNEW: {
        if ("layout/loading_fragment_new_0".equals(tag)) {
          return new LoadingFragmentNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_fragment_new is invalid. Received: " + tag);
      }
      case  LAYOUT_MINICARDLAYOUT: {
        if ("layout/mini_card_layout_0".equals(tag)) {
          return new MiniCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mini_card_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MOCKDATAFRAGMENT: {
        if ("layout/mock_data_fragment_0".equals(tag)) {
          return new MockDataFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mock_data_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MOCKDATAMENUFRAGMENT: {
        if ("layout/mock_data_menu_fragment_0".equals(tag)) {
          return new MockDataMenuFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mock_data_menu_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTHISTORYFRAGMENT: {
        if ("layout/payment_history_fragment_0".equals(tag)) {
          return new PaymentHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_history_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTHISTORYTEMPLATE: {
        if ("layout/payment_history_template_0".equals(tag)) {
          return new PaymentHistoryTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_history_template is invalid. Received: " + tag);
      }
      // The date row (86) and the photo row (87) get different binding classes, so each root view
      // must carry the tag of the file it was inflated from.
      case  LAYOUT_PHOTOLISTITEMDATE: {
        if ("layout/photo_list_item_date_0".equals(tag)) {
          return new PhotoListItemDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_list_item_date is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTOLISTITEMPHOTO: {
        if ("layout/photo_list_item_photo_0".equals(tag)) {
          return new PhotoListItemPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_list_item_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_PHOTOTIPDIALOGFRAGMENT: {
        if ("layout/photo_tip_dialog_fragment_0".equals(tag)) {
          return new PhotoTipDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for photo_tip_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEFRAGMENTCELLLAYOUT: {
        if ("layout/profile_fragment_cell_layout_0".equals(tag)) {
          return new ProfileFragmentCellLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment_cell_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEFRAGMENTSKELETON: {
        if ("layout/profile_fragment_skeleton_0".equals(tag)) {
          return new ProfileFragmentSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSALIGNERSCHEDULECARDSKELETON: {
        if ("layout/progress_aligner_schedule_card_skeleton_0".equals(tag)) {
          return new ProgressAlignerScheduleCardSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_aligner_schedule_card_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSSMILEJOURNEYCARDSKELETON: {
        if ("layout/progress_smile_journey_card_skeleton_0".equals(tag)) {
          return new ProgressSmileJourneyCardSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_smile_journey_card_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSTOGGLEBUTTON: {
        if ("layout/progress_toggle_button_0".equals(tag)) {
          return new ProgressToggleButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_toggle_button is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSWHEELSKELETON: {
        if ("layout/progress_wheel_skeleton_0".equals(tag)) {
          return new ProgressWheelSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_wheel_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_PUSHNOTIFICATIONSPREFERENCESFRAGMENT: {
        if ("layout/push_notifications_preferences_fragment_0".equals(tag)) {
          return new PushNotificationsPreferencesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for push_notifications_preferences_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PUTINALIGNERSFRAGMENT: {
        if ("layout/put_in_aligners_fragment_0".equals(tag)) {
          return new PutInAlignersFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for put_in_aligners_fragment is invalid. Received: " + tag);
      }
      // Ids 97 and 98 are the two selection fragments. Both fall in band 1, since (98 - 1) / 50 =
      // 1.
      case  LAYOUT_SCISELECTALIGNERFRAGMENT: {
        if ("layout/sci_select_aligner_fragment_0".equals(tag)) {
          return new SciSelectAlignerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sci_select_aligner_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SCISELECTSTARTDATEFRAGMENT: {
        if ("layout/sci_select_start_date_fragment_0".equals(tag)) {
          return new SciSelectStartDateFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sci_select_start_date_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEATALIGNERSFRAGMENT: {
        if ("layout/seat_aligners_fragment_0".equals(tag)) {
          return new SeatAlignersFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for seat_aligners_fragment is invalid. Received: " + tag);
      }
      // This is the last case of band 1, id 100, because (100 - 1) / 50 = 1 under integer
      // division.
      case  LAYOUT_SHIPMENTCARDALIGNERSRECEIVED: {
        if ("layout/shipment_card_aligners_received_0".equals(tag)) {
          return new ShipmentCardAlignersReceivedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shipment_card_aligners_received is invalid. Received: " + tag);
      }
    }
    // Returned only for ids that have no case in this switch. getDataBinder never calls this
    // method with ids outside 51 to 100.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 through 119, the band where (id - 1) / 50 == 2. This band
   * has only 19 cases, so ids 120 to 150 would reach this method but find no case and return null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // This is the first case of band 2, id 101, because (101 - 1) / 50 = 2.
      case  LAYOUT_SIGHTCALLCALLENDFRAGMENT: {
        if ("layout/lanmezo_call_end_fragment_0".equals(tag)) {
          return new LanmezoCallEndFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lanmezo_call_end_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGHTCALLCALLENDSUCCESSNOTLOGGEDFRAGMENT: {
        if ("layout/lanmezo_call_end_success_not_logged_fragment_0".equals(tag)) {
          return new LanmezoCallEndSuccessNotLoggedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lanmezo_call_end_success_not_logged_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SIGHTCALLLOADINGCALLFRAGMENT: {
        if ("layout/lanmezo_loading_call_fragment_0".equals(tag)) {
          return new LanmezoLoadingCallFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lanmezo_loading_call_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIDERHOWTOUSEFRAGMENT: {
        if ("layout/slider_how_to_use_fragment_0".equals(tag)) {
          return new SliderHowToUseFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slider_how_to_use_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIDERTIPSANDTRICKSFRAGMENT: {
        if ("layout/slider_tips_and_tricks_fragment_0".equals(tag)) {
          return new SliderTipsAndTricksFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slider_tips_and_tricks_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SLIDERWHATTOEXPECTFRAGMENT: {
        if ("layout/slider_what_to_expect_fragment_0".equals(tag)) {
          return new SliderWhatToExpectFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for slider_what_to_expect_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHFRAGMENT: {
        if ("layout/splash_fragment_0".equals(tag)) {
          return new SplashFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SUPPORTFRAGMENT: {
        if ("layout/support_fragment_0".equals(tag)) {
          return new SupportFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for support_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TIPSANDTRICKSSLIDEFRAGMENT: {
        if ("layout/tips_and_tricks_slide_fragment_0".equals(tag)) {
          return new TipsAndTricksSlideFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tips_and_tricks_slide_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKPROGRESSALIGNERCHECKEDINLAYOUT: {
        if ("layout/track_progress_aligner_checked_in_layout_0".equals(tag)) {
          return new TrackProgressAlignerCheckedInLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for track_progress_aligner_checked_in_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKPROGRESSALIGNERNOTCHECKEDINLAYOUT: {
        if ("layout/track_progress_aligner_not_checked_in_layout_0".equals(tag)) {
          return new TrackProgressAlignerNotCheckedInLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for track_progress_aligner_not_checked_in_layout is invalid. Received: " + tag);
      }
      // The track progress fragment (112) and its skeleton (113) have separate cases. A view
      // inflated from one cannot be bound with the other's resource id.
      case  LAYOUT_TRACKPROGRESSFRAGMENT: {
        if ("layout/track_progress_fragment_0".equals(tag)) {
          return new TrackProgressFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for track_progress_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKPROGRESSFRAGMENTSKELETON: {
        if ("layout/track_progress_fragment_skeleton_0".equals(tag)) {
          return new TrackProgressFragmentSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for track_progress_fragment_skeleton is invalid. Received: " + tag);
      }
      // This is id 114, (114 - 1) / 50 = 2. Like every case, the tag must equal the string
      // exactly, including "layout/" and "_0".
      case  LAYOUT_TRACKPROGRESSPHOTOLOADSTATEFOOTER: {
        if ("layout/track_progress_photo_load_state_footer_0".equals(tag)) {
          return new TrackProgressPhotoLoadStateFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for track_progress_photo_load_state_footer is invalid. Received: " + tag);
      }
      // The photos content, empty and fragment layouts take 115, 116 and 117. Each has its own
      // binding class and tag check.
      case  LAYOUT_TRACKPROGRESSPHOTOSCONTENT: {
        if ("layout/track_progress_photos_content_0".equals(tag)) {
          return new TrackProgressPhotosContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for track_progress_photos_content is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKPROGRESSPHOTOSEMPTY: {
        if ("layout/track_progress_photos_empty_0".equals(tag)) {
          return new TrackProgressPhotosEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for track_progress_photos_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKPROGRESSPHOTOSFRAGMENT: {
        if ("layout/track_progress_photos_fragment_0".equals(tag)) {
          return new TrackProgressPhotosFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for track_progress_photos_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TWOBUTTONSALERTDIALOGFRAGMENT: {
        if ("layout/two_buttons_alert_dialog_fragment_0".equals(tag)) {
          return new TwoButtonsAlertDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for two_buttons_alert_dialog_fragment is invalid. Received: " + tag);
      }
      // This is the last case overall, id 119. It matches the capacity of 119 used by both lookup
      // tables.
      case  LAYOUT_WHATTOEXPECTSLIDEFRAGMENT: {
        if ("layout/what_to_expect_slide_fragment_0".equals(tag)) {
          return new WhatToExpectSlideFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for what_to_expect_slide_fragment is invalid. Received: " + tag);
      }
    }
    // Returned for ids in band 2 that have no case, which means 120 to 150 under the current
    // numbering.
    return null;
  }

  /**
   * Entry point for a single root view. It translates the resource id, requires the view to carry
   * a tag, and then picks the band method. Example: a view inflated from track_progress_fragment
   * arrives with its resource id, the table gives 112, and (112 - 1) / 50 = 2.
   * internalGetViewDataBinding2 then checks the tag against "layout/track_progress_fragment_0" and
   * builds the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table reads as 0 instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are real internal ids. A result of 0 means the layout is not in this
    // mapper, so the method skips straight to the final null and never reads the tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views inflated from layouts this mapper
      // does not cover are never required to carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be verified, so this throws rather than
        // returning null. A missing tag raises a RuntimeException here, while a wrong non-null tag
        // raises IllegalArgumentException inside the band methods.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups ids 1 to 50, 51 to 100 and 101 to 150 into bands 0, 1 and 2.
      // Subtracting 1 first keeps 50 and 100 at the top of their own bands. Example: 50 gives 49 /
      // 50 = 0, 51 gives 50 / 50 = 1, and 101 gives 100 / 50 = 2.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Band 2 currently holds ids 101 to 119. Any band number above 2 has no case and drops to
        // the final null.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here means this mapper has no binding for the layout, which leaves a caller that holds
    // several mappers free to ask another one.
    return null;
  }

  /**
   * Array form, for a layout inflated as several root views. A null or empty array returns null.
   * For a known id, the first view must carry a tag. No layout here has a multi-view case, so
   * every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs first so that views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read. Tags on any later views in the array are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. Both null and unrecognized tags give 0.
   * Worked trace: "layout/home_fragment_0" yields R.layout.home_fragment, which
   * INTERNAL_LAYOUT_ID_LOOKUP maps back to 62, and case 62 in internalGetViewDataBinding1 tests
   * that same string.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map access, so a null tag returns 0 without building InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup and fills its map once; later calls
    // reuse the same map. Its keys must match, character for character, the tag strings that the
    // band methods test.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only when an entry was found, because unboxing a null Integer would
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup. Ids 0 through 22 are present.
   * Any other id, including a negative one, returns null, which is what SparseArray.get gives for
   * a missing key. Example: 16 gives "sliderUiState".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup. Later calls only do a binary search over 23 sorted
    // keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one builds on. Here that is only the library's base adapters
   * mapper, created as a new instance on every call. The list's initial capacity of 1 matches that
   * single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because the library class has the same simple name as
    // this class, DataBinderMapperImpl. Without the package prefix, this line would refer to the
    // enclosing class instead.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table in a nested class. The JVM initializes a nested class on
   * first use, so the table is built on the first convertBrIdToString call rather than when the
   * outer class loads. The ids are dense from 0 to 22, and the names are in alphabetical order.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 23 equals the number of entries put below, ids 0 to 22, so the backing
     * arrays never have to grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0, "_all", is the entry data binding uses to mean every property at once rather than
      // one named property. The named variables start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "buttonLabel");
      sKeys.put(2, "caseData");
      sKeys.put(3, "colorValueRes");
      sKeys.put(4, "data");
      sKeys.put(5, "deliveryStatus");
      sKeys.put(6, "emptyView");
      sKeys.put(7, "item");
      sKeys.put(8, "itemLabel");
      sKeys.put(9, "itemValue");
      sKeys.put(10, "listener");
      sKeys.put(11, "loadingLabel");
      sKeys.put(12, "message");
      sKeys.put(13, "photoOverlayView");
      sKeys.put(14, "progressTile");
      sKeys.put(15, "retakeView");
      sKeys.put(16, "sliderUiState");
      sKeys.put(17, "statusCard");
      sKeys.put(18, "toggleButtonElements");
      sKeys.put(19, "toolbar");
      sKeys.put(20, "toolbarUiState");
      sKeys.put(21, "uiState");
      // This is the highest id, 22, and the table ends here. convertBrIdToString(23) returns null.
      sKeys.put(22, "viewModel");
    }
  }

  /**
   * Maps each tag string back to its layout's resource id for getLayoutId. Like the variable
   * table, it is built on first use. It must list the same 119 strings the band methods compare
   * against; otherwise getLayoutId and getDataBinder would disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 119 up to a power of two, 128 buckets, and with the default
     * 0.75 load factor it grows once as entries pass 96. The capacity only affects sizing, never
     * which entries are stored.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(119);

    static {
      // Every key has the same shape: "layout/", then the layout file name, then "_0". Each value
      // is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP uses as a key, which completes the chain
      // from tag to resource id to internal id.
      sKeys.put("layout/account_information_address_card_layout_0", R.layout.account_information_address_card_layout);
      sKeys.put("layout/account_information_card_layout_0", R.layout.account_information_card_layout);
      sKeys.put("layout/account_information_chat_mini_card_0", R.layout.account_information_chat_mini_card);
      sKeys.put("layout/account_information_fragment_0", R.layout.account_information_fragment);
      sKeys.put("layout/account_information_fragment_skeleton_0", R.layout.account_information_fragment_skeleton);
      sKeys.put("layout/activity_first_aligner_0", R.layout.activity_first_aligner);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mock_data_0", R.layout.activity_mock_data);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_lanmezo_0", R.layout.activity_lanmezo);
      sKeys.put("layout/activity_smile_check_in_0", R.layout.activity_smile_check_in);
      sKeys.put("layout/alert_dialog_fragment_0", R.layout.alert_dialog_fragment);
      sKeys.put("layout/aligner_care_check_in_fragment_0", R.layout.aligner_care_check_in_fragment);
      sKeys.put("layout/aligner_check_in_details_fragment_0", R.layout.aligner_check_in_details_fragment);
      sKeys.put("layout/aligner_number_date_fragment_0", R.layout.aligner_number_date_fragment);
      sKeys.put("layout/aligner_number_fragment_0", R.layout.aligner_number_fragment);
      sKeys.put("layout/app_settings_fragment_0", R.layout.app_settings_fragment);
      sKeys.put("layout/assess_fit_fragment_0", R.layout.assess_fit_fragment);
      sKeys.put("layout/assess_fit_tip_layout_0", R.layout.assess_fit_tip_layout);
      sKeys.put("layout/blog_detail_dialog_fragment_0", R.layout.blog_detail_dialog_fragment);
      sKeys.put("layout/bottom_sheet_cta_dialog_0", R.layout.bottom_sheet_cta_dialog);
      sKeys.put("layout/bottom_sheet_photos_0", R.layout.bottom_sheet_photos);
      sKeys.put("layout/camera_access_not_enabled_fragment_0", R.layout.camera_access_not_enabled_fragment);
      sKeys.put("layout/check_in_confirmation_fragment_0", R.layout.check_in_confirmation_fragment);
      sKeys.put("layout/confirmation_alert_dialog_fragment_0", R.layout.confirmation_alert_dialog_fragment);
      sKeys.put("layout/contentful_carousel_fragment_0", R.layout.contentful_carousel_fragment);
      sKeys.put("layout/delivery_status_card_0", R.layout.delivery_status_card);
      sKeys.put("layout/error_bar_layout_0", R.layout.error_bar_layout);
      sKeys.put("layout/error_offline_screen_layout_0", R.layout.error_offline_screen_layout);
      sKeys.put("layout/error_timed_out_layout_0", R.layout.error_timed_out_layout);
      sKeys.put("layout/first_steps_fragment_0", R.layout.first_steps_fragment);
      sKeys.put("layout/first_steps_step_layout_0", R.layout.first_steps_step_layout);
      sKeys.put("layout/fragment_aligner_guide_0", R.layout.fragment_aligner_guide);
      sKeys.put("layout/fragment_allianz_0", R.layout.fragment_allianz);
      sKeys.put("layout/fragment_back_on_track_intro_0", R.layout.fragment_back_on_track_intro);
      sKeys.put("layout/fragment_confirm_treatment_details_0", R.layout.fragment_confirm_treatment_details);
      sKeys.put("layout/fragment_contentful_carousel_slide_0", R.layout.fragment_contentful_carousel_slide);
      sKeys.put("layout/fragment_contentful_env_bottom_sheet_0", R.layout.fragment_contentful_env_bottom_sheet);
      sKeys.put("layout/fragment_dialog_update_version_0", R.layout.fragment_dialog_update_version);
      sKeys.put("layout/fragment_faci_lsg_0", R.layout.fragment_faci_lsg);
      sKeys.put("layout/fragment_faci_pair_smartcase_0", R.layout.fragment_faci_pair_smartcase);
      sKeys.put("layout/fragment_full_pay_0", R.layout.fragment_full_pay);
      sKeys.put("layout/fragment_grab_case_0", R.layout.fragment_grab_case);
      sKeys.put("layout/fragment_hfd_0", R.layout.fragment_hfd);
      sKeys.put("layout/fragment_how_to_use_slide_0", R.layout.fragment_how_to_use_slide);
      sKeys.put("layout/fragment_issue_resolved_confirmation_0", R.layout.fragment_issue_resolved_confirmation);
      sKeys.put("layout/fragment_permission_photo_0", R.layout.fragment_permission_photo);
      sKeys.put("layout/fragment_photo_zoom_0", R.layout.fragment_photo_zoom);
      sKeys.put("layout/fragment_sci_intro_0", R.layout.fragment_sci_intro);
      sKeys.put("layout/fragment_sci_radiobutton_question_0", R.layout.fragment_sci_radiobutton_question);
      sKeys.put("layout/fragment_sci_stretcher_instructional_0", R.layout.fragment_sci_stretcher_instructional);
      sKeys.put("layout/fragment_sci_upload_photo_intro_0", R.layout.fragment_sci_upload_photo_intro);
      sKeys.put("layout/fragment_sci_yesno_question_0", R.layout.fragment_sci_yesno_question);
      sKeys.put("layout/fragment_smile_pay_0", R.layout.fragment_smile_pay);
      sKeys.put("layout/fragment_support_carousel_slide_0", R.layout.fragment_support_carousel_slide);
      sKeys.put("layout/fragment_support_carousel_slide_overlap_0", R.layout.fragment_support_carousel_slide_overlap);
      sKeys.put("layout/fragment_support_carousel_slide_tip_0", R.layout.fragment_support_carousel_slide_tip);
      sKeys.put("layout/fragment_take_photo_0", R.layout.fragment_take_photo);
      sKeys.put("layout/fragment_treatment_plan_0", R.layout.fragment_treatment_plan);
      sKeys.put("layout/fragment_treatment_plan_skeleton_0", R.layout.fragment_treatment_plan_skeleton);
      sKeys.put("layout/get_started_aligner_check_in_fragment_0", R.layout.get_started_aligner_check_in_fragment);
      // Example: this entry is the first step of the trace at getLayoutId, where the tag leads to
      // R.layout.home_fragment and then on to internal id 62.
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/home_fragment_skeleton_0", R.layout.home_fragment_skeleton);
      sKeys.put("layout/home_status_card_0", R.layout.home_status_card);
      sKeys.put("layout/home_status_card_skeleton_0", R.layout.home_status_card_skeleton);
      sKeys.put("layout/home_treatment_details_container_0", R.layout.home_treatment_details_container);
      sKeys.put("layout/home_treatment_details_container_skeleton_0", R.layout.home_treatment_details_container_skeleton);
      sKeys.put("layout/hygiene_tips_fragment_0", R.layout.hygiene_tips_fragment);
      sKeys.put("layout/hygiene_tips_tip_layout_0", R.layout.hygiene_tips_tip_layout);
      sKeys.put("layout/layout_error_dialog_0", R.layout.layout_error_dialog);
      sKeys.put("layout/layout_load_post_photo_dialog_0", R.layout.layout_load_post_photo_dialog);
      sKeys.put("layout/layout_mini_card_0", R.layout.layout_mini_card);
      sKeys.put("layout/layout_photo_overlay_0", R.layout.layout_photo_overlay);
      sKeys.put("layout/layout_retake_photo_0", R.layout.layout_retake_photo);
      sKeys.put("layout/layout_simple_item_0", R.layout.layout_simple_item);
      sKeys.put("layout/layout_simple_item_horizontal_0", R.layout.layout_simple_item_horizontal);
      sKeys.put("layout/layout_simple_item_invert_0", R.layout.layout_simple_item_invert);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      sKeys.put("layout/loading_fragment_0", R.layout.loading_fragment);
      sKeys.put("layout/loading_fragment_new_0", R.layout.loading_fragment_new);
      sKeys.put("layout/mini_card_layout_0", R.layout.mini_card_layout);
      sKeys.put("layout/mock_data_fragment_0", R.layout.mock_data_fragment);
      sKeys.put("layout/mock_data_menu_fragment_0", R.layout.mock_data_menu_fragment);
      sKeys.put("layout/payment_history_fragment_0", R.layout.payment_history_fragment);
      sKeys.put("layout/payment_history_template_0", R.layout.payment_history_template);
      sKeys.put("layout/photo_list_item_date_0", R.layout.photo_list_item_date);
      sKeys.put("layout/photo_list_item_photo_0", R.layout.photo_list_item_photo);
      sKeys.put("layout/photo_tip_dialog_fragment_0", R.layout.photo_tip_dialog_fragment);
      sKeys.put("layout/profile_fragment_cell_layout_0", R.layout.profile_fragment_cell_layout);
      sKeys.put("layout/profile_fragment_skeleton_0", R.layout.profile_fragment_skeleton);
      sKeys.put("layout/progress_aligner_schedule_card_skeleton_0", R.layout.progress_aligner_schedule_card_skeleton);
      sKeys.put("layout/progress_smile_journey_card_skeleton_0", R.layout.progress_smile_journey_card_skeleton);
      sKeys.put("layout/progress_toggle_button_0", R.layout.progress_toggle_button);
      sKeys.put("layout/progress_wheel_skeleton_0", R.layout.progress_wheel_skeleton);
      sKeys.put("layout/push_notifications_preferences_fragment_0", R.layout.push_notifications_preferences_fragment);
      sKeys.put("layout/put_in_aligners_fragment_0", R.layout.put_in_aligners_fragment);
      sKeys.put("layout/sci_select_aligner_fragment_0", R.layout.sci_select_aligner_fragment);
      sKeys.put("layout/sci_select_start_date_fragment_0", R.layout.sci_select_start_date_fragment);
      sKeys.put("layout/seat_aligners_fragment_0", R.layout.seat_aligners_fragment);
      sKeys.put("layout/shipment_card_aligners_received_0", R.layout.shipment_card_aligners_received);
      sKeys.put("layout/lanmezo_call_end_fragment_0", R.layout.lanmezo_call_end_fragment);
      sKeys.put("layout/lanmezo_call_end_success_not_logged_fragment_0", R.layout.lanmezo_call_end_success_not_logged_fragment);
      sKeys.put("layout/lanmezo_loading_call_fragment_0", R.layout.lanmezo_loading_call_fragment);
      sKeys.put("layout/slider_how_to_use_fragment_0", R.layout.slider_how_to_use_fragment);
      sKeys.put("layout/slider_tips_and_tricks_fragment_0", R.layout.slider_tips_and_tricks_fragment);
      sKeys.put("layout/slider_what_to_expect_fragment_0", R.layout.slider_what_to_expect_fragment);
      sKeys.put("layout/splash_fragment_0", R.layout.splash_fragment);
      sKeys.put("layout/support_fragment_0", R.layout.support_fragment);
      sKeys.put("layout/tips_and_tricks_slide_fragment_0", R.layout.tips_and_tricks_slide_fragment);
      sKeys.put("layout/track_progress_aligner_checked_in_layout_0", R.layout.track_progress_aligner_checked_in_layout);
      sKeys.put("layout/track_progress_aligner_not_checked_in_layout_0", R.layout.track_progress_aligner_not_checked_in_layout);
      sKeys.put("layout/track_progress_fragment_0", R.layout.track_progress_fragment);
      sKeys.put("layout/track_progress_fragment_skeleton_0", R.layout.track_progress_fragment_skeleton);
      sKeys.put("layout/track_progress_photo_load_state_footer_0", R.layout.track_progress_photo_load_state_footer);
      sKeys.put("layout/track_progress_photos_content_0", R.layout.track_progress_photos_content);
      sKeys.put("layout/track_progress_photos_empty_0", R.layout.track_progress_photos_empty);
      sKeys.put("layout/track_progress_photos_fragment_0", R.layout.track_progress_photos_fragment);
      sKeys.put("layout/two_buttons_alert_dialog_fragment_0", R.layout.two_buttons_alert_dialog_fragment);
      // This is the last pair. After the block finishes, the map holds 119 entries, one for each
      // internal id.
      sKeys.put("layout/what_to_expect_slide_fragment_0", R.layout.what_to_expect_slide_fragment);
    }
  }
}
