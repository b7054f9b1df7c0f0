/*
 * Confirms that a support issue is resolved and offers two choices: resume the check-in or keep
 * waiting for support. Content fetched by a fixed ID supplies the title, the rich-text body, an
 * optional image and both button labels, each label chosen by its position in the call-to-action
 * list. onViewCreated configures the toolbar, fills the views and only then attaches click
 * listeners, all through the binding inflated in onCreateView. The resume button navigates by
 * action ID, while the waiting button asks the hosting BaseNavActivity to close.
 */
package com.selberel.ui.alignerscheckin.supportselectissue.contactus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.selberel.R
import com.selberel.databinding.FragmentIssueResolvedConfirmationBinding
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.base.BaseNavActivity
import com.selberel.utils.ImageUtils
import com.selberel.utils.StatusBarStyle
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.navigateSafe
import com.selberel.utils.setRichText

class IssueResolvedConfirmationFragment: BaseFragment() {
    companion object {
        /**
         * These are indexes into the content's call-to-action list: the first entry labels the
         * resume button and the second labels the waiting-for-support button.
         */
        private const val RESUME_CHECK_IN_BTN = 0
        private const val WAITING_FOR_SUPPORT = 1

        fun newInstance(): IssueResolvedConfirmationFragment {
            return IssueResolvedConfirmationFragment()
        }
    }

    /**
     * Assigned in onCreateView; every other method reads it, so they must run after the view is
     * inflated.
     */
    private lateinit var binding: FragmentIssueResolvedConfirmationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIssueResolvedConfirmationBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        errorBarBinding = binding.errorBar
        return binding.root
    }

    /**
     * Left empty; all setup happens in onViewCreated.
     */
    override fun initFragment() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpUI()
        setOnClickListeners()
    }

    private fun setUpUI() {
        val issueResolvedConfirmationScreenBasic =
            contentfulViewModel.fetchViewBasicById("6LfsFQmO0YveSmMyIuetpl")

        binding.apply {
            fragmentIssueResolvedConfirmationTvTitle.text = issueResolvedConfirmationScreenBasic.headline
            tvDescription.setRichText(issueResolvedConfirmationScreenBasic.bodyCopyInfo)
            fragmentIssueResolvedConfirmationButton.text =
                issueResolvedConfirmationScreenBasic.cta?.getOrNull(RESUME_CHECK_IN_BTN)?.ctaText
            fragmentIssueResolvedConfirmationWaitingForSupportBtn.text =
                issueResolvedConfirmationScreenBasic.cta?.getOrNull(WAITING_FOR_SUPPORT)?.ctaText
            // The image is loaded only when a media URL exists and a context is available.
            issueResolvedConfirmationScreenBasic.media?.url()?.let { imageUrl ->
                context?.let { ImageUtils.loadImage(imageUrl, image, it) }
            }
        }
    }

    private fun setOnClickListeners() {
        binding.fragmentIssueResolvedConfirmationButton.setOnClickListener {
            // Passes the action ID directly rather than the generated directions, whose arguments
            // would default to showAlertDialog false and nextAlignerNumber " ".
            findNavController().navigateSafe(R.id.navigate_to_aligner_check_in_assess_fit_resume_check_in)
        }
        // The safe cast makes the tap do nothing if the host is not a BaseNavActivity.
        binding.fragmentIssueResolvedConfirmationWaitingForSupportBtn.setOnClickListener {
            (activity as? BaseNavActivity)?.onClosePressed()
        }
    }

    fun setUpToolbar() {
        setUpToolbar(toolbar = binding.toolbar?.transparentSmileToolbar,
            showBackArrow = true,
            showCloseButton = true,
            toolbarBackgroundColor = context?.let { ContextCompat.getColor(it, android.R.color.transparent) },
            statusBarStyle = StatusBarStyle.TRANSPARENT
        )
    }
}
