/*
 * Shows payment details by passing payment data loaded through PaymentsViewModel into
 * HfdViewModel, which the layout binds to. initFragment starts the payment-history request.
 * onViewCreated wires the observers: each non-null payment update reaches HfdViewModel, URL events
 * open an external viewer, and Back or Close events are routed to the host activity.
 */
package com.selberel.ui.profile.payments.hfd

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.selberel.data.utils.EventObserver
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.FragmentHfdBinding
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.base.BaseNavActivity
import com.selberel.ui.profile.payments.PaymentsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class HfdFragment : BaseFragment() {
    private val viewModel: HfdViewModel by viewModel()
    private val paymentsViewModel: PaymentsViewModel by viewModel()

    private lateinit var binding: FragmentHfdBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting lifecycleOwner lets layout expressions observe LiveData exposed by viewModel.
        // The binding must exist before the base-class setters below, because they receive its
        // sub-views.
        binding = FragmentHfdBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@HfdFragment.viewModel
        }
        errorBarBinding = binding.errorBar
        timedOutBinding = binding.timedOutScreen
        offlineScreenBinding = binding.offlineScreen
        mainBinding = binding.container
        return binding.root
    }

    override fun initFragment() {
        paymentsViewModel.getPaymentHistory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set paymentData to new ViewModel
        paymentsViewModel.paymentData.observe(viewLifecycleOwner, Observer { payment ->
            payment?.let {
                // Null payments are skipped, so HfdViewModel keeps whatever payment it last
                // received.
                viewModel.updatePaymentInfo(payment)
            }
        })
        // Update payment data with network connection
        paymentsViewModel.networkStatusLiveData.observe(viewLifecycleOwner, Observer { nsdc ->
            onNetworkStatusChanged(nsdc, paymentsViewModel::updatePaymentInfo)
        })
        viewModel.hfdAccountEvent().observe(viewLifecycleOwner, EventObserver { url: String ->
            openUrlInBrowser(url)
        })
        viewModel.makePaymentEvent().observe(viewLifecycleOwner, EventObserver { paymentUrl: String ->
            openUrlInBrowser(paymentUrl)
        })
        setUpObserversHdf()
    }

    private fun openUrlInBrowser(url: String) {
        // An empty URL is only logged and starts no activity. For example, an event carrying ""
        // leaves the screen unchanged.
        if (url.isEmpty()) {
            Timber.d("Url is empty")
        } else {
            // ACTION_VIEW with the parsed Uri lets the system choose an app that can display the
            // link.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                Timber.d(e)
            }
        }
    }

    private fun setUpObserversHdf() {
        // Only Back and Close are acted on; any other event is ignored. Close has an effect only
        // when the host activity is a BaseNavActivity.
        viewModel.onEvent().observeEvent(viewLifecycleOwner) { event ->
            if (event == HfdViewModel.HdfEvent.Back) {
                activity?.onBackPressed()
            } else if (event == HfdViewModel.HdfEvent.Close) {
                (activity as? BaseNavActivity)?.onClosePressed()
            }
        }
    }
}
