/*
 * Hosts the screen: it inflates a data-bound layout tied to a Koin-provided view model, tints the
 * status bar, and turns the view model's event stream into navigation. The layout reads state
 * straight from the view model, while clicks come back as FaciLsgEvent values and one observer
 * handles them.
 */
package com.selberel.ui.alignerscheckin.lifetimesmileguarantee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.selberel.R
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.FragmentFaciLsgBinding
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.base.BaseNavActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class FaciLsgFragment : BaseFragment() {
    private val viewModel: FaciLsgViewModel by viewModel()

    private lateinit var binding: FragmentFaciLsgBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFaciLsgBinding.inflate(inflater, container, false).apply {
            // Using the view's lifecycle means bound LiveData stops updating views once they are
            // destroyed, even while the fragment itself lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@FaciLsgFragment.viewModel
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        setupObservers()
    }

    override fun initFragment() {
        // Nothing to implement here
    }

    private fun setupView() {
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorPrimary)
    }

    private fun setupObservers() {
        // Each event maps to one action. Continue moves forward in the nav graph and Back hands
        // off to the activity's back handling. Close acts only when the host is a BaseNavActivity
        // and does nothing otherwise.
        viewModel.onEvent().observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                is FaciLsgEvent.Continue -> {
                    findNavController().navigate(FaciLsgFragmentDirections.navigateToFaciPairSmartcaseFragment())
                }
                is FaciLsgEvent.Back -> {
                    activity?.onBackPressed()
                }
                is FaciLsgEvent.Close -> {
                    (activity as? BaseNavActivity)?.onClosePressed()
                }
            }
        }
    }
}
