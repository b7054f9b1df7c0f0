/*
 * Backs the aligner check-in details screen, where the user confirms their current aligner number
 * and the date they started wearing it. On initialize, screen text and button labels are loaded
 * from the content repository into the UI state. The host feeds case data, network results and
 * dashboard status back through the public methods. Those methods answer with events for
 * navigation, posting the check-in, chat or phone calls. The private fields selectedAligner,
 * startDate, alignerNumber and showAlertDialog carry the user's choice from the date picker and
 * confirm button through to the posted check-in and the later navigation.
 */
package com.selberel.ui.checkin.details

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.api.NetworkStatus
import com.selberel.data.api.NetworkStatusDataClass
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.DashboardStatus
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.local.Aligners
import com.selberel.data.model.local.CaseAligners
import com.selberel.ui.alignerscheckin.CheckInOrigin
import com.selberel.ui.base.MviViewModel
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.LoaderUiState
import com.selberel.ui.base.uiState.SmileAlertUiState
import com.selberel.ui.base.uiState.TextFieldUiState
import com.selberel.utils.DateUtils
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toTextInfo
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlignerDetailsViewModel(
    private val contentfulRepository: ContentfulRepository,
    private val analyticsManager: AnalyticsManager,
    private val storageManager: StorageManager
) : MviViewModel<AlignerDetailsUiState, AlignerDetailsEvent>() {

    /**
     * Set only by onCaseAlignersUpdate; while it is null, confirming posts the number and date
     * unchanged.
     */
    private var selectedAligner: Aligners? = null
    /**
     * Becomes true once verifySelectedAligner advances the aligner, and is passed on in
     * NavigateToHowToUse so the next screen can react to the change.
     */
    private var showAlertDialog = false
    private var startDate = DateUtils.todayDate
    /**
     * Kept as text and parsed with toInt whenever it is incremented or posted.
     */
    private var alignerNumber = "1"

    /**
     * The date field's change callback is bound here, so every date the UI reports goes through
     * onDateUpdate.
     */
    override val initialUiState: AlignerDetailsUiState = AlignerDetailsUiState(
        onDateUpdate = ::onDateUpdate
    )

    override fun initialize(lifecycle: Lifecycle) {
        updateContentfulInfo()
    }

    /**
     * Stores the date for the later check-in and shows it in the date field, formatted for the
     * repository's locale.
     */
    private fun onDateUpdate(date: Date) {
        startDate = date

        val startDateUiState = currentUiState.startDateUiState

        viewModelScope.launch {
            updateUiState {
                it.copy(
                    startDateUiState = startDateUiState.copy(
                        text = DateUtils.getDateForm(date, contentfulRepository.getLocale())
                    )
                )
            }
        }
    }

    /**
     * Verification must run before updateAlignerInfo, so the posted event carries an aligner
     * number and start date that may already have been advanced.
     */
    private fun confirmAligner() {
        analyticsManager.trackSwrveEvent("aligner.checkin.flow.submitted")
        verifySelectedAligner()
        updateAlignerInfo()
    }

    /**
     * Turns on the loader and asks the host to post the check-in; the outcome comes back later
     * through onNetworkStatusChanged.
     */
    private fun updateAlignerInfo() {
        viewModelScope.launch {
            updateUiState { it.copy(isLoading = true) }

            pushEvent(
                AlignerDetailsEvent.PostAlignerCheckInUpdated(
                    alignerNumber.toInt(),
                    startDate
                )
            )
        }
    }

    private fun differentAlignerAction() {
        pushEvent(AlignerDetailsEvent.NavigateToPickAligner)
    }

    /**
     * Example: started 10 days ago with a wearPeriod of 7, so the end falls 3 days ago; aligner
     * "1" becomes "2" and the start resets to today. With a wearPeriod of 14 the end is still
     * ahead, so nothing changes. An end exactly at the start of today is not before it and is left
     * alone.
     */
    private fun verifySelectedAligner() {
        val selectedAligner = selectedAligner ?: return
        val startDateWithWearPeriod = with(DateUtils) { startDate.addDays(selectedAligner.wearPeriod) }

        // The wear period already ended before today: move on to the next aligner, starting today
        if (startDateWithWearPeriod.before(with(DateUtils) { DateUtils.todayDate.getStartOfDay() })) {
            alignerNumber = (alignerNumber.toInt() + ONE).toString()
            showAlertDialog = true
            startDate = DateUtils.todayDate
        }
    }

    /**
     * Only the first aligner of the case is used. A null case or an empty aligner list leaves the
     * status UNKNOWN, which maps to the non-MCC origin.
     */
    fun onCaseAlignersUpdate(caseAligners: CaseAligners?) =
        viewModelScope.launch {
            var dashboardStatus = DashboardStatus.UNKNOWN
            val aligners = caseAligners?.aligners?.firstOrNull()

            if (caseAligners != null && aligners != null) {
                selectedAligner = aligners

                updateUiState {
                    it.copy(alignerNumberUiState = it.alignerNumberUiState.copy(text = aligners.descriptor))
                }

                dashboardStatus = DashboardStatus.fromCase(caseAligners.cases.caseStatusAppStatus)
            }

            // Only the two MCC statuses select the MCC origin; every other status, UNKNOWN
            // included, takes the default.
            val checkInOrigin = when (dashboardStatus) {
                DashboardStatus.CHECKIN_MCC, DashboardStatus.SHIPPING_MCC -> CheckInOrigin.MCC_FIRST_ALIGNER_CHECK_IN_UNCOMPLETED
                else -> CheckInOrigin.FIRST_ALIGNER_CHECK_IN_UNCOMPLETED
            }

            pushEvent(AlignerDetailsEvent.UpdateAlignerCheckInState(checkInOrigin, dashboardStatus))
        }

    /**
     * Runs on the IO dispatcher so the repository fetches stay off the main thread. The date field
     * starts at today's date, which matches the startDate field's default.
     */
    private fun updateContentfulInfo() = viewModelScope.launch(Dispatchers.IO) {
        val specificView = contentfulRepository.fetchViewBasicById(CONTENFUL_VIEW_ID)
        val treatmentDetails = specificView.TreatmentDetails?.details

        val toolbarMicroCopy = contentfulRepository.fetchMicroCopy(ALIGNER_NUMBER_TOOLBAR_LABEL)

        updateUiState {
            it.copy(
                title = specificView.headline.toTextInfo(),
                description = specificView.bodyCopyInfo,
                alignerNumberUiState = it.alignerNumberUiState.copy(
                    label = treatmentDetails?.get(LABEL_POSITION_0)?.copy?.toTextInfo()
                ),
                startDateUiState = TextFieldUiState(
                    text = DateUtils.getDateForm(
                        DateUtils.todayDate,
                        contentfulRepository.getLocale()
                    ),
                    label = treatmentDetails?.get(LABEL_POSITION_1)?.copy?.toTextInfo()
                ),
                buttonUiState = ButtonUiState(
                    text = specificView.cta?.getOrNull(FIRST_CTA)?.ctaText?.toTextInfo()
                        ?: "".toTextInfo(),
                    onClick = {
                        confirmAligner()
                    }
                ),
                differentAlignerButtonUiState = ButtonUiState(
                    text = specificView.cta?.getOrNull(SECOND_CTA)?.ctaText?.toTextInfo()
                        ?: "".toTextInfo(),
                    onClick = {
                        differentAlignerAction()
                    }
                ),
                loadingState = LoaderUiState(toolbarMicroCopy.toTextInfo())
            )
        }
    }

    /**
     * Any status other than the three named ones, including general errors, opens the chat/call
     * dialog.
     */
    fun onNetworkStatusChanged(networkStatusDataClass: NetworkStatusDataClass) {
        viewModelScope.launch {
            when (networkStatusDataClass.status) {
                NetworkStatus.LOADING -> {
                    updateUiState {
                        it.copy(isLoading = true)
                    }
                }
                NetworkStatus.SUCCESS -> {
                    pushEvent(AlignerDetailsEvent.OnSuccess)
                }
                // The timeout dialog's button retries the same post through onDialogButtonClicked.
                NetworkStatus.ERROR_TIMEOUT -> {
                    showTimeoutDialog()
                }
                else -> {
                    showTwoButtonsDialog()
                }
            }
        }
    }

    private fun showTwoButtonsDialog() = viewModelScope.launch {
        val dialogInfo = contentfulRepository.fetchViewAlertById(VIEW_ALERT_ID)
        // This one text is used as both the button label and the number passed to MakeCall; it is
        // empty when the entry is missing.
        val ctaPhone = dialogInfo?.cta?.getOrNull(SECOND_CTA)?.ctaText ?: ""

        updateUiState {
            it.copy(
                isLoading = false,
                smileAlertState = SmileAlertUiState(
                    title = dialogInfo?.headline.toTextInfo(),
                    description = dialogInfo.bodyCopyInfo,
                    primaryButtonUiState = ButtonUiState(
                        text = dialogInfo?.cta?.getOrNull(FIRST_CTA)?.ctaText?.toTextInfo()
                            ?: "".toTextInfo(),
                        onClick = {
                            pushEvent(AlignerDetailsEvent.StartChatSession)
                        }
                    ),
                    onDismiss = {
                        clearSmileDialog()
                    },
                    isCancellable = false,
                    secondaryButtonUiState = ButtonUiState(
                        text = ctaPhone.toTextInfo(),
                        onClick = {
                            pushEvent(AlignerDetailsEvent.MakeCall(ctaPhone))
                        }
                    ),
                    showCloseButton = true
                )
            )
        }
    }

    /**
     * Records which first-check-in flag applies before navigating; other statuses store nothing
     * but still navigate.
     */
    fun onDashboardStatusChanged(status: DashboardStatus) {
        when (status) {
            DashboardStatus.CHECKIN -> storageManager.setBooleanPreference(
                "FIRST_ALIGNER_CHECK_IN_UNCOMPLETED",
                true
            )
            DashboardStatus.CHECKIN_MCC, DashboardStatus.SHIPPING_MCC -> storageManager.setBooleanPreference(
                "MCC_FIRST_ALIGNER_CHECK_IN_UNCOMPLETED",
                true
            )
            else -> {
                // No action needed
            }
        }

        pushEvent(AlignerDetailsEvent.NavigateToHowToUse(showAlertDialog))
    }

    /**
     * Retrying does not run verifySelectedAligner again, so the same number and date are posted
     * without a second increment.
     */
    fun onDialogButtonClicked() {
        clearSmileDialog()
        updateAlignerInfo()
    }

    private fun showTimeoutDialog() = viewModelScope.launch {
        val timeoutDialog = contentfulRepository.fetchViewAlertById(VIEW_ALERT_ID_YOUT)

        updateUiState {
            it.copy(
                isLoading = false,
                smileAlertState = SmileAlertUiState(
                    title = timeoutDialog?.headline.toTextInfo(),
                    description = timeoutDialog.bodyCopyInfo,
                    primaryButtonUiState = ButtonUiState(
                        text = timeoutDialog?.cta?.firstOrNull()?.ctaText?.toTextInfo()
                            ?: "".toTextInfo(),
                        onClick = {
                            onDialogButtonClicked()
                        }
                    ),
                    onDismiss = {
                        clearSmileDialog()
                    },
                    isCancellable = false,
                    imageInfo = timeoutDialog?.media?.url()?.toImageInfo(),
                    showCloseButton = true
                )
            )
        }
    }

    /**
     * Setting the alert to null removes any dialog currently shown.
     */
    fun clearSmileDialog() = viewModelScope.launch {
        updateUiState {
            it.copy(
                smileAlertState = null
            )
        }
    }

    companion object {
        private const val ONE = 1
        /**
         * Identifiers of entries fetched from the content repository.
         */
        private const val CONTENFUL_VIEW_ID = "6ytCJhRWP7cXsCHncNwyRY"
        private const val VIEW_ALERT_ID = "7Cmcga9spbXWTrRcFyAcwJ"
        private const val VIEW_ALERT_ID_YOUT = "p6vxfXFDSIthtJOOujVGQ"
        private const val ALIGNER_NUMBER_TOOLBAR_LABEL = "5lBXmGQldWlSKYljl8FNDe"
        /**
         * Indexes into a view's call-to-action list and its details list.
         */
        private const val FIRST_CTA = 0
        private const val SECOND_CTA = 1
        private const val LABEL_POSITION_0 = 0
        private const val LABEL_POSITION_1 = 1
    }

}
