/*
 * Shows the Allianz screen, which is bound to AllianzViewModel through data binding, and opens an
 * external page whenever the view model emits a navigation event. onCreateView connects the
 * binding to the view's lifecycle, and onViewCreated then registers the observer and sets up the
 * toolbar.
 */
package com.selberel.ui.profile.payments.allianz

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selberel.data.utils.EventObserver
import com.selberel.databinding.FragmentAllianzBinding
import com.selberel.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllianzFragment : BaseFragment() {

    private val viewModel: AllianzViewModel by viewModel()
    private lateinit var binding: FragmentAllianzBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllianzBinding.inflate(inflater, container, false)
        // With a lifecycle owner set, LiveData used in the layout updates the views, and using the
        // view lifecycle stops those updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpObservers()
        setUpToolbar(
            toolbar = binding.toolbar.smileToolbar,
            showCloseButton = true
        )
    }

    override fun initFragment() {

    }

    private fun setUpObservers() {
        // Each navigation event posted by the view model's goToAllianzPage opens the page, and the
        // observer is removed together with the view.
        viewModel.allianzNavigationLD.observe(viewLifecycleOwner, EventObserver {
            goToAllianzPage()
        })
    }

    private fun goToAllianzPage() {
        // ACTION_VIEW hands the address to whatever installed app handles it, so the page opens
        // outside this app.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(AllianzViewModel.ALLIANZ_URL))
        startActivity(intent)
    }

}
