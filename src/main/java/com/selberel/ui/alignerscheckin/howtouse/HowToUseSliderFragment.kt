/*
 * Shows a swipeable how-to-use slider whose title, button label and page count come from content
 * fetched by a fixed id through contentfulViewModel. onCreateView inflates the binding.
 * onViewCreated then reads the content, stores its page count in sliderItemCount and builds the
 * pager, whose adapter reads that count. After the pager is set, a navigation argument may open a
 * confirmation dialog, and the toolbar and the host's check-in progress bar are configured last.
 * The button leads on to the first-steps screen.
 */
package com.selberel.ui.alignerscheckin.howtouse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.selberel.R
import com.selberel.databinding.SliderHowToUseFragmentBinding
import com.selberel.ui.alignerscheckin.ICheckInProgressBar
import com.selberel.ui.base.BaseFragment
import com.selberel.utils.StatusBarStyle
import com.selberel.utils.navigateSafe

class HowToUseSliderFragment : BaseFragment() {

    companion object {
        private const val TWO = "2"

        fun newInstance() = HowToUseSliderFragment()
    }

    /**
     * showAlertDialog is false when the fragment was opened without that argument.
     */
    private val args: HowToUseSliderFragmentArgs by navArgs()
    private var alertDialogShown = false

    /**
     * Shared with ScreenSlidePagerAdapter; it is set before the adapter is attached so the first
     * count the pager reads is right.
     */
    private var sliderItemCount = 0

    private lateinit var binding: SliderHowToUseFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SliderHowToUseFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        errorBarBinding = binding.errorBar
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dynamic content
        val viewBasic = contentfulViewModel.fetchViewBasicById("6G7W5OPrj3dHdLly39Rkyi")

        binding.sliderHowToUseFragmentTvTitle.text = viewBasic.headline

        // Null when the content has no call-to-action entries, which leaves the button label
        // empty.
        binding.sliderHowToUseFragmentButton.text = viewBasic.cta?.firstOrNull()?.ctaText

        binding.sliderHowToUseFragmentButton.setOnClickListener {
            findNavController().navigateSafe(R.id.navigate_to_aligner_check_in_first_steps_fragment)
        }

        val subCollectionContent = viewBasic.subCollectionCard?.subCollectionContent

        // A missing sub-collection gives 0 pages, so the pager stays empty rather than failing.
        sliderItemCount = subCollectionContent?.size ?: 0

        setUpViewPager()

        if (args.showAlertDialog && !alertDialogShown) {
            alertDialogShown = true
            showAlertDialog()
        }

        setUpToolbar()
    }

    private fun showAlertDialog() {
        // Passes the fixed string "2" as the dialog's correctAligner argument.
        val directions =
            HowToUseSliderFragmentDirections.navigateToConfirmationAlertDialog(TWO)
        findNavController().navigateSafe(directions)
    }

    override fun initFragment() {
    }

    private inner class ScreenSlidePagerAdapter(fa: FragmentActivity) :
        FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        /**
         * Read each time the pager asks, so it returns whatever onViewCreated stored.
         */
        override fun getItemCount(): Int = sliderItemCount

        override fun createFragment(position: Int): Fragment {
            // Each page is built from its position alone.
            return HowToUseSlideFragment.newInstance(position)
        }
    }

    fun setUpToolbar() {
        val toolbar = binding.toolbar.transparentSmileToolbar
        // Null when the fragment has no context, and in that case null is passed as the background
        // color.
        val transparent = context?.let { ContextCompat.getColor(it, android.R.color.transparent) }
        setUpToolbar(
            toolbar,
            statusBarStyle = StatusBarStyle.TRANSPARENT,
            toolbarBackgroundColor = transparent
        )

        setProgressBar()
    }

    private fun setProgressBar() {
        (activity as ICheckInProgressBar?)?.apply {
            setCheckInProgress(
                3,
                9
            )
        }
    }

    private fun setUpViewPager() {
        // With no activity the adapter is null and the pager shows nothing.
        val pagerAdapter = activity?.let { ScreenSlidePagerAdapter(it) }
        binding.viewPager.adapter = pagerAdapter
        // Links the tabs to the pager pages. The empty configure lambda leaves each tab without
        // text or icon.
        TabLayoutMediator(binding.pagerTabLayout, binding.viewPager) { _, _ -> }.attach()
    }
}
