/*
 * A screen in the aligner check-in flow where the user picks the date they started the aligner
 * whose number comes in through the navigation arguments. The picked date arrives through the
 * activity-shared DatePickerViewModel and enables the confirm button. On confirm, the date and its
 * day, month and year go into the shared AlignerCheckInViewModel. The dashboard status then
 * decides whether the check-in is posted through CaseViewModel or the flow goes straight to the
 * assess-fit screen. CaseViewModel's network status then drives the loader, the forward
 * navigation, a timed-out alert, or an error dialog whose buttons retry the post or open a chat.
 */
package com.selberel.ui.alignerscheckin.alignernumberdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selberel.R
import com.selberel.data.api.NetworkStatus
import com.selberel.data.api.NetworkStatusDataClass
import com.selberel.data.model.DashboardStatus
import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.data.model.local.Aligners
import com.selberel.databinding.AlignerNumberDateFragmentBinding
import com.selberel.ui.alignerscheckin.AlignerCheckInViewModel
import com.selberel.ui.alignerscheckin.CheckInOrigin
import com.selberel.ui.alignerscheckin.ICheckInProgressBar
import com.selberel.ui.base.AlertDialogFragment
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.base.DatePickerViewModel
import com.selberel.ui.base.OnCloseAlertDialogListener
import com.selberel.ui.base.TwoButtonsAlertDialogFragment
import com.selberel.ui.shared.chatbot.AdaReasonEnum
import com.selberel.ui.shared.viewmodels.CaseViewModel
import com.selberel.utils.CheckInButtonsErrorImpl
import com.selberel.utils.DateUtils
import com.selberel.utils.StatusBarStyle
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.navigateSafe
import com.selberel.utils.setRichText
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class AlignerNumberDateFragment :
    BaseFragment(),
    CheckInButtonsErrorImpl.OnDialogButtonTwoClickImpl,
    AlertDialogFragment.AlertDialogListener {
    private lateinit var binding: AlignerNumberDateFragmentBinding
    /**
     * Supplies alignerNumber, which onViewCreated reads before any observer or click handler uses
     * the number.
     */
    private val navArgs: AlignerNumberDateFragmentArgs by navArgs()
    private lateinit var alignerNumber: String
    private lateinit var alignerDate: Date
    /**
     * Date picker and check-in view models are activity-scoped, so they are shared with the other
     * check-in screens. The case view model is scoped to this fragment.
     */
    private val datePickerViewModel: DatePickerViewModel by activityViewModels()
    private val alignerCheckInViewModel: AlignerCheckInViewModel by activityViewModels()
    private val caseViewModel: CaseViewModel by viewModel()
    /**
     * Becomes true only when verifySelectedAligner advances to the next aligner. successFlow then
     * passes it on in the navigation bundle.
     */
    private var showAlertDialog = false

    private lateinit var selectedAligner: Aligners

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The main, loader and error-bar bindings are handed to BaseFragment, which the loader and
        // error-bar calls in this class act on.
        binding = AlignerNumberDateFragmentBinding.inflate(inflater, container, false)
            .apply {
                lifecycleOwner = viewLifecycleOwner
                mainBinding = main
                loaderBinding = loader
                errorBarBinding = errorBar
            }
        return binding.root
    }

    override fun initFragment() {
        setOnClickListenerToDialogButton()
        removeLoader()
        setUpToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the text after the first space, so "Aligner 7" becomes "7". A value with no space
        // is kept whole, and a missing one is the step already chosen. Later code parses it with toInt.
        alignerNumber = navArgs.alignerNumber?.substringAfter(" ") ?: alignerCheckInViewModel.alignerCheckInStep.toString()
        setUpViews()
        setOnClickListeners()
        setUpObservers()
    }

    private fun setUpObservers() {
        // Observed with the view's lifecycle owner. Stores the
        // selected aligner and the dashboard status that the confirm handler and successFlow later
        // switch on.
        caseViewModel.alignersLiveData.observe(viewLifecycleOwner) { aligners ->
            aligners?.let {
                selectedAligner = caseViewModel.getSelectedAligner(aligners, alignerNumber)

                alignerCheckInViewModel.dashboardStatus =
                    DashboardStatus.fromCase(aligners.cases.caseStatusAppStatus)
            }
        }
        caseViewModel.networkStatusLiveData.observe(viewLifecycleOwner) { onNetworkStatusChanged(it) }
        // Each pick sets alignerDate to the start of that day, shows it formatted for the content
        // locale, and enables confirm. The click handler relies on alignerDate having been set
        // here.
        datePickerViewModel.selectedDate.observe(viewLifecycleOwner) {
            alignerDate = with(DateUtils) { it.getStartOfDay() }
            binding.dateForm.setText(DateUtils.getDateForm(it, contentfulViewModel.getLocale()))
            binding.alignerNumberDateFragmentConfirmButton.isEnabled = true
        }
    }

    private fun setUpViews() {
        val checkInDate = contentfulViewModel.fetchViewBasicById("1eN52trEkkbO1F5cwlVPDA")
        binding.run {
            // The headline's "%s" is replaced with the aligner number; "Start of aligner %s"
            // becomes "Start of aligner 7".
            alignerNumberDateFragmentTvTitle.text = checkInDate.headline
                .replace("%s", alignerNumber, ignoreCase = false)
            tvDescription.setRichText(checkInDate.bodyCopyInfo)
            alignerNumberDateFragmentConfirmButton.text = checkInDate.cta?.firstOrNull()?.ctaText
            dateForm.setText(contentfulViewModel.fetchMicroCopy("495xjbL5gjEhwi9lWZ2fF5"))
            // Gives the date field the fragment manager it uses to show the picker. The result
            // comes back through datePickerViewModel.
            dateForm.setOnDateSelectedFragmentManager(parentFragmentManager)
        }
    }

    private fun setOnClickListeners() {
        binding.alignerNumberDateFragmentConfirmButton.setOnClickListener {
            alignerCheckInViewModel.apply {
                alignerCheckInDate = alignerDate
                alignerCheckInDateDay = DateUtils.getDay(alignerDate)
                alignerCheckInDateMonth = DateUtils.getMonth(alignerDate)
                alignerCheckInDateYear = DateUtils.getYear(alignerDate)

                // Only these statuses post the check-in to the network; every other status skips
                // posting and goes straight to assess-fit.
                when (dashboardStatus) {
                    DashboardStatus.TREATMENT,
                    DashboardStatus.TREATMENT_ORDER_RETAINER,
                    DashboardStatus.CHECKIN,
                    DashboardStatus.PROGRESS_MCC,
                    DashboardStatus.CHECKIN_MCC,
                    DashboardStatus.SHIPPING_MCC -> {
                        binding.loader.tvTitle.text = contentfulViewModel.fetchMicroCopy(
                            "5lBXmGQldWlSKYljl8FNDe"
                        )
                        // Runs only when aligner data has loaded. It may change alignerNumber and
                        // alignerDate before the post on the next line, so the post can send the
                        // next aligner with today's date.
                        caseViewModel.alignersLiveData.value?.aligners?.let { aligners ->
                            verifySelectedAligner(aligners.size)
                        }
                        caseViewModel.postAlignerCheckInUpdated(alignerNumber.toInt(), alignerDate)
                    }
                    else -> {
                        binding.loader.tvTitle.text = activity?.getString(R.string.back_on_track_check_in_loading)
                        findNavController().navigateSafe(R.id.navigate_to_asses_fit_fragment)
                    }
                }
            }
        }
        setOnClickListenerToDialogButton()
    }

    private fun setOnClickListenerToDialogButton() {
        // Listens for a "BUTTON_ACTION" result saved on the current back-stack entry. Any non-null
        // value triggers a repost of the check-in and is then cleared.
        val handle = findNavController().currentBackStackEntry?.savedStateHandle
        val buttonAction = handle?.getLiveData<String>("BUTTON_ACTION")
        buttonAction?.removeObservers(viewLifecycleOwner)
        buttonAction?.observe(viewLifecycleOwner) { action ->
            if (action != null) {
                handle?.set<String>("BUTTON_ACTION", null)
                onDialogButtonClick()
            }
        }
    }

    // Moves on to the next aligner when the selected one's wear period has already ended.
    private fun verifySelectedAligner(alignersCount: Int) {
        // Example: with a wear period of 14, a start date D ends at D+14. If today's start is
        // D+20, aligner 7 becomes 8 when at least 8 aligners exist. The last aligner is never
        // advanced past the count.
        if (with(DateUtils) { alignerDate.addDays(selectedAligner.wearPeriod)
                .before(DateUtils.todayDate.getStartOfDay()) }
        ) {
            if ((alignerNumber.toInt() + 1) <= alignersCount) {
                alignerNumber = (alignerNumber.toInt() + 1).toString()
                showAlertDialog = true
                // The replacement date is the current date as returned, not cut to start of day
                // like picked dates.
                alignerDate = DateUtils.todayDate
            }
        }
    }

    override fun onNetworkStatusChanged(networkStatusDataClass: NetworkStatusDataClass) {
        // LOADING shows the loader, SUCCESS moves forward and ERROR_TIMEOUT shows its own alert.
        // Every other status falls to the generic error dialog.
        when (networkStatusDataClass.status) {
            NetworkStatus.LOADING -> {
                showLoader()
            }
            NetworkStatus.SUCCESS -> {
                successFlow()
            }
            NetworkStatus.ERROR_TIMEOUT -> {
                showTimedOutErrorAlert()
            }
            else -> {
                showErrorAlert()
            }
        }
    }

    private fun showTimedOutErrorAlert() {
        removeLoader()
        val alert = contentfulViewModel.fetchViewAlertById("p6vxfXFDSIthtJOOujVGQ")
        // The alert content is passed as a navigation argument.
        findNavController().navigateSafe(AlignerNumberDateFragmentDirections.navigateToTimedOutAlertDialog(
                contentfulData = alert
            )
        )
    }

    private fun successFlow() {
        caseViewModel.resetLiveData()
        val bundle = Bundle()
        // The next screen receives the possibly advanced aligner number and whether to show the
        // advance alert.
        bundle.putString(NEXT_ALIGNER_NUMBER, alignerNumber)
        bundle.putBoolean(SHOW_ALERT_DIALOG, showAlertDialog)
        // Treatment statuses go to the confirmation screen. Check-in statuses record a check-in
        // origin and set a stored "uncompleted" flag before assess-fit. Standard and MCC statuses
        // use separate origins and flag keys.
        when (alignerCheckInViewModel.dashboardStatus) {
            DashboardStatus.TREATMENT,
            DashboardStatus.TREATMENT_ORDER_RETAINER,
            DashboardStatus.PROGRESS_MCC -> {
                bundle.putString("contentfulId", "44vc3jPi98DqzsiTnde5kX")
                findNavController().navigateSafe(R.id.navigate_to_confirmation_fragment, bundle)
            }
            DashboardStatus.CHECKIN -> {
                alignerCheckInViewModel.apply {
                    alignerCheckInOrigin = CheckInOrigin.MID_TREATMENT_CHECK_IN_UNCOMPLETED
                    storageManager.setBooleanPreference(
                        "MID_TREATMENT_CHECK_IN_UNCOMPLETED",
                        true
                    )
                }
                findNavController().navigateSafe(R.id.navigate_to_asses_fit_fragment, bundle)
            }
            DashboardStatus.CHECKIN_MCC,
            DashboardStatus.SHIPPING_MCC -> {
                alignerCheckInViewModel.apply {
                    alignerCheckInOrigin = CheckInOrigin.MCC_MID_TREATMENT_CHECK_IN_UNCOMPLETED
                    storageManager.setBooleanPreference(
                        "MCC_MID_TREATMENT_CHECK_IN_UNCOMPLETED",
                        true
                    )
                }
                findNavController().navigateSafe(R.id.navigate_to_asses_fit_fragment, bundle)
            }
            else -> {
                findNavController().navigateSafe(R.id.navigate_to_asses_fit_fragment, bundle)
            }
        }
    }

    private fun showErrorAlert() {
        removeLoader()
        setUpToolbar()
        showCheckInErrorAlertDialog()
    }

    private val contentfulAlertData: ViewAlert
        get() = contentfulViewModel.fetchViewAlertById("7Cmcga9spbXWTrRcFyAcwJ")

    private fun showCheckInErrorAlertDialog() {
        val alertData = contentfulAlertData
        this.context?.let {
            // The second call-to-action's text labels the dialog's second button, or is empty when
            // the alert has no call-to-action list. The fragment is the target that receives that
            // button's click.
            TwoButtonsAlertDialogFragment(contentfulAlertData, CheckInButtonsErrorImpl(alertData.cta?.getOrNull(1)?.ctaText.orEmpty(), this, it)).apply {
                setTargetFragment(this@AlignerNumberDateFragment, 0)
                show(this@AlignerNumberDateFragment.parentFragmentManager, tag)
            }
        }
    }

    override fun onResume() {
        // The error bar is rebound before the base resume runs. initFragment then reapplies the
        // dialog-result observer, loader removal and toolbar each time the screen resumes.
        errorBarBinding = binding.errorBar
        super.onResume()
        initFragment()
    }

    fun setUpToolbar() {
        // The toolbar is shown with a transparent colour filter and a transparent status bar. The
        // check-in progress indicator is updated with it.
        setUpToolbar(
            binding.toolbar?.transparentSmileToolbar,
            toolbarBackgroundColor = this.context?.let { ContextCompat.getColor(it, android.R.color.transparent) },
            statusBarStyle = StatusBarStyle.TRANSPARENT
        )
        setProgressBar()
    }

    private fun setProgressBar() {
        (activity as ICheckInProgressBar?)?.setCheckInProgress(
            step = 3,
            totalSteps = 5
        )
    }

    override fun onDialogButtonClickTwo() {
        // Opens a chat about the check-in error. Closing it navigates to the issue-resolved
        // screen.
        startChatSession(
            origin = "Dental",
            reason = AdaReasonEnum.CheckInError,
            onCloseAlertDialogListener = object : OnCloseAlertDialogListener {
                override fun onCloseAlertDialogListener() {
                    findNavController().navigateSafe(R.id.navigate_from_number_date_to_issue_resolved
                    )
                }
            }
        )
    }

    override fun onDialogButtonClick() {
        // Retries with the current alignerNumber and alignerDate, including any advance made by
        // verifySelectedAligner. The result arrives again through onNetworkStatusChanged.
        caseViewModel.postAlignerCheckInUpdated(alignerNumber.toInt(), alignerDate)
    }

    companion object {
        private const val NEXT_ALIGNER_NUMBER = "nextAlignerNumber"
        private const val SHOW_ALERT_DIALOG = "showAlertDialog"
        private const val ONE = 1

        fun newInstance() = AlignerNumberDateFragment()
    }
}
