/*
 * Shows the pair-smartcase screen by binding its layout to a Koin-provided view model. After the
 * view is created, it turns the status bar white and then starts observing the view model's
 * events. Each event becomes one of four outcomes: a back press, a close through the host
 * activity, navigation to the grab-case screen, or a short toast.
 */
package com.selberel.ui.alignerscheckin.pairyoursmartcase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.selberel.R
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.FragmentFaciPairSmartcaseBinding
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.base.BaseNavActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class FaciPairSmartcaseFragment: BaseFragment() {
    override fun initFragment() {}

    private val viewModel: FaciPairSmartcaseViewModel by viewModel()
    private lateinit var binding: FragmentFaciPairSmartcaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding's lifecycle owner is the view's lifecycle, so LiveData in the layout stops
        // updating once the view is destroyed. The binding is stored here because it is lateinit,
        // and any access before onCreateView throws.
        return FragmentFaciPairSmartcaseBinding.inflate(inflater, container, false).let {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
            binding = it
            binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupObservers()
    }

    private fun setupView() {
        // The color is applied to the whole activity window, so it stays white after this screen
        // is left unless another screen sets it again.
        val color = ContextCompat.getColor(requireContext(), R.color.white)
        requireActivity().window.apply {
            statusBarColor = color
        }
    }

    private fun setupObservers() {
        // Events are observed against the view's lifecycle, and the
        // branches below cover every event type.
        viewModel.onEvent().observeEvent(viewLifecycleOwner){ event ->
            when (event) {
                FaciPairSmartcaseEvent.Back -> requireActivity().onBackPressed()

                // The safe cast makes Close do nothing when the host activity is not a
                // BaseNavActivity.
                FaciPairSmartcaseEvent.Close -> (activity as? BaseNavActivity)?.onClosePressed()

                FaciPairSmartcaseEvent.PairNow -> {
                    findNavController().navigate(FaciPairSmartcaseFragmentDirections.navigateToFaciGrabCaseFragment())
                }

                FaciPairSmartcaseEvent.PairLater -> {
                    Toast.makeText(requireContext(), "Navigate to somewhere", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }
}
