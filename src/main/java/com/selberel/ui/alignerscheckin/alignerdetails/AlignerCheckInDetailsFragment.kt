/*
 * Collects the aligner number and start date for the aligner check-in step, posts them, and then
 * moves on to the how-to-use step. Observers fill the form. The first aligner in the case data
 * supplies the descriptor and the dashboard status, and that status picks the check-in origin. The
 * date picker supplies the start date. Confirming may first advance to the next aligner, then
 * posts the update. The network status observer sends the result to the loader, to success
 * navigation, or to one of two error dialogs, and a retry from a dialog reposts the same number
 * and date.
 */
package com.selberel.ui.alignerscheckin.alignerdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.selberel.R
import com.selberel.data.api.NetworkStatus
import com.selberel.data.api.NetworkStatusDataClass
import com.selberel.data.model.DashboardStatus
import com.selberel.data.model.local.Aligners
import com.selberel.databinding.AlignerCheckInDetailsFragmentBinding
import com.selberel.ui.alignerscheckin.AlignerCheckInViewModel
import com.selberel.ui.alignerscheckin.CheckInOrigin
import com.selberel.ui.alignerscheckin.ICheckInProgressBar
import com.selberel.ui.base.AlertDialogFragment
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.base.DatePickerViewModel
import com.selberel.ui.base.TwoButtonsAlertDialogFragment
import com.selberel.ui.shared.chatbot.AdaReasonEnum
import com.selberel.ui.shared.viewmodels.CaseViewModel
import com.selberel.utils.CheckInButtonsErrorImpl
import com.selberel.utils.DateUtils
import com.selberel.utils.StatusBarStyle
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.navigateSafe
import com.selberel.utils.setRichText

import java.util.Date

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements both dialog callback interfaces, so the error dialog's buttons can call back here to
 * open a chat or to retry the post.
 */
class AlignerCheckInDetailsFragment :
    BaseFragment(),
    CheckInButtonsErrorImpl.OnDialogButtonTwoClickImpl,
    AlertDialogFragment.AlertDialogListener {
    // view binding
    private lateinit var binding: AlignerCheckInDetailsFragmentBinding

    // viewmodels
    private val caseViewModel: CaseViewModel by viewModel()
    /**
     * Shared at activity scope, so a date chosen in the picker dialog reaches this fragment
     * through selectedDate.
     */
    private val datePickerViewModel: DatePickerViewModel by activityViewModels()
    /**
     * Activity-scoped, so the dashboard status and check-in origin set here are shared with the
     * activity's other fragments.
     */
    private val alignerCheckInViewModel: AlignerCheckInViewModel by activityViewModels()

    // vars
    private var alignerNumber = "1"
    /**
     * Defaults to today, matching the date shown by setUpViews, until the picker emits a date.
     */
    private var alignerDate: Date = DateUtils.todayDate
    /**
     * Set only when verifySelectedAligner advances the aligner, and passed to the next step under
     * SHOW_ALERT_DIALOG.
     */
    private var showAlertDialog: Boolean = false
    /**
     * Set by the case observer; until then verifySelectedAligner leaves the number and date as
     * they are.
     */
    private lateinit var selectedAligner: Aligners

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AlignerCheckInDetailsFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Hands the error bar, loader and main container to the base class, which shows and hides
        // them through showLoader and removeLoader.
        errorBarBinding = binding.errorBar
        loaderBinding = binding.loader
        mainBinding = binding.main
        return binding.root
    }

    override fun initFragment() {
        removeLoader()
        setUpToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar()
        setUpObservers()
        setUpViews()
        setUpOnClickListeners()
    }

    /**
     * Dialogs report a button press by writing "BUTTON_ACTION" into this back stack entry's saved
     * state. Any value triggers a retry of the check-in post.
     */
    private fun setDialogListener() {
        findNavController().currentBackStackEntry
            ?.savedStateHandle?.getLiveData<String>("BUTTON_ACTION")
            ?.let { buttonAction ->
                buttonAction.observe(viewLifecycleOwner) {
                    if (it == null) return@observe
                    buttonAction.value = null
                    onDialogButtonClick()
                }
            }
    }

    private fun setUpObservers() {
        // set the selected aligner data
        caseViewModel.alignersLiveData.observe(viewLifecycleOwner) { aligners ->
            aligners?.let { alignerInfo ->
                alignerInfo.aligners?.firstOrNull()?.let {
                    // Only the first aligner in the list is used. A null or empty list leaves the
                    // form and the dashboard status unchanged.
                    selectedAligner = it
                    alignerCheckInViewModel.dashboardStatus =
                        DashboardStatus.fromCase(alignerInfo.cases.caseStatusAppStatus)
                    binding.textForm.setText(selectedAligner.descriptor)
                }
            }
            // Runs on every emission, even a null one. CHECKIN_MCC or SHIPPING_MCC gives the MCC
            // origin, and any other status, such as CHECKIN, gives the plain origin.
            alignerCheckInViewModel.alignerCheckInOrigin =
                when (alignerCheckInViewModel.dashboardStatus) {
                    DashboardStatus.CHECKIN_MCC, DashboardStatus.SHIPPING_MCC -> CheckInOrigin.MCC_FIRST_ALIGNER_CHECK_IN_UNCOMPLETED
                    else -> CheckInOrigin.FIRST_ALIGNER_CHECK_IN_UNCOMPLETED
                }
        }
        // set the selected date data
        datePickerViewModel.selectedDate.observe(viewLifecycleOwner) {
            // The shown text and the stored date are updated together, so the value that is posted
            // always matches the field.
            binding.dateForm.setText(DateUtils.getDateForm(it, contentfulViewModel.getLocale()))
            alignerDate = it
        }
        caseViewModel.networkStatusLiveData.observe(viewLifecycleOwner, ::onNetworkStatusChanged)
        // Registered after the other observers, on the current back stack entry, so dialog results
        // come back to this fragment.
        setDialogListener()
    }

    private fun setUpViews() {
        // set loader texts
        binding.loader.tvTitle.text =
            contentfulViewModel.fetchMicroCopy("5lBXmGQldWlSKYljl8FNDe")

        // One entry supplies the headline, the body and two button texts: index 0 labels the
        // confirm button and index 1 the different-aligner button.
        val data =
            contentfulViewModel.fetchViewBasicById("6ytCJhRWP7cXsCHncNwyRY")
        // set texts coming from contentful
        binding.alignerCheckInDetailsFragmentTvTitle.text = data.headline
        binding.tvDescription.setRichText(data.bodyCopyInfo)
        // The two form labels come from the first and second entries of the treatment details
        // list.
        binding.tvLabelAlignerNumber.text = data.TreatmentDetails?.details?.get(0)?.copy
        binding.tvLabelStartDate.text = data.TreatmentDetails?.details?.get(1)?.copy

        binding.alignerCheckInDetailsFragmentConfirmButton.text =
            data.cta?.getOrNull(0)?.ctaText // set main button text

        binding.differentAlignerBtn.text = data.cta?.getOrNull(1)?.ctaText

        binding.dateForm.setText(DateUtils.getDateForm(DateUtils.todayDate, contentfulViewModel.getLocale()))
        // The field opens the date picker through the parent fragment manager, and the chosen date
        // comes back through datePickerViewModel.selectedDate.
        binding.dateForm.setOnDateSelectedFragmentManager(parentFragmentManager)
    }

    private fun setUpOnClickListeners() {
        binding.alignerCheckInDetailsFragmentConfirmButton.setOnClickListener {
            analyticsManager.trackSwrveEvent("aligner.checkin.flow.submitted")
            // Must run before the post, because it can change both alignerNumber and alignerDate.
            // alignerNumber is stored as a String and parsed with toInt.
            verifySelectedAligner()
            caseViewModel.postAlignerCheckInUpdated(alignerNumber.toInt(), alignerDate)
        }
        binding.differentAlignerBtn.setOnClickListener {
            findNavController().navigateSafe(R.id.navigate_aligner_details_to_aligner_check_in_aligner_number_fragment)
        }
    }

    /**
     * The aligner is advanced when its wear period ended before the start of today. For example,
     * with a start on day 1 and a 7-day wear period, the end is day 8. On day 10 that is earlier,
     * so "1" becomes "2", the date resets to today and the alert flag is set.
     */
    private fun verifySelectedAligner() {
        if (!::selectedAligner.isInitialized) return
        if (with(DateUtils) { alignerDate.addDays(
                selectedAligner.wearPeriod
            ).before(DateUtils.todayDate.getStartOfDay()) }
        ) {
            alignerNumber = (alignerNumber.toInt() + 1).toString()
            showAlertDialog = true
            alignerDate = DateUtils.todayDate
        }
    }

    override fun onNetworkStatusChanged(networkStatusDataClass: NetworkStatusDataClass) {
        // LOADING and SUCCESS have their own branches, and so does a timeout. Every other status
        // falls to the generic check-in error alert.
        when (networkStatusDataClass.status) {
            NetworkStatus.LOADING -> showLoader()
            NetworkStatus.SUCCESS -> successFlow()
            NetworkStatus.ERROR_TIMEOUT -> showTimedOutErrorAlert()
            else -> showErrorAlert()
        }
    }

    private fun showTimedOutErrorAlert() {
        removeLoader()
        val timedOutAlertData =
            contentfulViewModel.fetchViewAlertById("p6vxfXFDSIthtJOOujVGQ")
        findNavController().navigateSafe(
            AlignerCheckInDetailsFragmentDirections.navigateToTimedOutAlertDialog(
                timedOutAlertData,
                true
            )
        )
    }

    private fun successFlow() {
        caseViewModel.resetLiveData()
        // On success, MCC statuses set the MCC first-check-in preference and CHECKIN sets the
        // plain one, both to true. All other statuses write nothing.
        when (alignerCheckInViewModel.dashboardStatus) {
            DashboardStatus.CHECKIN_MCC, DashboardStatus.SHIPPING_MCC -> storageManager.setBooleanPreference(
                "MCC_FIRST_ALIGNER_CHECK_IN_UNCOMPLETED", true
            )
            DashboardStatus.CHECKIN -> {
                storageManager.setBooleanPreference(
                    "FIRST_ALIGNER_CHECK_IN_UNCOMPLETED",
                    true
                )
            }
            else -> {}
        }
        findNavController().navigateSafe(
            R.id.navigate_to_aligner_check_in_how_to_use_fragment,
            Bundle().apply {
                // Tells the next step whether the aligner was advanced.
                putBoolean(SHOW_ALERT_DIALOG, showAlertDialog)
            }
        )
    }

    private fun showErrorAlert() {
        removeLoader()
        // Reapplies the toolbar and progress after the loader is removed and before the error
        // dialog opens.
        this.setUpToolbar()
        showCheckInErrorAlertDialog()
    }

    private fun getContentfulAlertData() =
        contentfulViewModel.fetchViewAlertById("7Cmcga9spbXWTrRcFyAcwJ")

    private fun showCheckInErrorAlertDialog() {
        // Builds the dialog only while the fragment has a context. The second call-to-action text
        // and this fragment go to CheckInButtonsErrorImpl as the second button's handler.
        context?.let {
            val contentfulData = getContentfulAlertData()
            val alertDialog = TwoButtonsAlertDialogFragment(
                getContentfulAlertData(),
                CheckInButtonsErrorImpl(
                    contentfulData.cta?.getOrNull(1)?.ctaText.orEmpty(),
                    this,
                    it
                )
            )

            // Makes this fragment the dialog's target, so its results are delivered here.
            alertDialog.setTargetFragment(this, 0)
            alertDialog.show(parentFragmentManager, alertDialog.tag)
        }
    }

    /**
     * Called from onViewCreated, initFragment and showErrorAlert, so the transparent status bar
     * and the progress are applied again on each path.
     */
    fun setUpToolbar() {
        val toolbar = binding.toolbar?.transparentSmileToolbar
        val statusBarColor = context?.let { ContextCompat.getColor(it, android.R.color.transparent) }
        val statusBarStyle = StatusBarStyle.TRANSPARENT
        setUpToolbar(
            toolbar = toolbar,
            shouldSetTitle = true,
            statusBarStyle = statusBarStyle,
            toolbarBackgroundColor = statusBarColor
        )
        setProgressBar()
    }

    private fun setProgressBar() {
        // set current progress
        (activity as ICheckInProgressBar?)?.setCheckInProgress(2, 9)
    }

    override fun onDialogButtonClickTwo() {
        // The second error button opens a chat with the check-in error reason.
        startChatSession("Dental", AdaReasonEnum.CheckInError)
    }

    override fun onDialogButtonClick() {
        // Reposts the current number and date without running verifySelectedAligner again, so an
        // aligner that was already advanced is not advanced twice.
        caseViewModel.postAlignerCheckInUpdated(alignerNumber.toInt(), alignerDate)
    }

    companion object {
        /**
         * Bundle key for the flag that is passed to the how-to-use step.
         */
        private const val SHOW_ALERT_DIALOG = "showAlertDialog"
        private const val LABEL_POSITION_0 = 0
        private const val LABEL_POSITION_1 = 1
        private const val ONE = 1

        fun newInstance(): AlignerCheckInDetailsFragment {
            return AlignerCheckInDetailsFragment()
        }
    }
}
