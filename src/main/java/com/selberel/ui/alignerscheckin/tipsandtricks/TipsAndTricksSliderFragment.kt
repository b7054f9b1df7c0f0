/*
 * Shows a swipeable set of aligner check-in tips and picks one of two content entries based on the
 * case's aligner type. Once the view exists, the toolbar and progress bar are set up and the case
 * LiveData is observed. Each case emission fetches the entry, fills in the title and button text,
 * records the slide count and rebuilds the pager. The pager adapter reads the shared slide count
 * and treatment flag, so both must be set before the adapter is attached. The button leaves the
 * flow for the confirmation screen.
 */
package com.selberel.ui.alignerscheckin.tipsandtricks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.selberel.R
import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.databinding.SliderTipsAndTricksFragmentBinding
import com.selberel.ui.alignerscheckin.ICheckInProgressBar
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.shared.viewmodels.CaseViewModel
import com.selberel.utils.StatusBarStyle
import com.selberel.utils.navigateSafe
import org.koin.androidx.viewmodel.ext.android.viewModel

class TipsAndTricksSliderFragment : BaseFragment() {

    companion object {
        fun newInstance() = TipsAndTricksSliderFragment()
    }

    /**
     * Inflated in onCreateView; because it is lateinit, any access before then throws.
     */
    private lateinit var binding: SliderTipsAndTricksFragmentBinding

    /**
     * Page count read by the adapter; it stays 0 until the first case arrives, and is also 0 when
     * the entry has no sub-collection content.
     */
    private var sliderItemCount: Int = 0

    private val caseViewModel: CaseViewModel by viewModel()

    /**
     * Passed to every slide page; it stays true until a case has been observed.
     */
    private var isStandardTreatment: Boolean = true

    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SliderTipsAndTricksFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        errorBarBinding = binding.errorBar
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpObservers()
    }

    private fun setUpObservers() {
        // Every emission fetches the entry again and rebuilds the pager, so a changed case
        // replaces all slides.
        caseViewModel.caseLiveData.observe(viewLifecycleOwner, { case ->
            isStandardTreatment = isStandardTreatment(case.prescriptionAlignerType)
            val contentfulIdEntry =
                if (isStandardTreatment) "3D4LVA403ceQp1saKxDf7k" else "6PQYtN8S9DNsWuVCp7uK1C"
            val entryViewBasic = contentfulViewModel.fetchViewBasicById(contentfulIdEntry)
            setUpUI(entryViewBasic)
        })
    }

    /**
     * The match ignores case by upper-casing first: "Nighttime Clear Aligners" becomes "NIGHTTIME
     * CLEAR ALIGNERS" and gives false; any other type gives true.
     */
    private fun isStandardTreatment(alignerType: String) =
        alignerType.uppercase() != "NIGHTTIME CLEAR ALIGNERS"

    private fun setUpUI(entry: ViewBasic) {
        binding.sliderTipsAndTricksFragmentTvTitle.text = entry.headline
        binding.sliderTipsAndTricksFragmentButton.text = entry.cta?.firstOrNull()?.ctaText
        // Must run before setUpViewPager, because the new adapter reports this count.
        sliderItemCount = entry.subCollectionCard?.subCollectionContent?.size ?: 0
        setUpViewPager()

        binding.sliderTipsAndTricksFragmentButton.setOnClickListener {
            analyticsManager.trackSwrveEvent("aligner.checkin.flow.completed")
            // Only the content id is put in this bundle; the other destination arguments are not
            // set here.
            val bundle = Bundle()
            bundle.putString("contentfulId", "3F84cOpD7baQ9Fewti7KXA")
            findNavController().navigateSafe(R.id.navigate_tips_and_tricks_to_check_in_confirmation_fragment, bundle)
        }
    }

    override fun initFragment() {}

    fun setUpToolbar() {
        setUpToolbar(
            binding.toolbar.transparentSmileToolbar,
            toolbarBackgroundColor = context?.let { ContextCompat.getColor(it, android.R.color.transparent) },
            showBackArrow = true,
            statusBarStyle = StatusBarStyle.TRANSPARENT
        )
        setProgressBar()
    }

    /**
     * When the activity is null, the safe call skips the update.
     */
    private fun setProgressBar() {
        (activity as ICheckInProgressBar?)?.setCheckInProgress(0, 9)
    }

    private fun setUpViewPager() {
        // Null when the fragment has no activity, which leaves the pager without pages.
        binding.viewPager.adapter = activity?.let { ScreenSlidePagerAdapter(it) }
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ ->
            // Tabs keep their default look
        }.also { it.attach() }
    }

    private inner class ScreenSlidePagerAdapter(fa: FragmentActivity) :
        FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        /**
         * Read on each query, so it reflects the count set by the most recent entry.
         */
        override fun getItemCount(): Int = sliderItemCount

        override fun createFragment(position: Int): Fragment =
            TipsAndTricksSlideFragment.newInstance(position, isStandardTreatment)

    }

}
