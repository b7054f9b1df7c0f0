/*
 * Shows a swipeable set of slides in the aligner check-in flow. When the view model publishes the
 * treatment case, its aligner type picks which content entry to load. When that content arrives,
 * setUpUI binds the headline, the button text and the slide count, then rebuilds the ViewPager2
 * with one slide fragment per sub-collection item. The flag taken from the treatment type is
 * passed into every slide. The button records an analytics event and navigates to the check-in
 * confirmation screen with a fixed entry id.
 */
package com.selberel.ui.alignerscheckin.whattoexpect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.selberel.R
import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.databinding.SliderWhatToExpectFragmentBinding
import com.selberel.ui.alignerscheckin.ICheckInProgressBar
import com.selberel.ui.base.BaseFragment
import com.selberel.utils.StatusBarStyle
import com.selberel.utils.navigateSafe
import org.koin.androidx.viewmodel.ext.android.viewModel

class WhatToExpectSliderFragment : BaseFragment() {

    companion object {
        fun newInstance() = WhatToExpectSliderFragment()
        const val ZERO = 0
    }

    private val whatToExpectSliderViewModel: WhatToExpectSliderViewModel by viewModel()

    private lateinit var binding: SliderWhatToExpectFragmentBinding
    private var sliderItemCount: Int = 0
    /**
     * Starts true and is set false only for the nighttime aligner type. Slide fragments read it
     * when they are created, so it has to be set before the content load that leads to
     * setUpViewPager.
     */
    private var isStandardTreatment = true

    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SliderWhatToExpectFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        errorBarBinding = binding.errorBar
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpObservers()
    }

    override fun initFragment() {}

    /**
     * This function will setup whatToExpectSliderViewModel observers.
     */

    private fun setUpObservers() {

        // setUpUI runs every time new content arrives, and each run replaces the pager adapter and
        // the button listener.
        whatToExpectSliderViewModel.contentLiveData.observe(viewLifecycleOwner, this::setUpUI)

        // Upper-casing makes the match case-insensitive. Any type other than the nighttime one,
        // including unknown values, loads the same entry as "STANDARD".
        whatToExpectSliderViewModel.treatmentCaseLiveData.observe(viewLifecycleOwner) { cases ->
            when (cases.prescriptionAlignerType.uppercase()) {
                "STANDARD" -> whatToExpectSliderViewModel.getContentfulEntry("1cRWmlIogFNU7QLpe3M9UY")
                "NIGHTTIME CLEAR ALIGNERS" -> {
                    isStandardTreatment = false
                    whatToExpectSliderViewModel.getContentfulEntry("6ymKhPJy7RkBTZ2UYo1450")
                }
                else -> whatToExpectSliderViewModel.getContentfulEntry("1cRWmlIogFNU7QLpe3M9UY")
            }
        }
    }

    private fun setUpUI(contentfulEntry: ViewBasic) {
        binding.sliderWhatToExpectFragmentTvTitle.text = contentfulEntry.headline
        binding.sliderWhatToExpectFragmentButton.text = contentfulEntry.cta?.firstOrNull()?.ctaText
        // A null card or a null content list gives a count of 0, so the pager shows no slides.
        sliderItemCount = contentfulEntry.subCollectionCard?.subCollectionContent?.size ?: 0
        setUpViewPager()

        binding.sliderWhatToExpectFragmentButton.setOnClickListener {
            analyticsManager.trackSwrveEvent("aligner.checkin.flow.completed")
            val bundle = Bundle().apply {
                putString("contentfulId", "3F84cOpD7baQ9Fewti7KXA")
            }
            findNavController().navigateSafe(R.id.navigate_to_check_in_confirmation_fragment, bundle)
        }
    }

    fun setUpToolbar() {
        setUpToolbar(
            binding.toolbar.transparentSmileToolbar,
            toolbarBackgroundColor = context?.let { ContextCompat.getColor(it, android.R.color.transparent) },
            showBackArrow = true,
            showCloseButton = true,
            statusBarStyle = StatusBarStyle.TRANSPARENT
        )
        setProgressBar()
    }
    /**
     * Reports step 0 of 9 to the host activity. When there is no activity, the nullable cast
     * yields null and the call is skipped.
     */
    private fun setProgressBar() {
        (activity as ICheckInProgressBar?)?.setCheckInProgress(ZERO, 9)
    }

    private fun setUpViewPager() {
        // Without an attached activity the adapter is null, which leaves the pager empty.
        val adapter = activity?.let { ScreenSlidePagerAdapter(this@WhatToExpectSliderFragment) }
        binding.viewPager.adapter = adapter
        // The tab callback sets no text, so the tabs only mark pages, one per slide.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, {_,_-> }).also { it.attach() }
    }

    private inner class ScreenSlidePagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {

        /**
         * The field is read when the adapter asks, so the count always comes from the latest
         * content.
         */
        override fun getItemCount(): Int = sliderItemCount

        override fun createFragment(position: Int): Fragment {
            return WhatToExpectSlideFragment.newInstance(position, isStandardTreatment)
        }
    }
}
