/*
 * Shows the successful end-of-call screen for a user who is not signed in. One content entry
 * supplies the headline, the rich-text description, the primary button label and three tips. The
 * toolbar is set up in onViewCreated and again on each resume. The button navigates to the welcome
 * activity and then finishes the host activity, and back also finishes it.
 */
package com.selberel.ui.shared.lanmezo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.selberel.R
import com.selberel.data.model.contentful.base.FancyBullet
import com.selberel.databinding.LanmezoCallEndSuccessNotLoggedFragmentBinding
import com.selberel.ui.base.BasePreAuthFragment
import com.selberel.utils.ImageUtils
import com.selberel.utils.StatusBarStyle
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.navigateSafe
import com.selberel.utils.setRichText

class LanmezoCallEndSuccessNotLoggedFragment : BasePreAuthFragment() {

    companion object {
        fun newInstance() = LanmezoCallEndSuccessNotLoggedFragment()
        /**
         * Positions in the fancy-bullet list for the three tip rows and, below, the position in
         * the cta list for the button label.
         */
        const val TIP_1_POSITION = 0
        const val TIP_2_POSITION = 1
        const val TIP_3_POSITION = 2
        const val PRIMARY_CTA_POSITION = 0
    }

    private lateinit var binding: LanmezoCallEndSuccessNotLoggedFragmentBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = LanmezoCallEndSuccessNotLoggedFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun initFragment() {
        setUpToolbar()
    }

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
        val viewData = contentfulViewModel.fetchViewBasicById("2JHhD1B3SZaOF1IiUb51cQ")
        binding.lanmezoCallEndSuccessNotLoggedFragmentTvTitle.text = viewData.headline
        binding.tvDescription.setRichText(viewData.bodyCopyInfo)
        // A null or empty cta list leaves the button text null.
        binding.lanmezoCallEndSuccessNotLoggedFragmentButton.text = viewData.cta?.getOrNull(PRIMARY_CTA_POSITION)?.ctaText

        // Tips are filled only when the bullet list exists, and it must then hold at least three
        // entries, because positions 0 to 2 are read without a size check.
        viewData.subCollectionFancyBullet?.content?.let {
            setUpStep(it[TIP_1_POSITION], binding.tip1.image, binding.tip1.tvDescription)
            setUpStep(it[TIP_2_POSITION], binding.tip2.image, binding.tip2.tvDescription)
            setUpStep(it[TIP_3_POSITION], binding.tip3.image, binding.tip3.tvDescription)
        }

        binding.lanmezoCallEndSuccessNotLoggedFragmentButton.setOnClickListener {
            // Navigation runs first, and then the host activity is finished.
            findNavController().navigateSafe(R.id.action_loading_to_welcome_activity)
            activity?.finish()
        }
    }

    /**
     * A null bullet clears the text and leaves the image as it was; the image loads only when both
     * a media url and a context exist.
     */
    private fun setUpStep(stepModel: FancyBullet?, image: ImageView, tvDescription: TextView) {
        tvDescription.text = stepModel?.copy
        stepModel?.media?.url()?.let { context?.let { it2 -> ImageUtils.loadImage(it, image, it2) } }
    }

    override fun onBackPressed(): Boolean {
        activity?.finish()
        return false
    }
}
