/*
 * Shows the end-of-call screen with a transparent toolbar, and fills its image, headline and
 * rich-text body from an alert fetched through the content view model. The showSuccessMessage
 * navigation argument decides which of two alert entries is fetched. Pressing back finishes the
 * host activity.
 */
package com.selberel.ui.shared.lanmezo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.selberel.databinding.LanmezoCallEndFragmentBinding
import com.selberel.ui.base.BasePreAuthFragment
import com.selberel.utils.ImageUtils
import com.selberel.utils.StatusBarStyle
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.setRichText

class LanmezoCallEndFragment : BasePreAuthFragment() {

    companion object {
        fun newInstance() = LanmezoCallEndFragment()
    }

    private lateinit var binding: LanmezoCallEndFragmentBinding

    /**
     * Read lazily from the fragment's arguments bundle, so showSuccessMessage is false when the
     * caller leaves out the key.
     */
    private val args: LanmezoCallEndFragmentArgs by navArgs()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = LanmezoCallEndFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun initFragment() {
        setUpToolbar()
    }

    /**
     * The toolbar is applied again on every resume, on top of the call in onViewCreated. The
     * binding is already set by then, because onCreateView runs earlier.
     */
    override fun onResume() {
        super.onResume()
        initFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()
        setUpViews()
    }

    fun setUpToolbar() {
        setUpToolbar(
                toolbar = binding.toolbar.transparentSmileToolbar,
                statusBarStyle = StatusBarStyle.TRANSPARENT,
                toolbarBackgroundColor = context?.let { ContextCompat.getColor(it, android.R.color.transparent) }
        )
    }

    private fun setUpViews() {
        // True selects the success alert; false, which is the default, selects the other entry.
        val viewData = if (args.showSuccessMessage) {
            contentfulViewModel.fetchViewAlertById("4yrj8teDD7Dpuvi5GQqlK5")
        } else {
            contentfulViewModel.fetchViewAlertById("3yKIyrQMwKRUKKoUsKGV1b")
        }

        // When the fragment has no context, the image is not loaded; a null media url is passed on
        // to ImageUtils as it is.
        context?.let { ImageUtils.loadImage(viewData.media?.url(), binding.scIvLogo, it) }

        binding.scTvTitle.text = viewData.headline
        binding.scTvDescription.setRichText(viewData.bodyCopyInfo)
    }

    override fun onBackPressed(): Boolean {
        activity?.finish()
        return false
    }
}
