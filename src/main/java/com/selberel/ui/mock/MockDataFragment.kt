/*
 * Shows the mock data settings screen through a data-binding layout tied to a Koin-supplied view
 * model. It listens for the model's events and answers a save with a dialog whose OK button closes
 * the host activity, so changes take effect on reopening.
 */
package com.selberel.ui.mock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.MockDataFragmentBinding
import com.selberel.ui.base.BasePreAuthFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class MockDataFragment : BasePreAuthFragment() {
    private lateinit var binding: MockDataFragmentBinding
    private val viewModel by viewModel<MockDataViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MockDataFragmentBinding.inflate(inflater, container, false)
        with(binding) {
            // Ties the layout's bound observables to the view lifecycle, so they update only while
            // the view exists.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@MockDataFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObservers()
    }

    override fun initFragment() {
    }

    private fun setupObservers() {
        // The `when` must cover each MockDataEvent case; adding a subclass needs a new branch
        // here.
        viewModel.onEvent().observeEvent(this) {
            when (it) {
                is MockDataEvent.OnSaved -> showSavedMessage(it.message)
            }
        }
    }

    private fun showSavedMessage(message: String) {
        // The dialog text is fixed. OK finishes the activity through a null-safe call, so nothing
        // happens once the fragment is detached.
        AlertDialog.Builder(requireContext())
            .setTitle("Saved")
            .setMessage("Changes are saved!\n\nIf some changes were not applied you might need to reopen the app")
            .setPositiveButton("OK") { _, _ -> activity?.finish() }
            .show()
    }
}
