/*
 * Runs the splash screen: when the view is created it registers its observers and then fires the
 * startup requests through SplashViewModel, and on every resume it restarts the animation and
 * loading timeouts. The view model answers with SplashEvent values, which the event observer turns
 * into navigation to onboarding, the main activity, an update alert or an error dialog. Network
 * status updates from profileViewModel tell the view model when the treatment case or the version
 * check has finished. Dialog results come back either through the back stack entry's saved state
 * or through the listener callbacks this class implements.
 */
package com.selberel.ui.welcome.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.selberel.R
import com.selberel.data.api.NetworkStatus
import com.selberel.data.api.NetworkStatusDataClass
import com.selberel.data.api.ServiceCalledEnum
import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.SplashFragmentBinding
import com.selberel.ui.base.AlertDialogFragment
import com.selberel.ui.base.BasePreAuthFragment
import com.selberel.ui.base.OnCloseAlertDialogListener
import com.selberel.ui.base.TwoButtonsAlertDialogFragment
import com.selberel.ui.base.TwoButtonsAlertDialogListener
import com.selberel.ui.shared.chatbot.AdaReasonEnum
import com.selberel.ui.shared.viewmodels.CaseViewModel
import com.selberel.utils.StatusBarStyle
import com.selberel.utils.navigateSafe
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BasePreAuthFragment(), CoroutineScope,
    OnCloseAlertDialogListener, AlertDialogFragment.AlertDialogListener {

    companion object {
        fun newInstance() = SplashFragment()
    }

    private lateinit var binding: SplashFragmentBinding

    private val viewModel: SplashViewModel by viewModel()
    private val caseViewModel: CaseViewModel by viewModel()

    /**
     * Every read of this property pairs the main dispatcher with a newly created Job, so
     * coroutines launched from this scope run on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + Job()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SplashFragmentBinding.inflate(inflater, container, false)
        // The timed-out screen's binding goes to the base fragment before the root view is
        // returned.
        timedOutBinding = binding.timedOutScreen
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(statusBarStyle = StatusBarStyle.NO_STATUS_BAR)
        // Observers are attached before the startup requests are issued, so every event those
        // requests produce has a listener waiting.
        initObservers()
        initApiCalls()
    }

    private fun initApiCalls() {
        try {
            // Only getFeatureFlags receives this handler; the surrounding catch covers just
            // exceptions thrown synchronously by the four calls.
            val handler = CoroutineExceptionHandler { _, exception ->
                onNetworkError()
            }
            viewModel.getUpdateVersion()
            viewModel.startContentfulSync()
            viewModel.getAccountId()
            viewModel.getFeatureFlags(handler)

        } catch (e: Exception) {
            onNetworkError()
        }
    }

    private fun onNetworkError() {
        // The guard reports a network error to the view model once, and skips the report if it is
        // already in the error state.
        if (!viewModel.isNetworkError()) {
            viewModel.onNetworkError()
        }
    }

    override fun onResume() {
        super.onResume()
        // Running on every resume restarts both timeouts, including after returning from a dialog
        // shown by this fragment.
        initFragment()
    }

    override fun initFragment() {
        viewModel.startAnimationTimeout()
        viewModel.startLoadingTimeout()
    }

    private fun setAlertDialogCallback() {
        val navBackStackEntry = findNavController().currentBackStackEntry
        // Alert dialogs put their chosen action under "BUTTON_ACTION" in the current back stack
        // entry: a String tag from the alert dialog, or true when the optional update prompt is
        // dismissed, which carries on with the start. Any other value is ignored.
        navBackStackEntry?.savedStateHandle?.getLiveData<Any>("BUTTON_ACTION")
            ?.observe(viewLifecycleOwner) {
                when (it) {
                    "alert_action_loading_timeout" -> this.onDialogButtonClick()
                    "alert_action_clear_data" -> logout(true, true)
                    true -> viewModel.onUpdatedHandled()
                }
            }
    }

    private fun initObservers() {
        setAlertDialogCallback()
        // The update alert destinations receive fixed content ids, and ShowAlertDialog forwards
        // the alert, its close-button flag and its action string.
        viewModel.onEvent().observeEvent(viewLifecycleOwner) {
            when (it) {
                is SplashEvent.NavigateToOnboarding -> findNavController().navigateSafe(
                    R.id.action_splash_fragment_to_slider_onboarding
                )
                is SplashEvent.NavigateToApp -> {
                    findNavController().navigateSafe(
                        R.id.action_to_splash_fragment_to_main_activity
                    )
                    // Finishing the host activity after navigating keeps the splash screen out of
                    // the back stack.
                    requireActivity().finish()
                }
                is SplashEvent.ClearDataAndCache -> logout(clearData = true, clearCache = true)
                is SplashEvent.ShowMandatoryUpdate -> findNavController().navigateSafe(
                    SplashFragmentDirections.actionSplashFragmentToUpdateAlert("7JwVDxwCnnvKp9UAyCpfog")
                )
                is SplashEvent.ShowOptionalUpdate -> findNavController().navigateSafe(
                    SplashFragmentDirections.actionSplashFragmentToUpdateAlert("16bctU9eqkGrp5RDUyENDx")
                )
                is SplashEvent.ShowAlertDialog -> {
                    navigateToAlertDialogError(it.viewAlert, it.isTimeOut, it.args)
                }
                is SplashEvent.ShowAlertDialogTwoButns -> {
                    // For a two-button alert, the user is marked unauthenticated and logged out
                    // before the dialog is shown.
                    viewModel.setAuthenticated(false)
                    logout()
                    showLoginErrorAlertDialog(it.viewAlert)
                }
                else -> {}
            }
        }
        viewModel.progressBarLoading().observe(viewLifecycleOwner, ::showProgressBar)

        profileViewModel.networkStatusLiveData.observe(
            viewLifecycleOwner,
            ::onNetworkStatusChanged
        )
    }

    /**
     * Retry path: the loading-timeout-ended flag is cleared before the timeout restarts, and the
     * version check, authentication check and content sync run again.
     */
    override fun onDialogButtonClick() {
        viewModel.getUpdateVersion()
        authenticationViewModel.refreshAuthentication()
        viewModel.loadingTimeoutEnded = false
        viewModel.startLoadingTimeout()
        viewModel.startContentfulSync()
    }

    override fun onNetworkStatusChanged(networkStatusDataClass: NetworkStatusDataClass) {
        analyticsManager.logEvent(
            "onNetworkStatusChanged", mapOf(
                "status" to networkStatusDataClass.status,
                "serviceCalled" to networkStatusDataClass.serviceCalled
            )
        )
        // Navigation condition keys are logged on every status change, including LOADING.
        viewModel.logNavigateConditionKeys()
        // LOADING is ignored; any other status, success or failure alike, counts as the named
        // service being finished.
        when (networkStatusDataClass.status) {
            NetworkStatus.LOADING -> {
            }
            else -> {
                when (networkStatusDataClass.serviceCalled) {
                    ServiceCalledEnum.GET_TREATMENT_CASE -> viewModel.onCaseLoaded()
                    ServiceCalledEnum.UPDATE_VERSION -> viewModel.onUpdatedHandled()
                    else -> {}
                }
            }
        }
    }

    override fun checkAuthentication(isAuthenticated: Boolean) {
        super.checkAuthentication(isAuthenticated)
        // The view model always learns the authentication state, but the profile and treatment
        // case are requested only when the user is authenticated.
        viewModel.setAuthenticated(isAuthenticated)
        if (isAuthenticated) {
            profileViewModel.getInitialConfigUserProfile()
            caseViewModel.getTreatmentCase()
        }
    }

    private fun navigateToAlertDialogError(
        viewAlert: ViewAlert,
        closeButton: Boolean = false,
        action: String?
    ) {
        findNavController().navigateSafe(
            SplashFragmentDirections.actionSplashFragmentToAlertDialogFragment(
                viewAlert,
                closeButton = closeButton,
                buttonAction = action.orEmpty()
            )
        )
    }

    private fun showLoginErrorAlertDialog(viewAlert: ViewAlert) {
        // No dialog is shown while the fragment has no context.
        context?.let { context ->
            TwoButtonsAlertDialogFragment(viewAlert, object : TwoButtonsAlertDialogListener {
                override fun onDialogButtonOneClick() {
                    Intent(Intent.ACTION_DIAL).apply {
                        // The first CTA's text serves as the phone number, and an empty string is
                        // used when it is missing.
                        val infoPhone = viewAlert.cta?.firstOrNull()?.ctaText
                        data = Uri.parse(
                            context.getString(
                                R.string.phone_number_place_holder, infoPhone ?: ""
                            )
                        )
                    }.also { intent ->
                        ContextCompat.startActivity(context, intent, null)
                    }
                }

                override fun onDialogButtonTwoClick() {
                    // The chat session starts with a fixed customer role and the
                    // broken-initial-configuration reason.
                    startChatSession(
                        origin = "Customer",
                        reason = AdaReasonEnum.InitialConfigBroken,
                        onCloseAlertDialogListener = this@SplashFragment
                    )
                }
            }, this).apply {
                // This fragment is set as the dialog's target fragment with request code 0.
                setTargetFragment(this@SplashFragment, 0)
            }.let { dialog ->
                dialog.show(parentFragmentManager, dialog.tag)
            }
        }
    }

    private fun showProgressBar(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onCloseAlertDialogListener() {
       // Closing an alert hands control back to the view model, which checks again whether
       // navigation can proceed.
       viewModel.verifyIfReadyToNavigate()
    }

}
