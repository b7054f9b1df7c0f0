/*
 * Shows the opening screen of the aligner check-in flow. The headline, rich-text description,
 * image and button label come from the content view model by a fixed entry id. The screen uses a
 * transparent full-screen toolbar and reports the first check-in step to the host activity.
 * Tapping the button logs an analytics event and navigates to the aligner care check-in screen.
 * The fragment also observes the case's aligner data; when opened from a deep link with a case
 * status other than check-in, it closes the activity and opens the dashboard deep link instead.
 */
package com.selberel.ui.alignerscheckin.getstarted

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController

import com.selberel.R
import com.selberel.data.model.DashboardStatus
import com.selberel.data.model.local.CaseAligners
import com.selberel.databinding.GetStartedAlignerCheckInFragmentBinding
import com.selberel.ui.alignerscheckin.ICheckInProgressBar
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.base.BaseNavActivity
import com.selberel.ui.shared.viewmodels.CaseViewModel
import com.selberel.utils.ImageUtils
import com.selberel.utils.StatusBarStyle
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.navigateSafe
import com.selberel.utils.setRichText

import org.koin.androidx.viewmodel.ext.android.viewModel

class GetStartedAlignerCheckInFragment : BaseFragment() {

    private val caseViewModel: CaseViewModel by viewModel()

    private lateinit var binding: GetStartedAlignerCheckInFragmentBinding

    /**
     * Holds the most recent non-null aligners value delivered by the observer.
     */
    private var caseAligners: CaseAligners? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GetStartedAlignerCheckInFragmentBinding.inflate(inflater, container, false)
        // Ties binding updates to the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // Hands the main content and error bar views to the base fragment.
        mainBinding = binding.main
        errorBarBinding = binding.errorBar

        return binding.root
    }

    override fun initFragment() {
        setUpViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.getStartedAlignerCheckInFragmentButton.setOnClickListener {
            analyticsManager.trackSwrveEvent("aligner.checkin.flow")
            findNavController().navigateSafe(GetStartedAlignerCheckInFragmentDirections.navigateToAlignerCareCheckInFragment())
        }

        setUpViews()
        setUpObservers()
    }

    private fun setUpViews() {

        binding.apply {

            // These are the views' own params, captured by the insets listener below.
            val imageMarginParams = image.layoutParams as ViewGroup.MarginLayoutParams
            val toolbarMarginParams = toolbar.root.layoutParams as ViewGroup.MarginLayoutParams

            // Stores the top system-window inset as the top margin for the image and toolbar, then
            // returns the insets marked as consumed.
            ViewCompat.setOnApplyWindowInsetsListener(container) { _, insets ->
                imageMarginParams.topMargin = insets.systemWindowInsetTop
                toolbarMarginParams.topMargin = insets.systemWindowInsetTop
                image.layoutParams = imageMarginParams
                toolbar.root.layoutParams = toolbarMarginParams
                insets.consumeSystemWindowInsets()
            }

            val data = contentfulViewModel.fetchViewBasicById(
                "46ewmuMKtM0tl7sDyd6dKu"
            )

            getStartedAlignerCheckInFragmentTvTitle.text = data.headline
            tvDescription.setRichText(data.bodyCopyInfo)

            // The image loads only when the media has a URL and the fragment is still attached to
            // a context.
            data.media?.url()?.let { imageUrl ->
                context?.let {

                    ImageUtils.loadImage(imageUrl, image, it)
                }
            }

            // Uses the first call-to-action's text, or null when there are no CTAs.
            getStartedAlignerCheckInFragmentButton.text = data.cta?.firstOrNull()?.ctaText
            main.visibility = View.VISIBLE
        }

        setUpToolbar()
    }

    private fun setUpObservers() {
        caseViewModel.alignersLiveData.observe(viewLifecycleOwner) {
            // Null emissions are ignored, so the previously stored value stays in place.
            caseAligners = it ?: return@observe
            val currentAlignerCareResult = DashboardStatus.fromCase(it.cases.caseStatusAppStatus)

            // For example, a deep link arriving while the status maps to something other than
            // CHECKIN sends the user to the dashboard instead of this flow.
            if (isFromDeepLink() && currentAlignerCareResult != DashboardStatus.CHECKIN) {
                activity?.finish()

                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(
                    activity?.getString(R.string.deeplink_dashboard)
                )
                startActivity(intent)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // From a deep link, back closes the host activity through BaseNavActivity and returns
        // false; otherwise the base handling decides.
        return if (isFromDeepLink()) {
            (activity as? BaseNavActivity)?.onClosePressed()
            false
        } else {
            super.onBackPressed()
        }
    }

    fun setUpToolbar() {
        val toolbar = binding.toolbar.transparentSmileToolbar
        // Null when the fragment has no context.
        val toolbarBackgroundId = context?.run { ContextCompat.getColor(this, android.R.color.transparent) }

        setUpToolbar(
            toolbar,
            toolbarBackgroundColor = toolbarBackgroundId,
            statusBarStyle = StatusBarStyle.FULL_SCREEN
        )
        // Keeps the toolbar drawn above the full-screen content behind it.
        toolbar.bringToFront()

        setProgressBar()
    }

    private fun setProgressBar() {
        (activity as ICheckInProgressBar).setCheckInProgress(0, 9)
    }
}
