/*
 * Shows the aligner check-in details screen: a full-screen loader while the UI state is loading,
 * otherwise the details form. On first composition it feeds the case view model's aligner and
 * network LiveData into the details view model, initializes that view model with the lifecycle,
 * and handles its one-shot events. Those events update the shared check-in view model, post the
 * new aligner to the case view model, start a chat, or open the dialer.
 */
package com.selberel.ui.checkin.details

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.content.ContextCompat
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selberel.R
import com.selberel.data.utils.observeEvent
import com.selberel.theme.composables.FullLoaderWhite
import com.selberel.data.model.DashboardStatus
import com.selberel.ui.alignerscheckin.AlignerCheckInActivity
import com.selberel.ui.alignerscheckin.AlignerCheckInActivityArgs
import com.selberel.ui.alignerscheckin.AlignerCheckInViewModel
import com.selberel.ui.base.BaseActivity
import com.selberel.ui.checkin.CheckInNavGraph
import com.selberel.ui.checkin.details.composables.AlignerDetailsForm
import com.selberel.ui.shared.chatbot.AdaReasonEnum
import com.selberel.ui.shared.viewmodels.CaseViewModel
import com.selberel.utils.getActivity
import org.koin.androidx.compose.koinViewModel

@CheckInNavGraph
@Composable
fun AlignerDetailsScreen(
    navigator: DestinationsNavigator,
    viewModel: AlignerDetailsViewModel = koinViewModel(),
    caseViewModel: CaseViewModel = koinViewModel(),
    alignerCheckInViewModel: AlignerCheckInViewModel = koinViewModel(),
) {
    val context = LocalContext.current
    val activity = context.getActivity() as? BaseActivity
    val lifecycleOwner = LocalLifecycleOwner.current
    // Delegated with by, so the screen recomposes whenever the view model's UI state changes.
    val state by viewModel.observeUiState()

    // A Unit key runs this block once per entry into composition, and every observer is bound to
    // lifecycleOwner so it is removed when that owner is destroyed.
    LaunchedEffect(Unit) {
        caseViewModel.alignersLiveData.observe(lifecycleOwner, viewModel::onCaseAlignersUpdate)
        caseViewModel.networkStatusLiveData.observe(lifecycleOwner, viewModel::onNetworkStatusChanged)

        viewModel.initialize(lifecycleOwner.lifecycle)
        viewModel.onEvent().observeEvent(lifecycleOwner) {
            when (it) {
                is AlignerDetailsEvent.NavigateToPickAligner -> {}
                is AlignerDetailsEvent.UpdateAlignerCheckInState -> {
                    // The status is kept in the shared check-in view model so the OnSuccess branch
                    // can read it back later.
                    alignerCheckInViewModel.dashboardStatus = it.status
                    alignerCheckInViewModel.alignerCheckInOrigin = it.origin
                }
                is AlignerDetailsEvent.NavigateToHowToUse -> {
                    // The how-to-use slides are in the aligner check-in activity, which opens on
                    // them for a case in treatment whose first check-in is left to complete.
                    context.startActivity(
                        Intent(context, AlignerCheckInActivity::class.java)
                            .putExtras(AlignerCheckInActivityArgs(DashboardStatus.TREATMENT.name).toBundle())
                    )
                    activity?.finish()
                }
                // If the host is not a BaseActivity, activity is null and no chat starts.
                AlignerDetailsEvent.StartChatSession -> activity?.startChatSession(
                    "Dental",
                    AdaReasonEnum.CheckInError,
                )
                is AlignerDetailsEvent.PostAlignerCheckInUpdated -> {
                    caseViewModel.postAlignerCheckInUpdated(
                        startStep = it.alignerNumber,
                        startDate = it.alignerDate
                    )
                }
                AlignerDetailsEvent.OnSuccess -> {
                    // Case LiveData is reset before the saved dashboard status is reported back to
                    // the details view model.
                    caseViewModel.resetLiveData()
                    viewModel.onDashboardStatusChanged(alignerCheckInViewModel.dashboardStatus)
                }
                is AlignerDetailsEvent.MakeCall -> {
                    Intent(Intent.ACTION_DIAL).apply {
                        // The number is put into a string resource template, and ACTION_DIAL only
                        // opens the dialer without placing the call.
                        data = Uri.parse(context.getString(R.string.phone_number_place_holder, it.num))
                        ContextCompat.startActivity(context, this, null)
                    }
                }
            }
        }
    }
    if (state.isLoading) {
        FullLoaderWhite(state.loadingState)
    } else {
        // A wrong aligner goes back one destination, while an emergency closes the whole host
        // activity.
        AlignerDetailsForm(
            onBack = { navigator.navigateUp() },
            onClose = { activity?.finish() },
            uiState = state,
        )
    }
}
