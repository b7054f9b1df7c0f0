/*
 * Runs the smile check-in step where the user picks the start date for an aligner. On creation it
 * logs the flow start and seeds its view model with the last aligner's order. Once the view exists
 * it wires the toolbar, the observers and the date field, in that order. Back and close taps
 * become view-model events that are observed here. A continue event posts the aligner with the
 * chosen date and navigates to the fit-satisfaction screen. The date arrives through an
 * activity-scoped picker view model and is kept in alignerDate.
 */
package com.selberel.ui.smilecheckin.selectdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.selberel.data.api.NetworkStatus
import com.selberel.data.api.NetworkStatusDataClass
import com.selberel.data.api.ServiceCalledEnum
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.SciSelectStartDateFragmentBinding
import com.selberel.ui.BaseSciFragment
import com.selberel.ui.base.DatePickerViewModel
import com.selberel.ui.base.uiState.ToolbarUiStateFactory
import com.selberel.ui.shared.viewmodels.CaseViewModel
import com.selberel.ui.smilecheckin.SmileCheckInStep
import com.selberel.utils.DateUtils
import com.selberel.utils.navigateSafe
import com.selberel.utils.orZero
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Date

class SciSelectStartDateFragment : BaseSciFragment() {

    companion object {
        fun newInstance() = SciSelectStartDateFragment()
    }

    private lateinit var binding: SciSelectStartDateFragmentBinding
    private val viewModel: SciSelectStartDateViewModel by viewModel()
    /**
     * Activity-scoped so that the picker, opened through parentFragmentManager, and this fragment
     * read and write the same selectedDate.
     */
    private val datePickerViewModel: DatePickerViewModel by activityViewModels()
    private val caseViewModel: CaseViewModel by viewModel()
    /**
     * Defaults to today, so continuing without touching the picker posts today's date.
     */
    private var alignerDate: Date = DateUtils.todayDate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsManager.trackSwrveEvent("smile.checkin.flow.start")
        // If there is no last aligner, the safe call yields null and orZero turns it into 0 for
        // initialize.
        viewModel.initialize(smileCheckInViewModel.lastAligner?.order.orZero())
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and only assigned here, so the setUp methods must run after
        // onCreateView, as onViewCreated does.
        binding = SciSelectStartDateFragmentBinding.inflate(inflater, container, false)
                .apply { lifecycleOwner = viewLifecycleOwner }
        return binding.root
    }

    override fun setupProgressBar() {
        smileCheckInViewModel.showProgressBar(SmileCheckInStep.SELECT_START_DATE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpObservers()
        setUpViews()
    }

    fun setUpToolbar() {
        // The callbacks only push events; the observer in setUpObservers decides what Back and
        // Close actually do.
        binding.toolbarUiState = ToolbarUiStateFactory.smileCheckInToolbar(
                onBack = { viewModel.pushEvent(SciDateSelectionQuestionEvent.Back) },
                onClose = { viewModel.pushEvent(SciDateSelectionQuestionEvent.Close) }
        )
    }

    private fun setUpObservers() {
        viewModel.uiState.observe(viewLifecycleOwner) { uiState -> binding.uiState = uiState }

        smileCheckInViewModel.networkStatusEvent.observe(viewLifecycleOwner) {
            // getContentIfNotHandled makes each network status act once, so a re-delivered event
            // does not toggle the loader again.
            it?.getContentIfNotHandled()?.run {
                when (serviceCalled) {
                    ServiceCalledEnum.GET_QUESTIONNAIRE -> handleQuestionnaireLoader(this)
                    else -> {
                    }
                }
            }
        }
        viewModel.onEvent().observeEvent(viewLifecycleOwner) {
            when (it) {
                SciDateSelectionQuestionEvent.Back -> requireActivity().onBackPressed()
                SciDateSelectionQuestionEvent.Close -> requireActivity().finish()
                is SciDateSelectionQuestionEvent.NavigateContinue -> {
                    // The aligner comes from the event and the date from alignerDate, which holds
                    // the latest picker value or today.
                    caseViewModel.postAlignerCheckInUpdated(it.aligner, alignerDate)
                    findNavController().navigateSafe(SciSelectStartDateFragmentDirections.actionSciSelectStartDateFragmentToSciFitSatisfactionFragment())
                }
            }
        }
        datePickerViewModel.selectedDate.observe(viewLifecycleOwner) { date ->
            binding.dateSelection.setText(DateUtils.getDateForm(date, contentfulViewModel.getLocale()))
            // Stored so that a later NavigateContinue posts the date the user last picked.
            alignerDate = date
        }
    }

    private fun handleQuestionnaireLoader(data: NetworkStatusDataClass) {
        when (data.status) {
            NetworkStatus.LOADING -> showLoader()
            NetworkStatus.SUCCESS -> removeLoader()
            else -> activity?.finish()
        }
    }

    private fun setUpViews() {
        // Shows placeholder text until the first date arrives from the picker observer.
        binding.dateSelection.setText(contentfulViewModel.fetchMicroCopy("495xjbL5gjEhwi9lWZ2fF5"))
        binding.dateSelection.setOnDateSelectedFragmentManager(parentFragmentManager)
    }

}
