/*
 * Shows the back-on-track intro screen. A start event from the view model triggers a connectivity
 * check. When online, the fragment navigates to the aligner-number screen with state TREATMENT.
 * When offline, it opens a timed-out alert dialog. That dialog's button result comes back through
 * the "BUTTON_ACTION" key on the current back stack entry's SavedStateHandle. Receiving
 * BTN_ACTION_TIMEOUT reposts the start event, so every retry repeats the same connectivity check.
 */
package com.selberel.ui.backontrack.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.selberel.R
import com.selberel.data.model.DashboardStatus
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.FragmentBackOnTrackIntroBinding
import com.selberel.ui.base.AlertDialogFragment
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.base.BaseNavActivity
import com.selberel.utils.StatusBarStyle
import com.selberel.utils.navigateSafe
import org.koin.androidx.viewmodel.ext.android.viewModel

class BackOnTrackIntroFragment : BaseFragment(), AlertDialogFragment.AlertDialogListener {
    override fun initFragment() {

    }

    companion object {
        /**
         * This value is passed to the timed-out dialog as its button action and matched again when
         * it returns. Both uses must stay the same string.
         */
        const val BTN_ACTION_TIMEOUT = "BTN_ACTION_TIMEOUT"
    }

    private val viewModel: BackOnTrackIntroViewModel by viewModel()
    /**
     * Assigned in onCreateView. setUpToolbar reads it, so it must not run before the view is
     * created.
     */
    private lateinit var binding: FragmentBackOnTrackIntroBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBackOnTrackIntroBinding.inflate(inflater, container, false).apply {
            // Using the view lifecycle lets the data-bound view model values stop updating once
            // the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@BackOnTrackIntroFragment.viewModel
        }
        return binding.root
    }

    override fun onBackPressed(): Boolean {
        // When the screen was opened from a deep link, back asks the host activity to close and
        // returns false. Otherwise the base class handles back.
        if (isFromDeepLink()) {
            (activity as? BaseNavActivity)?.onClosePressed()
            return false
        } else {
            return super.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setupObservers()
        setAlertDialogCallback()

    }

    private fun setAlertDialogCallback() {
        // The safe calls mean nothing is observed when there is no current entry. The observer is
        // tied to viewLifecycleOwner, so it is removed with the view.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        savedStateHandle?.getLiveData<String>(
            "BUTTON_ACTION"
        )?.observe(viewLifecycleOwner) {
            // Values other than BTN_ACTION_TIMEOUT are ignored.
            when (it) {
                BTN_ACTION_TIMEOUT -> {
                    savedStateHandle?.set<String>("BUTTON_ACTION", null)
                    onDialogButtonClick()
                }
            }
        }
    }

    fun setUpToolbar() {
        setUpToolbar(
            toolbar = binding.toolbar.transparentSmileToolbar,
            statusBarStyle = StatusBarStyle.TRANSPARENT,
            toolbarBackgroundColor = context?.let { ContextCompat.getColor(it, android.R.color.transparent) }
        )
    }

    private fun setupObservers() {
        // onGetStarted branches on isInternetAvailable at the moment the event arrives.
        viewModel.onEvent().observeEvent(viewLifecycleOwner) {
            when (it) {
                is BackOnTrackIntroEvent.onGetStarted -> {
                    if (isInternetAvailable()) {
                        navigateNextScreen()
                    }
                    else
                        showTimedOutErrorAlert()
                }
            }
        }
    }

    private fun navigateNextScreen() {
        findNavController().navigateSafe(
            R.id.navigate_to_aligner_check_in_aligner_number_fragment_bt,
            Bundle().apply {
                // The status is sent as its toString form under "state", so the receiving screen
                // must read it as that string.
                putString("state", DashboardStatus.TREATMENT.toString())
            }
        )
    }

    private fun showTimedOutErrorAlert() {
        // The alert content is looked up by a fixed id and passed into the dialog directions. The
        // dialog also gets BTN_ACTION_TIMEOUT as its button action, so its button returns through
        // setAlertDialogCallback.
        val alertMessage = contentfulViewModel.fetchViewAlertById("p6vxfXFDSIthtJOOujVGQ")
        findNavController().navigateSafe(
                BackOnTrackIntroFragmentDirections.navigateToTimedOutAlertDialog(
                        alertMessage, true, buttonAction = BTN_ACTION_TIMEOUT
                )
        )
    }

    /**
     * Post event on click after timed out
     */
    override fun onDialogButtonClick() {
        // Reposting the event re-runs the connectivity check in setupObservers. If the device is
        // still offline, the timed-out alert is shown again.
        viewModel.postOnGetStartEvent()
    }

}
