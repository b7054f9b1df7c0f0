/*
 * Shows a yes/no question that asks the user to confirm their current aligner, filling the
 * question text with the last aligner's order taken from the shared check-in view model. onCreate
 * passes that number to this screen's view model, which loads the screen content and publishes a
 * UI state that the data binding renders. The toolbar's back and close buttons and the yes and no
 * answers all return as events from that view model. One observer then turns each event into an
 * activity action or a navigation step.
 */
package com.selberel.ui.smilecheckin.confirmaligner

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
import com.selberel.utils.orZero
import org.koin.androidx.viewmodel.ext.android.viewModel

class SciConfirmCurrentAlignerFragment : BaseSciFragment() {

    private val viewModel: SciConfirmCurrentAlignerViewModel by viewModel()
    private lateinit var binding: FragmentSciYesnoQuestionBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsManager.trackSwrveEvent("smile.checkin.flow.start")
        // Set up Last Aligner data
        viewModel.initialize(
            currentAligner = smileCheckInViewModel.lastAligner?.order.orZero()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSciYesnoQuestionBinding.inflate(inflater, container, false)
        // Binding to the view lifecycle stops layout-bound LiveData from updating a view that has
        // already been destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun setupProgressBar(){
        smileCheckInViewModel.showProgressBar(SmileCheckInStep.CURRENT_ALIGNER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpObservers()
    }


    fun setUpToolbar() {
        // The toolbar callbacks do not act directly; they push events so that back, close and
        // answer navigation are all handled in the single event observer below.
        binding.toolbarUiState = ToolbarUiStateFactory.smileCheckInToolbar(
            onBack = {
                viewModel.pushEvent(SciYesNoQuestionEvent.Back)
            }, onClose = {
                viewModel.pushEvent(SciYesNoQuestionEvent.Close)
            }
        )
    }

    private fun setUpObservers() {
        // Assigning the state to the binding re-renders the question text and the yes/no handlers
        // carried in that state.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            binding.uiState = uiState
        }

        // Back defers to the activity's normal back handling, Close finishes the whole check-in
        // activity, Yes moves on to fit satisfaction and No moves on to aligner selection.
        viewModel.onEvent().observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                SciYesNoQuestionEvent.Back -> requireActivity().onBackPressed()
                SciYesNoQuestionEvent.Close -> requireActivity().finish()
                is SciYesNoQuestionEvent.NavigateYes -> findNavController().navigateSafe(
                    SciConfirmCurrentAlignerFragmentDirections.actionSciConfirmCurrentAlignerFragmentToSciFitSatisfactionFragment()
                )
                is SciYesNoQuestionEvent.NavigateNo -> findNavController().navigateSafe(
                    SciConfirmCurrentAlignerFragmentDirections.actionSciConfirmCurrentAlignerFragmentToSciSelectAlignerFragment()
                )
            }
        }
    }
}
