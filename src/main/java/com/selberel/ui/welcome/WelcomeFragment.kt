/*
 * Hosts the pre-login welcome flow as a Compose screen that picks one of three navigation graphs,
 * based on a feature flag, stored scanner compatibility and the onboarding view model. The same
 * composition listens for a broadcast of mock events. On a treatment-plan-completed event it shows
 * a dialog whose confirm action opens the smile plan either in a browser or in its own activity.
 * navController and uriHandler are assigned only during composition, so navigateToSmilePlan and
 * onBackPressed need the content to have been composed first.
 */
package com.selberel.ui.welcome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.ramcosta.composedestinations.DestinationsNavHost
import com.selberel.NavGraphs
import com.selberel.data.mock.models.MockPushEvent
import com.selberel.managers.FeatureManager
import com.selberel.theme.SmileTheme
import com.selberel.theme.utils.SystemBroadcastReceiver
import com.selberel.ui.base.BasePreAuthFragment
import com.selberel.ui.welcome.onboarding.aus.OnBoardingViewModel
import com.selberel.ui.welcome.smilemaker.customSmilePlan.CustomSmilePlanActivity
import com.selberel.ui.welcome.smilemaker.customSmilePlan.main.CustomSmilePlanViewModel
import com.selberel.ui.welcome.smilemaker.waitingroom.blog.MtpCompletedDialogHolder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class WelcomeFragment : BasePreAuthFragment() {

    private val viewModel: OnBoardingViewModel by viewModel()

    private val featureManager by inject<FeatureManager>()

    private val customSmilePlanViewModel by viewModel<CustomSmilePlanViewModel>()

    /**
     * Set inside setContent, so reading it before the first composition throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavHostController

    private lateinit var uriHandler: UriHandler

    override fun initFragment() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                // Reassigned on every composition, but rememberNavController returns the same
                // instance across recompositions.
                navController = rememberNavController()
                rememberSystemUiController().isStatusBarVisible = true

                // A null compatibility value counts as incompatible, which sends the user to the
                // old onboarding graph.
                val isCompatible =
                    storageManager.isSmileScannerCompatible()
                        ?: false

                SmileTheme {

                    uriHandler = LocalUriHandler.current

                    // For example, with the flag on, the device compatible and showWaitingRoom
                    // true, the waiting-room graph is used; with the flag off, onBoardingOld is
                    // used whatever the compatibility.
                    when {
                        featureManager.isSmileScanningEnabled && isCompatible -> {
                            if (viewModel.showWaitingRoom()) {
                                DestinationsNavHost(
                                    navGraph = NavGraphs.waitingRoom,
                                    navController = navController
                                )
                            } else {
                                DestinationsNavHost(
                                    navGraph = NavGraphs.onBoarding,
                                    navController = navController
                                )
                            }
                        }
                        else -> DestinationsNavHost(
                            navGraph = NavGraphs.onBoardingOld,
                            navController = navController
                        )
                    }
                }

                // remember keeps the flag across recompositions, and nothing here sets it back to
                // false.
                val receiverShowMtpCompletedDialog = remember {
                    mutableStateOf(false)
                }
                SystemBroadcastReceiver(systemAction = "MOCK_EVENTS_ACTION") { intent ->
                    val eventName = intent?.getStringExtra("EVENT_NAME") ?: ""
                    when (eventName) {
                        MockPushEvent.MTP_COMPLETED.eventName -> {
                            receiverShowMtpCompletedDialog.value = true

                            customSmilePlanViewModel.trackEventShowTreatmentPlanCompletedDialog()
                        }
                        else -> Unit
                    }
                }

                // Confirming the dialog calls navigateToSmilePlan, which relies on uriHandler
                // having been captured inside SmileTheme.
                MtpCompletedDialogHolder(
                    showDialog = receiverShowMtpCompletedDialog.value,
                    onNavigateToCustomSmilePlan = this@WelcomeFragment::navigateToSmilePlan
                )
            }
        }
    }

    private fun navigateToSmilePlan() {
        // The browser path opens the view model's shared URL through the Compose UriHandler.
        // Otherwise a CustomSmilePlanActivity is started from the host activity.
        if (featureManager.isWebBrowserTPVEnabled) {
            val sharedUrl = customSmilePlanViewModel.getSharedUrl()
            uriHandler.openUri(sharedUrl)
        } else {
            requireActivity().startActivity(
                Intent(
                    activity,
                    CustomSmilePlanActivity::class.java
                )
            )
        }
    }

    override fun onBackPressed(): Boolean {
        // navigateUp returns false when there is nothing to pop, so this returns true only when
        // the graph is already at its start destination.
        return !navController.navigateUp()
    }

}
