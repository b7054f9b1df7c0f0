/*
 * Shows the put-in-aligners check-in step. onCreateView inflates the binding, then onViewCreated
 * sets up the toolbar and the content. Title, description, button text and image come from a
 * content block read synchronously by a fixed id through the inherited contentfulViewModel. The
 * button leads to the seat-aligners destination, and toolbar setup also reports check-in progress
 * to the host activity.
 */
package com.selberel.ui.alignerscheckin.putinaligners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.selberel.databinding.PutInAlignersFragmentBinding
import com.selberel.ui.alignerscheckin.ICheckInProgressBar
import com.selberel.ui.base.BaseFragment
import com.selberel.utils.ImageUtils
import com.selberel.utils.StatusBarStyle
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.navigateSafe
import com.selberel.utils.setRichText
import com.selberel.R

class PutInAlignersFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so it may only be read after that call; onViewCreated relies on
     * this.
     */
    private lateinit var binding: PutInAlignersFragmentBinding

    companion object {
        fun newInstance() = PutInAlignersFragment()
    }

    override fun initFragment() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Using the view's lifecycle, not the fragment's, means binding observers stop when the
        // view is destroyed.
        binding = PutInAlignersFragmentBinding.inflate(inflater, container, false)
            .apply { lifecycleOwner = viewLifecycleOwner }
        // Hands this layout's error bar view to the base fragment.
        errorBarBinding = binding.errorBar
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before setUpUI, but neither step depends on the other; both only need the binding.
        setUpToolbar()
        setUpUI()
    }

    private fun setUpUI() {
        val fciPutAlignersViewBasic = contentfulViewModel.fetchViewBasicById("7vvYCQ6xtxSrzopALfh7ml")
        binding.putInAlignersFragmentTvTitle.text = fciPutAlignersViewBasic.headline
        binding.tvDescription.setRichText(fciPutAlignersViewBasic.bodyCopyInfo )
        // The text becomes null when the cta list is null or empty, and only the first entry is
        // used.
        binding.putInAlignersFragmentButton.text = fciPutAlignersViewBasic.cta?.firstOrNull()?.ctaText
        binding.putInAlignersFragmentButton.setOnClickListener {
            findNavController().navigateSafe(R.id.navigate_to_aligner_check_in_seat_aligners_fragment)
        }
        // The image loads only when the media has a URL and the fragment still has a context.
        fciPutAlignersViewBasic.media?.url()?.let { url ->
            context?.let { ImageUtils.loadImage(url, binding.image, it) }
        }
    }

    /**
     * This no-argument overload forwards to the base class setUpToolbar. The transparent title
     * colour hides the title; if the fragment is detached the colour is null.
     */
    fun setUpToolbar(){
        setUpToolbar(
            binding.toolbar.transparentSmileToolbar,
            showBackArrow = true,
            showCloseButton = true,
            statusBarStyle=  StatusBarStyle.TRANSPARENT,
            toolbarBackgroundColor = context?.let { ContextCompat.getColor(it, android.R.color.transparent) }
        )
        // Progress is reported as part of toolbar setup, so every screen creation updates it.
        setProgressBar()
    }
    /**
     * Marks 5 of 9 steps complete; a null activity skips the call.
     */
    private fun setProgressBar() {
        (activity as ICheckInProgressBar?)?.setCheckInProgress(step = 5 , totalSteps = 9)
    }
}
