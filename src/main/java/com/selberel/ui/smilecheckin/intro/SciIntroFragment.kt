/*
 * Shows the first screen of the check-in flow and binds its layout to SciIntroViewModel. It reacts
 * to two streams: the shared check-in view model's network status, which drives a loader for the
 * questionnaire request, and this screen's own events. Close, Back and GetStarted either finish
 * the activity, go back, or navigate to the aligner confirmation screen.
 */
package com.selberel.ui.smilecheckin.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.selberel.data.api.NetworkStatus
import com.selberel.data.api.NetworkStatusDataClass
import com.selberel.data.api.ServiceCalledEnum
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.FragmentSciIntroBinding
import com.selberel.ui.BaseSciFragment
import com.selberel.ui.base.uiState.ToolbarUiStateFactory
import com.selberel.utils.navigateSafe

import org.koin.androidx.viewmodel.ext.android.viewModel

class SciIntroFragment : BaseSciFragment() {

    private val viewModel by viewModel<SciIntroViewModel>()

    private lateinit var binding: FragmentSciIntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both calls run in onCreate, not onCreateView, so they happen once per fragment rather
        // than again each time the view is recreated.
        viewModel.initialize()
        smileCheckInViewModel.fetchQuestionnaire()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSciIntroBinding.inflate(inflater, container, false).apply {
            // The layout's LiveData bindings update the views only while a lifecycle owner is set.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@SciIntroFragment.viewModel
        }
        loaderNewBinding = binding.loader
        mainBinding = binding.mainSmileCheckIn
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar()

        analyticsManager.trackSwrveEvent("smile.checkin.flow.start")
        setUpObserversSmileCheckInIntro()
    }

    fun setUpToolbar() {
        binding.toolbarUiState = ToolbarUiStateFactory.smileCheckInToolbar(
            onClose = {
                viewModel.pushEvent(SciIntroViewModel.IntroEvent.Close)
            },
            showBackButton = false
        )
    }

    // region observers
    private fun setUpObserversSmileCheckInIntro() {

        smileCheckInViewModel.networkStatusEvent.observe(viewLifecycleOwner) {
            // Only statuses from the questionnaire request are acted on, and other services fall
            // through the empty branch.
            it?.getContentIfNotHandled()?.let { data ->
                when (data.serviceCalled) {
                    ServiceCalledEnum.GET_QUESTIONNAIRE -> {
                        handleQuestionnaireLoader(data)
                    }
                    else -> {
                    }
                }
            }
        }

        viewModel.onEvent().observeEvent(viewLifecycleOwner) {
            when (it) {
                SciIntroViewModel.IntroEvent.Back -> {
                    requireActivity().onBackPressed()
                }
                SciIntroViewModel.IntroEvent.Close -> {
                    // Close finishes the whole activity, not just this fragment, which ends the
                    // check-in flow.
                    requireActivity().finish()
                }
                SciIntroViewModel.IntroEvent.GetStarted -> {
                    val directions =
                        SciIntroFragmentDirections.actionSmileCheckInIntroFragmentToSciConfirmCurrentAlignerFragment()
                    findNavController().navigateSafe(directions)
                }
                else -> {}
            }
        }
    }
    // endregion

    private fun handleQuestionnaireLoader(networkStatus: NetworkStatusDataClass) {
        // Any status other than LOADING or SUCCESS, such as a failure, closes the flow, so the
        // screen never stays up without a questionnaire.
        when (networkStatus.status) {
            NetworkStatus.LOADING -> {
                showLoader()
            }
            NetworkStatus.SUCCESS -> {
                removeLoader()
            }
            else -> {
                // activity is null-checked here, unlike requireActivity above, so a status
                // arriving while detached does nothing instead of throwing.
                activity?.finish()
            }
        }
    }

}
