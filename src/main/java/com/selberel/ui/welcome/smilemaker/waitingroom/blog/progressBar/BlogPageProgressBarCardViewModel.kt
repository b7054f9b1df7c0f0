/*
 * Drives the progress card on a waiting-room blog page. initialize loads four card content entries
 * on the IO dispatcher, copies the user's current MTP status into UI state, and watches the
 * manager's CSP error flow for the given lifecycle. Every state change is an updateUiState copy,
 * and one-shot actions such as errors and navigation go out through pushEvent. The callbacks
 * placed in the initial state let the view dismiss the completion dialog and open the custom smile
 * plan.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.blog.progressBar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.mtp.MTPState
import com.selberel.data.repository.UserRepository
import com.selberel.managers.FeatureManager
import com.selberel.managers.MTPManager
import com.selberel.ui.base.MviViewModel
import com.selberel.ui.welcome.smilemaker.customSmilePlan.main.CustomSmilePlanViewModel
import com.selberel.utils.collectWithLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BlogPageProgressBarCardViewModel(
    private val customSmilePlanViewModel: CustomSmilePlanViewModel,
    private val contentfulRepository: ContentfulRepository,
    private val userRepository: UserRepository,
    private val mtpManager: MTPManager,
    private val featureManager: FeatureManager,
) : MviViewModel<BlogPageProgressBarCardUiState, BlogPageProgressBarCardEvent>() {

    /**
     * The callbacks are method references bound to this instance, so the UI state itself carries
     * the actions the card can trigger.
     */
    override val initialUiState = BlogPageProgressBarCardUiState(
        onDialogDismiss = ::onMtpCompleteDialogDismiss,
        onNavigateToCustomSmilePlan = ::navigateToCustomSmilePlanScreen
    )

    override fun initialize(lifecycle: Lifecycle) {
        updateContentfulInfo()
        updateMTPState()
        initMTPStatusCollectors()
        // This runs in the lifecycle's scope rather than viewModelScope, so the error collection
        // ends with that lifecycle and not when the view model is cleared.
        lifecycle.coroutineScope.launch {
            val value = (userRepository.getMTPStatus() ?: MTPState.UPLOADING_DATA).value
            updateUiState { copy(progress = value) }
            mtpManager.cspError.collectWithLifecycle(lifecycle) { shouldShowError ->
                if (shouldShowError) {
                    // On a true value the error is acknowledged on the manager, the error event is
                    // sent, and the status is read again so the card shows the status at that
                    // moment. False values change nothing.
                    mtpManager.onCspErrorHandled()
                    pushEvent(
                        BlogPageProgressBarCardEvent.ShowCSPError
                    )
                    val newValue = (userRepository.getMTPStatus() ?: MTPState.UPLOADING_DATA).value
                    updateUiState { copy(progress = newValue) }
                }
            }
        }
    }

    private fun initMTPStatusCollectors() = viewModelScope.launch {
        val value = (userRepository.getMTPStatus() ?: MTPState.UPLOADING_DATA).value
        updateUiState { copy(progress = value) }
    }

    /**
     * The four fetches run one after another and the state is updated once with all of them, so
     * the card never holds a partial set. The method is public, so callers can run it again to
     * refresh.
     */
    fun updateContentfulInfo() = viewModelScope.launch(Dispatchers.IO) {
        // Contentful entries for the uploading, processing, completed and error cards
        val uploadingData = contentfulRepository.fetchCardDashboardCspCreation("6hZLF0y4koy2EysfCzt1w1")
        val processingData = contentfulRepository.fetchCardDashboardCspCreation("3cXzjfOqg6eU6TbLnFe32q")
        val completedData = contentfulRepository.fetchCardDashboardCspCreation("38gNzxWuTmrafCk5Z8V0z5")
        val errorData = contentfulRepository.fetchCardDashboardCspCreation("720Iy18LpS04rMRnpjMvn7")
        updateUiState {
            copy(
                uploadingData = uploadingData,
                processingData = processingData,
                completedData = completedData,
                errorData = errorData
            )
        }
    }

    /**
     * showMtpCompleteDialog is derived from the given value. A progress equal to MTPState.COMPLETED.value
     * sets it to true, and any other value sets it to false.
     */
    fun onMockMtpEvent(progress: Int) = viewModelScope.launch {
        updateUiState {
            copy(
                progress = progress,
                showMtpCompleteDialog = progress == MTPState.COMPLETED.value
            )
        }
    }

    /**
     * This reads the status once as a snapshot and does not follow later changes.
     */
    private fun updateMTPState() = viewModelScope.launch {
        val mtpStatus = userRepository.getMTPStatus()
        updateUiState {
            copy(
                progress = (mtpStatus ?: MTPState.UPLOADING_DATA).value
            )
        }
    }

    /**
     * Only showMtpCompleteDialog is cleared here, and progress keeps its value.
     */
    private fun onMtpCompleteDialogDismiss() = viewModelScope.launch {
        updateUiState { copy(showMtpCompleteDialog = false) }
    }

    private fun navigateToCustomSmilePlanScreen() {
        // The flag is read on each tap, so a changed flag takes effect on the next navigation.
        if (featureManager.isWebBrowserTPVEnabled) {
            pushEvent(BlogPageProgressBarCardEvent.NavigateToCustomSmilePlanWebBrowser(customSmilePlanViewModel.getSharedUrl()))
        } else {
            pushEvent(BlogPageProgressBarCardEvent.OnNavigateToCustomSmilePlan)
        }
    }
}
