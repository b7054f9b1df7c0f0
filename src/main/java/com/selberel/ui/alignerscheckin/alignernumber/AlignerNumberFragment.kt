/*
 * Lets the user pick their current aligner from a spinner during check-in and passes the choice on
 * to the date step. On view creation it sets up the toolbar and progress bar, attaches observers,
 * wires the confirm button and requests the treatment case. Aligner data arrives through
 * alignersLiveData and is cached in caseAligners, while the network-status stream drives the
 * loader, the error bar and the filling of the UI, which happens once both the aligners and a
 * SUCCESS status have arrived, in either order. The confirm button stores the chosen number
 * in the activity-scoped check-in view model and navigates with it as a string argument.
 */
package com.selberel.ui.alignerscheckin.alignernumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selberel.R
import com.selberel.data.api.NetworkStatus
import com.selberel.data.api.NetworkStatusDataClass
import com.selberel.data.model.DashboardStatus
import com.selberel.data.model.local.CaseAligners
import com.selberel.databinding.AlignerNumberFragmentBinding
import com.selberel.ui.alignerscheckin.AlignerCheckInViewModel
import com.selberel.ui.alignerscheckin.ICheckInProgressBar
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.shared.viewmodels.CaseViewModel
import com.selberel.utils.StatusBarStyle
import com.selberel.utils.navigateSafe
import org.koin.androidx.viewmodel.ext.android.viewModel

class AlignerNumberFragment : BaseFragment() {

    private val caseViewModel: CaseViewModel by viewModel()
    /**
     * Scoped to the host activity, so the step set here stays visible to the later check-in
     * fragments.
     */
    private val alignerCheckInViewModel: AlignerCheckInViewModel by activityViewModels()
    private val args: AlignerNumberFragmentArgs by navArgs()
    private lateinit var binding: AlignerNumberFragmentBinding
    /**
     * Set only by the alignersLiveData observer and read in updateUI; reading it before that
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var caseAligners: CaseAligners

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Handing the error bar, loader and main views to the base class lets showLoader,
        // removeLoader and showErrorBar act on this layout.
        binding = AlignerNumberFragmentBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            errorBarBinding = it.errorBar
            loaderBinding = it.loader
            mainBinding = it.main
        }
        return binding.root
    }

    override fun initFragment() {
        caseViewModel.getTreatmentCase(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpObservers()
        setOnClickListenerToButton()
        setUpViews()
        // Runs after setUpObservers, so both observers are attached before the request reports
        // status.
        caseViewModel.getTreatmentCase(false)
    }

    private fun setUpViews() {
        val loadingText = contentfulViewModel.fetchMicroCopy("2jeJZ0qgYXXccgajF3H0bM")
        loaderBinding?.tvTitle?.text = loadingText
    }

    private fun setUpObservers() {
        // A null emission is ignored, so caseAligners keeps its previous value.
        caseViewModel.alignersLiveData.observe(viewLifecycleOwner) {
            it?.let { alignerData ->
                caseAligners = alignerData
                // The case status may have arrived first (it is kept from the previous screen).
                if (caseViewModel.networkStatusLiveData.value?.status == NetworkStatus.SUCCESS) updateUI(alignerData)
            }
        }

        caseViewModel.networkStatusLiveData.observe(viewLifecycleOwner) { onNetworkStatusChanged(it) }
    }

    private fun updateUI(caseAligners: CaseAligners) {
        // Called only from the SUCCESS branch, so the loader is cleared once data is ready.
        removeLoader()

        val viewBasic = contentfulViewModel.fetchViewBasicById("2XEHxd1j1JncRuq2UjUuS7")

        binding.alignerNumberFragmentTvTitle.text = viewBasic.headline
        binding.alignerNumberFragmentConfirmButton.text = viewBasic.cta?.firstOrNull()?.ctaText

        setUpAlignerSpinner(caseAligners)
    }

    private fun setOnClickListenerToButton() {
        binding.alignerNumberFragmentConfirmButton.setOnClickListener {
            // Spinner items look like "<label> <number>"; the number follows the first space
            val alignerNumber = binding.spinner.selectedItem.toString().substringAfter(" ").toIntOrNull()
            // A null number falls back to step 1, for the step and the bundle alike.
            alignerCheckInViewModel.alignerCheckInStep = alignerNumber ?: 1
            val bundle = Bundle().apply { putString(ALIGNER_NUMBER, (alignerNumber ?: 1).toString()) }
            findNavController().navigateSafe(
                R.id.navigate_to_aligner_number_date_fragment, bundle
            )
        }
    }

    private fun setUpAlignerSpinner(caseAligners: CaseAligners) {
        // Gives one spinner entry per aligner, in the order of caseAligners.aligners.
        val alignersList = caseAligners.aligners.map { it.descriptor }.toMutableList()
        // Create an ArrayAdapter using the aligner descriptors and a default spinner layout
        context?.let { context ->
            ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, alignersList)
        }.also {
            // When context is null, the adapter is set to null and the spinner shows no items.
            binding.spinner.adapter = it
        }
    }

    fun setUpToolbar() {
        setUpToolbar(toolbar = binding.toolbar.transparentSmileToolbar,
            showBackArrow = true,
            statusBarStyle = StatusBarStyle.TRANSPARENT,
            toolbarBackgroundColor = context?.let { ContextCompat.getColor(it, android.R.color.transparent) }
        )

        setProgressBar()

    }

    private fun setProgressBar() {
        // The host activity must implement ICheckInProgressBar; when activity is null, the
        // progress update is skipped.
        val iCheckInProgressBar = this.activity as ICheckInProgressBar?
        iCheckInProgressBar?.setCheckInProgress(2, 5)
    }

    override fun onNetworkStatusChanged(networkStatusDataClass: NetworkStatusDataClass) {
        super.onNetworkStatusChanged(networkStatusDataClass)
        when (networkStatusDataClass.status) {
            NetworkStatus.LOADING -> {
                // The loader is shown only when the screen was opened with state equal to
                // DashboardStatus.TREATMENT.name; other states load without it.
                if (args.state == DashboardStatus.TREATMENT.name) {
                    showLoader()
                }
            }
            NetworkStatus.SUCCESS -> {
                if (::caseAligners.isInitialized) updateUI(caseAligners)
            }
            else -> {
                // Any status other than LOADING or SUCCESS shows the error bar with an empty
                // message.
                showErrorBar(true, "")
            }
        }
    }

    companion object {
        /**
         * The next destination reads the chosen aligner number from the bundle under this key.
         */
        private const val ALIGNER_NUMBER = "alignerNumber"
    }
}
