/*
 * Shows the progress screen for a treatment case, picking one of four layouts from the case's
 * status. Each resume asks CaseViewModel for the case; its network-status feed toggles a skeleton
 * placeholder and error screens, and its aligners feed sends the case to setUpDashBoardStatus.
 * That method maps the status to DashboardStatus and chooses a card for pre-treatment, check-in,
 * treatment or completion. Only the treatment path fills the progress wheel and plan cards,
 * merging case numbers with content entries fetched by fixed IDs through contentfulViewModel.
 * Every layout path hides the skeleton again through removeSkeletonsLoader.
 */
package com.selberel.ui.progress.treatmentPlan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selberel.R
import com.selberel.data.api.NetworkStatus
import com.selberel.data.api.NetworkStatusDataClass
import com.selberel.data.model.DashboardStatus
import com.selberel.data.model.contentful.progress.ScreenProgressTab
import com.selberel.data.model.local.Aligners
import com.selberel.data.model.local.CaseAligners
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.TrackProgressFragmentBinding
import com.selberel.ui.MainActivity
import com.selberel.ui.alignerscheckin.CheckInOrigin
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.shared.viewmodels.CaseViewModel
import com.selberel.utils.DateUtils
import com.selberel.utils.ImageUtils
import com.selberel.utils.copyInfo
import com.selberel.utils.getCurrentAligner
import com.selberel.utils.getNextAlignerSwitchDaysText
import com.selberel.utils.navigateSafe
import com.selberel.utils.providers.ResourceProvider
import com.selberel.utils.providers.getString
import com.selberel.utils.providers.toTextInfo
import com.selberel.utils.setRichText
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment must be hosted by MainActivity, because setUpDashBoardStatus casts the activity to
 * that type.
 */
class TrackProgressFragment : BaseFragment() {
    /**
     * Set in onCreateView, so every method that touches views assumes onCreateView has already
     * run.
     */
    private lateinit var binding: TrackProgressFragmentBinding
    /**
     * Shared with the activity through Koin's sharedViewModel, so the case data and network status
     * come from the activity-scoped instance.
     */
    private val caseViewModel: CaseViewModel by sharedViewModel()
    private val trackProgressViewModel: TrackProgressViewModel by viewModel()
    private val resourceProvider: ResourceProvider by inject()

    /**
     * The index constants are fixed positions in the content lists: planDetails, each plan entry's
     * details, and progressWheelLabels.microcopy. DAYS_IN_MONTH turns prescription days into whole
     * months.
     */
    companion object {
        const val FIRST_ITEM = 0;
        const val SECOND_ITEM = 1;
        const val DAYS_IN_MONTH = 28;
        const val ONE_DAY_REMAINING = 1;
        const val PLAN_DETAILS_TP_INDEX = 1
        const val PLAN_DETAILS_SJ_INDEX = 0
        const val PLAN_DETAILS_TP_DETAILS_SUPERVISED_INDEX = 0
        const val PLAN_DETAILS_TP_DETAILS_TREATMENT_TIME_INDEX = 2
        const val PLAN_DETAILS_TP_DETAILS_TOTAL_ALIGNERS_INDEX = 1
        const val PLAN_DETAILS_SJ_DETAILS_NETA_INDEX = 0
        const val PLAN_DETAILS_SJ_DETAILS_REMAINING_INDEX = 1
        const val PROGRESS_WHEEL_TITLE_INDEX = 0
        const val PROGRESS_WHEEL_TITLE_CURRENT_SET_INDEX = 1
        const val PROGRESS_WHEEL_TITLE_ALIGNERS_REMAINING_INDEX = 2

        fun newInstance() = TrackProgressFragment()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Passes the inherited main, timedOutScreen, offlineScreen, errorBar and loader values
        // into the layout's binding variables. Using viewLifecycleOwner means LiveData bound in
        // the layout updates only while the view exists.
        binding = TrackProgressFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = trackProgressViewModel
            mainBinding = main
            timedOutBinding = timedOutScreen
            offlineScreenBinding = offlineScreen
            errorBarBinding = errorBar
            loaderBinding = loader
        }
        // Runs after inflation because setUpToolbar needs binding.toolbar.
        initToolbar()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only NavigateToPhotos is acted on; every other event from the view model is ignored
        // here.
        trackProgressViewModel.onEvent().observeEvent(viewLifecycleOwner) {
            when (it) {
                is TrackProgressTreatmentPlanEvent.NavigateToPhotos -> findNavController().navigateSafe(TrackProgressFragmentDirections.navigateToPhotosProgressFragment())
                else -> {}
            }
        }

        // A null case is skipped, so the screen keeps whatever state it last showed until a
        // non-null case arrives.
        caseViewModel.alignersLiveData.observe(viewLifecycleOwner) { caseAligners: CaseAligners? ->
            if (caseAligners != null) {
                setUpDashBoardStatus(caseAligners)
            }
        }

        // Loading and error states arrive on this separate feed, while successful data arrives
        // through alignersLiveData above.
        caseViewModel.networkStatusLiveData.observe(viewLifecycleOwner, ::onNetworkStatusChanged)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the case is fetched again each time the user returns to this
        // screen.
        initFragment()
    }

    override fun initFragment() {
        removeLoader()
        // Starts the request whose results reach the two observers registered in onViewCreated.
        caseViewModel.getTreatmentCase()
    }

    private fun initToolbar() {
        // Fetches a content entry by a fixed ID. If its entryTitle is null, the toolbar falls back
        // to the string resource.
        val toolbarItem = contentfulViewModel.fetchTabItemFromContentful("4ZmXO3dndsXiXCPcwYrQX0")

        setUpToolbar(
            binding.toolbar?.smileToolbar,
            title = toolbarItem.entryTitle ?: getString(R.string.progress_toolbar_title)
        )
    }

    /**
     * The status is recomputed from caseStatusAppStatus on every emission, so the visible layout
     * follows the latest case.
     */
    private fun setUpDashBoardStatus(caseAligners: CaseAligners) {
        val dashboardStatus = DashboardStatus.fromCase(caseAligners.cases.caseStatusAppStatus)
        // The skeleton shown here is removed by whichever setUp method runs below. A status not
        // listed in the when leaves the skeleton visible until the next network or case update.
        showSkeletonsLoader()
        (activity as MainActivity).showBottomNavBar(true)
        // Clears any timeout screen left over from an earlier failed request.
        timedOutBinding?.root?.visibility = View.GONE

        // Five pre-treatment statuses share one content entry, and three check-in statuses share
        // another. The three treatment statuses share a third entry, while the four completion
        // statuses use only string resources.
        when (dashboardStatus) {
            DashboardStatus.UNKNOWN -> {
                setUpOrderedUI(contentfulViewModel.fetchScreenProgressTabById("69G9xHU40p3Cf5wzgRyxth"))
            }
            DashboardStatus.ORDERED -> {
                setUpOrderedUI(contentfulViewModel.fetchScreenProgressTabById("69G9xHU40p3Cf5wzgRyxth"))
            }
            DashboardStatus.SEPA_ORDER -> {
                setUpOrderedUI(contentfulViewModel.fetchScreenProgressTabById("69G9xHU40p3Cf5wzgRyxth"))
            }
            DashboardStatus.ALLIANZ_ORDER -> {
                setUpOrderedUI(contentfulViewModel.fetchScreenProgressTabById("69G9xHU40p3Cf5wzgRyxth"))
            }
            DashboardStatus.PREPURCHASE -> {
                setUpOrderedUI(contentfulViewModel.fetchScreenProgressTabById("69G9xHU40p3Cf5wzgRyxth"))
            }
            DashboardStatus.CHECKIN -> {
                setUpCheckInUI(
                    contentfulViewModel.fetchScreenProgressTabById("4TqhcxNLovtKBtpnn6ATOv"),
                    dashboardStatus
                )
            }
            DashboardStatus.CHECKIN_MCC -> {
                setUpCheckInUI(
                    contentfulViewModel.fetchScreenProgressTabById("4TqhcxNLovtKBtpnn6ATOv"),
                    dashboardStatus
                )
            }
            DashboardStatus.SHIPPING_MCC -> {
                setUpCheckInUI(
                    contentfulViewModel.fetchScreenProgressTabById("4TqhcxNLovtKBtpnn6ATOv"),
                    dashboardStatus
                )
            }
            DashboardStatus.TREATMENT -> {
                setUpTreatmentUI(
                    caseAligners,
                    contentfulViewModel.fetchScreenProgressTabById("4GJHy3TIAbkDmpBTpkMv7j")
                )
            }
            DashboardStatus.PROGRESS_MCC -> {
                setUpTreatmentUI(
                    caseAligners,
                    contentfulViewModel.fetchScreenProgressTabById("4GJHy3TIAbkDmpBTpkMv7j")
                )
            }
            DashboardStatus.TREATMENT_ORDER_RETAINER -> {
                setUpTreatmentUI(
                    caseAligners,
                    contentfulViewModel.fetchScreenProgressTabById("4GJHy3TIAbkDmpBTpkMv7j")
                )
            }
            DashboardStatus.COMPLETE -> {
                setUpCompleteUI();
            }
            DashboardStatus.COMPLETE_MCC -> {
                setUpCompleteUI();
            }
            DashboardStatus.ORDER_RETAINERS -> {
                setUpCompleteUI();
            }
            DashboardStatus.REFER_A_FRIEND -> {
                setUpCompleteUI();
            }
            else -> {}
        }
    }

    /**
     * The local binding shadows the field, so every binding reference below points at
     * alignerNotCheckedInLayout. If miniCard is null, the title and description keep their earlier
     * text.
     */
    private fun setUpOrderedUI(screenProgressTab: ScreenProgressTab) {
        binding.alignerCheckedInLayout.layoutContainer.visibility = View.GONE

        removeSkeletonsLoader()

         val binding = binding.alignerNotCheckedInLayout
         binding.layoutContainer.visibility = View.VISIBLE

         binding.button.visibility = View.GONE

         screenProgressTab.miniCard?.let {
             binding.tvTitle.text = it.headline
             binding.tvDescription.setRichText(it.copyInfo)
         }
    }

    /**
     * Same card as setUpOrderedUI but with the button shown. The button's label comes from the
     * mini card's CTA, and tapping it starts check-in.
     */
    private fun setUpCheckInUI(screenProgressTab: ScreenProgressTab, dashboardStatus: DashboardStatus) {
        binding.alignerCheckedInLayout.layoutContainer.visibility = View.GONE
        binding.alignerNotCheckedInLayout.button.visibility = View.VISIBLE
        removeSkeletonsLoader()

        binding.alignerNotCheckedInLayout.apply {
            layoutContainer.visibility = View.VISIBLE
            button.visibility = View.VISIBLE

            button.setOnClickListener {
                navigateToCheckIn(dashboardStatus)
            }

            screenProgressTab.miniCard?.let {
                tvTitle.text = it.headline
                tvDescription.setRichText(it.copyInfo)
                button.text = it.cta?.ctaText
            }
        }
    }

    private fun navigateToCheckIn(dashboardStatus: DashboardStatus) {
        // Passes the case's check-in status (CHECKIN, CHECKIN_MCC or SHIPPING_MCC) as the status
        // string to the first-aligner graph.
        findNavController().navigateSafe(TrackProgressFragmentDirections.navigateToFirstAlignerGraph(state = dashboardStatus.toString()))
    }

    /**
     * Fills the progress wheel for the aligner being worn. The bar's maximum is the aligner's
     * wearPeriod and its progress is the number of days since its startDate. For example, a 7-day
     * aligner started 5 days ago draws 5 of 7.
     */
    private fun loadCurrentAlignerData(currentAligner: Aligners, caseAligners: CaseAligners, screenProgressTab: ScreenProgressTab) {
        val binding = binding.alignerCheckedInLayout

        val alignerDaysWorn = with(DateUtils) { (DateUtils.isoStringToDate(
                        currentAligner.startDate
                )).daysBetweenTodaysDate() }.toInt()
        val alignerDaysTotal = currentAligner.wearPeriod
        val daysBetween = getNextAlignerSwitchDaysText(currentAligner, caseAligners.aligners)
        // The switch-days text is built from the current aligner and the whole aligner list, then
        // resolved to a string through resourceProvider.
        val nextDaysText = daysBetween.getString(resourceProvider)
        val nextDate = trackProgressViewModel.getCurrentAlignerEndDate(currentAligner)

        // Shows the order of the current aligner, or nothing when none is being worn
        val currentAlignerOrder =
                getCurrentAligner(caseAligners.aligners)?.order ?: ""
        // getAlignersRemaining receives both the current aligner and the list, and its result is
        // shown as plain text.
        val alignersRemaining =
                caseViewModel.getAlignersRemaining(currentAligner, caseAligners.aligners)
                        .toString()

        binding.apply {
            trackProgressCustomProgressBar.setMax(alignerDaysTotal)
            trackProgressCustomProgressBar.setProgress(alignerDaysWorn)
            // The header label is chosen by the view model from the aligner, the list and the
            // microcopy labels, which may be null.
            tvAlignerSwitchWheelTitle.text = trackProgressViewModel.getAlignerSwitchHeaderLabel(currentAligner,caseAligners.aligners, screenProgressTab.progressWheelLabels?.microcopy)
            tvNextAlignerSwitchWheelValue.text = nextDaysText
            tvNextAlignerSwitchDate.text = nextDate
            tvProgressWheelCurrentAlignerValue.text = currentAlignerOrder.toString()
            tvProgressWheelAlignersRemainingValue.text = alignersRemaining
        }
    }

    /**
     * Fills the static parts of the treatment layout: wheel captions, the two plan cards, the
     * supervisor line and the off-schedule card. It ends by hiding the skeleton, so in the
     * treatment path the screen appears before the current-aligner values are set.
     */
    private fun loadCoantentfulData(screenProgressTab: ScreenProgressTab, caseAligners: CaseAligners) {
        val binding = binding.alignerCheckedInLayout

        binding.apply {

            tvProgressWheelCurrentAlignerText.text =
                    screenProgressTab.progressWheelLabels?.microcopy?.get(SECOND_ITEM)?.copy

            tvProgressWheelAlignersRemainingText.text =
                    screenProgressTab.progressWheelLabels?.microcopy?.get(PROGRESS_WHEEL_TITLE_ALIGNERS_REMAINING_INDEX)?.copy

            // This block runs only when the plan entry at PLAN_DETAILS_TP_INDEX is non-null. It
            // fills the card2 views from the entry at PLAN_DETAILS_SJ_INDEX.
            screenProgressTab.planDetails?.get(PLAN_DETAILS_TP_INDEX)?.let {
                val dayRemaining =
                        caseViewModel
                                .getTreatmentTimeRemaining(
                                        caseAligners.aligners
                                )
                val treatmentTimeRemaining = getString(
                        R.string.track_progress_aligners_treatment_details_card_schedule_remaining_time_value,
                        dayRemaining.toString()
                )
                // The smile ETA comes from the case's prescriptionEndDate, formatted by the view
                // model for the locale.
                val treatmentTimeEnd =
                        trackProgressViewModel.getLocaleDate(caseAligners.cases.prescriptionEndDate)

                tvCard2Title.text = screenProgressTab.planDetails?.get(PLAN_DETAILS_SJ_INDEX)?.title?.headline
                context?.let { ImageUtils.loadImage(screenProgressTab.planDetails?.get(PLAN_DETAILS_SJ_INDEX)?.title?.media?.url(), card2Icon, it) }

                tvCard2Title.text = screenProgressTab.planDetails?.get(PLAN_DETAILS_SJ_INDEX)?.title?.headline
                tvNewSmileEta.text = screenProgressTab.planDetails?.get(PLAN_DETAILS_SJ_INDEX)?.details?.get(PLAN_DETAILS_SJ_DETAILS_NETA_INDEX)?.copy
                tvNewSmileEtaValue.text = treatmentTimeEnd
                tvTreatmentTimeRemaining.text = screenProgressTab.planDetails?.get(PLAN_DETAILS_SJ_INDEX)?.details?.get(PLAN_DETAILS_SJ_DETAILS_REMAINING_INDEX)?.copy
                tvTreatmentTimeRemainingValue.text = treatmentTimeRemaining
            }

            // This block runs only when the entry at PLAN_DETAILS_SJ_INDEX is non-null. It fills
            // the card views from the entry at PLAN_DETAILS_TP_INDEX.
            screenProgressTab.planDetails?.get(PLAN_DETAILS_SJ_INDEX)?.let {
                val prescriptionTotalDays = caseAligners.cases.prescriptionTotalDays ?: 0
                // Integer division rounds down to whole months. For example, 180 days / 28 gives
                // 6, and a null total gives 0, which the plural resource still formats.
                val treatmentTimeTotal = prescriptionTotalDays / DAYS_IN_MONTH

                tvCardTitle.text = screenProgressTab.planDetails?.get(PLAN_DETAILS_TP_INDEX)?.title?.headline
                context?.let { ImageUtils.loadImage(screenProgressTab.planDetails?.get(PLAN_DETAILS_TP_INDEX)?.title?.media?.url(), cardIcon, it) }

                tvTreatmentTotalTimeText.text = screenProgressTab.planDetails?.get(PLAN_DETAILS_TP_INDEX)?.details?.get(PLAN_DETAILS_TP_DETAILS_TREATMENT_TIME_INDEX)?.copy
                tvTreatmentTotalTimeValue.text = resources.getQuantityString(R.plurals.plural_months, treatmentTimeTotal, treatmentTimeTotal)
                tvTreatmentTotalAlignersText.text = screenProgressTab.planDetails?.get(PLAN_DETAILS_TP_INDEX)?.details?.get(PLAN_DETAILS_TP_DETAILS_TOTAL_ALIGNERS_INDEX)?.copy
                // The total-aligners count is simply the size of the case's aligner list.
                tvTreatmentTotalAlignersValue.text = caseAligners.aligners.size.toString()
            }

            // Index 0 matches PLAN_DETAILS_TP_DETAILS_SUPERVISED_INDEX, so this line reads the
            // supervised-by label.
            tvSupervisorText.text = screenProgressTab.planDetails?.get(PLAN_DETAILS_TP_INDEX)?.details?.get(0)?.copy

            tvSupervisorValue.text =
                    getString(
                            R.string.track_progress_aligners_treatment_details_card_supervised_by_place_holder,
                            caseAligners.cases.supervisor
                    )

            // The mini card for this tab is used as the off-schedule prompt. Its headline, copy
            // and CTA text are read with null-safe calls.
            val miniCard = screenProgressTab.miniCard
            tvOffScheduleTitle.text = miniCard?.headline
            tvOffScheduleSubtitle.setRichText(miniCard.copyInfo)
            btnBackOnTrack.text = screenProgressTab.miniCard?.cta?.ctaText

            btnBackOnTrack.setOnClickListener {
                analyticsManager.trackSwrveEvent("aligner.back_on_track.start")
                // Logs an analytics event, then opens the first-aligner graph with origin
                // TRACK_PROGRESS. The status argument is recomputed from the case captured when
                // this listener was set.
                findNavController().navigateSafe(TrackProgressFragmentDirections.navigateToFirstAlignerGraph(navigationOrigin = CheckInOrigin.TRACK_PROGRESS, state = DashboardStatus.fromCase(caseAligners.cases.caseStatusAppStatus).toString()))
            }

            removeSkeletonsLoader()
        }
    }

    private fun setUpTreatmentUI(
            caseAligners: CaseAligners, screenProgressTab: ScreenProgressTab
    ) {
        // Swaps the two layouts so that only the checked-in layout is visible.
        binding.alignerNotCheckedInLayout.layoutContainer.visibility = View.GONE
        binding.alignerCheckedInLayout.layoutContainer.visibility = View.VISIBLE

        loadCoantentfulData(screenProgressTab, caseAligners)

        // If getCurrentAligner finds no aligner, the wheel's values are left as they were and only
        // the content-driven parts change.
        getCurrentAligner(caseAligners.aligners)?.let { currentAligner ->
            loadCurrentAlignerData(currentAligner, caseAligners, screenProgressTab)
        }
    }

    /**
     * Uses only string resources, so this path needs no content entry. activity?.getString yields
     * a null title if the fragment is detached.
     */
    private fun setUpCompleteUI() {
        binding.alignerCheckedInLayout.layoutContainer.visibility = View.GONE
        removeSkeletonsLoader()

        binding.alignerNotCheckedInLayout.apply {
            layoutContainer.visibility = View.VISIBLE
            button.visibility = View.GONE

            tvTitle.text = activity?.getString(R.string.track_progress_aligners_treatment_completed_title)
            tvDescription.setRichText(R.string.track_progress_aligners_treatment_completed_description.toTextInfo())

        }
    }

    /**
     * showSkeletonsLoader and removeSkeletonsLoader are exact inverses: the container and the
     * skeleton are never visible together.
     */
    private fun showSkeletonsLoader() {
        binding.container.visibility = View.GONE
        binding.alignerCheckedInSkeletonLayout.root.visibility = View.VISIBLE
    }

    private fun removeSkeletonsLoader() {
        binding.alignerCheckedInSkeletonLayout.root.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
    }

    /**
     * Only loading and the two error statuses are handled here. Any other status changes nothing,
     * and successful data is drawn by the aligners observer instead.
     */
    override fun onNetworkStatusChanged(networkStatusDataClass: NetworkStatusDataClass) {
        when (networkStatusDataClass.status) {
            NetworkStatus.LOADING -> {
                timedOutBinding?.root?.visibility = View.GONE
                // Clears a stale timeout screen before showing the skeleton for the new request.
                showSkeletonsLoader()
            }
            NetworkStatus.ERROR_TIMEOUT -> {
                removeSkeletonsLoader()
                // Turns off silent loading before showing the retry screen. The retry lambda calls
                // getTreatmentCase again, which emits LOADING and brings the skeleton back.
                caseViewModel.silentLoading = false
                showErrorWithRetryScreen(
                    contentfulViewModel.fetchViewBasicById("44FsFeDNJ3fYvua3mK6Im4"),
                    { caseViewModel.getTreatmentCase() }
                )
            }
            NetworkStatus.ERROR_NO_INTERNET_CONNECTION -> {
                removeSkeletonsLoader()
                // Unlike the timeout branch, this shows no retry action, and only the skeleton is
                // cleared before the offline screen is shown.
                showErrorOfflineScreen(
                    contentfulViewModel.fetchViewBasicById("5Yt21O8AVrIK1YiU8O9ctY")
                )
            }
            else -> {}
        }
    }

}
