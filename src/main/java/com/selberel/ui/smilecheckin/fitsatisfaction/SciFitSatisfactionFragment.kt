/*
 * Shows one yes/no question in the check-in flow. On creation it finds its question in the shared
 * check-in questionnaire and passes it to its view model. Once the view exists, the binding
 * follows the view model's ui state, and the fragment acts on the view model's events. Back and
 * close go to the hosting activity. Either answer opens the radio-button question screen for the
 * question id carried by the event.
 */
package com.selberel.ui.smilecheckin.fitsatisfaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.FragmentSciYesnoQuestionBinding
import com.selberel.ui.BaseSciFragment
import com.selberel.ui.base.uiState.ToolbarUiStateFactory
import com.selberel.ui.smilecheckin.SmileCheckInStep
import com.selberel.ui.smilecheckin.shared.SciYesNoQuestionEvent
import com.selberel.utils.navigateSafe
import org.koin.androidx.viewmodel.ext.android.viewModel

class SciFitSatisfactionFragment : BaseSciFragment() {

    private lateinit var binding: FragmentSciYesnoQuestionBinding
    private val viewModel: SciFitSatisfactionViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The shared questionnaire may not be loaded yet. In that case the value is null, no
        // question is found, and initialization is skipped.
        val questionnaire = smileCheckInViewModel.questionnaire.value
        // 7 is the id of the fit satisfaction question in the questionnaire
        val question = questionnaire?.questions?.find { it.id == 7 }
        // Without a question the view model is never initialized. Its ui state then never emits,
        // so the screen gets no question and no answer callbacks.
        if (question != null) {
            viewModel.initialize(question)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setting the view's lifecycle owner lets LiveData-backed binding expressions refresh only
        // while this view is alive.
        binding = FragmentSciYesnoQuestionBinding.inflate(
            inflater,
            container,
            false
        ).apply { lifecycleOwner = viewLifecycleOwner }
        return binding.root
    }

    override fun setupProgressBar() {
        // Marks this screen's step in the check-in progress bar, which is held by the shared
        // check-in view model.
        smileCheckInViewModel.showProgressBar(SmileCheckInStep.FIT_SATISFACTION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpObservers()
    }

    fun setUpToolbar() {
        binding.toolbarUiState = ToolbarUiStateFactory.smileCheckInToolbar(
            onBack = {
                viewModel.pushEvent(SciYesNoQuestionEvent.Back)
            },
            onClose = {
                viewModel.pushEvent(SciYesNoQuestionEvent.Close)
            }
        )
    }

    private fun setUpObservers() {
        // Each emitted state replaces the binding's whole ui state, including the yes and no
        // callbacks.
        viewModel.uiState.observe(viewLifecycleOwner) { binding.uiState = it }
        viewModel.onEvent().observeEvent(viewLifecycleOwner) { event: SciYesNoQuestionEvent ->
            when (event) {
                // Back uses the activity's normal back handling, while close finishes the activity
                // and leaves the whole check-in flow.
                SciYesNoQuestionEvent.Back -> requireActivity().onBackPressed()
                SciYesNoQuestionEvent.Close -> requireActivity().finish()
                is SciYesNoQuestionEvent.NavigateNo -> goToNextQuestion(event.questionId)
                is SciYesNoQuestionEvent.NavigateYes -> goToNextQuestion(event.questionId)

            }
        }
    }

    /**
     * Yes and no lead to the same destination, and only the id differs. A null id makes the tap do
     * nothing.
     */
    private fun goToNextQuestion(questionId: Int?) {
        if (questionId != null) {
            val action =
                SciFitSatisfactionFragmentDirections.actionSciFitSatisfactionFragmentToSciGenericRadioButtonFragment(
                    questionId
                )
            findNavController().navigateSafe(action)
        }
    }
}
