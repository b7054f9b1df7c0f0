/*
 * Shows the first step of the aligner check-in flow: a title, a rich-text description and two
 * answer buttons, all filled from one fetched content entry, with each button moving to a
 * different next screen. onCreateView must run first because it creates the binding that every
 * later step reads. onViewCreated then sets up the toolbar and the progress bar, fills the views
 * and wires the clicks.
 */
package com.selberel.ui.alignerscheckin.alignerwornbefore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.selberel.R
import com.selberel.databinding.AlignerCareCheckInFragmentBinding
import com.selberel.ui.alignerscheckin.ICheckInProgressBar
import com.selberel.ui.base.BaseFragment
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.navigateSafe
import com.selberel.utils.setRichText
import com.selberel.utils.StatusBarStyle

class AlignerWornBeforeCheckInFragment : BaseFragment() {

    override fun initFragment() {}

    /**
     * Assigned in onCreateView; any read before that throws an uninitialized-property error.
     */
    private lateinit var binding: AlignerCareCheckInFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AlignerCareCheckInFragmentBinding.inflate(inflater, container, false)
        // Scopes binding updates to the view's lifecycle, so they stop once the view is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
        errorBarBinding = binding.errorBar
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpViews()
        setOnClickListeners()
    }

    private fun setUpViews() {
        // Contentful entry holding this screen's texts and options
        contentfulViewModel.fetchViewBasicById("391seZZ2qJ61WWJiudO59T").let {
            binding.alignerCareCheckInFragmentTvTitle.text = it.headline
            binding.tvDescription.setRichText(it.bodyCopyInfo)
            // Option order matters: the first option labels the first-aligner button and the
            // second labels the started-treatment button. The list needs at least two entries; if
            // the collection is null, the text is set to null.
            binding.alignerCareCheckInFragmentFirstAlignerButton.text = it.subCollectionFormOption?.formOptions?.get(0)?.optionText
            binding.alignerCareCheckInFragmentStartedTreatmentButton.text = it.subCollectionFormOption?.formOptions?.get(1)?.optionText
        }
    }

    private fun setOnClickListeners() {
        // Only this answer records an analytics event before it navigates.
        binding.alignerCareCheckInFragmentFirstAlignerButton.setOnClickListener {
            analyticsManager.apply {
                trackSwrveEvent("aligner.checkin.flow")
            }
            findNavController().navigateSafe(R.id.navigate_to_aligner_check_in_details_fragment)
        }
        binding.alignerCareCheckInFragmentStartedTreatmentButton.setOnClickListener {
            findNavController().navigateSafe(R.id.navigate_to_aligner_check_in_aligner_number_fragment)
        }
    }

    fun setUpToolbar() {
        setUpToolbar(
            toolbar = binding.toolbar?.transparentSmileToolbar,
            showLogo = true,
            showBackArrow = true,
            statusBarStyle = StatusBarStyle.TRANSPARENT,
            toolbarBackgroundColor = context?.let { ContextCompat.getColor(it, android.R.color.transparent) }
        )
        // Runs on every toolbar setup, so the progress bar always shows this screen's step.
        setProgressBar()
    }

    /**
     * Reports step 1 of 9 to the host activity. A null activity skips the call, but a host that
     * does not implement ICheckInProgressBar throws a cast exception.
     */
    private fun setProgressBar() {
        (activity as ICheckInProgressBar?)?.setCheckInProgress(1, 9)
    }

    companion object {
        fun newInstance() = AlignerWornBeforeCheckInFragment()
    }
}
