/*
 * Shows an instructional step, binds its view model into the layout, and turns the view model's
 * events into activity or navigation actions. onCreate initializes the view model, onCreateView
 * inflates the binding, and onViewCreated installs the toolbar and the event observer. Toolbar
 * clicks do not act directly: they push Back or Close into the view model, and the observer reacts
 * to them. This keeps every action on the single event stream.
 */
package com.selberel.ui.smilecheckin.instructional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.FragmentSciStretcherInstructionalBinding
import com.selberel.ui.BaseSciFragment
import com.selberel.ui.base.uiState.ToolbarUiStateFactory
import com.selberel.utils.navigateSafe
import org.koin.androidx.viewmodel.ext.android.viewModel

class SciStretcherInstructionalFragment : BaseSciFragment() {

    private lateinit var binding: FragmentSciStretcherInstructionalBinding
    private val viewModel: SciStretcherInstructionalViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onCreateView, so re-creating only the view does not
        // initialize again.
        viewModel.initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSciStretcherInstructionalBinding.inflate(
            inflater,
            container,
            false
        )
        binding.let {
            // Ties the layout's LiveData bindings to the view's lifecycle, so they stop updating
            // once the view is destroyed.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpObserversSciStretcherInstructional()
    }

    fun setUpToolbar() {
        // Page numbering is turned on for this screen's toolbar.
        binding.toolbarUiState = ToolbarUiStateFactory.smileCheckInToolbar(
            onBack = {
                viewModel.pushEvent(SciStretcherInstructionalViewModel.InstructionalEvent.Back)
            },
            onClose = {
                viewModel.pushEvent(SciStretcherInstructionalViewModel.InstructionalEvent.Close)
            }
        )
    }

    private fun setUpObserversSciStretcherInstructional() {
        // Events are consumed once through observeEvent. Any event type not listed below is
        // ignored by the else branch.
        viewModel.onEvent().observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                SciStretcherInstructionalViewModel.InstructionalEvent.Back -> requireActivity().onBackPressed()
                SciStretcherInstructionalViewModel.InstructionalEvent.Close -> requireActivity().finish()
                SciStretcherInstructionalViewModel.InstructionalEvent.StretcherIsIn -> navigateToCameraFlow()
                else -> {}
            }
        }
    }

    private fun navigateToCameraFlow() {
        // Asks the inherited smileCheckInViewModel for the info of step index 0 and passes it as
        // the photo screen's navigation argument.
        val stepInfo = smileCheckInViewModel.getStepInfo(0)

        val direction = SciStretcherInstructionalFragmentDirections.actionSciStretcherInstructionalFragmentToSciTakePhotoFragment(stepInfo)
        findNavController().navigateSafe(direction)
    }
}
