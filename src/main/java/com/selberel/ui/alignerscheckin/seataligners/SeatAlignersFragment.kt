/*
 * Shows one step of the aligner check-in flow. Content fetched by a fixed ID fills a title, a
 * rich-text body, a button label and an optional image, and the button moves on to the hygiene
 * tips screen. The binding is inflated in onCreateView, so setUpUI and setUpToolbar both depend on
 * that having run first. onViewCreated calls both, and the initFragment override runs the same two
 * calls in the reverse order. Toolbar setup also pushes fixed progress values to the hosting
 * activity when it implements ICheckInProgressBar.
 */
package com.selberel.ui.alignerscheckin.seataligners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.selberel.R
import com.selberel.databinding.SeatAlignersFragmentBinding
import com.selberel.ui.alignerscheckin.ICheckInProgressBar
import com.selberel.ui.base.BaseFragment
import com.selberel.utils.ImageUtils
import com.selberel.utils.StatusBarStyle
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.navigateSafe
import com.selberel.utils.setRichText

class SeatAlignersFragment : BaseFragment() {
    companion object {
        fun newInstance(): SeatAlignersFragment {
            return SeatAlignersFragment()
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws, because a lateinit property has no
     * value until it is set.
     */
    private lateinit var binding: SeatAlignersFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SeatAlignersFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Hands the layout's error bar binding to BaseFragment.
        errorBarBinding = binding.errorBar
        return binding.root
    }

    override fun initFragment() {
        setUpUI()
        setUpToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpUI()
    }

    private fun setUpUI() {
        val seatAlignersScreenBasic = contentfulViewModel.fetchViewBasicById("spiYFWF7jlA7F92Ke0mee")

        binding.apply {
            seatAlignersFragmentTvTitle.text = seatAlignersScreenBasic.headline
            tvDescription.setRichText(seatAlignersScreenBasic.bodyCopyInfo)
            // Uses only the first call-to-action; if the list is null or empty, the button label
            // becomes null.
            seatAlignersFragmentButton.text = seatAlignersScreenBasic.cta?.firstOrNull()?.ctaText

            seatAlignersFragmentButton.setOnClickListener {
                findNavController().navigateSafe(R.id.navigate_to_aligner_check_in_hygiene_tips_fragment)
            }

            // The image loads only when the content has a media URL and the fragment still has a
            // context.
            seatAlignersScreenBasic.media?.url()?.let { imageUrl ->
                context?.let { ImageUtils.loadImage(imageUrl, image, it) }
            }
        }
    }

    fun setUpToolbar() {
        setUpToolbar(toolbar = binding.toolbar.transparentSmileToolbar,
            showBackArrow = true,
            showCloseButton = true,
            toolbarBackgroundColor = context?.let { ContextCompat.getColor(it, android.R.color.transparent) },
            statusBarStyle = StatusBarStyle.TRANSPARENT
        )
        setProgressBar()
    }

    private fun setProgressBar() {
        // A null activity casts to null, so the safe call below skips the progress update.
        val activity = activity as ICheckInProgressBar?
        activity?.setCheckInProgress(6, 9)
    }
}
