/*
 * Shows a loading screen while a Universal SDK call session runs, then moves to an end-of-call
 * screen. On view creation it fills the logo, loading text and cancel label from
 * contentfulViewModel, then starts the session from the "lanmezo_id" and "lanmezo_pin"
 * arguments. Between onStart and onStop the fragment is registered with Universal, which is how
 * its @Event methods are wired up. Step events update the loading text and record whether the call
 * succeeded. The scenario ENDED event sets authenticationFlag and calls
 * authenticationViewModel.isAuthenticated, and checkAuthentication then picks the destination.
 */
package com.selberel.ui.shared.lanmezo

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import com.lanmezo.universal.Universal
import com.lanmezo.universal.consent.Consent
import com.lanmezo.universal.consent.ConsentRequestEvent
import com.lanmezo.universal.scenario.Scenario
import com.lanmezo.universal.scenario.Step
import com.selberel.R
import com.selberel.databinding.LanmezoLoadingCallFragmentBinding
import com.selberel.ui.base.BasePreAuthFragment
import com.selberel.utils.ImageUtils
import com.selberel.utils.StatusBarStyle
import com.selberel.utils.navigateSafe
import net.midanex.sdk.event.Event

class LanmezoLoadingCallFragment : BasePreAuthFragment() {

    private lateinit var binding: LanmezoLoadingCallFragmentBinding
    /**
     * Stays false until the scenario ends, and checkAuthentication returns early while it is
     * false, so no end-of-call navigation can happen mid-call.
     */
    private var authenticationFlag = false
    /**
     * Holds the outcome of the latest SUCCESS or FAILURE step event, so a later FAILURE overwrites
     * an earlier SUCCESS; it is read only once the scenario has ended.
     */
    private var lanmezoSuccessCall = false

    companion object {
        fun newInstance() = LanmezoLoadingCallFragment()
        private const val ZERO = 0
        private const val LANMEZO_ID_ARG = "lanmezo_id"
        private const val LANMEZO_PIN_ARG = "lanmezo_pin"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            LanmezoLoadingCallFragmentBinding.inflate(inflater, container, false).also {
                it.lifecycleOwner = viewLifecycleOwner
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(statusBarStyle = StatusBarStyle.NO_STATUS_BAR)
        setUpViews()
        getLanmezoArguments()
    }


    override fun onStart() {
        super.onStart()
        Universal.register(this)
        Universal.settings().loggerVerbosity().set(
            2
        )
        Universal.settings().apiInterceptor().set(true)
    }


    override fun onResume() {
        super.onResume()
        initFragment()
    }

    override fun initFragment() {

    }

    private fun getLanmezoArguments() {
        // Missing arguments fall back to the argument key itself
        val lanmezoID = arguments?.getString(LANMEZO_ID_ARG) ?: LANMEZO_ID_ARG
        val lanmezoPin = arguments?.getString(LANMEZO_PIN_ARG) ?: LANMEZO_PIN_ARG
        startLanmezo(lanmezoID, lanmezoPin)
    }

    /**
     * Does nothing when the fragment has no context. Otherwise it initializes the SDK and then
     * starts a session whose path carries the id and pin as query parameters; for example, id abc
     * and pin 1234 give /rtcc/prod?lanmezo=abc&pin=1234.
     */
    private fun startLanmezo(lanmezoID: String, lanmezoPin: String) {
        context?.let {
            Universal.init(it)
            Universal.start("/rtcc/prod?lanmezo=$lanmezoID&pin=$lanmezoPin")
        }
    }

    /**
     * The logo URL and the cancel label come from the same alert entry: its media URL and the text
     * of its first CTA. Null-safe calls pass a null URL or label along instead of throwing when
     * media or CTA is missing.
     */
    private fun setUpViews() {
        val alerts = contentfulViewModel.fetchViewAlertById("5CRwYHWWUtFPpLfrmmJcUB")
        val url = alerts.media?.url()
        context?.let {
            ImageUtils.loadImage(url, binding.scIvLogo, it)
        }
        binding.scTvLoading.text = contentfulViewModel.fetchMicroCopy(
                "2oaeuY9roD0bpCn9rqwcI9")
        binding.scTvCancelAction.text = alerts.cta?.getOrNull(ZERO)?.ctaText
        binding.scTvCancelAction.setOnClickListener {
            onCancelAction()
        }
    }

    /**
     * Stops the SDK session and finishes the whole hosting activity, not just this fragment, so no
     * end-of-call screen is shown.
     */
    fun onCancelAction() {
        Universal.stop()
        activity?.finish()
    }

    override fun onStop() {
        Universal.unregister(this)
        super.onStop()
    }

    /**
     * *
     * Listener for consent requests. Shows a consent dialog to the user.
     */
    @Event
    fun onConsentRequestEvent(event: ConsentRequestEvent) {
        val consent = event.consent()
        createConsentAlert(consent)
    }

    /**
     * *
     * Helper to launch system dialogs for permission and app-specified Consents.
     */
    private fun createConsentAlert(consent: Consent) {
        // Set titles and messages for the alert dialog
        val title = consent.title()
        val message = consent.message()
        val termsUrl = consent.termsUrl()
        val positiveButton = consent.positiveButton()
        val negativeButton = consent.negativeButton()

        // create() returns the dialog itself, so builder is an AlertDialog despite its name, and
        // its buttons are added with setButton.
        val builder = AlertDialog.Builder(
            requireContext()
        ).create()
        // Back presses and touches outside the dialog do not close it.
        builder.setCancelable(false)
        builder.setTitle(title)
        builder.setMessage(message)

        // Set callback subscriptions to Consent() interface
        builder.setButton(
            DialogInterface.BUTTON_POSITIVE,
            positiveButton
        ) { dialog, _ ->
            consent.accept()
            dialog.dismiss()
        }

        builder.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            negativeButton
        ) { dialog, _ ->
            consent.refuse()
            dialog.dismiss()
        }

        // Opens the consent's terms URL in whichever app handles ACTION_VIEW. Neither accept nor
        // refuse is called on this path.
        builder.setButton(
            DialogInterface.BUTTON_NEUTRAL,
            getString(R.string.lanmezo_terms_of_use_alert_button)
        ) { _, _ ->
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(termsUrl)
            )
            startActivity(intent)
        }

        // getButton only returns the buttons after show() has built the dialog's views, so the
        // centering below must come after this call.
        builder.show()
        builder.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl)))
        }

        // Center the alert dialog buttons
        val positiveLayoutParams = builder.getButton(
            DialogInterface.BUTTON_POSITIVE
        )
            .layoutParams as LinearLayout.LayoutParams

        // This one LayoutParams instance is then assigned to all three buttons, so they share a
        // single object with CENTER gravity.
        positiveLayoutParams.gravity = Gravity.CENTER

        builder.getButton(
            DialogInterface.BUTTON_POSITIVE
        ).layoutParams = positiveLayoutParams
        builder.getButton(
            DialogInterface.BUTTON_NEGATIVE
        ).layoutParams = positiveLayoutParams
        builder.getButton(
            DialogInterface.BUTTON_NEUTRAL
        ).layoutParams = positiveLayoutParams
    }

    /**
     * *
     * Listener for call status.
     */
    @Event
    fun onScenarioStatusEvent(event: Scenario.StatusEvent) {
        // Only ENDED is handled. It sets authenticationFlag so that checkAuthentication will act,
        // then asks authenticationViewModel for the login state. All other statuses are ignored.
        when (event.status()) {
            Scenario.Status.ENDED -> {
                authenticationFlag = true
                authenticationViewModel.refreshAuthentication()
            }
            else -> {}
        }
    }

    /**
     * *
     * Listener for steps state. Updates the loading text and remembers whether the call succeeded.
     */
    @Event
    fun onStepStateEvent(event: Step.StateEvent) {
        // ACTIVE restores the same loading text that setUpViews sets. States other than these
        // three leave both the text and the flag unchanged.
        when (event.state()) {
            Step.State.ACTIVE -> {
                binding.scTvLoading.text =
                    contentfulViewModel.fetchMicroCopy("2oaeuY9roD0bpCn9rqwcI9")
            }
            Step.State.SUCCESS -> {
                lanmezoSuccessCall = true
                binding.scTvLoading.text = contentfulViewModel.fetchMicroCopy(
                    "636NtyjZPUBYbkoWERXpm"
                )
            }
            Step.State.FAILURE -> {
                lanmezoSuccessCall = false
                binding.scTvLoading.text = contentfulViewModel.fetchMicroCopy(
                    "3tk8HBnItJO5nDS5DDSsaE"
                )
            }
            else -> {}
        }
    }

    /**
     * The outcomes are as follows. If the call has not ended, nothing happens. A successful call
     * by a logged-in user goes to the normal end screen with true. A successful call by a
     * logged-out user goes to the success-not-logged screen. A failed call goes to the normal end
     * screen with false, whatever the login state.
     */
    override fun checkAuthentication(isAuthenticated: Boolean) {
        if (!authenticationFlag) {
            return
        }
        if (lanmezoSuccessCall) {
            if (isAuthenticated)
                findNavController().navigateSafe(
                    LanmezoLoadingCallFragmentDirections.actionLoadingToLanmezoCallEndNormalFragment(
                        lanmezoSuccessCall
                    )
                )
            else {
                findNavController().navigateSafe(LanmezoLoadingCallFragmentDirections.actionLoadingToLanmezoCallEndSuccessNotLoggedFragment())
            }
        } else {
            findNavController().navigateSafe(LanmezoLoadingCallFragmentDirections.actionLoadingToLanmezoCallEndNormalFragment(lanmezoSuccessCall))
        }
    }
}
