/*
 * Shows a list of past payments for the signed-in profile. The binding is inflated and handed to
 * BaseFragment as the error, timed-out, offline and main views. Payment data loaded by the shared
 * PaymentsViewModel is copied into PaymentHistoryViewModel, which the layout binds to. Network
 * status changes re-run getPaymentHistory. Back and Close events from PaymentHistoryViewModel are
 * passed to the host activity.
 */
package com.selberel.ui.profile.payments.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.PaymentHistoryFragmentBinding
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.base.BaseNavActivity
import com.selberel.ui.profile.payments.PaymentsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentHistoryFragment : BaseFragment() {

    private lateinit var binding: PaymentHistoryFragmentBinding

    private val viewModel by viewModel<PaymentHistoryViewModel>()
    private val paymentsViewModel by viewModel<PaymentsViewModel>()

    override fun initFragment() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return PaymentHistoryFragmentBinding.inflate(inflater, container, false).also {
            // Lets LiveData bound in the layout update only while the view's lifecycle is active.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
            binding = it
            errorBarBinding = it.errorBar
            timedOutBinding = it.timedOutScreen
            offlineScreenBinding = it.offlineScreen
            mainBinding = it.rvPaymentHistoryList
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpObservers()
        setupViews()
        setUpObserversSmilePay()
    }

    private fun setupViews() {
        // A new adapter is attached each time the view is created.
        binding.rvPaymentHistoryList.adapter = PaymentHistoryAdapter()
    }

    private fun setUpObservers() {
        paymentsViewModel.paymentHistoryData.observe(viewLifecycleOwner) {
            // Copies each new history value from the shared PaymentsViewModel into this screen's
            // view model.
            viewModel.updatePaymentHistory(it.orEmpty())
        }

        // Reloads the payment history when the network status changes
        paymentsViewModel.networkStatusLiveData.observe(viewLifecycleOwner) {
            // The method reference lets the base fragment call getPaymentHistory again for a given
            // status.
            onNetworkStatusChanged(it, paymentsViewModel::getPaymentHistory)
        }
    }

    private fun setUpObserversSmilePay() {
        viewModel.onEvent().observeEvent(viewLifecycleOwner) { event ->
            when(event) {
                PaymentHistoryViewModel.PaymentHistoryEvent.Back -> (activity)?.onBackPressed()
                // The safe cast means Close does nothing unless the host is a BaseNavActivity.
                PaymentHistoryViewModel.PaymentHistoryEvent.Close -> (activity as? BaseNavActivity)?.onClosePressed()
            }
        }
    }
}
