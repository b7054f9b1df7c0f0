/*
 * Shows the profile settings screen in Compose, using a view model resolved through Koin. On first
 * composition it initializes the model with the host lifecycle and subscribes to the model's
 * events, turning each one into a navigation call through the generated profile directions. The
 * model's UI state picks the toolbar style and fills in the error bar, an optional heading and the
 * list of menu cards. All navigation happens inside that event observer, never in the layout code.
 */
package com.selberel.ui.profile.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.selberel.data.model.local.FinanceType
import com.selberel.data.utils.observeEvent
import com.selberel.theme.SmileTheme
import com.selberel.theme.composables.ErrorBar
import com.selberel.theme.composables.TitleToolbar
import com.selberel.theme.composables.WhiteToolbar
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.ui.profile.main.composables.ProfileMenuCard
import com.selberel.ui.profile.main.composables.ProfileUserCard
import com.selberel.utils.getActivity
import com.selberel.utils.navigateSafe
import org.koin.androidx.compose.koinViewModel

@Composable
fun ProfileScreen(
    navController: NavController,
    model: ProfileViewModel = koinViewModel(),
) {
    // The activity is used only by the white toolbar's buttons, which both finish it.
    val activity = LocalContext.current.getActivity()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Because the key is Unit, this block runs once while the screen stays in composition, so
    // recomposition repeats neither initialize nor the observer setup; leaving and re-entering
    // composition runs both again.
    LaunchedEffect(Unit) {
        with(model) {
            initialize(lifecycleOwner.lifecycle)
            // The observer is tied to the same lifecycle owner whose lifecycle was just passed to
            // initialize.
            onEvent().observeEvent(lifecycleOwner) {
                when (it) {
                    is ProfileEvent.UserCardClick -> navController.navigateSafe(
                        ProfileFragmentDirections.navigateToAccountInformation(it.user),
                    )
                    ProfileEvent.TreatmentPlanClick -> navController.navigateSafe(
                        ProfileFragmentDirections.navigateToTreatmentPlan(),
                    )
                    is ProfileEvent.PaymentClick -> {
                        // SMILE_PAY and TURNKEY both go to the same destination. Any other finance
                        // type falls to the empty else branch, so that click does nothing.
                        when (it.financeType) {
                            FinanceType.SMILE_PAY,
                            FinanceType.TURNKEY -> navController.navigateSafe(
                                ProfileFragmentDirections.navigateToSmilePay(),
                            )
                            FinanceType.FULL_PAY -> navController.navigateSafe(
                                ProfileFragmentDirections.navigateToFullPay(),
                            )
                            FinanceType.ALLIANZ -> navController.navigateSafe(
                                ProfileFragmentDirections.navigateToAllianz(),
                            )
                            FinanceType.HFD -> navController.navigateSafe(
                                ProfileFragmentDirections.navigateToHfdPay(),
                            )
                            else -> {}
                        }
                    }
                    ProfileEvent.AppSettingClick -> navController.navigateSafe(
                        ProfileFragmentDirections.navigateToAppSettings(),
                    )
                    ProfileEvent.LegalClick -> navController.navigateSafe(
                        ProfileFragmentDirections.navigateToLegal(),
                    )
                }
            }
        }
    }

    // State is read by delegation, so each new state recomposes the Scaffold below.
    val state by model.observeUiState()

    Scaffold(
        topBar = {
            when (state.isLegacyUi) {
                // The legacy layout puts the title in the toolbar and passes it no buttons.
                true -> {
                    TitleToolbar(
                        title = "Profile",
                    )
                }
                false -> {
                    WhiteToolbar(
                        onBack = activity::finish,
                        onClose = activity::finish,
                    )
                }
            }
        },
        backgroundColor = SdcColors.white,
    ) { padding ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ErrorBar(error = state.error)
            // The heading appears only in the newer layout, where the white toolbar carries no
            // title.
            if (!state.isLegacyUi) {
                Text(
                    text = "Settings",
                    modifier = Modifier.padding(start = 16.dp, top = 20.dp),
                    style = SdcTextStyle.title2,
                )
            }
            Spacer(Modifier.height(SdcSpacing.spacing_32))

            // The account card leads to the account information; cards are drawn in list order,
            // and cards that are not visible are skipped without leaving any gap.
            if (state.userCard.isVisible) {
                ProfileUserCard(state.userCard)
            }
            state.menuCards.forEach {
                if (it.isVisible) {
                    ProfileMenuCard(it)
                }
            }
        }
    }
}

@Preview
@Composable
fun ProfileScreenPreview() {
    SmileTheme {
        // No model is passed here, so the preview gets its model from the default koinViewModel().
        ProfileScreen(navController = rememberNavController())
    }
}
