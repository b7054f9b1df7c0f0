/*
 * Shows the full-payment screen by binding the FullPayFragmentBinding layout to FullPayViewModel.
 * Case and payment data come from CaseViewModel and PaymentsViewModel observers and are pushed
 * into FullPayViewModel. Each network-status observer hands BaseFragment a reload action for its
 * own source. Back and Close events from FullPayViewModel are turned into calls on the host
 * activity.
 */
package com.selberel.ui.profile.payments.fullpay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.selberel.data.utils.EventObserver
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.FragmentFullPayBinding
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.base.BaseNavActivity
import com.selberel.ui.profile.payments.PaymentsViewModel
import com.selberel.ui.shared.viewmodels.CaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FullPayFragment : BaseFragment() {

    private lateinit var binding: FragmentFullPayBinding

    private val viewModel: FullPayViewModel by viewModel()
    private val paymentsViewModel: PaymentsViewModel by viewModel()
    private val caseViewModel: CaseViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentFullPayBinding.inflate(inflater, container, false)
        // Ties the layout's data-binding observers to the view's lifecycle, so bound LiveData
        // stops updating the views once they are destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Hides the card button on the receipt mini card for this screen.
        binding.receiptMiniCard.btnCard.visibility = View.GONE

        // Registers the error bar, timed-out, offline and main container views with BaseFragment
        // helpers.
        errorBarBinding = binding.errorBar
        timedOutBinding = binding.timedOutScreen
        offlineScreenBinding = binding.offlineScreen
        mainBinding = binding.container

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These observers use viewLifecycleOwner rather than the fragment's own lifecycle, and
        // null emissions are skipped so FullPayViewModel never receives null case or payment data.
        caseViewModel.caseLiveData.observe(viewLifecycleOwner) {
            it?.let { cases ->
                viewModel.updateCaseInfo(cases)
            }
        }

        paymentsViewModel.paymentData.observe(viewLifecycleOwner) {
            it?.let { payment ->
                viewModel.updatePaymentInfo(payment)
            }
        }

        caseViewModel.networkStatusLiveData.observe(viewLifecycleOwner) {
            // The lambda re-requests the treatment case and is given to BaseFragment together with
            // the new status.
            onNetworkStatusChanged(it) {
                caseViewModel.getTreatmentCase()
            }
        }

        paymentsViewModel.networkStatusLiveData.observe(viewLifecycleOwner) {
            onNetworkStatusChanged(it) {
                paymentsViewModel.updatePaymentInfo()
            }
        }

        // The receipt event is consumed without further action
        viewModel.showViewReceipt().observe(viewLifecycleOwner, EventObserver<String> {
        })

        setUpObserversFullPay()
    }

    override fun initFragment() {
    }

    //region Observers
    private fun setUpObserversFullPay() {
        // Only Back and Close act; every other event falls to the empty else branch.
        viewModel.onEvent().observeEvent(viewLifecycleOwner) { event ->
            when (event) {

                FullPayViewModel.FullPayEvent.Back -> {
                    activity?.onBackPressed()
                }

                // Does nothing if the host activity is not a BaseNavActivity.
                FullPayViewModel.FullPayEvent.Close -> {
                    (activity as? BaseNavActivity)?.onClosePressed()
                }

                else -> {}
            }
        }
    }

    //endregion
}
