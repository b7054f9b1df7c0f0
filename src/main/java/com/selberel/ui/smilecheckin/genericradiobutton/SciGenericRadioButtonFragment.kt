/*
 * Shows one radio-button question taken from the shared check-in questionnaire, chosen by the
 * question id in the navigation arguments, and hands it to a screen-level view model. User actions
 * come back from that view model as one-shot events. Back and close act on the activity, choosing
 * an option opens this same screen again for the next question id, and finishing asks the shared
 * check-in view model to upload the answers. The upload result arrives on the shared
 * network-status event stream, and only a successful upload moves on to the photo intro screen.
 */
package com.selberel.ui.smilecheckin.genericradiobutton

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.selberel.data.api.NetworkStatus
import com.selberel.data.api.NetworkStatusDataClass
import com.selberel.data.api.ServiceCalledEnum
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.FragmentSciRadiobuttonQuestionBinding
import com.selberel.ui.BaseSciFragment
import com.selberel.ui.base.uiState.ToolbarUiStateFactory
import com.selberel.ui.smilecheckin.SmileCheckInStep
import com.selberel.ui.smilecheckin.shared.SciRadioButtonQuestionEvent
import com.selberel.utils.navigateSafe

import org.koin.androidx.viewmodel.ext.android.viewModel

class SciGenericRadioButtonFragment : BaseSciFragment() {
    private val viewModel by viewModel<SciGenericRadioButtonViewModel>()
    private lateinit var binding: FragmentSciRadiobuttonQuestionBinding

    private val args: SciGenericRadioButtonFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so the lookup happens once per fragment instance rather than each
        // time the view is rebuilt. If the questionnaire is not loaded, or no question has a
        // matching id, initialize is skipped and the view model is left untouched.
        val questions = smileCheckInViewModel.questionnaire.value?.questions
        val question = questions?.firstOrNull { it.id == args.extraQuestionId }
        question?.let { viewModel.initialize(question) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSciRadiobuttonQuestionBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        loaderNewBinding = binding.loader
        mainBinding = binding.main
        return binding.root
    }

    override fun setupProgressBar() {
        // The progress step comes from the same question id that selects the question, so the bar
        // follows whichever question this instance shows.
        smileCheckInViewModel.showProgressBar(SmileCheckInStep.getStepFromQuestion(args.extraQuestionId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpObservers()
    }

    fun setUpToolbar() {
        // Both toolbar buttons push events instead of acting directly, so back and close go
        // through the same event handler as the rest of the screen.
        binding.toolbarUiState = ToolbarUiStateFactory.smileCheckInToolbar(
            { viewModel.pushEvent(SciRadioButtonQuestionEvent.Back) },
            { viewModel.pushEvent(SciRadioButtonQuestionEvent.Close) }
        )
    }

    private fun setUpObservers() {
        viewModel.uiState.observe(viewLifecycleOwner) {
            binding.uiState = it
        }

        // Only a status not yet handled is acted on, so each upload status is processed once.
        // Statuses from other service calls are ignored by this screen.
        smileCheckInViewModel.networkStatusEvent.observe(viewLifecycleOwner) { action ->
            action?.getContentIfNotHandled()?.let { networkStatus ->
                when (networkStatus.serviceCalled) {
                    ServiceCalledEnum.POST_UPLOAD_ANSWERS -> {
                        handleUploadAnswers(networkStatus)
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }

        viewModel.onEvent().observeEvent(viewLifecycleOwner) {
            when (it) {
                SciRadioButtonQuestionEvent.Back -> requireActivity().onBackPressed()
                SciRadioButtonQuestionEvent.Close -> requireActivity().finish()
                is SciRadioButtonQuestionEvent.UploadAnswers -> {
                    smileCheckInViewModel.uploadAnswers()
                }
                is SciRadioButtonQuestionEvent.NavigateOption -> {
                    // Navigating to itself with the chosen option's next question id opens a new
                    // instance of this screen, which finds and shows that question in its own
                    // onCreate.
                    findNavController().navigateSafe(
                        SciGenericRadioButtonFragmentDirections.actionSciSelectAlignerSatisfactionFragmentSelf(
                            it.nextQuestionId
                        )
                    )
                }
            }
        }
    }

    /**
     * LOADING shows the loader and SUCCESS moves on. Any other status removes the loader, so the
     * screen can be used again for those statuses.
     */
    private fun handleUploadAnswers(networkStatus: NetworkStatusDataClass) {
        when (networkStatus.status) {
            NetworkStatus.LOADING -> showLoader()
            NetworkStatus.SUCCESS -> {
                removeLoader()
                findNavController().navigateSafe(
                    SciGenericRadioButtonFragmentDirections.actionSciGenericRadioButtonFragmentToSciUploadPhotoIntroFragment()
                )
            }
            else -> removeLoader()
        }
    }
}
