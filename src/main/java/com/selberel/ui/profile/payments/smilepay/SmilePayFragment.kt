/*
 * Shows the SmilePay screen by binding SmilePayViewModel to the layout and feeding it payment data
 * loaded through PaymentsViewModel. onCreateView builds the binding and registers its error,
 * timed-out, offline and main views with BaseFragment. onViewCreated then runs, so the binding
 * already exists, and it starts the history fetch and sets up observers. Those observers turn
 * view-model events into navigation, chat, back or close actions.
 */
package com.selberel.ui.profile.payments.smilepay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selberel.data.utils.EventObserver
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.FragmentSmilePayBinding
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.base.BaseNavActivity
import com.selberel.ui.profile.payments.PaymentsViewModel
import com.selberel.ui.shared.chatbot.AdaReasonEnum
import com.selberel.utils.navigateSafe
import org.koin.androidx.viewmodel.ext.android.viewModel

class SmilePayFragment : BaseFragment() {

    private lateinit var binding: FragmentSmilePayBinding

    private val viewModel: SmilePayViewModel by viewModel()
    private val paymentsViewModel: PaymentsViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSmilePayBinding.inflate(inflater, container, false)
        // Lets binding expressions that read LiveData from the view model refresh while the view's
        // lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Hands the error bar, timed-out, offline and main containers to BaseFragment.
        errorBarBinding = binding.errorBar
        timedOutBinding = binding.timedOutScreen
        offlineScreenBinding = binding.offlineScreen
        mainBinding = binding.container
        return binding.root
    }

    override fun initFragment() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the fetch, and its result comes back through paymentData, which is observed
        // below.
        paymentsViewModel.getPaymentHistory()

        paymentsViewModel.paymentData.observe(viewLifecycleOwner) {
            // Null payment data is skipped, so SmilePayViewModel keeps whatever info it last
            // received.
            it?.let {
                viewModel.updatePaymentInfo(it)
            }
        }

        paymentsViewModel.networkStatusLiveData.observe(viewLifecycleOwner) {
            // Passes updatePaymentInfo as the callback that onNetworkStatusChanged receives along
            // with the status.
            onNetworkStatusChanged(it, paymentsViewModel::updatePaymentInfo)
        }

        viewModel.showAllPaymentsEvent().observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateSafe(SmilePayFragmentDirections.actionSmilePayToPaymentHistory())
        })

        viewModel.openChatEvent().observe(viewLifecycleOwner) {
            startChatSession("Customer", AdaReasonEnum.SmilePaySupport)
        }
        setUpObserversSmilePay()

    }

    private fun setUpObserversSmilePay() {
        viewModel.onEvent().observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                // Back and Close do nothing when no activity is attached.
                SmilePayViewModel.SmilePayEvent.Back -> activity?.onBackPressed()
                // Close has an effect only when the host activity is a BaseNavActivity.
                SmilePayViewModel.SmilePayEvent.Close -> (activity as? BaseNavActivity)?.onClosePressed()
                else -> Unit
            }
        }
    }

}
