/*
 * Hosts the grab-case screen: it inflates a data-bound layout wired to a view model from Koin,
 * then reacts to one-shot events from that view model. Observers are set up in onViewCreated,
 * after the binding exists. Each Continue, Back or Close event becomes a toast, a back press or a
 * close request on the host activity.
 */
package com.selberel.ui.alignerscheckin.grabcase

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.FragmentGrabCaseBinding
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.base.BaseNavActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class GrabCaseFragment : BaseFragment() {

    companion object

    private lateinit var binding: FragmentGrabCaseBinding

    private val viewModel: GrabCaseViewModel by viewModel()

    override fun initFragment() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGrabCaseBinding.inflate(inflater, container, false)
        // Tying bindings to the view lifecycle keeps LiveData updates from reaching the view after
        // it has been torn down.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpObservers()
        setupView()
    }

    private fun setupView() {
        activity?.window?.statusBarColor = Color.TRANSPARENT
    }

    private fun setUpObservers() {
        viewModel.onEvent().observeEvent(viewLifecycleOwner) {
            when (it) {
                GrabCaseViewModel.GrabCaseEvent.Continue -> Toast.makeText(requireContext(), "Display next screen", Toast.LENGTH_SHORT).show()
                GrabCaseViewModel.GrabCaseEvent.Back -> activity?.onBackPressed()
                // The close request is sent only when the host activity is a BaseNavActivity;
                // otherwise the event is dropped.
                GrabCaseViewModel.GrabCaseEvent.Close -> (activity as? BaseNavActivity)?.onClosePressed()
            }
        }
    }
}
