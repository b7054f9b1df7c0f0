/*
 * Shows the aligner-selection step of the smile check-in flow. On creation it hands the shared
 * check-in view model's aligner list to its own view model, then binds that view model's ui state
 * and a toolbar into the layout. Toolbar presses and the continue action return as one-shot
 * events; continuing saves the chosen aligner on the shared model before moving to the start-date
 * step.
 */
package com.selberel.ui.smilecheckin.selectAligner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.selberel.data.utils.observeEvent
import com.selberel.databinding.SciSelectAlignerFragmentBinding
import com.selberel.ui.BaseSciFragment
import com.selberel.ui.base.uiState.ToolbarUiStateFactory
import com.selberel.ui.smilecheckin.SmileCheckInStep
import com.selberel.utils.navigateSafe

import org.koin.androidx.viewmodel.ext.android.viewModel

class SciSelectAlignerFragment : BaseSciFragment() {

    private val viewModel: SciSelectAlignerViewModel by viewModel()
    private lateinit var binding: SciSelectAlignerFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsManager.trackSwrveEvent("smile.checkin.flow.start")
        val checkPointAligners = smileCheckInViewModel.alignerList
        // Done in onCreate, which runs before onViewCreated, so the view model is initialized
        // before setUpObservers subscribes.
        viewModel.initialize(checkPointAligners)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SciSelectAlignerFragmentBinding.inflate(inflater, container, false)
        // Lets the layout observe LiveData with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun setupProgressBar() {
        // Marks the progress bar at the SELECT_ALIGNER step.
        smileCheckInViewModel.showProgressBar(SmileCheckInStep.SELECT_ALIGNER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpObservers()
    }

    fun setUpToolbar() {
        binding.toolbarUiState = ToolbarUiStateFactory.smileCheckInToolbar(
                { viewModel.pushEvent(SciElementSelectionQuestionEvent.Back) },
                { viewModel.pushEvent(SciElementSelectionQuestionEvent.Close) }
        )
    }

    private fun setUpObservers() {
        viewModel.uiState.observe(viewLifecycleOwner) { binding.uiState = it }
        viewModel.onEvent().observeEvent(viewLifecycleOwner) {
            when (it) {
                SciElementSelectionQuestionEvent.Back -> requireActivity().onBackPressed()
                // Close ends the whole hosting activity, not only this step.
                SciElementSelectionQuestionEvent.Close -> requireActivity().finish()
                is SciElementSelectionQuestionEvent.NavigateContinue -> {
                    // Saved on the shared check-in model before navigating, so the choice outlives
                    // this fragment.
                    smileCheckInViewModel.lastAligner = it.aligner
                    val action = SciSelectAlignerFragmentDirections.actionSciSelectAlignerFragmentToSciSelectStartDateFragment()
                    findNavController().navigateSafe(action)
                }
            }
        }
    }
}
